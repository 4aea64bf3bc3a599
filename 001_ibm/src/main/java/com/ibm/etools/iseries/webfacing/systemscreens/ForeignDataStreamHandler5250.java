package com.ibm.etools.iseries.webfacing.systemscreens;

import com.ibm.as400ad.webfacing.common.GenericInputBufferWriter;
import com.ibm.as400ad.webfacing.common.WebfacingConstants;
import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;
import com.ibm.as400ad.webfacing.runtime.controller.WFClient;
import com.ibm.as400ad.webfacing.runtime.controller.WFState;
import com.ibm.as400ad.webfacing.runtime.core.WFException;
import com.ibm.as400ad.webfacing.runtime.core.WebfacingInternalException;
import com.ibm.as400ad.webfacing.runtime.view.def.AIDKey;
import com.ibm.as400ad.webfacing.util.ITraceLogger;
import com.ibm.as400ad.webfacing.util.TraceLogger;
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
 * This implementation of {@link IForeignDataStreamHandler} is for
 * foreign data streams of the 5250 protocol (29).<br>
 * The request from the browser in {@link #handleBrowserData(int, WFClient, 
 * HttpServletRequest) } is transformed and then sent to host through the
 * client's connection.<br>
 * The screen is rendered by the system screen rendering interaction and
 * kept in a {@link HtmlOutputContainer}.
 * <br>
 *  
 * 
 */
