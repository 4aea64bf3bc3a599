/*
 * Supplies a fixed table of Japanese UI strings for the Java file export screens, keyed by
 * identifiers such as SG_TITLE or ERR_INVALID_DIR. ListResourceBundle answers each lookup from the
 * array that getContents returns.
 */
package com.ibm.as400ad.exports;

import java.util.ListResourceBundle;

public class ExportResourceBundle extends ListResourceBundle{
    /**
     * Returns the shared static array itself, so every lookup through this bundle sees the same
     * pairs.
     */
    public Object[][] getContents() {
       return contents;
   }

   /**
    * Each row pairs a key with its display text. ListResourceBundle loads the rows into its lookup
    * map on first use; a null key or value throws NullPointerException there, and a repeated key
    * keeps the later text.
    */
   static final Object[][] contents = {
   // LOCALIZE BEGIN
      {"SG_TITLE","SmartGuide - Java ファイルのエクスポート"},
      {"DEFAULT_CHOICE","新しい情報"},
      {"CHOICE_LABEL","ファイルのエクスポート (以下を使用)："},
      {"FILES_LABEL","エクスポートする Java ファイルを指定してください。"},
      {"IFS_LABEL","AS/400 および IFS ディレクトリーを指定してください。"},
      {"P1_DESCRIPTION","エクスポート・タイプを選択し、「次へ」を押してください。"},
      {"P1_CLASS_FILE","クラス・ファイル"},
      {"P1_JAVA_FILE","Java ファイル"},
      {"P1_BOTH_FILES","Java および クラス・ファイルの両方 (デバッグに必要)"},
      {"P1_JAR_OR_ZIP","Jar ファイル"},
      {"P2_DESCRIPTION","Java ファイルを AS/400 にエクスポートします。"},
      {"P2_400_NAME","AS/400 ｻｰﾊﾞｰ 名前または TCP/IP ｱﾄﾞﾚｽ ："},
      {"P2_400_USER","ユーザー ID："},
      {"P2_400_PASS","パスワード："},
      {"P2_JAVA_PCK","パッケージ名 :"},
      {"P2_JAVA_FILE","Java ファイル："},
      {"P2_IFS_DIR","AS/400 IFS ディレクトリー："},
      {"P2_EXPORT_TO","ファイルのエクスポート先："},
      {"P2_OUTPUT_PART1","ロケーション："},
      {"P2_OUTPUT_PART2","AS/400"},
      {"P2_BOTTOM_TEXT","「終了」を押して、ファイルまたはパッケージをエクスポートしてください。"},
      {"SAVE_SG","SmartGuide 設定の保管"},
      {"SAVE_PASS","パスワードの保管"},
      {"BROWSE_BUTTON","参照..."},
      {"DIALOG_TITLE","ファイルの選択"},
      {"IFS_DIALOG_TITLE","IFS ディレクトリーの選択"},
      {"P2_LOCAL_BROWSE_HLP","ローカル PC - オープン・ダイアログ"},
      {"P2_IFS_BROWSE_HLP","AS/400 IFS - オープン・ダイアログ"},
      {"P2_400_NAME_HLP","ネーム・サーバーが使用する AS/400 ｻｰﾊﾞｰ名または AS/400 の TCP/IP ｱﾄﾞﾚｽ"},
      {"P2_JAVA_HLP","AS/400 にエクスポートする Java クラスまたはパッケージ。"},
      {"P2_IFS_DIR_HLP","Java クラス・ファイルまたはパッケージを保管する AS/400 ロケーション。"},
      {"ERROR_TAG","エラー："},
      {"INFO_TAG","情報："},
      {"ERR_INVALID_JAVA","Java ファイルが必要です。"},
      {"ERR_INVALID_IFS","IFS ディレクトリーが無効です。"},
      {"ERR_INVALID_USER","無効なユーザー ID です。"},
      {"ERR_INVALID_PASS","無効なパスワードです。"},
      {"ERR_INVALID_ADDRESS","無効な TCP/IP アドレスです。"},
      {"ERR_INVALID_FILE","無効なファイルまたはパッケージです。"},
      {"ERR_NO_FILES_FOUND","パッケージにファイルがありません。"},
      {"ERR_INVALID_DIR","無効なディレクトリーです。"},
      {"QUE_DIR_NOT_EXIST","ディレクトリーがありません。作成しますか。" },
   // LOCALIZE END
   };
}
