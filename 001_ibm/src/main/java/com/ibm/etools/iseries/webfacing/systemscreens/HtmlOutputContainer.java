/*
 * Rewrites a stored system-screen HTML fragment into markup for the WebFacing browser client and
 * can append focus and keyboard script to it. saveHTML stores the fragment and the visual-field
 * flag. toString and render then run decompose, which takes out the fragment's own focus call,
 * repoints script and image paths, and maps host colour and widget class names to style classes
 * through a static table built on first use. For three CCSIDs it also adds visual-field inputs and
 * script. saveHTML must run before any rendering, because decompose reads the stored fragment.
 */
package com.ibm.etools.iseries.webfacing.systemscreens;

import com.ibm.as400ad.webfacing.common.WebfacingConstants;
import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;
import com.ibm.as400ad.webfacing.runtime.controller.WFClient;
import com.ibm.as400ad.webfacing.runtime.controller.WFSession;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

/**
 * Holds a system screen HTML fragment and adapts it for display in a browser
 * within WebFacing.
 */
public class HtmlOutputContainer implements Serializable, IHtmlBean
{
    public static final String COPYRIGHT = "(C) Copyright Example Corp. 2004-2006.  All Rights Reserved.";

    private WFClient _wfclient;
    private WFApplication _wfapp;

    /**
     * Fragment stored by saveHTML; it stays null until then, and decompose would fail on it.
     */
    private String _html;
    private ISystemScreenRenderingInteraction _hsri;
    /**
     * CCSID copied once from the interaction in the constructor; it picks the visual-field branch
     * in decompose and is echoed in the trailing HTML comment.
     */
    private int _ccsid;

    public static final String HTML_BEAN = "htmlBean";

    /**
     * CFA protocol - defaults to 29
     * 
     */
    private int _protocol = 29;

    /**
     * CFA opcode - defaults to 0
     * 
     */
    private byte _opcode = 0;

    // Passed to initVIF for visual field handling
    private boolean _rltb = false;

    public HtmlOutputContainer(
    		ISystemScreenRenderingInteraction hsri,
    		WFClient wfclient,
    		WFApplication wfapp)
    {
        _hsri = hsri;
        _wfclient = wfclient;
        // The CCSID is read here only, so a later change in the interaction is not seen; hsri must
        // not be null.
        _ccsid = _hsri.getCCSID();
        _wfapp = wfapp;
    }

    /**
     * Replaces the fragment and the visual-field flag; no transformation happens until toString or
     * render is called.
     */
    public void saveHTML(String htmlFragment, boolean rltb)
    {
        _html = htmlFragment;
        _rltb = rltb;
    }

    /**
     * Rebuilds the output from the stored fragment on every call; nothing is cached.
     */
    public String toString()
    {
        return decompose();
    }

    /**
     * Returns the decomposed fragment. A script block is added when the client type is not 1, or
     * when it is 1 and the request carries an isNewDisplay attribute.
     */
    public String render(HttpServletRequest req, int delay)
    {
        String html = toString();
        
        int newDisplay = 0/*false*/;
        if ((1 == _wfapp.getClientType()))
        {
        	if (null != req.getAttribute("isNewDisplay"))
        	{
        		newDisplay = 1/*true*/;
        	}
        }
        
        // Example with unique id U and delay 200 on a new display: the first function becomes
        // Ussetfocus(){setTimeout('Usetfocus("U")',200);}. Without a new display it calls
        // Usetfocus("U") directly.
        if ((1 != _wfapp.getClientType()) || (1/*true*/ == newDisplay))
        {
        	html += "<script>function "+getUniqueId()+"ssetfocus(){";
        	if (1/*true*/ == newDisplay)
        	{
        		html += "setTimeout('";
        	}
        	html += getUniqueId()+"setfocus(\""+getUniqueId()+"\")";
        	if (1/*true*/ == newDisplay)
        	{
        		html += "',"+delay+")";
        	}
        	html += ";}";
        	html += "function "+getUniqueId()+"setfocus(uniqueid){";
        	// Issues setInitHatsFocus with this client's unique id in place of the call that
        	// decompose removed from the fragment. For client type 1 without a new display, no
        	// focus call is put back.
        	html += "hatsForm=null;setInitHatsFocus(\""+getUniqueId()+"\");";
        	html += "}";
        	// The focus function is chained onto the existing body onload handler instead of
        	// replacing it. Each table handler below is chained the same way, adding key, help,
        	// context-menu and click handling to the table found by the unique id.
        	html += "document.body.onload="+WebfacingConstants.JS_VERSIONED_PREFIX+"addStatementToFunction(document.body.onload,'"+getUniqueId()+"ssetfocus();',true);";
        	html += "var table="+WebfacingConstants.JS_VERSIONED_PREFIX+"getTable(\""+getUniqueId()+"\");";
        	html += "table.onkeydown="+WebfacingConstants.JS_VERSIONED_PREFIX+"addStatementToFunction(table.onkeydown,\"keydownhandlerHSR(event, '"+getUniqueId()+"');\",true);";
        	html += "table.onkeypress="+WebfacingConstants.JS_VERSIONED_PREFIX+"addStatementToFunction(table.onkeypress,\"keypresshandler(event);\",true);";
			html += "table.onkeyup="+WebfacingConstants.JS_VERSIONED_PREFIX+"addStatementToFunction(table.onkeyup,\"keyuphandler(event);\",true);";
			html += "table.onhelp="+WebfacingConstants.JS_VERSIONED_PREFIX+"addStatementToFunction(table.onhelp,\"helpfunction();\",true);";
        	html += "table.oncontextmenu="+WebfacingConstants.JS_VERSIONED_PREFIX+"addStatementToFunction(table.oncontextmenu,\"contextfunction(event);\",true);";
        	html += "table.onclick="+WebfacingConstants.JS_VERSIONED_PREFIX+"addStatementToFunction(table.onclick,\"clickhandler(event);\",true);";
        	html += "</script>";
        }
        return html;
    }

