/*
 * Table of Japanese label and error messages, looked up by the keys LABEL_1 to LABEL_14 and ERR_1
 * to ERR_7.
 */
package com.ibm.as400ad.util;

import java.util.ListResourceBundle;

public class ADResourceBundle extends ListResourceBundle {
    public Object[][] getContents() { return contents; }

    /**
     * The comma after the last row is legal in a Java array initializer and adds no extra entry.
     */
    static final Object[][] contents = {
        {"LABEL_1", "情報："},
        {"LABEL_2", "エラー："},
        {"LABEL_3", "ディレクトリーの選択"},
        {"LABEL_4", "ファイルの選択"},
        {"LABEL_5", "ライブラリーの選択"},
        {"LABEL_6", "オブジェクトの選択"},
        {"LABEL_7", "ファイルをエクスポートしています"},
        {"LABEL_8", "コンパイルしています..."},
        {"LABEL_9", "ファイルを生成しています..."},
        {"LABEL_10", "エクスポートが終了しました。"},
        {"LABEL_11", "エクスポートしています..."},
        {"LABEL_12", "接続しています..."},
        {"LABEL_13", "AS/400 ジョブ・ログ"},
        {"LABEL_14", "OK"},
        {"ERR_1", "無効なパスです。"},
        {"ERR_2", "処理中にエラーが発生しました。"},
        {"ERR_3", "ドライブに空き容量がありません。"},
        {"ERR_4", "ファイルのエクスポート・エラーです。"},
        {"ERR_5", "コミュニケーション・エラー。"},
        {"ERR_6", "無効な AS/400 です。"},
        {"ERR_7", "無効なドライブです。"},
    };
}
