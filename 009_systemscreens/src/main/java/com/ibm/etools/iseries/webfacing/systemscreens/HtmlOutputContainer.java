package com.ibm.etools.iseries.webfacing.systemscreens;

import com.ibm.as400ad.webfacing.common.WebfacingConstants;
import com.ibm.as400ad.webfacing.runtime.controller.WFClient;
import com.ibm.as400ad.webfacing.runtime.controller.WFSession;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Holds the HTML generated for a system screen, with script and image paths
 * and style classes adapted to the WebFacing runtime.
 */
public class HtmlOutputContainer implements Serializable, IHtmlBean
{

	public static final String COPYRIGHT = "(C) Copyright IBM Corp. 2004-2005.  All Rights Reserved."; //$NON-NLS-1$
	/**
	 * The constant String used with JSP bean notation to access html producing
	 * objects.
	 */
	public static final String HTML_BEAN = "htmlBean"; //$NON-NLS-1$

	/**
	 * Built once on first use and shared by every instance for the life of the class.
	 */
	private static Properties styleMapping = null;
	private WFClient _wfclient;
	private ISystemScreenRenderingInteraction _hsri;
	private String _html;
	private int _ccsid;

	/**
	 * Creates an instance of this class for the given rendering interaction and
	 * client.
	 * 
	 * @param hsri the rendering interaction providing the CCSID
	 * @param wfclient the current WebFacing client
	 */
	public HtmlOutputContainer(ISystemScreenRenderingInteraction hsri, WFClient wfclient)
	{
		_hsri = hsri;
		_wfclient = wfclient;
		// The CCSID is read once at construction; later changes in the interaction are not seen by
		// decompose.
		_ccsid = _hsri.getCCSID();
	};

	public void saveHTML(String html)
	{
		_html = decompose(html);
	}

	public String toString()
	{
		return _html;
	}

	/**
	 * @return the current WebFacing page id.
	 */
	public int getPageId()
	{
		return _wfclient.getPageID();
	}

	private String decompose(String html)
	{

		// Rewrites script and image paths in the generated HTML to the WebFacing resource folders,
		// prefixed with the client's URL encoding.
		String res = WebfacingConstants.replaceSubstring(html, "language=\"javascript\" src=\"common/", "language=\"javascript\" src=\"" + _wfclient.getUrlEncoding() + "ClientScript/systemscreens/");
		res = WebfacingConstants.replaceSubstring(res, "common/images", _wfclient.getUrlEncoding() + "images/IBM/systemscreens");

		final Properties styleMapping = getStyleMapping();
		if (null != styleMapping)
		{
			// Mappings are applied longest key first, and each is a prefix match on the class
			// attribute, so "HBLUE" also rewrites the start of "HBLUEX".
			String[] propNames = (String[]) styleMapping.keySet().toArray(new String[0]);
			Arrays.sort(propNames, new Comparator()
			{
				public int compare(Object o1, Object o2)
				{
					return ((String) o2).length() - ((String) o1).length();
				}
			});
			for (int i = 0; i < propNames.length; i++)
			{
				String curPropName = propNames[i];
				String curPropVal = styleMapping.getProperty(curPropName);
				res = WebfacingConstants.replaceSubstring(res, "class=\"" + curPropName, "class=\"" + curPropVal);
			}
		}
		
		switch(_ccsid)
		{
		// There is no break here on purpose: 420 adds the Arabic orientation field and then falls
		// through to the right-to-left visual field setup shared with 424 and 803.
		case( 420):
		{
			// need to set direction when Arabic code pages are seen
			res = "<INPUT TYPE=\"HIDDEN\" ID=\"ARABICORIENTATION\" NAME=\"ARABICORIENTATION\" VALUE=\"ltr\"/>" +res;
		}
		case(424 ): 
		case(803 ): // Hebrew
		{
			// Produces for example initVIF("id","rtl",424,false,true) inside the script tag.
			String initVisualField = "initVIF(\"" + _wfclient.getUniqueId() +"\",\"rtl\",";
			res = "<INPUT TYPE=\"HIDDEN\" ID=\"LAYERGUESS\" NAME=\"LAYERGUESS\" VALUE=\"\"/>" +
			      "<script type=\"text/javascript\" language=\"javascript\" src=\"" +_wfclient.getUrlEncoding() + "ClientScript/systemscreens/visualfield.js\">" +
			      initVisualField + _ccsid +
			      ",false,true);</script>" +
			      "<INPUT TYPE=\"HIDDEN\" ID=\"AUTOPUSH\" NAME=\"AUTOPUSH\" VALUE=\"\"/>" +
			      res;
			break;
		}
		default	: break;
		} 
		
		// The CCSID is appended as an HTML comment after all other rewriting.
		res += "\n<!-- ccsid= " + _ccsid +" -->";
		return res;
	}

	public char getUTF8CheckChar()
	{
		return WebfacingConstants.UTF8_CHECK_CHAR;
	}

	/**
	 * @return A String identifier unique to the current client.
	 */
	public String getUniqueId()
	{
		return _wfclient.getUniqueId();
	}

