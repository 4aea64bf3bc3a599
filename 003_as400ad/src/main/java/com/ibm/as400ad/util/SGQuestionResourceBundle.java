/*
 * Supplies the dialog title and the yes and no button texts that SGQuestion looks up through
 * ResourceBundle.getBundle by these keys.
 */
package com.ibm.as400ad.util;

import java.util.ListResourceBundle;

public class SGQuestionResourceBundle extends ListResourceBundle {
    static final Object[][] contents = {
		                            {"QUESTION_DLG_TITLE","確認  "},
		                            {"QUESTION_YES_BUTTON","はい"},
		                            {"QUESTION_NO_BUTTON","いいえ"}

    };
    
    public Object[][] getContents() {
        return contents;
    }
}
