package com.ibm.as400ad.webfacing.runtime.controller;

import com.ibm.as400ad.webfacing.common.CheckForPlugins;
import com.ibm.as400ad.webfacing.common.InvocationProperties;
import com.ibm.as400ad.webfacing.common.MappingProperties;
import com.ibm.as400ad.webfacing.common.UIMMappingProperties;
import com.ibm.as400ad.webfacing.common.WFAppProperties;
import com.ibm.as400ad.webfacing.common.WebfacingConstants;
import com.ibm.as400ad.webfacing.runtime.core.WFException;
import com.ibm.as400ad.webfacing.runtime.dhtmlview.CmdKeyOverride;
import com.ibm.as400ad.webfacing.runtime.view.AIDKeyDictionary;
import com.ibm.as400ad.webfacing.runtime.view.def.AIDKey;
import com.ibm.etools.iseries.webfacing.runtime.performance.IWFArmTransaction;
import com.ibm.etools.iseries.webfacing.runtime.performance.WFArmTransaction;
import com.ibm.etools.iseries.webfacing.runtime.platform.J2eeLevel;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;

/**
 * Application level information shared across the web application.
 */
public class WFApplication implements Serializable
{
	/**
	 * @ibm-private-in-use
	 */
	public static final String COPYRIGHT = new String("(c) Copyright Sample Vendor 1999-2005, all rights reserved");
	/** Name of subdirectory where clientscript resides. */
	/** @ibm-private-in-use */
	public static final String CLIENTSCRIPT_DIR = "ClientScript"; //$NON-NLS-1$
	public static final String USER_CLIENTSCRIPT_DIR = "usr"; //$NON-NLS-1$
	/** Name of subdirectory where WF package resides.
	 * @ibm-private-in-use 
	 */
	public static final String WEBFACING_DIR = "webfacing"; //$NON-NLS-1$

	private WFAppProperties wfAppProp;

	/** reference to current user defined command key overrides for application */
	private HashMap appCmdKeyOvrs;
	private Collection appCmdKeyList;

	/** reference to current user defined command key overrides for current page */
	private HashMap pageCmdKeyOvrs;
	private boolean cmdKeysJspAvailable;
	
	private J2eeLevel j2eeLevel;

	/** Names of the user supplied client script files. */
	private ArrayList userImports;

	/** Input character mapping properties for application */
	private MappingProperties inputMappingProp;
	
	/** Output character mapping properties for application */
	private MappingProperties outputMappingProp;
	
	/** UIM Mapping properties for application */
	private UIMMappingProperties UIMMappingProp;
	/**Reference to current All invocations properties for application
	 * It contains invocations that have been added to the application.
	 */
	private HashMap allInvocations;
	
	/**
	 * Remember the client type at the application Scope.
	 */
	private int clientType = CLIENTTYPE_WEB;
	
	/** Values for clientType. */
	public static final int CLIENTTYPE_WEB = 0;
	public static final int CLIENTTYPE_PORTAL = 1;	
	
	private boolean showVisibleLabelsOnly;
	
	private RecordBeanFactory rbf;
	private IWFArmTransaction _tx;
	/** whether field input is converted to upper case **/ 
	private boolean convertToUppercase = true;  


	/** name of the Webfacing Application Bean in a servlet context */
	public static final String WFAPPLICATION_BEAN = "WFApplication";

	/**
	 * Constructor for WFApplication.
	 */
	public WFApplication()
	{
		super();
		wfAppProp = null;
	}

	/**
	 * Unload property related data so attribute can be re-initialized.
	 */
	public void reset()
	{

		appCmdKeyOvrs = null;
		pageCmdKeyOvrs = null;
		appCmdKeyList = null;
		userImports = null;
		inputMappingProp = null;
		outputMappingProp = null;
		UIMMappingProp = null;
		allInvocations = null;

	}

