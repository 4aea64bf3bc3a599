/*
 * One guide page: an outer panel with a raised border holds, in its center, an inner panel with a
 * solid grey border that uses GridBagLayout, and addPart places components in that inner panel.
 * Both addPart overloads write into one shared GridBagConstraints object, so the short overload
 * reuses whatever weights, fill and anchor the last call left there.
 */
package com.ibm.as400ad.sg;

import com.ibm.as400ad.util.BorderPanel;
import com.ibm.as400ad.util.BorderPanelStyle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.SystemColor;

public class SmartGuidePage extends BorderPanel {

    private BorderPanel         page_main;
    private GridBagLayout       page_gb_layout;
    private GridBagConstraints  page_gb_constraints;
 
    private int page_number_of_pages;

    public SmartGuidePage(){
        setLayout(new BorderLayout());

        /* we have just added a page */
        page_number_of_pages++;

        page_main = new BorderPanel();
        page_gb_layout = new GridBagLayout();
        page_gb_constraints = new GridBagConstraints();

        /* raise this border manager */
        setStyle(BorderPanelStyle.RAISED);
        setThickness(2);
        setGap(10);

        /* Set up the GridBag Layout default */
        page_gb_constraints.weightx    = 100;
        page_gb_constraints.weighty    = 100;
        page_gb_constraints.fill       = GridBagConstraints.NONE;
        page_gb_constraints.anchor     = GridBagConstraints.WEST;

        /* page_main consists of the 
            main body section, that part that has the border.
            Set up the border characteristics. */

        page_main.setLayout(page_gb_layout);
        // Copies the RGB value of the system caption-border colour into a plain Color for the
        // inner panel's background.
        Color c = new Color(SystemColor.activeCaptionBorder.getRGB());
        page_main.setBackground(c );
        page_main.setStyle(BorderPanelStyle.SOLID);
        page_main.setColor(new Color(125,125,125));
        page_main.setThickness(2);
        page_main.setGap(12);

        /* add the whole thing */
        add("Center", page_main);

        return;
    } /* end smartguidepage */

    public void addPart(Component the_part, int grid_x, int grid_y, int grid_w, int grid_h) {
        page_gb_constraints.gridx       = grid_x;
        page_gb_constraints.gridy       = grid_y;
        page_gb_constraints.gridwidth   = grid_w;
        page_gb_constraints.gridheight  = grid_h;

        // setConstraints stores a copy of the constraints, so later changes to the shared object
        // do not move parts already added.
        page_gb_layout.setConstraints(the_part, page_gb_constraints);
        page_main.add(the_part);
        return;
    } /* end addPart */

    public void addPart(Component the_part, int grid_x, int grid_y, int grid_w, int grid_h,
                        double weight_x, double weight_y, int fillType, int anchorType) {

        page_gb_constraints.gridx       = grid_x;
        page_gb_constraints.gridy       = grid_y;
        page_gb_constraints.gridwidth   = grid_w;
        page_gb_constraints.gridheight  = grid_h;
        page_gb_constraints.weightx     = weight_x;
        page_gb_constraints.weighty     = weight_y;
        // Unlike the short overload, this one also replaces weights, fill and anchor, and these
        // values stay for later short calls. Example: after a call with fill BOTH, the next short
        // call also uses BOTH.
        page_gb_constraints.fill        = fillType;
        page_gb_constraints.anchor      = anchorType;

        page_gb_layout.setConstraints(the_part, page_gb_constraints);
        page_main.add(the_part);
        return;
    } /* end addPart */

}
