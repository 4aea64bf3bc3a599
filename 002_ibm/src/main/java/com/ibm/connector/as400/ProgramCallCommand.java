package com.ibm.connector.as400;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.ProgramCall;
import com.ibm.ivj.eab.command.CommandEvent;
import com.ibm.ivj.eab.command.CommunicationCommand;
import com.ibm.webtools.as400.util.Trace;

import javax.servlet.GenericServlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Command for the ProgramCall Connection Sub System (Connectors).
 */
public class ProgramCallCommand extends CommunicationCommand {

    public static final String CONNECTIONSPEC_KEY = "connectionSpec";

    public static final String CLEANUP_PGM = "/QSYS.LIB/%LIBL%.LIB/@AFFCLNUP.PGM";

    private AS400ConnectionSpec ceConnectionSpec = null;

    private AS400InteractionSpec ceInteractionSpec = null;

    private ProgramCallRecord ceInput = null;

    private ProgramCallRecord ceOutput0 = null;

    private boolean fieldInputSetAtRuntime = true;

    private HttpSession _session = null;

    private ServletContext _context = null;

    private boolean _bTraceToErr = false;

    private HttpServletRequest _req = null;

    private String _strErrPage = "";

    private HttpServlet _servlet = null;

    /**
     * ProgramCallCommand constructor - construct the command and initialize its
     * properties.
     */
    public ProgramCallCommand() {
        super();

        // Every constructor sets this, so the communication is dropped after each execution.
        setDisconnectCommunication(true);
        try {
            setConnectionSpec(getceConnectionSpec());
            setInteractionSpec(getceInteractionSpec());
        } catch (java.lang.Throwable ivjExc) {
            internalExceptionHandler(ivjExc);
        }
    }

    /**
     * ProgramCallCommand constructor - construct the command and initialize its
     * properties.
     */
    public ProgramCallCommand(HttpSession aSession) {
        super();

        setDisconnectCommunication(true);

        ProgramCallServer pcs = ProgramCallServer.getServer();

        _session = aSession;
        AS400ConnectionSpec cspec = null;
        if (_session != null) {
            pcs.sessionBegin(_session.getId());
            // This form reads the spec from the session, whereas the servlet form reads it from
            // the servlet context.
            cspec = (AS400ConnectionSpec) _session.getValue(CONNECTIONSPEC_KEY);
        }

        try {
            if (cspec == null) {
                setConnectionSpec(getceConnectionSpec());
            } else {
                setConnectionSpec(cspec);
            }
            setInteractionSpec(getceInteractionSpec());
        } catch (java.lang.Throwable ivjExc) {
            internalExceptionHandler(ivjExc);

        }

    }

    /**
     * ProgramCallCommand constructor - construct the command and initialize its
     * properties.
     */
    public ProgramCallCommand(HttpSession aSession, HttpServletRequest req, HttpServletResponse resp,
            HttpServlet servlet, String strErrPage) {
        super();
        _req = req;
        _strErrPage = strErrPage;
        _servlet = servlet;

        setDisconnectCommunication(true);

        ProgramCallServer pcs = ProgramCallServer.getServer();

        _session = aSession;
        AS400ConnectionSpec cspec = null;
        // servlet must be non-null here, or construction throws before the specs are set.
        _context = servlet.getServletConfig().getServletContext();
        if (_session != null) {
            pcs.sessionBegin(_session.getId());
            // The session copy is kept in step with the context: removed when the context has
            // none, replaced otherwise.
            cspec = (AS400ConnectionSpec) _context.getAttribute(CONNECTIONSPEC_KEY);
            if (cspec == null)
                _session.removeValue(CONNECTIONSPEC_KEY);
            else
                _session.putValue(CONNECTIONSPEC_KEY, cspec);
        }

        try {
            if (cspec == null)
                setConnectionSpec(getceConnectionSpec());
            else
                setConnectionSpec(cspec);

            setInteractionSpec(getceInteractionSpec());
        } catch (java.lang.Throwable ivjExc) {
            internalExceptionHandler(ivjExc);

        }

    }

