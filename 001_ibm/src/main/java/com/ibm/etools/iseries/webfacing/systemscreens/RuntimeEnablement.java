package com.ibm.etools.iseries.webfacing.systemscreens;

import com.ibm.as400ad.webfacing.common.WebfacingConstants;
import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;
import com.ibm.as400ad.webfacing.runtime.controller.WFClient;
import com.ibm.as400ad.webfacing.runtime.core.WebfacingInternalException;

/**
 * Whether a client may have its system screens rendered: the servlet container must be at J2EE
 * 1.3 or later, the screen renderer must be installed, and the renderer's licence must be in force.
 */
public class RuntimeEnablement
{
	private static final String RENDERER = "com.ibm.hi.component.i5250.screenrender.ScreenRenderingInteraction5250";

	/** The extended protocol (31) needs the renderer's licence too. */
	public static boolean isEnabled(WFApplication app, WFClient client, int protocol)
	{
		try
		{
			Class.forName(RENDERER, false, RuntimeEnablement.class.getClassLoader());
			return isJ2EELevelValid(app) && (protocol != 31 || isLicenseEnabled(client, false));
		} catch (ClassNotFoundException | WebfacingInternalException e)
		{
			return false;
		}
	}

	public static boolean isJ2EELevelValid(WFApplication app)
	{
		return app.getJ2eeLevel() != null && app.getJ2eeLevel().getJ2EELevelNumeric() >= 130;
	}

	/**
	 * Whether the renderer's licence is in force; when it isn't and the caller asks, it fails with
	 * WF0156. The licence is the renderer's product's; no licence is installed with this
	 * application's stand-ins, so the check refuses.
	 */
	public static boolean isLicenseEnabled(WFClient client, boolean failIfNot) throws WebfacingInternalException
	{
		boolean licensed = false;
		if (!licensed && failIfNot)
			throw new WebfacingInternalException(WebfacingConstants.RUNTIME_MRI_BUNDLE.getString("WF0156"));
		return licensed;
	}
}
