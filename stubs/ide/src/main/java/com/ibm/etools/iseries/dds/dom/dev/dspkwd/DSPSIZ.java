/*
 * Stand-in for the IDE's DDS model: the DSPSIZ keyword, the display sizes of a file: DSPSIZ(24 80
 * *DS3 27 132 *DS4) or DSPSIZ(*DS3 *DS4).
 */
package com.ibm.etools.iseries.dds.dom.dev.dspkwd;

import com.ibm.etools.iseries.dds.dom.Keyword;
import com.ibm.etools.iseries.dds.dom.KeywordId;

import java.util.ArrayList;
import java.util.List;

public class DSPSIZ extends Keyword {

    /** A display size: its rows, columns and name. */
    public static class DisplaySize {
        private final int row, column;
        private final String name;

        DisplaySize(int row, int column, String name) {
            this.row = row;
            this.column = column;
            this.name = name;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        public String getName() {
            return name;
        }
    }

    private final List<DisplaySize> sizes = new ArrayList<DisplaySize>();

    public DSPSIZ(List<String> parms) {
        super(KeywordId.DSPSIZ_LITERAL, parms);
        for (int i = 0; i < parms.size(); i++) {
            String parm = parms.get(i);
            if (parm.equalsIgnoreCase("*DS3"))
                sizes.add(new DisplaySize(24, 80, "*DS3"));
            else if (parm.equalsIgnoreCase("*DS4"))
                sizes.add(new DisplaySize(27, 132, "*DS4"));
            else if (parm.matches("\\d+") && i + 1 < parms.size()) {
                int rows = Integer.parseInt(parm), columns = Integer.parseInt(parms.get(++i));
                String name = i + 1 < parms.size() && parms.get(i + 1).startsWith("*") ? parms.get(++i) : rows == 27 ? "*DS4" : "*DS3";
                sizes.add(new DisplaySize(rows, columns, name));
            }
        }
        if (sizes.isEmpty())
            sizes.add(new DisplaySize(24, 80, "*DS3"));
    }

    public DisplaySize getPrimaryDisplayDimensions() {
        return sizes.get(0);
    }

    /** The second size, null when the file has one. */
    public DisplaySize getSecondaryDisplayDimensions() {
        return sizes.size() > 1 ? sizes.get(1) : null;
    }
}
