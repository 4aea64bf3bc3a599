package com.ibm.etools.iseries.webfacing.systemscreens;

import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;
import com.ibm.as400ad.webfacing.runtime.controller.WFClient;
import com.ibm.as400ad.webfacing.runtime.core.WFException;

import java.io.DataInputStream;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

/**
 * This implementation of {@link IForeignDataStreamHandler} implements behaviour
 * for all foreign data streams.<br>
 *   
 */
public class ForeignDataStreamHandler 
	implements IForeignDataStreamHandler {
	
	public static final String Copyright = 
		"(C) Copyright IBM Corp. 2004-2005.  All Rights Reserved.";
	
	// Data stream handlers
	private static IForeignDataStreamHandler fds5250 = 
		new ForeignDataStreamHandler5250();
	private static IForeignDataStreamHandler fds5250Ex = 
		new ForeignDataStreamHandler5250Ex();
	
	/**
	 * The no-argument constructor is private, so instances are only made through the WFApplication
	 * constructor.
	 */
	private ForeignDataStreamHandler () { ; }
	
	/**
	 * Constructor
	 */
	public ForeignDataStreamHandler (WFApplication app) {
		super ();
	}
	
	// See interface Javadoc comments for method description
	public void handleDataStream(int protocol, 
								 WFClient wfClient, 
								 WFApplication wfApp, 
								 DataInputStream dis) 
		throws 	WFException,
				IOException {
		
		// Let's delegate to appropriate handler
		switch (protocol) {
			// 29 is the protocol handled by ForeignDataStreamHandler5250. 31 goes to the extended
			// handler.
			case 29: 
				fds5250.handleDataStream(protocol, wfClient, wfApp, dis);
				break;
			
			case 31: 
				fds5250Ex.handleDataStream(protocol, wfClient, wfApp, dis);
				break;
				
			// Any other protocol is dropped silently, and nothing is sent to the host.
			default: 
				break;
		}
	}

	// See interface Javadoc comments for method description
	public void handleBrowserData(int protocol,
						  WFClient wfClient, 
						  HttpServletRequest request) 
		throws 	WFException, 
				IOException {
		
		// Let's get the original protocol from the
		// HTML output container
		int protocolFromJSP = 
			wfClient.getHtmlOutputContainer().getProtocol();
		
		// The switch uses the protocol that rendered the page, not the one passed in, so browser
		// data goes back to the handler that produced the HTML.
		switch (protocolFromJSP) {
			
			case 29:
				if (null != fds5250)
					fds5250.handleBrowserData(protocol, wfClient, request);
			
				break;
				
			case 31:
				if (null != fds5250Ex)
					fds5250Ex.handleBrowserData(protocol, wfClient, request);
				break;
				
			default:
				// Nothing to do for other protocols
				break;
		}
	}

}
