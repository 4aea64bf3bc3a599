package com.ibm.etools.webfacing.ui.properties;

/**
 * Settings of a CL command's invocation: the host, user, password and port it signs on with and
 * the fixed height of its rows. The names are those of the invocation's settings in the web app
 * (Invocation.&lt;name&gt;.&lt;setting&gt;).
 */
public class WebFacingCLProperty extends WebFacingProjectProperty
{
	public static final String P_AS400 = "HostName"; //$NON-NLS-1$
	public static final String P_USERID = "UserID"; //$NON-NLS-1$
	public static final String P_PASSWORD = "Password"; //$NON-NLS-1$
	public static final String P_PORT = "HostPort"; //$NON-NLS-1$
	public static final String P_FIXHT = "FixedHeight"; //$NON-NLS-1$
}
