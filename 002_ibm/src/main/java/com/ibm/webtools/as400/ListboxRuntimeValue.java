package com.ibm.webtools.as400;

import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.http.HttpSession;

public class ListboxRuntimeValue {

  /**
   * Get the value of a Listbox DTC from the Input (Affinity_I) or  Output (Affinity_O)
   * and gives the html with <OPTION> users can select.
   * Return the selected value in these <OPTION> tags.
   * @return String html containing <option> tags with selected one (if necessary).
   */
  public static String getValue( HttpSession session, String inValueID, String outValueID ) {

    String[] valObjectAry = null;
    String[] selected = new String[0];
    String htmlopt = "";

    // Prefix the input/output name with the standard prefixes
    String ActualInValueID = "Affinity_I_" + inValueID;
    String ActualOutValueID = "Affinity_O_" + outValueID;

    // Flag to tell if the selection was set by the user or not.
    boolean selectionChoosed = false;

    // Get the selected name from the session.
    if (session.getValue( ActualInValueID ) != null) {
        selected = (String[])session.getValue( ActualInValueID );
        selectionChoosed = true;
        session.removeValue( ActualInValueID );
    }

    // Get list of names from the output session data.
    if (session.getValue( ActualOutValueID ) != null) {
        valObjectAry = (String[])session.getValue( ActualOutValueID );
    }

    // Values flagged with '*' after the second delimiter are collected here;
    // they become the selection when the user has not chosen one.
    Vector expandedAry = new Vector();

    // Generate the human-readable option text and internal option value from the session data,
    // where the value passed in from the client session has a delimiter which tells us what
    // the desired option text is.
    if (valObjectAry != null) {

        String delimiter = null;

        String optionText = null;

        String optionValue = null;



        delimiter = ";";

        int startDelimiterAt = 0;

        int endDelimiterAt = 0;

        int startValueAt = 0;

        for (int valueIdx=0; valueIdx<valObjectAry.length; valueIdx++) {

           String value = valObjectAry[valueIdx];

           startDelimiterAt = value.indexOf(delimiter);

           // Delimiter found, so we have to parse
           if (startDelimiterAt >= 0) {

             optionText = value.substring(0, startDelimiterAt);

             startValueAt = startDelimiterAt;

             endDelimiterAt = value.indexOf(delimiter,startValueAt + 1);

             if (endDelimiterAt < 0) {

               optionValue = "'"+ value.substring(startValueAt + 1) + "'";

             } else {

               optionValue = "'"+ value.substring(startValueAt + 1, endDelimiterAt) + "'";

               // Look for wildcard
               if (endDelimiterAt + 1 < value.length() && value.charAt(endDelimiterAt + 1) == '*') {

                 expandedAry.addElement(value.substring(startValueAt + 1, endDelimiterAt));

               }

             }

             htmlopt = htmlopt + "\n<option value=" + optionValue + ">" + optionText;

           } else {

             htmlopt = htmlopt + "\n<option value='" + value + "'>" + value;

           }

        }

    } else {
      htmlopt = "";
    }

    if (selectionChoosed == false && !expandedAry.isEmpty()) {
        selected = new String[expandedAry.size()];
        int i = 0;
        for (Enumeration e = expandedAry.elements(); e.hasMoreElements() ;) {
           selected[i++] = (String)e.nextElement();
        }
    }

    // Search the user selected value among the list of valid values and so
    // position the "selected" value of the HTML properly
    String shtmlseltag= "";
    int startFrom = 0;
    if ( selected.length != 0) {

        // Only one is selected for the moment.
        for( int i=0; i<1; i++) {
            String str = "value='"+ selected[i] +"'";
            int foundAt =  htmlopt.indexOf( str, startFrom);
            if (foundAt > 0) {
                int endAt = foundAt + str.length();
                // If found, make it selected before returning back
                shtmlseltag = shtmlseltag + htmlopt.substring(startFrom, endAt) + " selected";
                startFrom = endAt;
            }
        }
    }
    shtmlseltag = shtmlseltag + htmlopt.substring( startFrom);
    return shtmlseltag;

  } // end getValue
}