    public int getPageId()
    {
        return _wfclient.getPageID();
    }

    // Put in any client customizations...
    private String decompose()
    {
    	// Works on a local copy and leaves the stored fragment unchanged, so repeated calls give
    	// the same output.
    	String html = _html;

        // =============================
    	final String InitHatsFocus = "setInitHatsFocus('";
        // Cuts the first setInitHatsFocus(' call through its closing semicolon. For example,
        // a;setInitHatsFocus('x');b becomes a;b. If no semicolon follows, the text is left as it
        // is.
        int index1 = html.indexOf(InitHatsFocus);
        if (index1 > 0)
        {
        	int index2 = html.indexOf(";", index1);
        	if (index2 > 0)
        	{
        		String str = html.substring(index1, index2+1);
        		html = WebfacingConstants.replaceSubstring(html, str, "", index1);
        	}
        }
        // =============================
    	html = WebfacingConstants.replaceSubstring(html, "language=\"javascript\" src=\"common/",
				"language=\"javascript\" src=\""+_wfclient.getUrlEncoding()+"ClientScript/systemscreens/");

    	// Script and image paths under common/ are repointed to the client's systemscreens
    	// folders, each prefixed with the client's URL encoding.
    	html = WebfacingConstants.replaceSubstring(html, "common/images",
    			_wfclient.getUrlEncoding()+"images/IBM/systemscreens");
    	
    	// Gives table cells the wf_font class, and switches top-aligned rows to bottom alignment
    	// with the trsytle class.
    	html = WebfacingConstants.replaceSubstring(html, "<td><tt>",
        		"<td class=\"wf_font\"><tt>");

    	html = WebfacingConstants.replaceSubstring(html, "<tr valign=\"top\" align=\"left\">",
                                                         "<tr valign=\"bottom\" align=\"left\" class=\"trsytle\">");
    	
    	// =============================
    	if (html.indexOf("HATSPROTLINK") > 0)
    	{
    		// Protected links get the wf_hsr_protlink class and tabindex -1, which takes them out
    		// of tab order. The form with a leading null word is rewritten first so that the null
    		// is dropped as well.
    		if (html.indexOf("null HATSPROTLINK") > 0)
    		{
    			html = WebfacingConstants.replaceSubstring(html, " null HATSPROTLINK\"", " wf_hsr_protlink\" tabindex=\"-1\"");
    		}
    		if (html.indexOf("HATSPROTLINK") > 0)
    		{
    			html = WebfacingConstants.replaceSubstring(html, " HATSPROTLINK\"", " wf_hsr_protlink\" tabindex=\"-1\"");
    		}
    	}
    	
    	// Attempt to ensure that KBS.js is imported
    	if (html.indexOf("ClientScript/systemscreens/KBS.js") < 0)
    	{
    		// KBS.js is placed right after the env.js script tag when that tag exists, and
    		// otherwise at the end of the fragment.
    		if (html.indexOf("ClientScript/systemscreens/env.js\"></script>") > 0)
    		{
    			html = WebfacingConstants.replaceSubstring(html, "ClientScript/systemscreens/env.js\"></script>",
    				"ClientScript/systemscreens/env.js\"></script>\n<script type=\"text/javascript\" language=\"javascript\" src=\""+_wfclient.getUrlEncoding()+"ClientScript/systemscreens/KBS.js\"></script>");
    		}
    		else
    		{
    			html += "\n<script type=\"text/javascript\" language=\"javascript\" src=\""+_wfclient.getUrlEncoding()+"ClientScript/systemscreens/KBS.js\"></script>";
    		}
    	}
    	
    	// =============================
    	Properties styleMapping = getStyleMapping();
    	if (null != styleMapping)
    	{
			// Keys are visited in the Properties hash order, which is not fixed.
			Enumeration sm = styleMapping.keys();
			while (sm.hasMoreElements())
			{
				String search = (String)sm.nextElement();
				if (null != search)
				{
					String replace = styleMapping.getProperty(search);
					// Reverse-colour keys are matched as a trailing class word before the closing
					// quote; all other keys as the first whole class word of a class attribute.
					if ((search.length() > 2) &&
						(true == search.startsWith("RH")))
					{
						// Host Color Reverse 
						html = WebfacingConstants.replaceSubstring(html, " "+search+"\"", " "+replace+"\"");
					}
					else
					{
						// For example, HBLUE turns class="HBLUE x" into class="wpsLabelText wf_hsr
						// wf_blue wf_field x", while RHBLUE turns class="a RHBLUE" into class="a
						// wf_ri_blue".
						html = WebfacingConstants.replaceSubstring(html, "class=\""+search+"\"", "class=\""+replace+"\"");
						html = WebfacingConstants.replaceSubstring(html, "class=\""+search+" ", "class=\""+replace+" ");
					}
				}
			}
    	}
    	// =============================

        switch (_ccsid)
        {
            // For 420 an ARABICORIENTATION input is prepended first. The block below is then
            // prepended ahead of it, so that input ends up after the visual-field inputs.
            case 420:
                html = "<INPUT TYPE=\"HIDDEN\" ID=\"ARABICORIENTATION\" NAME=\"ARABICORIENTATION\" VALUE=\"ltr\"/>\n" + html;
                // falls through to the visual field handling
            case 424:
            case 803:
                
                // Prepends hidden layer and auto-push inputs taken from the interaction, the
                // visualfield.js script and an empty reverse input. It then appends an initVIF
                // call with the unique id, ltr, the CCSID, the saved rltb flag and true, followed
                // by a hidden hint box listing the reverse and push key chords. Any other CCSID
                // skips all of this.
                html = "<INPUT TYPE=\"HIDDEN\" ID=\"LAYERGUESS\" NAME=\"LAYERGUESS\" VALUE=\"" + _hsri.getLAYERGUESS() + "\"/>\n"
                        + "<script type=\"text/javascript\" language=\"javascript\" src=\""+_wfclient.getUrlEncoding()+"ClientScript/systemscreens/visualfield.js\"></script>\n"
                        + "<INPUT TYPE=\"HIDDEN\" ID=\"AUTOPUSH\" NAME=\"AUTOPUSH\"  VALUE=\"" + _hsri.getAUTOPUSH() + "\"/>\n"
                        + "<INPUT NAME=\"reverse\" ID=\"reverse\" TYPE='hidden' >\n"
                        + html;

                html += "\n<script type=\"text/javascript\" language=\"javascript\" >initVIF(\"" + _wfclient.getUniqueId() + "\",\"ltr\","
                        + _ccsid + "," + ( _rltb ? "true" : "false" ) + ",true);</script>";

                html += "\n<DIV dir=\"ltr\" id=\"hint\" style=\"FONT-SIZE: x-small; Z-INDEX: 1; LEFT: 1px; VISIBILITY: hidden; WIDTH: 219px; BORDER-TOP-STYLE: groove; FONT-FAMILY: serif; BORDER-RIGHT-STYLE: groove; BORDER-LEFT-STYLE: groove; POSITION: absolute; TOP: 1px; HEIGHT:107px;BACKGROUND-COLOR: #ffff80; BORDER-BOTTOM-STYLE:groove\">Field&nbsp;reverse&nbsp;-&nbsp;&quot;Alt+Numpad&nbsp;Numlock&quot;<BR>&nbsp;Auto&nbsp;field&nbsp;reverse&nbsp;-&nbsp;&quot;Alt+Numpad&nbsp;5&quot;<BR>&nbsp;Auto&nbsp;push&nbsp;-&nbsp;&quot;Alt+Numpad&nbsp;/&quot;<BR>&nbsp;Push&nbsp;on&nbsp;-&nbsp;&quot;Shift+Numpad&nbsp;Numlock&quot;<BR>&nbsp;Push&nbsp;off&nbsp;-&nbsp;&quot;Shift+Numpad&nbsp;/&quot;<BR> Screen reverse&nbsp;-&nbsp;&quot;Alt+Enter&quot;</DIV>";
                break;
                
        }
        // Every result ends with an HTML comment giving the CCSID, including CCSIDs that get no
        // special handling.
        html += "\n<!-- ccsid = " + _ccsid + " -->";
        return html;
    }

