package com.ibm.etools.iseries.webfacing.runtime.host.core;

import com.ibm.as400ad.webfacing.common.WebfacingConstants;

/**
 * The runtime's constants and string helpers, as the host connection classes name them.
 */
public class WFCommonConstants extends WebfacingConstants
{
}
