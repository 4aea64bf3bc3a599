/*
 * Japanese messages for the command package, as a ListResourceBundle. Java's ResourceBundle lookup
 * picks this class for the Japanese locale, and getContents hands over the static key and message
 * pairs. It has the same seventeen keys as the Italian and Portuguese bundles.
 */
package com.ibm.ivj.eab.command;

import java.util.ListResourceBundle;

/**
 * The _ja suffix is what locale resolution matches, so renaming it breaks lookup for Japanese.
 */
public class CommandResourceBundle_ja extends ListResourceBundle
{
   final static String copyright = "(c) Copyright IBM Corporation 1998.";

  /**
   * Each row pairs a key with Japanese text that opens with the same IVJC code as its key. All the
   * keys are distinct, and row order has no effect on lookup.
   */
  static final Object[][] contents =
  {
   {"IVJC0850__No_output_candid","IVJC0850: コネクターから戻されたデータに一致する出力候補がありません。"},
   {"IVJC0856__connect_throws_L","IVJC0856: メソッド connect が LogonException をスローします。"},
   {"IVJC0857__connect_throws_N","IVJC0857: メソッド connect が NoConnectionAvailableException をスローします"},
   {"IVJC0858__connect_throws_A","IVJC0858: メソッド connect が AlreadyConnectedException をスローします"},
   {"IVJC0859__connect_throws_C","IVJC0859: メソッド connect が CommunicationException をスローします"},
   {"IVJC0860__disconnect_throw","IVJC0860: メソッド disconnect が NotConnectedException をスローします"},
   {"IVJC0861__disconnect_throw","IVJC0861: メソッド disconnect が CommunicationException をスローします"},
   {"IVJC0864__Communication_no","IVJC0864: 通信が提供されていません"},
   {"IVJC0865__InteractionSpeci","IVJC0865: InteractionSpecification が提供されていません"},
   {"IVJC0862__execute_throws_C","IVJC0862: メソッド execute が ConnectorException をスローします"},
   {"IVJC0863__disconnect_after","IVJC0863: 実行中の Exceptionの後のメソッド disconnect が失敗しました"},
   {"IVJC0855__Unable_to_stop_c","IVJC0855: 通信を停止できません。"},
   {"IVJC0851__connect_throws_L","IVJC0851: メソッド connect が LogonException をスローします"},
   {"IVJC0852__connect_throws_N","IVJC0852: メソッド connect が NoConnectionAvailableException をスローします"},
   {"IVJC0853__connect_throws_A","IVJC0853: メソッド connect が AlreadyConnectedException をスローします"},
   {"IVJC0854__connect_throws_C","IVJC0854: メソッド connect が CommunicationException をスローします"},
   {"IVJC0866__SelectorRecord.s","IVJC0866: SelectorRecord.setBytes(): 1 つ以上の候補に一致しました。"}
  };

  
/**
 * Returns the shared static table unchanged, and the base class builds its key map from it.
 */
protected Object[][] getContents()
{
      return contents;
}
}