	/**
	 * Initialize data within the WFApplication bean, by setting fields,
	 * and register the bean in the servlet context.
	 */
	public void init(final ServletContext servletContext)
	{
		ResourceBundle resmri = WebfacingConstants.RUNTIME_MRI_BUNDLE;
		
		J2eeLevel j2eeLevel = null;
		Class j2eeLevelClass = null;
		try
		{
			// Version as major*10+minor, so 2.2 gives 22 and 2.3 or later loads the J2ee13 class.
			if (servletVersion(servletContext) < 23)
			{
				j2eeLevelClass = Class.forName("com.ibm.etools.iseries.webfacing.runtime.platform.J2ee12");
			} else
			{
				j2eeLevelClass = Class.forName("com.ibm.etools.iseries.webfacing.runtime.platform.J2ee13");
			}
		} catch (java.lang.ClassNotFoundException e)
		{

		}

		// If the class lookup failed, j2eeLevelClass is still null and newInstance throws
		// NullPointerException, which none of the catches below handle.
		try
		{
			j2eeLevel = (J2eeLevel) j2eeLevelClass.newInstance();
		} catch (java.lang.InstantiationException e)
		{

		} catch (java.lang.IllegalAccessException e)
		{

		}
		// Everything in this block stops at the first WFException, so later settings keep their
		// earlier values and the bean is registered in the context only if all steps succeed.
		try
		{
			// load AID key (command key) overrides for USER AID keys ONLY
			initCmdKeyOverrides(servletContext);
			// load available import files (user)
			initUserImports(servletContext);

			setJ2eeLevel(j2eeLevel);

			setWfAppProp(WFAppProperties.getWFAppProperties(servletContext));

			setInputMappingProp(MappingProperties.getMappingProperties(MappingProperties.INPUTCHARMAPPING_FILENAME));
			setOutputmappingProp(MappingProperties.getMappingProperties(MappingProperties.OUTPUTCHARMAPPING_FILENAME));
			setUIMMappingProp(UIMMappingProperties.getMappingProperties());
			String showVisibleLabelsOnly = servletContext.getInitParameter(WFAppProperties.WFSHOWVISIBLELABELSONLY);
			if (null != showVisibleLabelsOnly)
				if (showVisibleLabelsOnly.equalsIgnoreCase("true")) setShowVisibleLabelsOnly(true);
			
			// Needs wfAppProp, so it must stay after setWfAppProp.
			setConvertToUppercase(wfAppProp.convertToUppercase());

			// The bean cache size comes from the application properties; the factory gets the web
			// root path.
			setRbf(new RecordBeanFactory(wfAppProp.getBeanCacheSize(), servletContext.getRealPath("/")));
			
			setAllInvocations(InvocationProperties.getAllInvocationProperties(servletContext));
			servletContext.setAttribute(WFAPPLICATION_BEAN, this);

		} catch (WFException e)
		{
			servletContext.log(resmri.getString("WF0104"), e); //$NON-NLS-1$
		}
		
		// ARM support is turned on only when the ARM factory class can be loaded; otherwise
		// getTransaction returns null.
		try
		{
			Class.forName("org.opengroup.arm40.transaction.ArmTransactionFactory");
			_tx = new WFArmTransaction("WebFacing Runtime", this);
			servletContext.log("WebFacing ARM Support enabled");
		} catch (ClassNotFoundException exc)
		{
			_tx = null;
		}
	}
	/**
	 * Return integer representation of servlet version (25 is version 2.5).
	 */
	private static int servletVersion(final ServletContext servletContext)
	{
		// Example: a 2.4 container gives 10*2+4 = 24; a minor version of 10 or more would spill
		// into the next major number.
		return 10 * servletContext.getMajorVersion() + servletContext.getMinorVersion();
	}

	
	/**
	 * If the target ends with a short extension (.html, .jsp for example), insert
	 * the env folder in front of its last path element.
	 */
	public String insertEnvFolders(String targetForInsert, final String env)
	{
		// With no dot, idx is -1 and the test compares length+1 with 6, so only very short names
		// are changed.
		int idx = targetForInsert.lastIndexOf(".");
		// The text after the last dot, with the dot, is under 6 characters: ".html" gives 5 and
		// passes, ".jsonx" gives 6 and does not.
		if (targetForInsert.length() - idx < 6)
		{
			int webfacingIdx = targetForInsert.lastIndexOf("/");
			StringBuffer result = new StringBuffer();
			result.append(targetForInsert.substring(0, webfacingIdx + 1));
			result.append(env);
			// Starts at the slash itself, so "a/b.jsp" with env "x" gives "a/x/b.jsp".
			result.append(webfacingIdx < 0 ? "/" + targetForInsert : targetForInsert.substring(webfacingIdx));
			targetForInsert = result.toString();
		}
		return targetForInsert;
	}
	/**
	 * Get AID (command) key overrides F1 to F24 if specified in web.xml
	 */
	public void initCmdKeyOverrides(final ServletContext servletContext)
	{

		// Goes through F1..F24 in step with i; f is rebuilt from i at the end of each pass.
		int i = 1; //first numeric part of F key
		String f = "F1"; // the first F key F1 //$NON-NLS-1$
		String cax = "CA01";
		appCmdKeyOvrs = new HashMap();
		appCmdKeyList = new Vector();
		pageCmdKeyOvrs = new HashMap();

		String constructedCmd = null;
		String targetFrame = null;
		String targetAction = null;
		String uri = null;
		String targetLabel = null;
		String enabledWhenKeyActive = ""; //$NON-NLS-1$

		while (i < 25)
		{ //F24 is the highest //locate the different settings for the f key
			// if there is no URI for the key in the init section of the web.xml, ignore this key and move on to the next.
			if (null == servletContext.getInitParameter(f + "_URI"))
			{
			} else
			{

				enabledWhenKeyActive = "false";
				// A missing F<n>_EnabledWhenKeyActive leaves the key as an application level override.
				if ("true".equalsIgnoreCase(servletContext.getInitParameter(f + "_EnabledWhenKeyActive")))
					enabledWhenKeyActive = "true";

				if (i < 10)
				{	//CA[01..9]
					// Pads to two digits: F7 gives "CA07", F12 gives "CA12".
					constructedCmd = cax.substring(0, 2) + "0" + (f.substring(1)); // extract the numeric part CA0x //$NON-NLS-1$
				} else
				{
					//CA[10..]
					constructedCmd = cax.substring(0, 2) + f.substring(1); //extract the rest of the F key CAxx
				}

				targetAction = servletContext.getInitParameter(f + "_Action"); //$NON-NLS-1$
				uri = servletContext.getInitParameter(f + "_URI"); //$NON-NLS-1$
				targetFrame = servletContext.getInitParameter(f + "_TargetFrame"); //$NON-NLS-1$
				targetLabel = servletContext.getInitParameter(f + "_Label"); //$NON-NLS-1$

				// Keys that are only active on a page go to the page map; the rest go to the
				// application map and list, keyed by AID byte, and a later key with the same code
				// replaces the earlier map entry.
				if (enabledWhenKeyActive.equals("true")) //Save as a page level override, used only when the key is active
				{
					CmdKeyOverride o = new CmdKeyOverride(i, constructedCmd, targetAction, uri, targetFrame, targetLabel, true);
					pageCmdKeyOvrs.put(new Byte(AIDKeyDictionary.getKeyCode(constructedCmd)), o);
				} else //Save as an application level key with overriding info
				{
					AIDKey o = new AIDKey(constructedCmd, targetLabel);
					o.setOverridingInfo(uri, targetFrame, targetLabel);
					appCmdKeyOvrs.put(new Byte(AIDKeyDictionary.getKeyCode(constructedCmd)), o);
					appCmdKeyList.add(o);
				}
			}

			//Goto the next F key
			i++; // next F
			f = "F".concat(Integer.toString(i)); // assign the key with the F+ number
		}
	}

