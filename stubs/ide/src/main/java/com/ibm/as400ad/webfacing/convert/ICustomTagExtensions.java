/*
 * Stand-in for the DDS conversion engine: the tag generators that plug-ins add, by field type, web setting and sub web setting.
 */
package com.ibm.as400ad.webfacing.convert;

import java.util.Hashtable;

public interface ICustomTagExtensions {

    Hashtable getFieldGenerators();

    Hashtable getWebsettingGenerators();

    Hashtable getSubWebsettingGenerators();
}
