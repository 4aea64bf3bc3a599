package com.ibm.etools.iseries.webfacing.systemscreens;

import com.ibm.as400ad.webfacing.common.GenericInputBufferWriter;
import com.ibm.as400ad.webfacing.common.WebfacingConstants;
import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;
import com.ibm.as400ad.webfacing.runtime.controller.WFClient;
import com.ibm.as400ad.webfacing.runtime.controller.WFState;
import com.ibm.as400ad.webfacing.runtime.core.WFException;
import com.ibm.as400ad.webfacing.runtime.core.WebfacingInternalException;
import com.ibm.as400ad.webfacing.runtime.host.IWFInputBuffer;
import com.ibm.as400ad.webfacing.util.ITraceLogger;
import com.ibm.as400ad.webfacing.util.TraceLogger;
import com.ibm.eNetwork.ECL.ECLSession;
import com.ibm.eNetwork.ECL.tn5250.bidi.PS5250BIDI;
import com.ibm.eNetwork.HOD.common.HODVersionBase;
import com.ibm.hi.component.i5250.screenrender.ScreenRenderingInteraction5250;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Collection;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>Handling of 5250 streams.
 */
public class ForeignDataStreamHandler5250Ex implements IForeignDataStreamHandler
{
    public static final String Copyright = "(C) Copyright Example Inc. 2006.  All Rights Reserved.";
    /** Default collection of keys */
    private static Collection _keys = null;
    /** Default HTML when error occurs */
    private static final String default_html = "<html><body><!-- Screen Rendering Failed --></body></html>";
    /** Empty 2-byte length byte array */
    private static final byte[] empty_bytes = new byte[] { (byte)0, (byte)0 };
    /** Default ID */
    private static final String default_id = "SCREEN";
    /**
     * Ctor
     */
    public ForeignDataStreamHandler5250Ex()
    {
    }