	/** Getter for WFAppProp member */
	public WFAppProperties getWfAppProp()
	{
		return wfAppProp;
	}
	/** Setter for wfAppProp */
	public void setWfAppProp(final WFAppProperties wfAppPropIn)
	{
		this.wfAppProp = wfAppPropIn;
	}
	public boolean isCmdKeysJspAvailable()
	{
		return cmdKeysJspAvailable;
	}

	public void setCmdKeysJspAvailable(final boolean cmdKeysJspAvailable)
	{
		this.cmdKeysJspAvailable = cmdKeysJspAvailable;
	}

	/**
	 * @return Returns the appCmdKeyOvrs.
	 */
	public HashMap getAppCmdKeyOvrs()
	{
		return appCmdKeyOvrs;
	}

	/**
	 * @return Returns the pageCmdKeyOvrs.
	 */
	public HashMap getPageCmdKeyOvrs()
	{
		return pageCmdKeyOvrs;
	}

	/**
	 * @param appCmdKeyOvrs The appCmdKeyOvrs to set.
	 */
	public void setAppCmdKeyOvrs(final HashMap appCmdKeyOvrs)
	{
		this.appCmdKeyOvrs = appCmdKeyOvrs;
	}

	/**
	 * @param pageCmdKeyOvrs The pageCmdKeyOvrs to set.
	 */
	public void setPageCmdKeyOvrs(final HashMap pageCmdKeyOvrs)
	{
		this.pageCmdKeyOvrs = pageCmdKeyOvrs;
	}

	/**
	 * @return Returns the j2eeLevel.
	 */
	public J2eeLevel getJ2eeLevel()
	{
		return j2eeLevel;
	}

	/**
	 * @param level The j2eeLevel to set.
	 */
	public void setJ2eeLevel(final J2eeLevel level)
	{
		j2eeLevel = level;
	}
	/**
	 * @return Returns the appCmdKeyList.
	 */
	public Collection getAppCmdKeyList()
	{
		return appCmdKeyList;
	}

