package com.ibm.etools.webfacing.core;

public interface ICoreConstants {
	
    public static final String COPYRIGHT = new String("\u00a9 Copyright Sample Vendor 1999, 2012, all rights reserved");

    /**
     * The level is kept as four separate strings, here "7", "5", "1" and "5"; code that needs one
     * combined value must join them itself.
     */
    public static final String VERSION_NO = "7"; //$NON-NLS-1$	
    public static final String RELEASE_NO = "5"; //$NON-NLS-1$	
    public static final String MODIFICATION_NO= "1"; //$NON-NLS-1$	
    public static final String SERVICEPACK_NO= "5"; //$NON-NLS-1$     



    public static final String WEBFACING_NATURE = "WebFacingNature"; //$NON-NLS-1$
    public static final String NEW_GENERIC_STYLE = "website"; //$NON-NLS-1$
    public static final String NEW_GENERIC_STYLE_CONFIG = "website_config"; //$NON-NLS-1$
    public static final String NEW_GENERIC_STYLE_DISPLAY_NAME = "Web Site"; //$NON-NLS-1$
    public static final String NEW_GENERIC_STYLE_FILE = ".website-config"; //$NON-NLS-1$
    public static final String METADATA_FOLDER_NAME = "config"; //$NON-NLS-1$
    /**
     * The _OLD names contain a space ("Java Source", "Web Content") while the template names are
     * single words ("JavaSource", "WebContent"), so a lookup by one spelling does not find a
     * folder named with the other.
     */
    public static final String SOURCE_FOLDER_NAME_OLD = "Java Source"; //$NON-NLS-1$
    public static final String TEMPLATE_SOURCE_FOLDER_NAME = "JavaSource"; //$NON-NLS-1$
    public static final String CONF_FOLDER_NAME = "conf"; //$NON-NLS-1$
    public static final String WEB_FOLDER_NAME_OLD = "Web Content"; //$NON-NLS-1$
    public static final String TEMPLATE_WEB_FOLDER_NAME = "WebContent"; //$NON-NLS-1$
    public static final String WEB_INF_FOLDER_NAME = "WEB-INF"; //$NON-NLS-1$
    public static final String CLIENT_SCRIPT_FOLDER_NAME = "ClientScript"; //$NON-NLS-1$
    public static final String BIDI_FOLDER_NAME = "BiDi"; //$NON-NLS-1$
    public static final String USER_FOLDER_NAME = "usr"; //$NON-NLS-1$
    public static final String RECORD_JSPS_FOLDER_NAME = "DDSrecords"; //$NON-NLS-1$
    public static final String STYLES_FOLDER_NAME = "styles"; //$NON-NLS-1$
    public static final String APPAREA_FOLDER_NAME = "apparea";
    public static final String CHROME_FOLDER_NAME = "chrome"; //$NON-NLS-1$
    public static final String UIM_HELP_FOLDER_NAME = "UIMHelp"; //$NON-NLS-1$
    public static final String JSP_FOLDER_NAME = "jsp"; //$NON-NLS-1$
    public static final String COMMON_JSP_FOLDER_NAME = "common"; //$NON-NLS-1$
    public static final String HTML_MARKUP_FOLDER_NAME = "html"; //$NON-NLS-1$
    /**
     * WEB_DIAGRAMS_FOLDER_NAME and WF_WEBDIAGRAM_FOLDER_NAME below hold the same text, "Web
     * Diagrams", but they are separate fields, so editing one leaves the other unchanged.
     */
    public static final String WEB_DIAGRAMS_FOLDER_NAME = "Web Diagrams"; //$NON-NLS-1$
    public static final String WEB_DIAG_RUNTIME_NAME = "WF Runtime"; //$NON-NLS-1$
    public static final String LIB_FOLDER_NAME = "lib" ; //$NON-NLS-1$
    public static final String CLASSES_FOLDER_NAME = "classes"; //$NON-NLS-1$
    public static final String SERVICES_FOLDER_NAME = "services"; //$NON-NLS-1$
    public static final String SYSTEMSCREENS_FOLDER_NAME = "systemscreens"; //$NON-NLS-1$
    public static final String WAS50_FOLDER_NAME= "WAS50"; //$NON-NLS-1$
    public static final String WFSERVICE_FOLDER_NAME = "WF Services"; //$NON-NLS-1$
    public static final String WF_WEBDIAGRAM_FOLDER_NAME= "Web Diagrams"; //$NON-NLS-1$    
    public static final String LOGON_FOLDER_NAME = "Logon"; //$NON-NLS-1$
    public static final String INVOCATION_FOLDER_NAME = "invocation"; //$NON-NLS-1$
    public static final String REPORT_FOLDER_NAME = "report"; //$NON-NLS-1$
    /**
     * "ProjectTemplate" is a prefix of "ProjectTemplateEnhancedUI", so a startsWith test on the
     * first name also matches the second folder.
     */
    public static final String PROJECT_TEMPLATE_FOLDER_NAME="ProjectTemplate"; //$NON-NLS-1$
    public static final String PROJECT_EUI_TEMPLATE_FOLDER_NAME = "ProjectTemplateEnhancedUI"; //$NON-NLS-1$
    public static final String RUNTIME_FOLDER_NAME="runtime"; //$NON-NLS-1$
    /**
     * These lowercase, underscored folder names ("j2ee_14") are separate literals from the level
     * strings further down ("J2EE_1_4", "1.4"); no value is shared between the forms.
     */
    public static final String J2EE_14_FOLDER_NAME= "j2ee_14"; //$NON-NLS-1$    
    public static final String J2EE_13_FOLDER_NAME= "j2ee_13"; //$NON-NLS-1$
    public static final String J2EE_12_FOLDER_NAME= "j2ee_12"; //$NON-NLS-1$
    public static final String WEBFACING_FOLDER_NAME= "webfacing"; //$NON-NLS-1$
    public static final String IMAGES_FOLDER_NAME = "images"; //$NON-NLS-1$
    public static final String IBM_FOLDER_NAME = "IBM"; //$NON-NLS-1$
    public static final String THEME_FOLDER_NAME = "theme"; //$NON-NLS-1$
    public static final String GENERATED_FOLDER_NAME = "generated"; //$NON-NLS-1$ 
    public static final String RUNTIME_ENABLEMENT_FOLDER = "runtimeEnablement"; //$NON-NLS-1$
    /**
     * File names carry their extensions, and name matching in String.equals is case-sensitive, so
     * "Configuration.xml" would not equal this value.
     */
    public static final String METADATA_FILE_NAME= "configuration.xml"; //$NON-NLS-1$ 
    public static final String STAT_FILE= "webfacing.statistics"; //$NON-NLS-1$
    public static final String CONVERSION_RULES_FILE= "conversion.rules"; //$NON-NLS-1$
    public static final String PROJECT_PROPERTIES_FILE= "wfapp.properties"; //$NON-NLS-1$ 
    public static final String RUNTIME_MESSAGES = "rtmessage.properties"; //$NON-NLS-1$
    public static final String MESSAGES_JS = "messages.js"; //$NON-NLS-1$
    public static final String WEBFACE_JS = "webface.js"; //$NON-NLS-1$
    public static final String WEB_XML = "web.xml" ; //$NON-NLS-1$
    public static final String INDEX_HTML = "index.html";   //$NON-NLS-1$
    public static final String CONVERSION_XML_JAR	= "DDSGeneratedData.jar"; //$NON-NLS-1$
    /**
     * The extension includes its leading dot, so appending it to a base name such as "start" gives
     * "start.invocation" with no separator to add.
     */
    public static final String INVOCATION_FILE_EXT  = ".invocation"; //$NON-NLS-1$
    public static final String PAGEBUILDER_JSP = "PageBuilder.jsp"; //$NON-NLS-1$
    public static final String COMMAND_KEYS_JSP = "CmdKeys.jsp"; //$NON-NLS-1$
    public static final String ERROR_JSP = "error.jsp"; //$NON-NLS-1$
    public static final String INDEX_JSP = "index.jsp"; //$NON-NLS-1$
    public static final String INVOCATIONS_JSP = "invocations.jsp"; //$NON-NLS-1$
    public static final String SAMPLE_GIF = "sample.gif"; //$NON-NLS-1$
    public static final String UIMHELP_CSS = "UIMHelp.css"; //$NON-NLS-1$
    public static final String RUNTIME_PROPERTIES = "runtime.properties"; //$NON-NLS-1$ 
    public static final String HABEANSNLV2_JAR = "habeansnlv2.jar"; //$NON-NLS-1$
    public static final String HISCREENRENDERING5250_JAR = "hiscreenrendering5250.jar"; //$NON-NLS-1$
    public static final String HSRENDERING_JAR = "hsrendering.jar"; //$NON-NLS-1$   
    public static final String COMPONENT_XML = "component.xml"; //$NON-NLS-1$
    public static final String WFCOMMON_JAR = "WFCommon.jar"; //$NON-NLS-1$
    public static final String ISERIESLOGGINGUTILS_JAR = "iseriesloggingutils.jar"; //$NON-NLS-1$
    public static final String ISERIESUT_JAR = "iseriesut.jar"; //$NON-NLS-1$
    public static final String ISERIESCOMM_JAR = "iseriescomm.jar"; //$NON-NLS-1$
    public static final String JT400_JAR = "jt400.jar"; //$NON-NLS-1$
    public static final String ESERVER_SERVICES_jar = "eserver_services.jar"; //$NON-NLS-1$  
    public static final String LOGGER_PROPERTIES = "Logger.properties"; //$NON-NLS-1$  
    public static final String APPAREA_CSS = "apparea.css"; //$NON-NLS-1$  
    public static final String SYSTEM_SCREENS_REMOVE_LIST= "SystemScreensRemoveList.properties"; //$NON-NLS-1$  
    