    /**
     * Handle data stream.
     * @param type datatype
     * @param client current WFClient instance
     * @param app current WFApplication instance
     * @param datastream DataInputStream
     * @throws WFException
     * @throws IOException
     */
    public void handleDataStream(int type, WFClient client, WFApplication app,DataInputStream datastream) throws WFException, IOException
    {
        // Get trace logger
        ITraceLogger TL = client.getTraceLogger();
        // Handle foreign data of 5250 datatype
        if (31 == type)
        {
            // This handler acts only on data type 31. Any other type passes through with no effect
            // and no error.
            if (true == TraceLogger.DBG) TL.dbg(1,"ForeignDataStreamHandler5250Ex: handle data stream");
            // Read data stream input
            GenericOutputBufferReader gobr = new GenericOutputBufferReader(type,datastream);
            if (true == TraceLogger.DBG) TL.dbg(5,"ForeignDataStreamHandler5250Ex: gobr buffer: " + gobr.toString());
            // Get screen renderer (transformation object) to convert foreign data to HTML.
            ISystemScreenRenderingInteraction eclInstance = (ISystemScreenRenderingInteraction)client.getScreenRenderingInteraction();
            // The rendering object is built once per client and then reused. Later data streams
            // skip the enablement checks and property setup.
            if (null == eclInstance)
            {
                // Check various environment enablement factors
                boolean rc = RuntimeEnablement.isEnabled(app,client,type);
                // If enablement fails, the message says why. WF0152 is used when the J2EE level is
                // the cause, and WF0156 covers every other cause.
                if (true != rc)
                {
                    // Generate exception explaining issue preventing the enablement of this
                    if (false == RuntimeEnablement.isJ2EELevelValid(app))
                    {
                        throw new WebfacingInternalException(WebfacingConstants.RUNTIME_MRI_BUNDLE.getString("WF0152"));
                    }
                    else
                    {
                        throw new WebfacingInternalException(WebfacingConstants.RUNTIME_MRI_BUNDLE.getString("WF0156"));
                    }
                }

                try
                {
                    // Construct properties
                    Properties props = new Properties();
                    // The form id ties the rendered HTML to this client. The same unique id is
                    // later built into each AID key URI by getKeys.
                    String current_id = client.getUniqueId();
                    props.put("screenRenderFormId",current_id);
                    props.put("screenRenderPortal",ScreenRenderingInteraction5250.PORTAL_ON);
                    props.put("SESSION_PS_SIZE","5");
                    props.put("WFEnabled",ScreenRenderingInteraction5250.TRUE);
                    props.put("ENPTUI",ECLSession.SESSION_ON);
                    // Map the code page to something that the renderer can handle
                    int codepage = gobr.getCodepage();
                    // Some host code pages are replaced with ones the renderer accepts. Any code
                    // page not listed here is passed through unchanged.
                    switch (codepage)
                    {
                        case 935:
                            if (true == TraceLogger.DBG) TL.dbg(3,"ForeignDataStreamHandler5250Ex: mapping code page 935 to 1388");
                            codepage = 1388;
                            break;
                        case 5026:
                            if (true == TraceLogger.DBG) TL.dbg(3,"ForeignDataStreamHandler5250Ex: mapping code page 5026 to 930");
                            codepage = 930;
                            break;
                        case 5035:
                            if (true == TraceLogger.DBG) TL.dbg(3,"ForeignDataStreamHandler5250Ex: mapping code page 5035 to 939");
                            codepage = 939;
                            break;
                    }
                    // Put code page
                    String pg = Integer.toString(codepage);
                    props.put("SESSION_CODE_PAGE",pg);
                    if (true == TraceLogger.DBG) TL.dbg(1,"ForeignDataStreamHandler5250Ex: Creating new transformation object for code page '" + pg + "'");
                    // Create transformation object
                    eclInstance = new SystemScreenRenderingInteraction(props,TL);
                    // When creation fails, the exception is turned into WF0151. Nothing is stored
                    // on the client, so the next data stream will try to create it again.
                    if (true == TraceLogger.DBG) TL.dbg(1,"ForeignDataStreamHandler5250Ex: HSR Version :\n" + HODVersionBase.getECLVersion());
                }
                catch(Throwable t)
                {
                    eclInstance = null;
                    TL.err(1,t,"ForeignDataStreamHandler5250Ex: Exception creating new transformation object \n" + t.toString() + "\n");
                    // Failed to create transformation object
                    throw new WebfacingInternalException(WebfacingConstants.RUNTIME_MRI_BUNDLE.getString("WF0151"));
                }
                // Store it away for future use
                client.setScreenRenderingInteraction(eclInstance);
            }
            // Process
            if (null != eclInstance)
            {
                // Reset client state
                client.resetState(WFState.WAIT_FOR_HOST_BUFFER);
                // Retrieve opcode
                byte opcode = gobr.getOpcode();
                // The opcode is masked to 0..255 before the switch, because Java bytes are signed.
                // For example, the byte -63 becomes 193.
                if (true == TraceLogger.DBG) TL.dbg(5,"ForeignDataStreamHandler5250Ex: Handling opcode value '" + Interpret5250Opcode.toString(opcode) + "'");
                // Determine what opcode to send
                switch(0xFF & opcode)
                {
                    // Send reply for dummy read
                    case 193:
                        // Opcode 193 gets an empty reply straight away. No state is kept, and the
                        // payload is neither rendered nor processed.
                        if (true == TraceLogger.DBG) TL.dbg(1,"ForeignDataStreamHandler5250Ex: Send empty command response to host for opcode "+opcode);
                        // Send reply
                        client.getConnection().putExtended5250Data((IWFInputBuffer)null,opcode,empty_bytes);
                        // Done for now
                        return;

                    // Opcodes 194 and 195 break out before any processing, so no reply is sent and
                    // the payload is ignored.
                    case 194:
                    case 195:
                        // Nothing to do for these opcodes
                        break;

                    // An empty payload ends handling here, with no reply and no rendering.
                    default:
                        // Without command data there is nothing to do
                        if (gobr.length() < 1)
                        {
                            return;
                        }
                        // Retrieve command data
                        byte cmd = gobr.getByte(1);
                        // The command byte is read at offset 1 of the payload, not offset 0.
                        if (true == TraceLogger.DBG) TL.dbg(5,"ForeignDataStreamHandler5250Ex: Handling first command '" + Interpret5250Command.toString(cmd) + "'");
                        // These opcodes are processed like command 0 (no reply to host)
                        if (-14 == opcode || -11 == opcode)
                        {
                            // Signed opcodes -14 and -11 (0xF2 and 0xF5) are treated as command 0.
                            // Their data is processed, but nothing is sent back to the host.
                            cmd = 0;
                        }
                        boolean do_process = true;
                        // Determine what command to run
                        switch((int)cmd)
                        {
                            // Case 0 falls through to the shared break on purpose. The data stream
                            // is still processed below, and do_process=false only holds back the
                            // reply to the host.
                            case 0:
                                // No reply is sent to host yet
                                do_process = false;
                            // These commands are applied to the presentation space without
                            // rendering. A reply goes to the host only if processing produces one.
                            case 2:
                            case 3:
                            case 22:
                            case 66:
                            case 98:
                            case 100:
                            case 102:
                            case 104:
                            case 106:
                            case 108:
                            case 114:
                            case 131:
                                
                                break;

                            // Any command not listed above is rendered as a system screen and
                            // handed to the browser. Nothing is sent to the host until the user
                            // submits.
                            default:
                                // Write system screen to session html file
                                String html = null;
                                try
                                {
                                    // Version check
                                    RuntimeEnablement.isLicenseEnabled(client,true);
                                    if (true == TraceLogger.DBG)  TL.dbg(1,"ForeignDataStreamHandler5250Ex: rendering outbound stream");
                                    // Render hexstream to html
                                    html = eclInstance.renderOutboundDataStream(gobr.toByteArray());
                                }
                                catch(Throwable t)
                                {
                                    if (true == TraceLogger.ERR)
                                    {
                                        TL.err(5,"ForeignDataStreamHandler5250Ex: stack trace for following error"+TraceLogger.throwableToString(t));
                                        TL.err(1,t,"ForeignDataStreamHandler5250Ex: error rendering 5250 data");
                                    }
                                    throw new WebfacingInternalException(WebfacingConstants.RUNTIME_MRI_BUNDLE.getString("WF0154"));
                                }
                                // Create output container 
                                HtmlOutputContainer htmlContainer = new HtmlOutputContainer(eclInstance,client,app);
                                // Check whether the presentation space asks for
                                // right-to-left text placement
                                boolean rltb = false;
                                // The raw code page read from the stream is checked here, not the
                                // remapped one used for the session.
                                switch(gobr.getCodepage())
                                {
                                    // Only bidi code pages support RLTB
                                    case 420:
                                    case 424:
                                    case 803:
                                        // Only bidi code pages can use right-to-left placement. If
                                        // the cast or the query fails, rltb stays false and
                                        // rendering carries on.
                                        try
                                        {
                                            // If bidi is desired then ...
                                            rltb = ((PS5250BIDI)eclInstance.getECLPS()).isCHECKRLTB();
                                            if ((true == rltb)&&(true == TraceLogger.DBG)) TL.dbg(5,"ForeignDataStreamHandler5250Ex: setting RLTB=true"); 
                                        }
                                        catch(Throwable t)
                                        {
                                            // Ignore
                                            if (true == TraceLogger.DBG) TL.dbg(5,"ForeignDataStreamHandler5250Ex: checking RLTB failed \n"+TraceLogger.throwableToString(t));
                                        }
                                        break;
                                    // No op
                                    default:
                                        break;
                                }
                                // Save html with RLTB setting
                                htmlContainer.saveHTML(html,rltb);
                                // The protocol and opcode are saved so that handleBrowserData can
                                // reply to the host using the same opcode.
                                htmlContainer.setProtocol(type);
                                htmlContainer.setOpcode(gobr.getOpcode());
                                client.setHtmlOutputContainer(htmlContainer);
                                // Setup keys if not yet set
                                if (null == eclInstance.getKeys())
                                {
                                    // Keys are set once per rendering object, using the URIs for
                                    // this client's id.
                                    eclInstance.setKeys(getKeys(client));
                                }
                                // Set client state
                                client.setState(WFState.WAIT_FOR_BROWSER_REQUEST);
                                // Forward to system page builder to prepare rendering
                                client.setForward("systempagebuilder");
                                // Done
                                return;    
                        }//switch on command value 

                        // Setup byte array to store byteStream from outbound WRITE (or 
                        // null byte array) otherwise.
                        byte[] requestToHost = null;
                        // Process data stream
                        try
                        {
                            if (true == TraceLogger.DBG) TL.dbg(1,"ForeignDataStreamHandler5250Ex: Process outbound data");
                            // An inhibited keyboard is reset first, so processing the new data
                            // stream is not blocked by the inhibited state.
                            if (true == eclInstance.isInputInhibited())
                            {
                                eclInstance.doReset();
                            }
                            requestToHost = eclInstance.processOutboundDataStream(gobr.toByteArray());
                        }
                        catch(Throwable t)
                        {
                            if (true == TraceLogger.ERR)
                            {
                                TL.err(5,"ForeignDataStreamHandler5250Ex: stack trace for following error"+TraceLogger.throwableToString(t));
                                TL.err(1,t,"ForeignDataStreamHandler5250Ex: Error processing outbound data");
                            }   
                            throw new WebfacingInternalException(WebfacingConstants.RUNTIME_MRI_BUNDLE.getString("WF0155"));
                        }

                        // Send request to host
                        if (null != requestToHost && true == do_process)
                        {
                            // Create input buffer
                            GenericInputBufferWriter gibw = new GenericInputBufferWriter(requestToHost);
                            if (true == TraceLogger.DBG)
                            {
                                TL.dbg(1,"ForeignDataStreamHandler5250Ex: Send command response to host");
                                TL.dbg(5,"ForeignDataStreamHandler5250Ex: gibw buffer: " + gibw.toString()); 
                            }
                            // Send reply to host
                            client.getConnection().putExtended5250Data(gibw,opcode,empty_bytes);
                        }
                        // Opcode processing ends here. The client keeps state 1, and no forward to
                        // a page is set.
                        break;
                }//switch on opcode value
            }
            else
            {
                // This branch only runs if creation gave back null without throwing. It fails with
                // the same message used for a failed enablement.
                eclInstance = null;
                TL.err(1,"ForeignDataStreamHandler5250Ex: Transformation object not found");
                throw new WebfacingInternalException(WebfacingConstants.RUNTIME_MRI_BUNDLE.getString("WF0156"));            	
            }
        }//if on foreign datatype of type 5250 
    } // handle data stream

