package com.ibm.as400ad.util;

import java.util.ListResourceBundle;

/**
 * Japanese strings for the progress dialog; the keys must match the ones ProgressIndicator looks
 * up.
 */
public class ProgressResourceBundle extends ListResourceBundle {
    static final Object[][] contents = {
    		                // 'Progress' dialog.
		                    {"PROGRESS_DLG_TITLE","処理状況"}, // Title of "Progress" dialog
		                    {"PROGRESS_DEFAULT_TEXT","お待ちください..."}, // Default message of "Progress" dialog
		                    {"PROGRESS_CANCEL_NOW","SmartGuide の処理を停止します..."}, // Text displayed when the user has canceled the operation.
		                    {"PROGRESS_CANCEL_BUTTON","キャンセル"}

    };
    
    public Object[][] getContents() {
        return contents;
    }
}
