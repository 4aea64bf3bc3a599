/*
 * Stand-in for the DDS conversion engine: the tag generators that plug-ins add.
 */
package com.ibm.etools.iseries.webfacing.convert.gen.tag;

import com.ibm.as400ad.webfacing.convert.ICustomTagExtensions;

import java.util.Hashtable;

/**
 * Hands back the three generator tables that the constructor was given, as the same objects.
 */
public class CustomTagExtensions implements ICustomTagExtensions {

    private final Hashtable fields, websettings, subWebsettings;

    public CustomTagExtensions(Hashtable fields, Hashtable websettings, Hashtable subWebsettings) {
        this.fields = fields;
        this.websettings = websettings;
        this.subWebsettings = subWebsettings;
    }

    public Hashtable getFieldGenerators() {
        return fields;
    }

    public Hashtable getWebsettingGenerators() {
        return websettings;
    }

    public Hashtable getSubWebsettingGenerators() {
        return subWebsettings;
    }
}
