/*
 * Supplies the Japanese texts for the labels, buttons and status line that AS400FileDialog looks
 * up by key through ResourceBundle.getBundle. getContents hands the key table to
 * ListResourceBundle, which serves lookups from it.
 */
package com.ibm.as400ad.util;

import java.util.ListResourceBundle;

public class AS400FileResourceBundle extends ListResourceBundle
{
    public Object[][] getContents() {
      return contents;
    }
    
    /**
     * Each row pairs a key with its display text. The 400_STATUS_ texts are shown in the status
     * line while the lists refresh.
     */
    static final Object[][] contents = {
      {"400_LOOK_CHOICE","検索対象："},
      {"400_DIRECTORY_LIST","ディレクトリー："},
      {"400_LIBRARY_LIST","ライブラリー："},
      {"400_FILE_LIST","ファイル："},
      {"400_OBJECT_LIST","オブジェクト："},
      {"400_PATH_FIELD","パス名："},
      {"400_LIBRARY_FIELD","ライブラリー名："},
      {"400_FILE_FIELD","ファイル名："},
      {"400_OBJECT_FIELD","オブジェクト名："},
      {"400_TYPE_LIST","ファイル・タイプ："},
      {"400_LIBRARY_CHOICE","ライブラリー・フィルター："},
      {"400_SELECT_BUTTON","選択"},
      {"400_CANCEL_BUTTON","キャンセル"},
      {"400_STATUS_READY","作動可能"},
      {"400_STATUS_DIR","ディレクトリー・リストを更新しています..."},
      {"400_STATUS_FILE","ファイル・リストを更新しています..."},
      {"400_STATUS_LIBRARY","ライブラリー・リストを更新しています..."},
      {"400_STATUS_DRIVE","ドライブ・リストを更新しています..."}
    };
}
