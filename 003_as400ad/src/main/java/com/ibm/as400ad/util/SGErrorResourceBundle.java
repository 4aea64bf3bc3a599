/*
 * Supplies the title and OK button text that SGError looks up by key through
 * ResourceBundle.getBundle.
 */
package com.ibm.as400ad.util;

import java.util.ListResourceBundle;

public class SGErrorResourceBundle extends ListResourceBundle {
    static final Object[][] contents = {
		                            {"ERROR_DLG_TITLE","エラー"},
		                            {"ERROR_OK_BUTTON","OK"}

    };
    
    public Object[][] getContents() {
        return contents;
    }
}