    /**
     * Handle browser data
     * @param type datatype
     * @param client current WFClient instance
     * @param request HttpServletRequest
     * @throws WFException
     * @throws IOException
     */
    public void handleBrowserData(int type, WFClient client, HttpServletRequest request) throws WFException,IOException
    {
        // Get trace logger
        ITraceLogger TL = client.getTraceLogger();
        // Handle foreign data of 5250 datatype
        if(31 == type)
        {
            // State 1 means no rendered screen is waiting for input, so data from the browser is
            // ignored. State 2 is set only after a screen is rendered.
            if (1 != client.getState())
            {
                // Get transformation object (converts 5250 to HTML)
                ISystemScreenRenderingInteraction eclInstance = (ISystemScreenRenderingInteraction)client.getScreenRenderingInteraction();

                // Default return opcode in case getContainer fails
                byte return_opcode = (byte)-13;
    
                // Retrieve opcode of last communication
                try
                {
                    // If there is no container, the call throws. That is caught below and the
                    // default opcode -13 is kept.
                    HtmlOutputContainer container = client.getHtmlOutputContainer();
                    return_opcode = container.getOpcode();
                }
                catch (Throwable t)
                {
                    if (true == TraceLogger.DBG) TL.err(3,"ForeignDataStreamHandler5250Ex: Error getting return_opcode. \n" + t);
                }
                
                if (true == TraceLogger.DBG) TL.dbg(1,"ForeignDataStreamHandler5250Ex: get inbound data");
                // AUTOPUSH and LAYERGUESS are optional request settings. A failure to apply either
                // one is ignored, so it never blocks the submit.
                try
                {
                    // Add PS prop, if present ...
                    String autopush = request.getParameter("AUTOPUSH");
                    if (null != autopush)
                    {
                        eclInstance.setAUTOPUSH(autopush);
                    }
                }
                catch(Throwable t)
                {
                    // ignore
                }
                try
                {
                    // Add PS prop, if present ...
                    String layerguess = request.getParameter("LAYERGUESS");
                    if (null != layerguess)
                    {
                        eclInstance.setLAYERGUESS(layerguess);
                    }
                }
                catch(Throwable t)
                {
                    // ignore
                }
                // Obtain data from HTML page
                byte[] istream = eclInstance.getInboundDataStream(request);
                // Check input data
                if (null != istream && istream.length > 0)
                {
                    // Write data to host
                    GenericInputBufferWriter gibw = new GenericInputBufferWriter(istream);

                    // A non-empty inbound stream goes to the host, and the client goes back to
                    // state 1, waiting for the next host data stream.
                    if (true == TraceLogger.DBG)
                    {
                        TL.dbg(2,"ForeignDataStreamHandler5250Ex: send inbound data to host");
                        TL.dbg(5,"ForeignDataStreamHandler5250Ex: gibw buffer: " + gibw.toString());
                    }
                    // Send reply to host
                    client.getConnection().putExtended5250Data(gibw,return_opcode,empty_bytes);
                    // Forget container
                    client.setHtmlOutputContainer(null);
                    // Set client state
                    client.resetState(WFState.WAIT_FOR_HOST_BUFFER);
                }
                else
                {
                    // Re-render to html
                    String html = null;
                    // When the browser sent no host input, the current presentation space is
                    // rendered again. The saved right-to-left setting is reused and the client
                    // stays on the screen.
                    try
                    {
                        // Version check
                        RuntimeEnablement.isLicenseEnabled(client,true);

                        if (true == TraceLogger.DBG) TL.dbg(1,"ForeignDataStreamHandler5250Ex: re-rendering outbound stream");
                        // Render presentation space to html
                        html = eclInstance.renderECLPS();
                        client.getHtmlOutputContainer().saveHTML(html,client.getHtmlOutputContainer().isRLTB());
                    }
                    catch(Throwable t)
                    {
                        if (true == TraceLogger.ERR)
                        {
                            TL.err(5,"ForeignDataStreamHandler5250Ex: stack trace for following error"+TraceLogger.throwableToString(t));
                            TL.err(1,t,"ForeignDataStreamHandler5250Ex: error rerendering 5250 data");
                        }
                        throw new WebfacingInternalException(WebfacingConstants.RUNTIME_MRI_BUNDLE.getString("WF0154"));
                    }

                    // Set client state
                    client.setState(WFState.WAIT_FOR_BROWSER_REQUEST);
                    // Forward to system page builder to prepare rendering
                    client.setForward("systempagebuilder");
                }
            }
            else if(true == TraceLogger.DBG) 
            {
                TL.dbg(1,"ForeignDataStreamHandler5250Ex: skipping inbound data");
            }
        } // data is 5250 
    } // handle browser data

