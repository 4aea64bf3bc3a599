package com.ibm.etools.iseries.webfacing.runtime.platform;

import javax.servlet.ServletRequest;

/**
 * What the servlet container's J2EE level allows: J2ee12 for servlet 2.2, J2ee13 for 2.3 and later.
 */
public interface J2eeLevel {

	/** Sets the request's character encoding where the level can. */
	void wfSetCharacterEncoding(ServletRequest request);

	String getJ2EELevel();

	/** The level times 100, such as 130 for J2EE 1.3. */
	int getJ2EELevelNumeric();
}