    /**
     * Stores the connection spec in the servlet context and the connected AS400
     * object in the request and session, then clears runtime input.
     */
    public void afterInternalExecution(CommandEvent newEvent) {

        // Only the servlet constructor sets both fields, so other forms skip publishing the spec
        // and AS400 object.
        if (_context != null && _req != null) {
            AS400ConnectionSpec cspec = (AS400ConnectionSpec) this.getConnectionSpec();
            _context.setAttribute(CONNECTIONSPEC_KEY, cspec);

            AS400Communication com = (AS400Communication) this.getCommunication();
            AS400Connection ac = null;
            AS400 as4 = null;
            if (com != null) {
                ac = com.getAS400Connection();
                if (ac != null)
                    as4 = ac.getAS400System();
            }
            // as4 may be null when there is no communication or connection; the null is still
            // stored, which getAS400Object then reads as not connected.
            _req.setAttribute("wdt400.as400", as4);

            // Stored under the project-name prefix, so it is skipped when no project name is set.
            putValue("wdt400.as400", as4, _req.getSession(), _servlet);
        }

        if (fieldInputSetAtRuntime==true) {
            // Runtime input lasts for one execution only; the next event must supply a new record.
            ceInput = null;
        }
        super.afterInternalExecution(newEvent);

    }

    /**
     * Picks up the input record passed with the event when input is set at
     * runtime.
     */
    public void beforeInternalExecution(CommandEvent newEvent) {

        // Only events this command raised itself are used, so input from another command's event
        // is ignored.
        if (fieldInputSetAtRuntime==true && newEvent.getSource() == this){
            if (newEvent.existsPropertyNamed("__ComIbmIvjEabCommand_Object")==true){
                try{
                    this.resetInput((ProgramCallRecord) newEvent.getPropertyNamed("__ComIbmIvjEabCommand_Object"));
                }
                catch (ClassCastException cce) {}
            }
        }

        super.beforeInternalExecution(newEvent);

    }

    /**
     * call cleanup program
     */
    public static void callHostCleanup(AS400 inAS400) {
        try {
            ProgramCall pgmCall = new ProgramCall(inAS400);

            pgmCall.setProgram(CLEANUP_PGM);
            // Run ProgramCall object
            boolean success = pgmCall.run();
            // On failure only the header line is traced; the message list is read but its entries
            // are not written.
            if (!success) {
                AS400Message[] messageList = pgmCall.getMessageList();
                Trace.string("The following erros occurred when cleanup program, " + CLEANUP_PGM
                        + " is invoked.");
                for (int ii = 0; ii < messageList.length; ii++) {
                }
            }
        } catch (Throwable thr) {
            Trace.string("Exception occured when invoking cleanup program, " + CLEANUP_PGM + " : "
                    + thr);
        }
    }

    /**
     * Disconnects the communication, if any.
     */
    public void disconnect() {

        com.ibm.ivj.eab.command.CommunicationCommand cc = null;
        cc = (com.ibm.ivj.eab.command.CommunicationCommand) this;
        AS400Communication comm = null;
        comm = (AS400Communication) cc.getCommunication();
        if (comm != null)
            comm.disconnect();
    }

    /**
     * Gets AS400 messages from server
     * 
     * @return AS400 Message array
     */
    public AS400Message[] getAS400Messages() {
        // Throws NullPointerException when the spec has no communication, e.g. before any
        // execution.
        AS400Message[] msgs = ((AS400ConnectionSpec) this.getConnectionSpec()).getAS400Communication().getAS400Messages();
        return msgs;
    }

    /**
     * Gets my AS400 Object If the request object has an attribute called
     * wdt400.as400, an AS400 object, return it. Otherwise, invoke itself in a
     * connect-only mode and keep the AS400 object in the attribute in the
     * request object. Returns null when there is no request.
     * 
     * @return AS400 Object
     */

    public AS400 getAS400Object() {
        AS400 as4 = null;
        if (_req != null) {
            as4 = (AS400) _req.getAttribute("wdt400.as400");
            if (as4 == null) {
                AS400InteractionSpec is = (AS400InteractionSpec) this.getInteractionSpec();
                // Connect-only run: execute is expected to fire afterInternalExecution, which puts
                // the AS400 object into the request attribute read back below.
                is.setConnectionOnly(true);
                this.execute();
                // If execute throws, connection-only stays true on the interaction spec for later
                // executions.
                is.setConnectionOnly(false);
                as4 = (AS400) _req.getAttribute("wdt400.as400");
            }
        }
        return as4;
    }

    /**
     * Return the ceConnectionSpec property value.
     * 
     * @return AS400ConnectionSpec
     */
    public AS400ConnectionSpec getCeConnectionSpec() {
        return ceConnectionSpec;
    }

    /**
     * Return the ceInput property value.
     * 
     * @return ProgramCallRecord
     */
    public ProgramCallRecord getCeInput() {
        return ceInput;
    }