	/**
	 * Clears the current web application session data after the system screen
	 * page is built.
	 */
	public void postScreenBuild()
	{
		WFSession.clearSessionData();
	}

	private Properties getStyleMapping()
	{
		// Not synchronized; concurrent first calls may each build a map, and the last one written
		// is kept.
		Properties result = HtmlOutputContainer.styleMapping;
		if (null == result)
		{
			// first time initialisation - read list of mappings
			result = new Properties();
			// Built-in defaults; entries in the optional resource file override any key with the
			// same name.
			result.put("HBLANK", "wpsLabelText wf_default wf_field");
			result.put("HBLUE", "wpsLabelText wf_blue wf_field");
			result.put("HGREEN", "wpsLabelText wf_green wf_field");
			result.put("HCYAN", "wpsLabelText wf_turquoise wf_field");
			result.put("HRED", "wpsLabelText wf_red wf_field");
			result.put("HMAGENTA", "wpsLabelText wf_pink wf_field");
			result.put("HBROWN", "wpsLabelText wf_yellow wf_field");
			result.put("HWHITE", "wpsLabelText wf_white wf_field");
			result.put("HGRAY", "wpsLabelText wf_white wf_field");
			result.put("HYELLOW", "wpsLabelText wf_yellow wf_field");
			result.put("HLBLUE", "wpsLabelText wf_hi wf_blue wf_field");
			result.put("HLGREEN", "wpsLabelText wf_hi wf_green wf_field");
			result.put("HLCYAN", "wpsLabelText wf_hi wf_turquoise wf_field");
			result.put("HLRED", "wpsLabelText wf_hi wf_red wf_field");
			result.put("HLMAGENTA", "wpsLabelText wf_hi wf_pink wf_field");
			result.put("HLYELLOW", "wpsLabelText wf_hi wf_yellow wf_field");
			result.put("HHWHITE", "wpsLabelText wf_hi wf_white wf_field");
			result.put("HATSTABLE", "wpsLabelText wf_default wf_field trstyle");
			result.put("HATSTABLEHEADER", "wpsLabelText wf_tableheader wf_hi wf_white wf_field trstyle");
			result.put("HATSTABLEODDROW", "wpsLabelText subfileRecord1 wf_default wf_field trstyle");
			result.put("HATSTABLEEVENROW", "wpsLabelText subfileRecord2 wf_default wf_field trstyle");
			result.put("HATSDROPDOWN", "wpsLabelText wf_default wf_field wf_dropdown");
			result.put("HATSOPTION", "wpsLabelText wf_default wf_field wf_option");
			result.put("HATSLINK", "wpsLabelText wf_link wf_default wf_field");
			result.put("HATSBUTTON", "wpsLabelText wf_default wf_field");
			result.put("HATSCAPTION", "wpsLabelText wf_default wf_field");
// extended styles
			result.put("HATSBUTTONTABLECELL", "wpsLabelText wf_default wf_field");
			result.put("HATSTABLEROW", "wpsLabelText wf_default wf_field trstyle");
			result.put("HATSINPUT", "wpsLabelText wf_default wf_field");
			result.put("HATSCHECKBOX", "wpsLabelText wf_default wf_field");
			result.put("HATSPROTLINK", "wpsLabelText wf_default wf_field");
			result.put("HATSFIELDTABLE", "wpsLabelText wf_default wf_field");
			result.put("HATSMENUBAR", "wpsLabelText wf_default wf_field");
			result.put("HATSOPPUPITEMLINK", "wpsLabelText wf_default wf_field");
			result.put("HATSPOPUPTD", "wpsLabelText wf_default wf_field trstyle");
			result.put("HATSPOPUPTH", "wpsLabelText wf_default wf_field trstyle  wdwTitleBar");
			result.put("HATSPOPUPTR", "wpsLabelText wf_default wf_field trstyle");
			result.put("HATSPOPUPTABLE", "wpsLabelText wf_default wf_field");
			result.put("HATSPOPUP", "wpsLabelText wf_default wf_field");
			result.put("HATSTEXT", "wpsLabelText wf_default wf_field");
			result.put("HATSRADIOBUTTON", "wpsLabelText wf_default wf_field");
			result.put("HATSCAPTION", "wpsLabelText wf_default wf_field");

			try
			{
				// A null class loader means bootstrap loading, so the system loader is used to
				// find the resource instead.
				ClassLoader cl = this.getClass().getClassLoader();
				if (null == cl)
					cl = ClassLoader.getSystemClassLoader();
				InputStream ins = cl.getResourceAsStream("conf/systemscreens.stylemapping");
				if (null != ins)
				{
					try
					{
						result.load(ins);
					}
					finally
					{
						ins.close();
					}
				}
			}
			catch (Throwable t)
			{
				// no exception output - extract resource at initialisation time
				// only
			}
			finally
			{
				// Cached even if loading the file failed, so the resource is read at most once and
				// the defaults stand after an error.
				HtmlOutputContainer.styleMapping = result;
			}
		}
		return result;
	}
}
