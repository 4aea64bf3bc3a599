package com.ibm.connector.as400;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.data.PcmlMessageLog;
import com.ibm.connector.CommunicationException;
import com.ibm.connector.InvalidTransactionException;

import java.math.BigDecimal;

/**
 * Methods for calling a host program through a ProgramCallCommand and reading
 * the returned data values.
 */
public class ProgramCallBean extends ProgramCallRecord {
    private ProgramCallCommand _programCallCommand = null;

    private AS400ConnectionSpec _connSpec = null;
    private AS400InteractionSpec _interactSpec = null;

    /** data types */
    public static final int STRING = 0;

    public static final int INTEGER = 1;

    public static final int SHORT = 2;

    public static final int LONG = 3;

    public static final int BIGDECIMAL = 4;

    public static final int FLOAT = 5;

    public static final int DOUBLE = 6;

    public static final int BYTEARRAY = 7;

    /*
     * Initializes ProgramCallBean.
     */
    protected ProgramCallBean() {
        _programCallCommand = null;
        // Any failure here is only printed, leaving _programCallCommand or the specs null; later
        // calls then throw NullPointerException.
        try {
            ProgramCallServer server = ProgramCallServer.getServer();
            // Every bean opens session "1" on the shared server; disconnect ends the same id, so
            // the two must stay paired.
            server.sessionBegin("1");
            _programCallCommand = new ProgramCallCommand();
            _connSpec = (AS400ConnectionSpec) _programCallCommand.getConnectionSpec();
            _interactSpec = (AS400InteractionSpec) _programCallCommand.getInteractionSpec();
            // The bean is both input and output record, so values queued with setValue and values
            // read back with getValue use this same object.
            _programCallCommand.setInput(this);
            _programCallCommand.setOutput(this);

        } catch (java.lang.Throwable ivjExc) {
            System.err.println("Exception occurred in main() of ProgramCallCommand");
            ivjExc.printStackTrace(System.out);
        }
    }

    /*
     * Disconnects server.
     */
    protected void disconnect() {
        ProgramCallServer server = ProgramCallServer.getServer();
        server.sessionEnd("1");
    }

    /**
     * Retrieve an AS400 Object.
     * 
     * @return An AS400 object for the server identified in the
     *         AS400ConnectionSpec
     */
    protected AS400 getAS400Object() {

        return _connSpec.getAS400Object();
    }

    /*
     * Returns data value retrieved from data bean. All values are returned as
     * strings.
     * 
     * @param fieldName Data field
     * 
     * @param type Data type of the field
     */
    protected String getData(String fieldName, int type) {
        // An unknown type code falls through every branch and returns the empty string.
        String strVal = "";
        if (type == STRING) {
            strVal = this.getStringData(fieldName);
        } else if (type == INTEGER) {
            // A missing field gives null from getValue, so each toString here throws
            // NullPointerException; the cast fails if the PCML type differs from the code passed.
            Integer objVal = (Integer) getValue(fieldName);
            strVal = objVal.toString();
        } else if (type == SHORT) {
            Short objVal = (Short) getValue(fieldName);
            strVal = objVal.toString();
        } else if (type == LONG) {
            Long objVal = (Long) getValue(fieldName);
            strVal = objVal.toString();
        } else if (type == BIGDECIMAL) {
            BigDecimal objVal = (BigDecimal) getValue(fieldName);
            strVal = objVal.toString();
        } else if (type == FLOAT) {
            Float objVal = (Float) getValue(fieldName);
            strVal = objVal.toString();
        } else if (type == DOUBLE) {
            Double objVal = (Double) getValue(fieldName);
            strVal = objVal.toString();
        } else if (type == BYTEARRAY) {
            byte[] byteVal = (byte[]) getValue(fieldName);
            // Bytes are decoded with the platform default charset.
            strVal = new String(byteVal);
        }

        return strVal;
    }

    /**
     * Method to get program Names
     */
    protected String getProgramName() {

        return _interactSpec.getProgramName();

    }

    /*
     * Returns the value of specified field as a string. This method converts
     * the value object to a string and escapes &, <, >, " and ' in XML.
     * 
     * @param key Name of the key to find in the data bean
     */
    protected String getStringData(String key) {

        // Each special character grows to an entity, e.g. a<b of 3 chars becomes a&lt;b of 6
        // chars.
        String objVal = (String) getValue(key);
        StringBuffer outbuf = new StringBuffer();

        for (int i = 0, max = objVal.length(); i < max; ++i) {
            char c = objVal.charAt(i);

            switch (c) {
            case '<': // '<'
                outbuf.append("&lt;");
                break;

            case '>': // '>'
                outbuf.append("&gt;");
                break;

            case '"': // '"'
                outbuf.append("&quot;");
                break;

            case 38: // '&'
                outbuf.append("&amp;");
                break;

            case '\'':
                outbuf.append("&apos;");
                break;

            default:
                outbuf.append(c);
                break;
            }
        }

        return outbuf.toString();
    }

    /**
     * Execute to program call.
     */
    protected void invoke() {

        try {
            _programCallCommand.execute();
        } catch (InvalidTransactionException e) {
            System.out.println("InvalidTransactionException occurred : " + e.toString());
            AS400Message[] m = _programCallCommand.getAS400Messages();
            for (int i = 0; i < m.length; i++) {
                String id = m[i].getID();
                String text = m[i].getText();
                System.out.println(id + " - " + text);
            }
            throw new RuntimeException("Program call failed", e);
        } catch (CommunicationException e) {
            System.out.println("CommunicationException occurred : " + e.toString());
            e.printStackTrace(System.out);
            throw new RuntimeException("Program call failed", e);
        }
    }

    /**
     * Sets as400 connection context.
     * 
     * @param as400 An AS400 system object
     */
    protected void setConnectionData(AS400 as400) {
        System.out.println("setConnectionData ... ");
        // ET400 mode with a supplied AS400 object; the string overload below turns this off and
        // clears the object, so the last call wins.
        _connSpec.setET400Mode(true);
        _connSpec.setAS400Object(as400);
        System.out.println("_connSpec = " + _connSpec);
    }

    /**
     * Sets as400 connection context.
     * 
     * @param serverName System Name
     * @param userID User ID
     * @param password Password
     */
    protected void setConnectionData(String serverName, String userID, String password) {

        _connSpec.setET400Mode(false);
        // Cleared so a previously supplied AS400 object is not reused with the new logon values.
        _connSpec.setAS400Object(null);
        _connSpec.setServer(serverName);
        _connSpec.setLogonID(userID);
        _connSpec.setLogonPassword(password);

    }

    /**
     * Sets library list to be set for the user.
     * 
     * @param libList List of libraries
     */
    protected void setLibraryList(String[] libList) {
        _connSpec.setAS400LibList(libList);
    }

    /**
     * Sets pcml file name as the data bean.
     * 
     * @param pcml PCML file name
     */
    protected void setPcmlName(String pcml) {
        _connSpec.setProjectName(pcml);
    }

    /**
     * Sets program name to be called by the bean.
     * 
     * @param pgm AS/400 program name
     */
    protected void setProgramName(String pgm) {

        _interactSpec.setProgramName(pgm);

    }

    /**
     * Enables or disables PCML tracing.
     */
    protected void setTraceEnabled(boolean bOn) {
        PcmlMessageLog.setTraceEnabled(bOn);
    }
}
