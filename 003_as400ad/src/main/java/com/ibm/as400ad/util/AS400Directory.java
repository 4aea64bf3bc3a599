/*
 * Fills an AWT list with directory names read from the IFS of an AS400 system, or with library
 * names returned by a program call. populateList clears the list, creates the AS400 connection and
 * the IFSFile on first use, and calls IFSFile.list with this object as the filter. accept sees
 * each entry, keeps only directories, and either files them into a sorted buffer or adds them
 * straight to the list. setPath and setKeyWord reset the cached IFSFile and repopulate at once,
 * while setFilter, setSort and setSystem only take effect at the next population.
 */
package com.ibm.as400ad.util;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileFilter;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.List;
import java.io.IOException;
import java.util.Vector;

/**
 * AWT list of the directory names under path_ on an AS400 system, or of library names when
 * systemLevel is AS400FileDialog.SYSTEM_LIBRARY and a keyword is set.
 */
public class AS400Directory extends List implements IFSFileFilter {

    private AS400 sys_;
    private String path_ = "/";
    private String filter_ = "*";
    private boolean sort_ = true;
    private IFSFile ifsFile_;
    private Vector fList;
    private Vector actionEventList = new Vector();
    private Vector errorEventList = new Vector();
    private int systemLevel;
    private Frame parent;

    public AS400Directory(Frame p,int sysLevel) {
        super();
        parent = p;
        systemLevel = sysLevel;
    }

    /**
     * IFSFile.list calls this once per entry, and returning true keeps the entry in the returned
     * array; the visible list, though, is built from fList or from addItem here, not from that
     * array. With sorting on, fList must already exist, which populateList ensures before it
     * lists.
     */
    public boolean accept(IFSFile file) {
        boolean isDir = false;

        try {
            if (file.isDirectory()) {
                isDir = true;
            } else {
                isDir = false;
            }
        } catch (IOException e) {
            // treated as not a directory
        }

        if (isDir) {
            if (sort_) {
                int i;

                // Insertion sort by case-insensitive name. Example: with fList [ALPHA, DELTA], the
                // entry "beta" goes in before DELTA at index 1; an equal name never compares above
                // 0, so it goes after its match.
                for (i = 0; i < fList.size(); i++) {
                    String str = (String)fList.elementAt(i);
                    // fList is only filled here; populateList copies it into the visible list.
                    if (str.toUpperCase().compareTo(file.getName().toUpperCase()) > 0) {
                        fList.insertElementAt(file.getName(), i);
                        break;
                    }
                }
                // No larger name was found, so the entry goes last; this also covers an empty
                // buffer.
                if (i == fList.size()) {
                    fList.addElement(file.getName());
                }
            } else {
                // Unsorted names go straight to the visible list in the order they arrive, and
                // fList stays empty for the copy loop.
                addItem(file.getName());
            }
        }
        return isDir;
    }

    public String getPath() {
        return path_;
    }