    //struts files
    public static final String STRUTS_ELEMENT = "struts"; //$NON-NLS-1$
    /**
     * The main and report struts configurations are two distinct file names kept side by side.
     */
    public static final String STRUTS_CONFIG_XML = "struts-config.xml"; //$NON-NLS-1$
    public static final String STRUTS_REPORT_XML = "struts-wfreport.xml"; //$NON-NLS-1$     
    
    public static final String ISERIES_WEB_PROJECT = "iSeriesWeb"; //$NON-NLS-1$
    /**
     * The general and UIM logs use different file names, so each writer gets its own file.
     */
    public static final String XML_FILE_NAME = "webfacinglog.xml";     //$NON-NLS-1$
    public static final String UIM_XML_FILE_NAME ="webfacinguimlog.xml";//$NON-NLS-1$
	public static final String QSYS_FILE_NAME = "QSYS"; //$NON-NLS-1$

    /**
     * NATURE_ID is the fully qualified identifier and differs from WEBFACING_NATURE above, so the
     * two cannot be exchanged in string comparisons.
     */
    public static final String NATURE_ID         = "com.ibm.etools.iseries.webfacing.webfacingnature"; //$NON-NLS-1$
	
	public static final String WELCOME_PAGE_EDITOR_ID = "com.ibm.etools.webfacing.perspective.welcome.HWelcomeEditor";  //$NON-NLS-1$
    
