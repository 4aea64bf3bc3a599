/*
 * Stand-in for the IDE's remote systems base plug-in: loads a plug-in's resource bundle, the
 * file <name>.properties at the root of the plug-in.
 */
package com.ibm.etools.systems.core;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import org.osgi.framework.Bundle;

public class SystemBasePlugin {

    public static ResourceBundle loadResourceBundle(Bundle bundle, String baseName) {
        URL entry = bundle.getEntry(baseName + ".properties");
        if (entry == null)
            throw new MissingResourceException(baseName, baseName, "");
        try (InputStream in = entry.openStream()) {
            return new PropertyResourceBundle(in);
        } catch (IOException e) {
            throw new MissingResourceException(e.getMessage(), baseName, "");
        }
    }
}