    private void populateList(String keyWord) {
        setVisible(false);
        removeAll();
        setVisible(true);
        // The wait cursor is set on the parent frame; every Exception below is caught inside this
        // method, so the default cursor is restored at the end.
        parent.setCursor(new Cursor(Cursor.WAIT_CURSOR));

        if (sys_ == null) {
            // Without setSystem, a default AS400 object is created once here and reused by later
            // populations.
            sys_ = new AS400();
        }

        if (ifsFile_ == null) {
            ifsFile_ = new IFSFile(sys_, path_);
        }

        String[] f = null;

        try {
            // "." and ".." are shown only below the root and never at the library level.
            if (systemLevel != AS400FileDialog.SYSTEM_LIBRARY) {
                if (!path_.equals("/")) {
                    addItem(".");
                    addItem("..");
                }
            }
            // A fresh buffer for each population, so names from an earlier path do not carry over.
            fList = new Vector();
            // setKeyWord("*ALL") passes null, so /QSYS.LIB is listed through the IFS like any
            // other path; only another keyword at the library level takes the program-call branch.
            if (systemLevel != AS400FileDialog.SYSTEM_LIBRARY || keyWord == null) {
                if (filter_ != null) {
                    f = ifsFile_.list(this,filter_);
                } else {
                    f = ifsFile_.list(this);
                }

                int i = 0;

                // the loop ends when the index runs past the end of the array
                try {
                    // The sorted names from fList are added; the loop ends on the first index
                    // error.
                    while (true) {
                        String fName = (String)fList.elementAt(i);
                        addItem(fName);
                        i++;
                    }
                } catch (Exception e) {
                }

            } else {
                ProgramCall pgm = new ProgramCall(sys_);

                try {
                    String libls;
                    String pgmName = "/QSYS.LIB/QGPL.LIB/VAJAVALIB.PGM";
                    ProgramParameter[] parmList = new ProgramParameter[3];
                    AS400Text varchar1 = new AS400Text(1024);
                    AS400Text varchar2 = new AS400Text(1024);
                    AS400Text varchar3 = new AS400Text(1024);

                    // Each of the three parameters sends a 1024-byte text converted by AS400Text
                    // and gets 1024 bytes of output back.
                    parmList[0] = new ProgramParameter(varchar1.toBytes("1"), 1024);
                    parmList[1] = new ProgramParameter(varchar2.toBytes("2"), 1024);
                    parmList[2] = new ProgramParameter(varchar3.toBytes("3"), 1024);
                    pgm.setProgram(pgmName, parmList);

                    // The outputs are read only when run() returns true.
                    if (pgm.run() != true) {
                        System.out.println("program failed!");
                    } else {
                        // Each output buffer is converted back to a String and split into list
                        // entries by addLibls, in parameter order.
                        libls = (String)varchar1.toObject(parmList[0].getOutputData());
                        addLibls(libls);
                        addLibls((String)varchar2.toObject(parmList[1].getOutputData()));
                        addLibls((String)varchar3.toObject(parmList[2].getOutputData()));
                    }
                } catch (Exception e) {
                    System.out.println(e);
                    System.out.println("Program " + pgm.getProgram() + " did not run!");
                }
            }
        } catch (Exception e) {
            System.out.println("should open dialog");
        }
        parent.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    private void addLibls(String libls) {
        int pos = 0;
        try {
            // library names are stored in blank-padded slots of 11 characters
            while (true) {
                // Takes the text from pos up to the next blank. Example: a 22-character buffer
                // holding LIB1 and LIB2, each in an 11-character slot, yields LIB1 and then LIB2
                // at pos 11; at pos 22 indexOf returns -1, substring throws, and the catch ends
                // the loop.
                String obj = libls.substring(pos, libls.indexOf(" ", pos));

                if (obj.equals(" ")) {
                    break;
                }
                // A slot that starts with a blank gives an empty name, which marks the end of the
                // names.
                if (obj.equals("")) {
                    break;
                }
                addItem(obj);
                pos += 11;
            }
        } catch (Exception e) {
            // end of the list reached
        }
    }

    public void setFilter(String filter) {
        // *.* is mapped to *, which matches every name; filter must not be null, since compareTo
        // is called on it.
        if (filter.compareTo("*.*") == 0) {
            filter_ = new String("*");
        } else {
            filter_ = filter;
        }
    }

    public void setPath(String pth) {
        // At the library level the given path is ignored and /QSYS.LIB is listed instead.
        if (systemLevel == AS400FileDialog.SYSTEM_LIBRARY) {
            path_ = "/QSYS.LIB";
        } else {
            path_ = pth;
        }
        // Clearing ifsFile_ makes populateList build a new IFSFile for the new path.
        ifsFile_ = null;
        populateList(null);
    }

    public void setKeyWord(String word) {
        // Any keyword moves the path to /QSYS.LIB; the keyword itself only matters to populateList
        // at the library level.
        path_ = "/QSYS.LIB";
        ifsFile_ = null;
        if (word.equals("*ALL")) {
            populateList(null);
        } else {
            populateList(word);
        }
    }

    public void setSort(boolean sort) {
        // Takes effect at the next setPath or setKeyWord, both of which repopulate.
        sort_ = sort;
    }

    public void setSystem(AS400 system) {
        // Used at the next population; set it before then, or populateList creates a default AS400
        // object.
        sys_ = system;
    }
}