    public char getUTF8CheckChar()
    {
        return WebfacingConstants.UTF8_CHECK_CHAR;
    }
    
    public String getUniqueId()
    {
    	return _wfclient.getUniqueId();
    }

    
    public void postScreenBuild()
    {
        // Clears WFSession data through a static call; none of this container's state is used.
        WFSession.clearSessionData();
    }
    

	/**
	 * Shared by all instances; built on first use and reused after that.
	 */
	private static Properties styleMapping = null;
    private Properties getStyleMapping()
    {
    	// Built-in entries go in first. Entries from conf/systemscreens.stylemapping on the class
    	// path are loaded over them, so a key of the same name there overrides the default.
    	Properties retVal = styleMapping;
    	if (null == retVal)
    	{
			retVal = new Properties();

			// Host colors
			retVal.put("HBLANK", "wpsLabelText wf_hsr wf_default wf_field");
			retVal.put("HBLUE", "wpsLabelText wf_hsr wf_blue wf_field");
			retVal.put("HGREEN", "wpsLabelText wf_hsr wf_green wf_field");
			retVal.put("HCYAN", "wpsLabelText wf_hsr wf_turquoise wf_field");
			retVal.put("HRED", "wpsLabelText wf_hsr wf_red wf_field");
			retVal.put("HMAGENTA", "wpsLabelText wf_hsr wf_pink wf_field");
			retVal.put("HBROWN", "wpsLabelText wf_hsr wf_yellow wf_field");
			retVal.put("HWHITE", "wpsLabelText wf_hsr wf_white wf_field");
			retVal.put("HGRAY", "wpsLabelText wf_hsr wf_white wf_field");
			retVal.put("HYELLOW", "wpsLabelText wf_hsr wf_yellow wf_field");
			retVal.put("HLBLUE", "wpsLabelText wf_hsr wf_hi wf_blue wf_field");
			retVal.put("HLGREEN", "wpsLabelText wf_hsr wf_hi wf_green wf_field");
			retVal.put("HLCYAN", "wpsLabelText wf_hsr wf_hi wf_turquoise wf_field");
			retVal.put("HLRED", "wpsLabelText wf_hsr wf_hi wf_red wf_field");
			retVal.put("HLMAGENTA", "wpsLabelText wf_hsr wf_hi wf_pink wf_field");
			retVal.put("HLYELLOW", "wpsLabelText wf_hsr wf_hi wf_yellow wf_field");
			retVal.put("HHWHITE", "wpsLabelText wf_hsr wf_hi wf_white wf_field");

			// Color reverse
			retVal.put("RHBLANK", "wf_ri_default");
			retVal.put("RHBLUE", "wf_ri_blue");
			retVal.put("RHGREEN", "wf_ri_green");
			retVal.put("RHCYAN", "wf_ri_turquoise");
			retVal.put("RHRED", "wf_ri_red");
			retVal.put("RHMAGENTA", "wf_ri_pink");
			retVal.put("RHBROWN", "wf_ri_yellow");
			retVal.put("RHWHITE", "wf_ri_white");
			retVal.put("RHGRAY", "wf_ri_black");
			
			// HATS widget classes
			retVal.put("HATSTABLE", "wpsLabelText wf_hsr wf_default wf_field trstyle");
			retVal.put("HATSTABLEHEADER", "wpsLabelText wf_hsr wf_tableheader wf_hi wf_white wf_field trstyle");
			retVal.put("HATSTABLEODDROW", "wpsLabelText wf_hsr subfileRecord1 wf_default wf_field trstyle");
			retVal.put("HATSTABLEEVENROW", "wpsLabelText wf_hsr subfileRecord2 wf_default wf_field trstyle");
			retVal.put("HATSDROPDOWN", "wpsLabelText wf_hsr wf_default wf_field wf_dropdown");
			retVal.put("HATSOPTION", "wpsLabelText wf_hsr wf_default wf_field wf_option");
			retVal.put("HATSLINK", "wpsLabelText wf_hsr wf_link wf_default wf_field");
			retVal.put("HATSBUTTON", "wpsLabelText wf_hsr wf_default wf_field");
			retVal.put("HATSCAPTION", "wpsLabelText wf_hsr wf_default wf_field");
			retVal.put("HATSBUTTONTABLECELL", "wpsLabelText wf_hsr wf_default wf_field");
			retVal.put("HATSTABLEROW", "wpsLabelText wf_hsr wf_default wf_field trstyle");
			retVal.put("HATSINPUT", "wpsLabelText wf_hsr wf_default wf_field");
			retVal.put("HATSCHECKBOX", "wpsLabelText wf_hsr wf_default wf_field");
			retVal.put("HATSPROTLINK", "wpsLabelText wf_hsr wf_default wf_field");
			retVal.put("HATSFIELDTABLE", "wpsLabelText wf_hsr wf_default wf_field");
			retVal.put("HATSMENUBAR", "wpsLabelText wf_hsr wf_default wf_field");
			retVal.put("HATSOPPUPITEMLINK", "wpsLabelText wf_hsr wf_default wf_field");
			retVal.put("HATSPOPUPTD", "wpsLabelText wf_hsr wf_default wf_field trstyle");
			retVal.put("HATSPOPUPTH", "wpsLabelText wf_hsr wf_default wf_field trstyle  wdwTitleBar");
			retVal.put("HATSPOPUPTR", "wpsLabelText wf_hsr wf_default wf_field trstyle");
			retVal.put("HATSPOPUPTABLE", "wpsLabelText wf_hsr wf_default wf_field");
			retVal.put("HATSPOPUP", "wpsLabelText wf_hsr wf_default wf_field");
			retVal.put("HATSTEXT", "wpsLabelText wf_hsr wf_default wf_field");
			retVal.put("HATSRADIOBUTTON", "wpsLabelText wf_hsr wf_default wf_field");
			retVal.put("HATSCAPTION", "wpsLabelText wf_hsr wf_default wf_field");

			// External file definition
			try
			{
			    // A null class loader means the class came from the bootstrap loader, so the
			    // system loader is used instead.
			    ClassLoader cl = this.getClass().getClassLoader();
	            if (null == cl)
	            {
	                cl = ClassLoader.getSystemClassLoader();
	            }
				String rsrc = "conf/systemscreens.stylemapping";
			    InputStream is = cl.getResourceAsStream(rsrc);
				// A missing resource is not an error; the built-in table is used on its own.
				if (null != is)
				{
					try
					{
						retVal.load(is);
					}
					finally
					{
						is.close();
					}
				}
			}
			catch(Throwable t)
			{
				// Keep the built-in mapping
			}
			finally
			{
				// The table is cached even after an exception, so a bad resource is not read
				// again. It keeps whatever entries it held when the error happened.
				styleMapping = retVal;
			}
		}
    	
	    return retVal;
    }
    
	
	/**
	 * Returns the protocol.
	 * @return int
	 */
	public int getProtocol() {
		return _protocol;
	}

	/**
	 * Sets the protocol.
	 * @param protocol The protocol to set
	 */
	public void setProtocol(int protocol) {
		_protocol = protocol;
	}

	/**
	 * Returns the opcode.
	 * @return byte
	 */
	public byte getOpcode() {
		return _opcode;
	}

	/**
	 * Sets the opcode.
	 * @param opcode The opcode to set
	 */
	public void setOpcode(byte opcode) {
		_opcode = opcode;
	}

	public boolean isInputInhibited()
	{
		// Throws ClassCastException if the client's interaction is not an
		// ISystemScreenRenderingInteraction. The value is read from the client, not from the
		// interaction passed to the constructor.
		return ((ISystemScreenRenderingInteraction)_wfclient.getScreenRenderingInteraction()).isInputInhibited();
	}

	/**
	 * Returns the rltb.
	 * @return boolean
	 */
	public boolean isRLTB() {
		return _rltb;
	}

}
