/*
 * Supplies the Japanese text for the Java class compile wizard as a ListResourceBundle. CrtJvaPgm
 * looks up each page label, the window title, the field error messages and the file dialog title
 * by key through handleGetObject.
 */
package com.ibm.as400ad.crtjvapgm;

import java.util.ListResourceBundle;

public class CJPResourceBundle extends ListResourceBundle 
{
	/**
	 * ListResourceBundle reads this array to build its key lookup, and every instance returns the
	 * same shared static table.
	 */
	public Object[][] getContents() 
		{
   // LOCALIZE THIS - END TRANSLATE
		return contents;
		}
   // LOCALIZE THIS - BEGIN TRANSLATE
	static final Object[][] contents =
		{
			{"LABEL_1", "AS/400 Java クラス・ファイルのコンパイル。"},
			{"LABEL_2", "新しい情報"},
			{"LABEL_3", "ファイルのコンパイル："},
			{"LABEL_4", "AS/400 およびクラス・ファイルを指定してください。"},
			{"LABEL_5", "AS/400 ｻｰﾊﾞｰ 名または TCP/IP ｱﾄﾞﾚｽ ："},
			{"LABEL_6", "ユーザー ID："},
			{"LABEL_7", "パスワード："},
			{"LABEL_8", "クラス・ファイル："},
			{"LABEL_9", "参照..."},
			{"LABEL_10", "AS/400 Java クラス・ファイルのコンパイル・オプションを選択してください。"},
			{"LABEL_11", "最適化レベル："},
			{"LABEL_12", "既存 AS/400 Java プログラムの置換："},
			{"LABEL_13", "パフォーマンス・コレクションの使用可能化："},
			{"LABEL_14", "SmartGuide 設定の保管"},
			{"LABEL_15", "パスワードの保管"},
			{"SG_TITLE","SmartGuide - AS/400 Java クラス・ファイルのコンパイル"},
			{"ERR_1", "無効なユーザー ID です。"},
			{"ERR_2", "無効なパスワードです。"},
			{"ERR_3", "無効なファイルです。"},
			{"AS400_DIALOG", "Java クラス・ファイルの選択"}
		};
	}