    /**
     * Return the ceInteractionSpec property value.
     * 
     * @return AS400InteractionSpec
     */
    public AS400InteractionSpec getCeInteractionSpec() {
        return ceInteractionSpec;
    }

    /**
     * Return the ceOutput0 property value.
     * 
     * @return ProgramCallRecord
     */
    public ProgramCallRecord getCeOutput0() {
        return ceOutput0;
    }

    /**
     * getHitCount method Method to get hit count of server
     */

    public int getHitCount() {

        return ((AS400ConnectionSpec) this.getConnectionSpec()).getHitCount();

    }

    /**
     * Return the inputSetAtRuntime property value.
     * 
     * @return boolean
     */
    public boolean getInputSetAtRuntime() {
        return fieldInputSetAtRuntime;
    }

    /**
     * getValue method Returns session bound data values if there is a project
     * name
     * 
     * @param vname
     *            Java. lang. String
     * @param session
     *            javax.servlet.http.HttpSession
     */
    public static Object getValue(String vname, HttpSession session, HttpServlet servlet) {
        Object val = null;

        AS400ConnectionSpec cspec = (AS400ConnectionSpec) servlet.getServletConfig()
                .getServletContext().getAttribute(CONNECTIONSPEC_KEY);

        if (cspec != null) {
            String prefix = cspec.getProjectName();
            // With project name "P1" and vname "wdt400.as400" the session key is "P1wdt400.as400".
            String name = prefix + vname;

            // A null or empty project name disables session storage, so this returns null even
            // when the session holds a value.
            if (prefix != null && prefix.compareTo("") != 0) {
                val = session.getValue(name);
            }
        }

        return val;
    }

    /**
     * Creates the connection spec on first use.
     */
    private AS400ConnectionSpec getceConnectionSpec() {

        if (ceConnectionSpec == null) {

            try {
                ceConnectionSpec = new AS400ConnectionSpec();
                ceConnectionSpec.setLogonID("");
                ceConnectionSpec.setServer("");
                ceConnectionSpec.setLogonPassword("");
                // Empty logon values are placeholders until setConnectionData fills them; logon
                // and logoff go through the named class.
                ceConnectionSpec.setLogonLogoffClassName("com.ibm.connector.as400.AS400LogonLogoff");

            } catch (java.lang.Throwable ivjExc) {
                internalExceptionHandler(ivjExc);

            }

        }
        return ceConnectionSpec;

    }

    /**
     * Creates the input record on first use.
     */
    private ProgramCallRecord getceInput() {

        if (ceInput == null) {

            try {
                ceInput = new com.ibm.connector.as400.ProgramCallRecord();

            } catch (java.lang.Throwable ivjExc) {
                internalExceptionHandler(ivjExc);

            }
        }
        return ceInput;

    }

    /**
     * Creates the interaction spec on first use.
     */
    private AS400InteractionSpec getceInteractionSpec() {

        if (ceInteractionSpec == null) {

            try {

                ceInteractionSpec = new AS400InteractionSpec();

            } catch (java.lang.Throwable ivjExc) {
                internalExceptionHandler(ivjExc);

            }

        }
        return ceInteractionSpec;

    }

    /**
     * Creates the output record on first use.
     */
    private ProgramCallRecord getceOutput0() {

        if (ceOutput0 == null) {

            try {
                ceOutput0 = new com.ibm.connector.as400.ProgramCallRecord();

            } catch (java.lang.Throwable ivjExc) {
                internalExceptionHandler(ivjExc);

            }
        }
        return ceOutput0;

    }

    /**
     * handleError method Returns the error page name and, when tracing to the
     * error page is on, stores the error trace in the session.
     * 
     * @param e
     *            java.Exception
     * @param req
     *            javax.servlet.http.HttpServletRequest
     * @param resp
     *            javax.servlet.http.HttpServletResponse
     * @param session
     *            javax.servlet.http.HttpSession
     * @param sc
     *            javax.servlet.ServletConfig
     */
    public static String handleError(Exception e, HttpServletRequest req, HttpServletResponse resp,
            HttpSession session, ServletConfig sc) {

        // The array comes from setTraceToErrorPage: [0] error page, [1] "1" or "0" for tracing,
        // [2] trace text.
        String[] values = (String[]) req.getAttribute("WDT_ErrorPage");
        String[] errTrace = new String[1];

        if (values == null) {
            // Null means no error page was registered for this request.
            return null;
        }

        String tmp = values[2];
        errTrace[0] = tmp + "  SubfileException: \n" + e.toString();

        if (values[1] != null && values[1].compareTo("1") == 0) {
            session.putValue("Affinity_ErrorTrace", errTrace);
        }

        return values[0];
    }

