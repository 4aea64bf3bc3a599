/*
 * Italian messages for the command package, as a ListResourceBundle. Java's ResourceBundle lookup
 * picks this class for the Italian locale, and getContents hands the base class the static key and
 * message table. Each message starts with its IVJC code, which matches the number at the front of
 * its key.
 */
package com.ibm.ivj.eab.command;

import java.util.ListResourceBundle;

/**
 * Resolved by locale suffix, so the class name must end with _it to be found for Italian.
 */
public class CommandResourceBundle_it extends ListResourceBundle
{
   final static String copyright = "(c) Copyright IBM Corporation 1998.";

  /**
   * Seventeen rows, each a key and its Italian text. All the keys are distinct, and rows need not
   * be in numeric order because lookup is by key. IVJC0851 and IVJC0856 carry the same wording
   * under different codes.
   */
  static final Object[][] contents =
  {
   {"IVJC0850__No_output_candid","IVJC0850: Nessun candidato di emissione corrisponde ai dati restituiti dal raccordo."},
   {"IVJC0856__connect_throws_L","IVJC0856: Il metodo connect ha attivato LogonException"},
   {"IVJC0857__connect_throws_N","IVJC0857: Il metodo connect ha attivato NoConnectionAvailableException"},
   {"IVJC0858__connect_throws_A","IVJC0858: Il metodo connect ha attivato AlreadyConnectedException"},
   {"IVJC0859__connect_throws_C","IVJC0859: Il metodo connect ha attivato CommunicationException"},
   {"IVJC0860__disconnect_throw","IVJC0860: Il metodo disconnect ha attivato NotConnectedException"},
   {"IVJC0861__disconnect_throw","IVJC0861: Il metodo disconnect ha attivato CommunicationException"},
   {"IVJC0864__Communication_no","IVJC0864: Comunicazione non fornita"},
   {"IVJC0865__InteractionSpeci","IVJC0865: InteractionSpec non fornita"},
   {"IVJC0862__execute_throws_C","IVJC0862: Il metodo execute ha attivato ConnectorException"},
   {"IVJC0863__disconnect_after","IVJC0863: Il metodo disconnect after exception nel comando execute non è riuscito"},
   {"IVJC0855__Unable_to_stop_c","IVJC0855: Impossibile arrestare le comunicazioni"},
   {"IVJC0851__connect_throws_L","IVJC0851: Il metodo connect ha attivato LogonException"},
   {"IVJC0852__connect_throws_N","IVJC0852: Il metodo connect ha restituito NoConnectionAvailableException"},
   {"IVJC0853__connect_throws_A","IVJC0853: Il metodo connect ha attivato AlreadyConnectedException"},
   {"IVJC0854__connect_throws_C","IVJC0854: Il metodo connect ha attivato CommunicationException"},
   {"IVJC0866__SelectorRecord.s","IVJC0866: SelectorRecord.setBytes(): più di un candidato corrisponde."}
  };

  
/**
 * Returns the same static array on every call, and the base class reads it to build its key
 * lookup.
 */
protected Object[][] getContents()
{
      return contents;
}
}