	/**
	 * Each J2EE level exists in two forms, an identifier such as "J2EE_1_4" and a dotted number
	 * such as "1.4"; the declaration order 1.3, 1.2, 1.4 has no effect on their values.
	 */
	public static final String J2EE_VERSION_1_3	= "J2EE_1_3"; //$NON-NLS-1$
	public static final String J2EE_VERSION_1_2	= "J2EE_1_2"; //$NON-NLS-1$
	public static final String J2EE_V13 = "1.3"; //$NON-NLS-1$
	public static final String J2EE_V12 = "1.2"; //$NON-NLS-1$
	public static final String J2EE_V14 ="1.4"; //$NON-NLS-1$
	public static final String J2EE_VERSION_1_4 = "J2EE_1_4"; //$NON-NLS-1$
	
	public static final String ISERIES_IBM_PORTLET_PROJECT = "iSeriesIBMPortlet"; //$NON-NLS-1$
	
	public static final String WFRUN_JAR_TRACE = "WFRun_g.trace"; //$NON-NLS-1$
	
	public static final String WELCOME_PAGE = "Welcome2WF"; //$NON-NLS-1$
	
	public static final String HATS_PERSPECTIVE_ID = "com.ibm.hats.studio.perspective.HPerspective";//$NON-NLS-1$
	
	public static final String WEBFACING_DIALOGSETTINGS = "DialogSettingsSection";//$NON-NLS-1$
	
	/**
	 * Stored as text, not as a number: String.compareTo works character by character, so "10.0"
	 * sorts before "5.1.2", and numeric ordering requires splitting on the dots first.
	 */
	public static final String SMALLEST_RELEASEMIGRATION_SUPPORTED = "5.1.2";//$NON-NLS-1$
	
	/**
	 * Java EE 5 follows the same two-form pattern as the J2EE levels, with "5.0" and
	 * "JAVA_EE_5_0".
	 */
	public static final String JAVA_EE_V50 = "5.0"; //$NON-NLS-1$
	public static final String JAVA_EE_VERSION_5_0 = "JAVA_EE_5_0"; //$NON-NLS-1$

	/**
	 * The TLD file names below start with "struts-" but not with this prefix, so a startsWith test
	 * with STRUTS_TLD_PREFIX does not match them.
	 */
	public static final String STRUTS_TLD_PREFIX = "struts-taglib";//$NON-NLS-1$
	public static final String STRUTS_BEAN_TLD = "struts-bean.tld"; //$NON-NLS-1$
	public static final String STRUTS_HTML_TLD = "struts-html.tld"; //$NON-NLS-1$
}
