/*
 * Supplies the Japanese texts of a wizard that converts AS/400 display files to Java code, as a
 * Java resource bundle mapping fixed string keys to messages, labels, color names, help lines and
 * error texts. The key/value table is one static array shared by every instance. getContents hands
 * that table to ListResourceBundle, which builds its key index from it when a lookup first needs
 * it. A text is read through ResourceBundle.getString with one of these keys, and a key not in the
 * table raises MissingResourceException rather than returning null. The class name has no locale
 * suffix, so ResourceBundle.getBundle treats it as the base bundle for its name and falls back to
 * it whenever no more specific locale variant is found.
 */
package com.ibm.as400ad.imports;

import java.util.ListResourceBundle;

/**
 * The ImportResourceBundle class stores some messages for
 * the iSeries Display File function in Japanese characters.
**/

public class ImportResourceBundle extends ListResourceBundle {
   /**
    * Each row is a pair: the key String first, then the text. ListResourceBundle stores the rows
    * in a map in array order, so a key listed twice resolves to its later row. ModifyCrtErr and
    * LibraryCrtErr both appear twice, so getString("ModifyCrtErr") yields the modifyButton
    * message, not "Exception creating modifyPanel.", and LibraryCrtErr yields the libraryLabel
    * text. Leading and trailing spaces and separators such as " - " or "：" are part of the values
    * and come back exactly as written. Counts inside texts, such as 1000, 500, 100 or 10, are only
    * message wording; nothing in this class checks them.
    */
   static final Object[][] contents = {
      { "LibListMessage",  "ライブラリーの抽出 - " },
      { "LibListErr1",     "ライブラリーの取得呼び出しがエラーを戻しました。" },
      { "LibListErr2",     "以下のサーバーにライブラリーがありません - " },
      { "LibListErr3",     "1000 より多くのライブラリーは処理できません。" },

      { "FileListMessage", "ファイルの抽出 - " },
      { "FileListErr1",    "ファイルの取得呼び出しがエラーを戻しました。" },
      { "FileListErr2",    "ライブラリーにファイルがありません - " },
      { "FileListErr3",    "1000 より多くのファイルは処理できません。" },

      { "RecListMessage",  "レコードの抽出 - " },
      { "RecListErr1",     "レコードの取得呼び出しがエラーを戻しました。" },
      { "RecListErr2",     "ファイルにレコードがありません。" },
      { "RecListErr3",     "500 より多くのレコードは処理できません。" },

      { "TaskGuideTitle",  "SmartGuide - AS/400 表示ファイルの AWT コードへの変換" },
      { "HostTag",         "サーバー・リスト" },

      { "ConvertMessage1", "変換中です。お待ちください ..." },
      { "ConvertErr0",     "レコードの変換ができません : " },
      { "ConvertErr1",     "一時 ﾌｧｲﾙ の作成呼び出しが以下の ｴﾗｰ を戻しました。ｴﾗｰ･ｺｰﾄﾞ：" },
      { "ConvertMessage2", "レコードの変換中 - " },
      { "ConvertErr2",     "致命的な変換エラーです。詳細については、ログを参照してください。" },
      { "ConvertErr3",     "エラー。バックグラウンドとフォアグラウンドの色が同じです。" },
      { "CountErr",        "無効なレコード・セットが選択されました。再度選択してください。" },

      { "ModifyTitle",     "AS/400 サーバーを追加、削除または変更して検索してください。" },
      { "LibraryTitle",    "検索するには、AS/400 ライブラリー名を入力してください。" },
      { "Page1Text",       "「次へ」を押して、Java コードの生成オプションを指定してください。" },
      { "CreateTitle",     "何を作成しますか。" },
      { "DirTitle",        "生成コードの宛先ディレクトリーを選択してください。" },
      { "Page2Text",       "「終了」を押して、Java コード・ファイルを生成してください。" },

      { "DirectoryTitle",  "宛先ディレクトリー情報" },
      { "PositionTitle",   "生成コード内のコンポーネントの位置づけの方法を選択してください。" },
      { "PositionCrtErr",  "Exception creating positionPanel." },
      { "CreateCrtErr",    "Exception creating createPanel." },
      { "ColorTitle",      "生成コードのバックグラウンドとフォアグラウンドの色を選択してください。" },
      { "ColorCrtErr",     "Exception creating colorPanel." },
      { "ModifyCrtErr",    "Exception creating modifyPanel." },
      { "LibraryCrtErr",   "Exception creating libraryPanel." },
      { "BgLabel",         "バックグラウンド：" },
      { "FgLabel",         "フォアグラウンンド：" },
      { "DefaultChoice",   "システム・デフォルト" },
      { "BlackChoice",     "黒" },
      { "BlueChoice",      "青" },
      { "CyanChoice",      "シアン" },
      { "DarkGrayChoice",  "暗い灰色" },
      { "GrayChoice",      "灰色" },
      { "GreenChoice",     "緑" },
      { "LightGrayChoice", "淡い灰色" },
      { "MagentaChoice",   "マゼンタ" },
      { "OrangeChoice",    "オレンジ" },
      { "PinkChoice",      "ピンク" },
      { "RedChoice",       "赤" },
      { "WhiteChoice",     "白" },
      { "YellowChoice",    "黄" },
      { "BrowseButton",    "参照..." },
      { "BrowseCrtErr",    "browseButton の作成中に例外が発生しました。" },
      { "ModifyButton",    "サーバー・リストの変更..." },
      { "ModifyCrtErr",    "modifyButton の作成中に例外が発生しました。" },
      { "RefreshCheckbox", "常に最新表示" },
      { "RefreshCrtErr",   "refreshCheckbox の作成中に例外が発生しました。" },
      { "RelCheckbox",     "相対" },
      { "RelativeCrtErr",  "relativeCheckbox の作成中に例外が発生しました。" },
      { "AbsCheckbox",     "絶対" },
      { "AbsoluteCrtErr",  "absoluteCheckbox の作成中に例外が発生しました。" },
      { "BeanCheckbox",    "Java Bean" },
      { "BeanCrtErr",      "beanCheckbox の作成中に例外が発生しました。" },
      { "AppletCheckbox",  "Java アプリケーション / アプレット" },
      { "AppletCrtErr",    "appletCheckbox の作成中に例外が発生しました。" },
      { "JavaDlgCrtErr",   "javaFileDialog の作成中に例外が発生しました。" },
      { "AS400LibLabel",   "ライブラリー：" },
      { "LibraryCrtErr",   "libraryLabel の作成中に例外が発生しました。" },
      { "AS400TreeLabel",  "サーバー、ライブラリーを拡張し、表示ファイルを選択してください。" },
      { "TreeCrtErr",      "treeLabel の作成中に例外が発生しました。" },
      { "RecordLabel",     "変換するレコードを選択してください。" },
      { "DspRecordCrtErr", "dspRecLabel の作成中に例外が発生しました。" },
      { "DirectoryLabel",  "ディレクトリー ：" },
      { "DirLabelCrtErr",  "dirLabel の作成中に例外が発生しました。" },
      { "DirPanelCrtErr",  "directoryPanel の作成中に例外が発生しました。" },
      { "TreePanelCrtErr", "treePanel の作成中に例外が発生しました。" },
      { "RecPanelCrtErr",  "recordPanel の作成中に例外が発生しました。" },
      { "LibType",         "*LIBL" },
      { "LibTypeCrtErr",   "libTypeField の作成中に例外が発生しました。" },
      { "DirFieldCrtErr",  "dirField の作成中に例外が発生しました。" },
      { "LibNameHelp",     "例 ： *LIBL、*CURLIB、*USRLIBL、*ALL、*ALLUSR、*S*" },
      { "RefreshHelp",     "常にホストからデータを取得" },
      { "RefreshBHelp",    "アプリケーションを始動して、サーバーを追加、削除または変更" },
      { "AS400TreeHelp0",  "「サーバー・リスト」アイコンを拡大し、構成サーバーをリスト" },
      { "AS400TreeHelp1",  "指定ライブラリー・フィルターを使用して、サーバーを拡張" },
      { "AS400TreeHelp2",  "ライブラリーを拡張し、表示ファイルをすべてリスト" },
      { "AS400TreeHelp3",  "表示ファイルを選択し、レコードをリスト" },
      { "RecordHelp",      "表示ファイル・レコードおよびレコード・タイプ・リスト" },
      { "DirectoryHelp",   "生成コードの宛先ディレクトリー" },
      { "PositionHelp",    "レイアウト・マネージャーによるコンポーネントの位置づけ" },
      { "CreateHelp",      "Bean、アプリケーションおよびアプレットの生成" },
      { "ColorHelp",       "パネルのバックグラウンドおよびフォアグラウンド・カラー" },
      { "BrowseHelp",      "ファイル・システムを参照し、ディレクトリーを選択" },
      { "AS400ListErr1",   "AS400 のリスト取得呼出しでエラーが発生しました。" },
      { "AS400ListErr2",   "100 以上の AS/400 ｻｰﾊﾞｰは扱えません。" },
      { "DirMissingErr",   "エラー。宛先ディレクトリーが必要です。" },
      { "LibMissingErr",   "エラー。ライブラリー名が必要です。" },
      { "LibBigErr",       "エラー。ライブラリー名は 10 文字以下にしてください。" },
      { "DirCreateQues",   "宛先ディレクトリーがありません。作成しますか。" },
      { "FatalErr",        "致命的エラー。詳細は、ログを参照してください。" },
      { "DriveErr",        "ドライブ名を確認してください。" },
      { "ConvertErr4",     "制御レコードがありません - " },
      { "InvalidODGErr",   "ODG ファイル形式が無効です。" },
      { "getFieldErr1",    "Error in getField: Field number less than zero" },
      { "getFieldErr2",    "Error in getField: Field number greater than length of line" },
      { "getWordErr1",     "Error in getWord: Word number less than zero" },
      { "getWordErr2",     "Error in getWord: Word number greater than length of line" },
      { "getWordErr3",     "Error in getWord: Word start ahead of word end" },

      { "NewFileMessage",  "エラー。ファイルがすでに存在しています。別の名前を入力してください。" },
      { "YesCheckbox",     "上書き" },
      { "YesCrtErr",       "yesCheckbox の作成中に例外が発生しました。" },
      { "NoCheckbox",      "名前変更" },
      { "NoCrtErr",        "noCheckbox の作成中に例外が発生しました。" },
      { "OverwriteCrtErr", "overwriteGroup の作成中に例外が発生しました。" },
      { "DoneButton",      "OK" },
      { "DoneCrtErr",      "doneButton の作成中に例外が発生しました。" },
      { "CancelButton",    "キャンセル" },
      { "CancelCrtErr",    "cancelButton の作成中に例外が発生しました。" },
      { "OverWriteLabel1", "ファイル " },
      { "OverWriteLabel11"," がすでに存在します。" },
      { "OverWrite1CrtErr","overwriteLabel1 の作成中に例外が発生しました。" },
      { "OverWriteLabel2", "新しいファイル名 ：" },
      { "OverWrite2CrtErr","overwriteLabel2 の作成中に例外が発生しました。" },
      { "NewNameCrtErr",   "newNameField の作成中に例外が発生しました。" },
      { "FileMissingErr",  "エラー。ファイル名が必要です。" },
      { "FileErr1",        "宛先ファイルに書き込めません。" },
      { "FileErr2",        "指定ファイルが無効です" },
      { "DirErr1",         "エラー。宛先ディレクトリーがありません。" },
      { "DirErr2",         "宛先ディレクトリーに書き込めません。" },
      { "FileCreationErr", "新しいファイルをオープンできません。" },
   };

   /**
    * ListResourceBundle calls this once, on the first lookup or key listing, and keeps the map it
    * builds from the result, so rows are read only at that moment. A row whose key or text is null
    * would make that build throw NullPointerException, and a key that is not a String would throw
    * ClassCastException.
    */
   public Object[][] getContents() {
      // Returns the shared static array itself rather than a copy, so every instance of this
      // bundle builds its map from the same rows. ListResourceBundle takes element 0 of each row
      // as the key and element 1 as the text.
      return contents;
   }
}
