package com.ibm.etools.iseries.webfacing.systemscreens;

import com.ibm.as400ad.webfacing.runtime.view.def.AIDKey;

/**
 * <p>This class extends AIDKey with "name" field to hold AIDKey name.
 */
public class HSRAIDKey extends AIDKey implements Cloneable
{
    public static final String	COPYRIGHT	= "(C) Copyright Example Inc. 2006.  All Rights Reserved.";
    /** AIDKey name */
    private String				name;
    
    /**
     * Full ctor
     * @param definition
     * @param label
     * @param name
     */
    public HSRAIDKey(String definition, String label, String name)
    {
        super(definition,label);
        this.name = name;
    }
    
    /**
     * Fix key URI, using unique id
     * @param unique_id
     */
    public void setupURI(String unique_id)
    {
        setIsOverriden(true);
        setOverridingURI("javascript:ms('[" + name + "]','" + unique_id + "')");
    }
}//public class HSRAIDKey extends AIDKey
