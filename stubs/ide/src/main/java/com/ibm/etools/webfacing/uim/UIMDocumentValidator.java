/*
 * Stand-in for the UIM conversion engine, which turns the help panel groups of UIM source into
 * help pages: checks that each :HELP ends with :EHELP before the next one and the panel group ends with
 * :EPNLGRP.
 */
package com.ibm.etools.webfacing.uim;

public class UIMDocumentValidator implements IValidator {

    private boolean inHelp;

    public String check(String tag) {
        if (tag.equals("HELP")) {
            boolean open = inHelp;
            inHelp = true;
            return open ? ":HELP before :EHELP" : null;
        }
        if (tag.equals("EHELP")) {
            boolean open = inHelp;
            inHelp = false;
            return open ? null : ":EHELP without :HELP";
        }
        if (tag.equals("EPNLGRP") && inHelp)
            return ":EPNLGRP before :EHELP";
        return null;
    }
}
