/*
 * Portuguese messages for the command package, as a ListResourceBundle. Java's ResourceBundle
 * lookup picks this class for the Portuguese locale, and getContents hands over the static key and
 * message table. It has the same seventeen keys as the Italian and Japanese bundles.
 */
package com.ibm.ivj.eab.command;

import java.util.ListResourceBundle;

/**
 * The _pt suffix ties this bundle to Portuguese during locale resolution.
 */
public class CommandResourceBundle_pt extends ListResourceBundle
{
   final static String copyright = "(c) Copyright IBM Corporation 1998.";

  /**
   * Each row is a key and its Portuguese text, and each text opens with the IVJC code named in its
   * key. All the keys are distinct, so every row stays reachable, and lookup is by key rather than
   * position.
   */
  static final Object[][] contents =
  {
   {"IVJC0850__No_output_candid","IVJC0850: Nenhum candidato de saída corresponde aos dados retornados do conector."},
   {"IVJC0856__connect_throws_L","IVJC0856: Método connect lança LogonException"},
   {"IVJC0857__connect_throws_N","IVJC0857: Método connect lança NoConnectionAvailableException"},
   {"IVJC0858__connect_throws_A","IVJC0858: Método connect lança AlreadyConnectedException"},
   {"IVJC0859__connect_throws_C","IVJC0859: Método connect lança CommunicationException"},
   {"IVJC0860__disconnect_throw","IVJC0860: Método disconnect lança NotConnectedException"},
   {"IVJC0861__disconnect_throw","IVJC0861: Método disconnect lança CommunicationException"},
   {"IVJC0864__Communication_no","IVJC0864: Comunicação não fornecida"},
   {"IVJC0865__InteractionSpeci","IVJC0865: InteractionSpecification não fornecido"},
   {"IVJC0862__execute_throws_C","IVJC0862: Método execute lança ConnectorException"},
   {"IVJC0863__disconnect_after","IVJC0863: Método disconnect após a exceção em execute falhou"},
   {"IVJC0855__Unable_to_stop_c","IVJC0855: Incapaz de interromper a comunicação."},
   {"IVJC0851__connect_throws_L","IVJC0851: Método connect lança LogonException"},
   {"IVJC0852__connect_throws_N","IVJC0852: Método connect lança NoConnectionAvailableException"},
   {"IVJC0853__connect_throws_A","IVJC0853: Método connect lança AlreadyConnectedException"},
   {"IVJC0854__connect_throws_C","IVJC0854: Método connect lança CommunicationException"},
   {"IVJC0866__SelectorRecord.s","IVJC0866: SelectorRecord.setBytes(): mais de um candidato corresponde."}
  };

  
/**
 * The base class calls this to build its lookup and gets the same static array each time.
 */
protected Object[][] getContents()
{
      return contents;
}
}