public class ForeignDataStreamHandler5250 
	implements IForeignDataStreamHandler {

	public static final String Copyright = 
		"(C) Copyright IBM Corp. 2004-2006.  All Rights Reserved.";
	
	private static final String default_html = 
		"<html><body><!-- Screen Rendering Failed --></body></html>";
	
	/**
	 * Constructor
	 */
	public ForeignDataStreamHandler5250 () {
		super();	// be explicit
	}
	
	/**
	 * Delegates to the system screen rendering interaction for
	 * handling.<br>
	 * <br>
	 * @see IForeignDataStreamHandler#handleDataStream(int, WFClient, WFApplication, DataInputStream)
	 */
	public void handleDataStream(int protocol, 
								 WFClient 	wfClient, 
								 WFApplication wfApp, 
								 DataInputStream dis)
		throws	WFException, 
				IOException {
		
		ITraceLogger log = wfClient.getTraceLogger();
		
		// Only protocol 29 is handled. Any other value returns without reading the stream or
		// answering the host.
		if (29 == protocol) {
			if(true == TraceLogger.DBG)
				log.dbg(1, "ForeignDataStreamHandler5250: handle data stream");
				
			GenericOutputBufferReader gobReader = 
				new GenericOutputBufferReader(protocol, dis);
			
			if(true == TraceLogger.DBG)
				log.dbg(5, "ForeignDataStreamHandler5250: gobr buffer: " + gobReader.toString());

			ISystemScreenRenderingInteraction sr5250 = 
				(ISystemScreenRenderingInteraction) 
					wfClient.getScreenRenderingInteraction();

			// The rendering interaction is created lazily on the first data stream and then stored
			// on the client for later calls.
			if (null == sr5250) {

				// Let's first break if rendering bypassed
				if (true != 
					RuntimeEnablement.isEnabled(
							wfApp, wfClient, protocol)) {

					// J2EE level may be at fault
					if(false == RuntimeEnablement.isJ2EELevelValid(wfApp)){
						throw new WebfacingInternalException(WebfacingConstants.RUNTIME_MRI_BUNDLE.getString("WF0152"));
					}
					

					throw new WebfacingInternalException(WebfacingConstants.RUNTIME_MRI_BUNDLE.getString("WF0153"));
				}
					
				// The HTML screen driver has not yet been initialized...
				// Only attempt to initialize it when there is a
				// foreign host to receive date coming to the browser....
				
				try {
					// Set up the properties for the 5250
					// screen rendering interaction.

					// Set the unique ID for session context
					Properties prop = new Properties();
					prop.put(	"screenRenderFormId", 
								wfClient.getUniqueId()
							);
					
					// Set the portal mode in the 5250
					prop.put(	"screenRenderPortal", 
								ScreenRenderingInteraction5250.PORTAL_ON);
					
					// Session PS size of 5
					prop.put(	"SESSION_PS_SIZE", "5");
					
					int ccsid = wfClient.getJobCCSID();
					boolean DBG = TraceLogger.DBG;
					// Some job CCSIDs are swapped for a related code page before the session is
					// built, for example 5026 becomes 930. All other values pass through
					// unchanged.
					switch (ccsid){
					case 5026:
						if(DBG){log.dbg(3, "ForeignDataStreamHandler5250: mapping code page 5026 to 930");}
						ccsid = 930;
						break;
					case 5035:
						if(DBG){log.dbg(3, "ForeignDataStreamHandler5250: mapping code page 5035 to 939");}
						ccsid = 939;
						break;
					case 935:
						if(DBG){log.dbg(3, "ForeignDataStreamHandler5250: mapping code page 935 to 1388");}
						ccsid = 1388;
						break;
					default:
						break;
					}
					
					String jobCcsidStr = Integer.toString(ccsid);
					prop.put("SESSION_CODE_PAGE", jobCcsidStr);
					
					if (true == TraceLogger.DBG)
						log.dbg(1, "ForeignDataStreamHandler5250: Creating new transformation object for code page '" 
										+ jobCcsidStr + "'");

					sr5250 = new SystemScreenRenderingInteraction(
										prop, 
										log);
					
				} catch (Throwable t) {
					sr5250 = null;
					log.err(1, t, 
							"ForeignDataStreamHandler5250: Exception creating new transformation object");
					throw new WebfacingInternalException(WebfacingConstants.RUNTIME_MRI_BUNDLE.getString("WF0151"));
				}

				// Save the new ScreenRenderingInteraction5250
				wfClient.setScreenRenderingInteraction(sr5250);
			}

			// This is always true here, because a null interaction either threw or was replaced
			// above. The else branch below only sends F3.
			if (null != sr5250) {
				
				// First test for and handle commands
				// The command gobReader.getByte(1)
				
				switch(gobReader.getByte(1))
				{
					case 2:		// 002
					case 3:		//	003
					case 22:	//	026
					case 66:	//	102
					case 82:	// 122
					case 98:	// 142
					case 100:	// 144
					case 102:	// 146
					case 104:	// 150
					case 106:	// 152
					case 108:	// 154
					case 114:	// 162
					case (byte) 131:	// 203
						
						byte[] bypassData = null;
						try {
							
							if (true == TraceLogger.DBG)
								log.dbg(1, "ForeignDataStreamHandler5250: Process outbound data for command '" 
										+ gobReader.getByte(1) + "'");
	
							// The host is asking the client to perform
							// some operation, which requires data input
							// to host. Ask the ScreenRenderingInteraction
							// to respond to the request
							bypassData = 
								sr5250.processOutboundDataStream(
												gobReader.toByteArray());

						} catch (Throwable t) {

							if (true == TraceLogger.ERR)
								log.err(1, t,  
										"ForeignDataStreamHandler5250: error processing 5250");
							throw new WebfacingInternalException(WebfacingConstants.RUNTIME_MRI_BUNDLE.getString("WF0155"));
						}
						// A null result means the command needs no reply. The client state is
						// still reset.
						if (null != bypassData) {	// New data input - processOutboundDS has the logic for trigger bytes
							GenericInputBufferWriter bypassresult = 
								new GenericInputBufferWriter(bypassData);
		
							if (true == TraceLogger.DBG) {
								log.dbg(1, "ForeignDataStreamHandler5250: Send command response to host");
							
								log.dbg(5, "ForeignDataStreamHandler5250: gibw buffer: " + bypassresult.toString());
							}

							wfClient.getConnection()
								.put5250Data(bypassresult);
						}

						// The request has been responded to with data input
						wfClient.resetState(WFState.WAIT_FOR_HOST_BUFFER);
						break;

					// HTML data stream (JSP)
					default:
					{
						// If rendering throws, this placeholder is never used, because the catch
						// rethrows as WF0154.
						String renderedHTML = default_html;
						
						try {
							if (true == TraceLogger.DBG)
								log.dbg(1, "ForeignDataStreamHandler5250: rendering outbound stream");

							renderedHTML = 
								sr5250.renderOutboundDataStream(
										gobReader.toByteArray());

						} catch (Throwable t) {
							
							if (true == TraceLogger.ERR)
								log.err(1, t, 
										"ForeignDataStreamHandler5250: error rendering screen");
							throw new WebfacingInternalException(WebfacingConstants.RUNTIME_MRI_BUNDLE.getString("WF0154"));
						}
	
						// An embedded JSP will render the screen
						// and will make the renderedHTML available
						// for response to the browser
						HtmlOutputContainer myHTMLOut =
							new HtmlOutputContainer(
									sr5250, 
									wfClient, 
									wfApp);
						
						// Save the rendered HTML
						myHTMLOut.saveHTML(
							renderedHTML,
							false
							);
							
						// Let's keep track of which protocol has done
						// the rendering so we can delegate back to the
						// right data stream handler to handle HTML data
						// coming back from the browser.
						myHTMLOut.setProtocol(protocol);
	
						// set outbound data stream command
						myHTMLOut.setOpcode(gobReader.getOpcode());
						
						// Save the xhtml writer output container for 
						// future use later when we respond to the
						// user (whenever that happens).
						wfClient.setHtmlOutputContainer(myHTMLOut);
						
						// cache all keys
						if (null == sr5250.getKeys()) {
							// The keys are set once per interaction, and getKeys builds them
							// for this client.
							sr5250.setKeys(getKeys(wfClient));
						}
						
						// The outbound datastream has been rendered
						// Move the thread from this async handler
						// to the JSP for processing and rendering
						// of the html
						wfClient.setState(WFState.WAIT_FOR_BROWSER_REQUEST);
						wfClient.setForward(
								"systempagebuilder");
					}
						break;
				
				}
			} else {	// no screen rendering interaction

				// We need to send something back or the host gets stuck waiting for an answer,
				// so send F3
				log.err(1, "ForeignDataStreamHandler5250: Screen render bypass - sending F3");
		
				// Inbound 5250 data with the F3 AID byte (0x33)
				byte[] bypassData = {2, 2, 51};
				GenericInputBufferWriter bypassresult = 
					new GenericInputBufferWriter(bypassData);

				if (true == TraceLogger.DBG) {
					log.dbg(5, "Default5250DataStreamHandler: send inbound F3 to host");
					
					log.dbg(5, "Default5250DataStreamHandler: gibw buffer: " + bypassresult.toString());
				}
		
				wfClient.getConnection().put5250Data(bypassresult);
				wfClient.resetState(WFState.WAIT_FOR_HOST_BUFFER);
		
			}
		}
	}

	/**
	 * Retrieves an inbound datastream from the screen rendering interaction 
	 * then sends it to Host.
	 * <br>
	 * <br>
	 * @see IForeignDataStreamHandler#handleBrowserData(int, WFClient, HttpServletRequest)
	 */
	public void handleBrowserData(int protocol, 
						  WFClient wfClient, 
						  HttpServletRequest request) 
		throws 	WFException, 
				IOException {

		ITraceLogger log = wfClient.getTraceLogger();
		
		if (29 == protocol) {

			ISystemScreenRenderingInteraction sr5250 = (ISystemScreenRenderingInteraction) wfClient
					.getScreenRenderingInteraction();
			
			if (true == TraceLogger.DBG)
				log.dbg(1, "ForeignDataStreamHandler5250: get inbound data");

			// This assumes handleDataStream has already stored an interaction. A null interaction
			// here would throw a NullPointerException.
			byte[] inbound = sr5250.getInboundDataStream(request);

			GenericInputBufferWriter inbuff = new GenericInputBufferWriter(inbound);
			
			if (true == TraceLogger.DBG) {
				log.dbg(2, "ForeignDataStreamHandler5250: send inbound data to host");
				log.dbg(5, "ForeignDataStreamHandler5250: gibw buffer: " + inbuff.toString());
			}
				
			wfClient.getConnection().put5250Data(inbuff);

			// The container is cleared after the data is sent, so the next browser post cannot be
			// routed by a stale protocol.
			wfClient.setHtmlOutputContainer(null);

			wfClient.resetState(WFState.WAIT_FOR_HOST_BUFFER);
		}
	}
	
	/**
	 * Return the system screen AIDKey label defaults.
	 * 
	 * @param wfClient
	 * 
	 * @return A collection of AIDKey objects.
	 */
	private Collection getKeys(WFClient wfClient) {
		
		// Keys are built for each client, because each key's URI carries the client's unique ID.
		Collection defaults = null;
		
		if (null == defaults) {
		
			boolean create_hardcoded_defaults = true;
			
			InputStream is = null;
			
			try {
				
				ClassLoader classloader = this.getClass().getClassLoader();
				
				if (null != classloader) {
					
					is = classloader.getResourceAsStream(
								"conf/systemscreens.keys");
				
				} else {
					
					classloader = ClassLoader.getSystemClassLoader();
					if (null != classloader)
						is = classloader.getResourceAsStream(
									"conf/systemscreens.keys");
				}
				
				// A missing resource leaves the hardcoded defaults enabled. A resource with no
				// valid lines yields null, and the method returns null.
				if (null != is) {
					
					InputStreamReader isr = new InputStreamReader(is);

					LineNumberReader lnr = new LineNumberReader(isr);
					
					String line = lnr.readLine();
					
					while(null != line) {
						
						if (null != line) {
							
							String tmp = line.trim();
							
							// ignore blank and comment lines
							if (tmp.length() > 0 && tmp.charAt(0) != '#' && tmp.charAt(0) != ';') {
								
								// Lines have the form CODE=uri,label. A line with no '=' or ','
								// after the first character is skipped.
								int i1 = tmp.indexOf('=');
								
								if (i1 > 0) {
									
									String key = tmp.substring(0, i1).trim();
									String value = tmp.substring(i1+1).trim();
									
									i1 = value.indexOf(',');
									
									String uri = null;
									String label = null;
									
									if (i1 > 0) {
											
										uri = value.substring(0, i1).trim();
										label = value.substring(i1+1).trim();
										
										defaults = addKey(key, uri, label, defaults, wfClient);
									}
								}
							}
						}
						
						line = lnr.readLine();
					}
					
					create_hardcoded_defaults = false;
				}
				
				
			} catch (Throwable t) {
				// Any read error throws away keys that were partly loaded and falls back to the
				// built-in list.
				create_hardcoded_defaults = true;
				defaults = null;
				
			} finally {
				if (null != is) {
					try {
						is.close();
					} catch(IOException e) {}
					is = null;
				}
				
				// create hardcoded defaults if nothing was loaded from the file...	
				if (create_hardcoded_defaults) {
					
					// ENTER is added first, CLEAR last
					defaults = addKey("CLEAR", "clear", "Clear", 
						addKey("PRINT", "print", "Print", 
						addKey("PAGEDOWN", "pagedn", "PAGEDOWN", 
						addKey("PAGEUP", "pageup", "PAGEUP", 
						addKey("HELP", "help", "Help", 
						addKey("24", "pf24", "F24", 
						addKey("23", "pf23", "F23", 
						addKey("22", "pf22", "F22", 
						addKey("21", "pf21", "F21", 
						addKey("20", "pf20", "F20", 
						addKey("19", "pf19", "F19", 
						addKey("18", "pf18", "F18", 
						addKey("17", "pf17", "F17", 
						addKey("16", "pf16", "F16", 
						addKey("15", "pf15", "F15", 
						addKey("14", "pf14", "F14", 
						addKey("13", "pf13", "F13", 
						addKey("12", "pf12", "F12", 
						addKey("11", "pf11", "F11", 
						addKey("10", "pf10", "F10", 
						addKey("09", "pf9", "F9", 
						addKey("08", "pf8", "F8", 
						addKey("07", "pf7", "F7", 
						addKey("06", "pf6", "F6", 
						addKey("05", "pf5", "F5", 
						addKey("04", "pf4", "F4", 
						addKey("03", "pf3", "F3", 
						addKey("02", "pf2", "F2", 
						addKey("01", "pf1", "F1", 
						addKey("ENTER", "enter", "Enter", 
							defaults, wfClient), wfClient), wfClient), wfClient), wfClient), wfClient), wfClient), wfClient), wfClient), wfClient),
							wfClient), wfClient), wfClient), wfClient), wfClient), wfClient), wfClient), wfClient), wfClient), wfClient),
							wfClient), wfClient), wfClient), wfClient), wfClient), wfClient), wfClient), wfClient), wfClient), wfClient);
				}
			}
		
		}
		
		return defaults;
	}
	
	/**
	 * Returns the list with one more key, creating a Vector on the first add. On any failure the
	 * key is skipped and the list comes back unchanged.
	 */
	private Collection addKey(String code, String path, String label, Collection list, WFClient wfClient) {
		
		Collection result = list;

		try {
			
			// The label is treated as a resource bundle key. If the lookup fails, the label text
			// itself is used.
			label = 
				WebfacingConstants.RUNTIME_MRI_BUNDLE.getString(label);	
		} catch (Throwable t) {
			
			// swallow...want to use passed value
		}

		try {

			AIDKey aidkey = new AIDKey(code, label);
			
			aidkey.setIsOverriden(true);
			
			// Each key's URI calls the page script with the path and the client's unique ID. The
			// path and ID are put in as they are, with no escaping.
			aidkey.setOverridingURI(
					"javascript:ms('["+path+"]','"+wfClient.getUniqueId()+"')");
			
			if (null == result) {
				result = new Vector<AIDKey>(30);
			}
			
			result.add(aidkey);
			
		} catch (Throwable t1) {
		
			// swallow
		}
		
		return result;
	}
	
}