    /**
     * Get the AID keys, loaded once from conf/systemscreens.keys or from defaults
     * @param client current WFClient instance
     * @return collection of AIDKey objects
     */
    private Collection getKeys(WFClient client)
    {
        // Assume no keys
        Collection keys = _keys;
        // Check for previously recorded set of keys
        if (null == keys)
        {
            // The key list is cached in a static field and loaded once for all clients. Each file
            // line has the form id=binding,label.
            boolean loaded = false;
            // Configuration file search ...
            InputStream is = null;
            try
            {
                // Try loading default file on class loader
                ClassLoader cl = getClass().getClassLoader();
                // If the ClassLoader isn't explicitly defined, then assume system classloader
                if (null == cl)
                {
                    cl = ClassLoader.getSystemClassLoader();
                }
                // Try loading from system resource
                is = cl.getResourceAsStream("conf/systemscreens.keys");
                // If we have an input stream ...
                if (null != is)
                {
                    // Stream reader
                    InputStreamReader isr = new InputStreamReader(is);
                    // Line reader
                    LineNumberReader lnr = new LineNumberReader(isr);
                    // Blank lines, lines starting with # or ;, and lines without '=' after a
                    // non-empty id are skipped. So are lines without ',' after a non-empty
                    // binding.
                    String line = lnr.readLine();
                    // Until we read everything
                    while (null != line)
                    {
                        if (null != line)
                        {
                            // Trim the line
                            line = line.trim();
                            // If not empty and not commented with # or ;
                            if (line.length() > 0 && line.charAt(0) != '#' && line.charAt(0) != ';')
                            {
                                int ix = line.indexOf("=");
                                if (ix > 0)
                                {
                                    // Key id
                                    String id = line.substring(0,ix).trim();
                                    // Definition
                                    String def = line.substring(ix+1).trim();
                                    ix = def.indexOf(",");
                                    if (ix > 0)
                                    {
                                        // Key binding
                                        String binding = def.substring(0,ix).trim();
                                        // Key label
                                        String label = def.substring(ix+1).trim();
                                        // Add key to internal collection
                                        keys = addKey(id,binding,label,keys,client);
                                    }
                                }
                            }
                        }
                        // Read next line
                        line = lnr.readLine();
                    }
                    // Loaded
                    loaded = true;
                }
            }
            catch(Throwable t)
            {
                // Any read failure throws away the keys parsed so far, so only the default set
                // below is used, never a partial file.
                loaded = false;
                keys = null;
            }
            finally
            {
                // Close input stream
                if (null != is)
                {
                    try
                    {
                        is.close();
                    }
                    catch(IOException e)
                    {
                        // ignore
                    }
                }
                // The defaults are used both when the resource is absent and when reading it
                // fails. They give 34 keys: Enter, F1 to F24, and the special keys.
                if (false == loaded)
                {
                    // Add some default keys
                    keys = addKey("ENTER","enter","Enter",keys,client);
                    keys = addKey("01","pf1","F1",keys,client);
                    keys = addKey("02","pf2","F2",keys,client);
                    keys = addKey("03","pf3","F3",keys,client);
                    keys = addKey("04","pf4","F4",keys,client);
                    keys = addKey("05","pf5","F5",keys,client);
                    keys = addKey("06","pf6","F6",keys,client);
                    keys = addKey("07","pf7","F7",keys,client);
                    keys = addKey("08","pf8","F8",keys,client);
                    keys = addKey("09","pf9","F9",keys,client);
                    keys = addKey("10","pf10","F10",keys,client);
                    keys = addKey("11","pf11","F11",keys,client);
                    keys = addKey("12","pf12","F12",keys,client);
                    keys = addKey("13","pf13","F13",keys,client);
                    keys = addKey("14","pf14","F14",keys,client);
                    keys = addKey("15","pf15","F15",keys,client);
                    keys = addKey("16","pf16","F16",keys,client);
                    keys = addKey("17","pf17","F17",keys,client);
                    keys = addKey("18","pf18","F18",keys,client);
                    keys = addKey("19","pf19","F19",keys,client);
                    keys = addKey("20","pf20","F20",keys,client);
                    keys = addKey("21","pf21","F21",keys,client);
                    keys = addKey("22","pf22","F22",keys,client);
                    keys = addKey("23","pf23","F23",keys,client);
                    keys = addKey("24","pf24","F24",keys,client);
                    keys = addKey("HELP","help","Help",keys,client);
                    keys = addKey("PAGEUP","pageup","PAGEUP",keys,client);
                    keys = addKey("PAGEDOWN","pagedn","PAGEDOWN",keys,client);
                    keys = addKey("PRINT","print","Print",keys,client);
                    keys = addKey("CLEAR","clear","Clear",keys,client);
                    keys = addKey("HSRFIELDEXIT","fldext","FLDEXT",keys,client);
                    keys = addKey("HSRFIELDPLUS","field+","FIELD+",keys,client);
                    keys = addKey("HSRFIELDMINUS","field-","FIELD-",keys,client);
                    keys = addKey("HOME","home","HOME",keys,client);
                    keys = addKey("HSRALTVIEW","altview","ALTVIEW",keys,client);
                }
            }//finally
            // Every client after the first reuses this shared collection, so it must never be
            // changed for a single client.
            _keys = keys;
        }//if _keys is null 
        // Fix keys for current client id
        String id = client.getUniqueId();
        // For the default id, the shared collection is returned as is, since its URIs were already
        // built with that id.
        if (false == default_id.equals(id))
        {
            try
            {
                // Each key is cloned before its URI is set, so the shared keys keep the URIs built
                // with the default id. This code assumes the cache is a Vector of HSRAIDKey.
                int kc = ((Vector)_keys).size();
                // Create brand new object
                keys = new Vector(kc);
                // Fix key list (unique for each key)
                for(int i = 0;i < kc;i++) 
                {
                    HSRAIDKey aidKey = ((HSRAIDKey)((Vector)_keys).get(i));
                    // Clone this instance
                    aidKey = (HSRAIDKey)aidKey.clone();
                    aidKey.setupURI(id);
                    // adds specified object to end of this instance (i.e. Vector)
                    keys.add(aidKey);
                }
            }
            catch(Throwable t)
            {
                // ignore
            }
        }
        // Return keys
        return keys;
    }
    
