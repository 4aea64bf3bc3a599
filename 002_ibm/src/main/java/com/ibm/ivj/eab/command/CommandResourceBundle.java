/*
 * Supplies the message texts that CommunicationCommand fetches by key through
 * ResourceBundle.getBundle with this class's full name; ListResourceBundle builds its key lookup
 * from the rows that getContents returns.
 */
package com.ibm.ivj.eab.command;

import java.util.ListResourceBundle;

/**
 * English messages for the command package, the base bundle that the language bundles translate;
 * the keys are the same in every bundle.
 */
public class CommandResourceBundle extends ListResourceBundle
{
  /**
   * Each row pairs a key with its text. A key that is asked for but is absent here and in the
   * chosen language bundle makes getString throw MissingResourceException. Keys stay distinct even
   * where texts match, as IVJC0851 and IVJC0856 do.
   */
  static final Object[][] contents =
  {
   {"IVJC0850__No_output_candid","IVJC0850: No output candidate matches the data returned by the connector."},
   {"IVJC0856__connect_throws_L","IVJC0856: connect threw LogonException"},
   {"IVJC0857__connect_throws_N","IVJC0857: connect threw NoConnectionAvailableException"},
   {"IVJC0858__connect_throws_A","IVJC0858: connect threw AlreadyConnectedException"},
   {"IVJC0859__connect_throws_C","IVJC0859: connect threw CommunicationException"},
   {"IVJC0860__disconnect_throw","IVJC0860: disconnect threw NotConnectedException"},
   {"IVJC0861__disconnect_throw","IVJC0861: disconnect threw CommunicationException"},
   {"IVJC0864__Communication_no","IVJC0864: Communication not provided"},
   {"IVJC0865__InteractionSpeci","IVJC0865: InteractionSpec not provided"},
   {"IVJC0862__execute_throws_C","IVJC0862: execute threw ConnectorException"},
   {"IVJC0863__disconnect_after","IVJC0863: disconnect after an exception in execute failed"},
   {"IVJC0855__Unable_to_stop_c","IVJC0855: Unable to stop the communications"},
   {"IVJC0851__connect_throws_L","IVJC0851: connect threw LogonException"},
   {"IVJC0852__connect_throws_N","IVJC0852: connect threw NoConnectionAvailableException"},
   {"IVJC0853__connect_throws_A","IVJC0853: connect threw AlreadyConnectedException"},
   {"IVJC0854__connect_throws_C","IVJC0854: connect threw CommunicationException"},
   {"IVJC0866__SelectorRecord.s","IVJC0866: SelectorRecord.setBytes(): more than one candidate matches."}
  };

/**
 * ListResourceBundle calls this to fill its lookup; it hands back the shared static array itself.
 */
protected Object[][] getContents()
{
      return contents;
}
}