    /**
     * invokeCleanup method Invokes the cleanup program for every AS400 object
     * stored in the session under a name containing "wdt400.as400".
     */
    public static void invokeCleanup(HttpSession session) {
        try {
            // Get all of the attribute names from session
            String[] names = session.getValueNames();
            for (int ii = 0; ii < names.length; ii++) {
                String attribute = names[ii];
                // Get AS400 object if the attribute is wdt400.as400
                if (attribute.indexOf("wdt400.as400") > -1) {
                    AS400 as400 = (AS400) session.getValue(attribute);
                    // invoke cleanup if as400 object found
                    if (as400 != null)
                        callHostCleanup(as400);
                }
            }

        } catch (IllegalStateException e) {
        }
    }

    /**
     * Empty entry point.
     * 
     * @param args
     *            An array of command-line arguments
     */
    public static void main(java.lang.String[] args) {
    }

    /**
     * putValue method Puts session bound data values if there is a project name
     * 
     * @param vname
     *            Java. lang. String
     * @param value
     *            Java. Lang. Object
     * @param session
     *            javax.servlet.http.HttpSession
     */
    public static void putValue(String vname, Object value, HttpSession session,
            HttpServlet servlet) {

        AS400ConnectionSpec cspec = (AS400ConnectionSpec) servlet.getServletConfig()
                .getServletContext().getAttribute(CONNECTIONSPEC_KEY);

        if (cspec != null) {
            String prefix = cspec.getProjectName();
            String name = prefix + vname;
            if (prefix != null && prefix.compareTo("") != 0) {
                session.putValue(name, value);
            }
        }
    }

    /**
     * Resets input based on runtime found input
     */
    private void resetInput(ProgramCallRecord newObj) {
        ceInput = newObj;
    }

    /**
     * Set the ceConnectionSpec property value.
     * 
     * @param ceConnectionSpec
     *            AS400ConnectionSpec
     */
    public void setCeConnectionSpec(AS400ConnectionSpec ceConnectionSpec) {
        this.ceConnectionSpec = ceConnectionSpec;
        setConnectionSpec(ceConnectionSpec);
    }

    /**
     * Set the ceInput property value.
     * 
     * @param ceInput
     *            ProgramCallRecord
     */
    public void setCeInput(ProgramCallRecord ceInput) {
        // Both branches only assign ceInput; neither passes it to setInput.
        if (fieldInputSetAtRuntime == true)
            resetInput(ceInput);
        else
            this.ceInput = ceInput;
    }

    /**
     * Set the ceInteractionSpec property value.
     * 
     * @param ceInteractionSpec
     *            AS400InteractionSpec
     */
    public void setCeInteractionSpec(AS400InteractionSpec ceInteractionSpec) {
        this.ceInteractionSpec = ceInteractionSpec;
        setInteractionSpec(ceInteractionSpec);
    }

    /**
     * Set the ceOutput0 property value.
     * 
     * @param ceOutput0
     *            ProgramCallRecord
     */
    public void setCeOutput0(ProgramCallRecord ceOutput0) {
        this.ceOutput0 = ceOutput0;
        setOutput(ceOutput0);
    }

    /**
     * Set the inputSetAtRuntime property value.
     * 
     * @param inputSetAtRuntime
     *            boolean
     */
    public void setInputSetAtRuntime(boolean inputSetAtRuntime) {
        boolean oldValue = fieldInputSetAtRuntime;
        fieldInputSetAtRuntime = inputSetAtRuntime;
        firePropertyChange("inputSetAtRuntime", new Boolean(oldValue), new Boolean(
                inputSetAtRuntime));
        // Switching to runtime input drops any input set at design time.
        if (fieldInputSetAtRuntime==true)
            setInput(null);
    }

    /**
     * setTraceToErrorPage method
     * 
     * @param b
     *            boolean
     * @param errTrace
     *            java. Lang. String
     */
    public void setTraceToErrorPage(boolean b, String errTrace) {
        _bTraceToErr = b;
        String[] info = new String[3];
        info[0] = _strErrPage;
        if (b == true)
            info[1] = "1";
        else
            info[1] = "0";
        info[2] = errTrace;

        // Throws NullPointerException when the command was built without a request.
        _req.setAttribute("WDT_ErrorPage", info);
    }
}