    /**
     * Add key to list of keys
     * @param definition String
     * @param binding String
     * @param label String
     * @param keys Collection
     * @param client WFClient
     * @return Collection
     */
    private Collection addKey(String definition, String binding, String label, Collection keys, WFClient client)
    {
        // Return keys
        Collection rc = keys;
        
        // Translate label
        try
        {
            // The label is first looked up as a message-bundle key. If the lookup fails, the
            // literal label is kept.
            label = WebfacingConstants.RUNTIME_MRI_BUNDLE.getString(label);
        }
        catch(Throwable t)
        {
            // ignore
        }

        // Add key
        try
        {
            HSRAIDKey key = null;
            key = new HSRAIDKey(definition, label, binding);
            // Every key is first built with the default id. getKeys later clones it and rebuilds
            // the URI for any other client id.
            key.setupURI(default_id);

            // Create collection as needed
            if (null == rc)
            {
                // The collection is created when the first key is added. The Vector grows past 30
                // as needed, since the defaults add 34 keys.
                rc = new Vector(30);
            }
            // Add key
            rc.add(key);
        }
        catch(Throwable t)
        {
            // A key that cannot be built is left out. The method returns the collection it was
            // given, which may still be null.
            System.err.println(t);
        }
        return rc;
    }

}//ForeignDataStreamHandler5250Ex