	/**
	 * @param appCmdKeyList The appCmdKeyList to set.
	 */
	public void setAppCmdKeyList(final Collection appCmdKeyList)
	{
		this.appCmdKeyList = appCmdKeyList;
	}

	/**
	 * Collect the names of the visible files in the user client script directory.
	 */
	private void initUserImports(final ServletContext servletContext)
	{
		String fileSeparator = System.getProperty("file.separator"); //$NON-NLS-1$

		// Builds <webroot>/webfacing/ClientScript/usr/ using the platform separator.
		StringBuffer userImportDir = new StringBuffer(servletContext.getRealPath("/")); //$NON-NLS-1$
		userImportDir.append(fileSeparator).append(WEBFACING_DIR).append(fileSeparator).append(CLIENTSCRIPT_DIR).append(fileSeparator)
				.append(USER_CLIENTSCRIPT_DIR).append(fileSeparator);

		userImports = new ArrayList();
		try
		{
			File dir = new File(userImportDir.toString());
			// listFiles returns null when the directory is missing or unreadable, which leaves the
			// list empty.
			File[] list = dir.listFiles();
			if (null != list)
			{
				for (int i = 0; i < list.length; i++)
				{
					// Keeps only plain files that are not hidden; only the file name is stored,
					// not the path.
					if ((null != list[i]) && (true == list[i].isFile()) && (false == list[i].isHidden()))
					{
						userImports.add(list[i].getName());
					}
				}
			}
		} catch (Throwable e)
		{ // Better not to let any exception to propagate so higher-level errors
			// can get processed.
		}
	}
	public ArrayList getUserImports()
	{
		return userImports;
	}
	public void setUserImports(final ArrayList userImports)
	{
		this.userImports = userImports;
	}

	public MappingProperties getInputMappingProp()
	{
		return inputMappingProp;
	}
	public MappingProperties getOutputmappingProp()
	{
		return outputMappingProp;
	}
	public void setInputMappingProp(final MappingProperties inputMappingProp)
	{
		this.inputMappingProp = inputMappingProp;
	}
	public void setOutputmappingProp(final MappingProperties outputmappingProp)
	{
		this.outputMappingProp = outputmappingProp;
	}
	public UIMMappingProperties getUIMMappingProp()
	{
		return UIMMappingProp;
	}
	public void setUIMMappingProp(final UIMMappingProperties mappingProp)
	{
		UIMMappingProp = mappingProp;
	}
	/**
	 * Return all the properties related to the application's invocations.
	 * @return HashMap Map of all specified invocations properties
	 */
	public HashMap getAllInvocations()
	{
		return allInvocations;
	} 
	/**
	 * Return the properties of a single invocation of the application.
	 * @param invocationName (without the invocation prefix)
	 * @return InvocationProperties Invocation properties if found, null otherwise
	 */
	public InvocationProperties getInvocationProperties(String invocationName)
	{
		InvocationProperties invProp = null;
		if (allInvocations != null)
		{
			// Map keys carry InvocationProperties.PREFIX, so callers pass the bare name.
			invProp = (InvocationProperties)allInvocations.get(InvocationProperties.PREFIX+invocationName);
		}
		return invProp;
	}
	
	/**
	 * @param allInvocations the allInvocations to set
	 */
	public void setAllInvocations(HashMap allInvocations)
	{
		this.allInvocations = allInvocations;
	}
	
	public int getClientType()
	{
		return clientType;
	}
	public void setClientType(int clientType)
	{
		this.clientType = clientType;
	}

	public boolean isShowVisibleLabelsOnly()
	{
		return showVisibleLabelsOnly;
	}

	public void setShowVisibleLabelsOnly(boolean showVisibleLabelsOnly)
	{
		this.showVisibleLabelsOnly = showVisibleLabelsOnly;
	}

	public RecordBeanFactory getRbf()
	{
		return rbf;
	}

	public void setRbf(RecordBeanFactory rbf)
	{
		this.rbf = rbf;
	}

	/**
	 * Return true if the AE plugin is available AND the application is
	 * configured to use SingleSignon.
	 * 
	 * @see WFAppProperties#useSingleSignon()
	 * 
	 * @return use single signon
	 * @ibm-private-in-use
	 */
	public boolean useSingleSignon()
	{
		// Throws NullPointerException if wfAppProp was never set, as when init failed before
		// setWfAppProp.
		return CheckForPlugins.hasAE() && wfAppProp.useSingleSignon();
	}

	public boolean isConvertToUppercase()
	{
		return convertToUppercase;
	}

	public void setConvertToUppercase(boolean convertToUppercase)
	{
		this.convertToUppercase = convertToUppercase;
	}

	public IWFArmTransaction getTransaction()
	{
		return _tx;
	}
}
