/*
 * Japanese captions for the guide frame's Cancel, Back, Next and Finish buttons, looked up by key.
 */
package com.ibm.as400ad.sg;

import java.util.ListResourceBundle;

public class SGBaseResourceBundle extends ListResourceBundle {
    public Object[][] getContents() { return contents; }

    static final Object[][] contents = {
        {"BASE_CANCEL_BUTTON", "キャンセル"},
        {"BASE_BACK_BUTTON", "< 戻る"},
        {"BASE_NEXT_BUTTON", "次へ >"},
        {"BASE_FINISH_BUTTON", "終了"}
    };
}
