/*
 * Stand-in for the portlet tooling's data model of a new portlet: its type and whether it is a
 * new component.
 */
package com.ibm.etools.portlet.wizard.internal.newcomp;

import java.util.Set;

import org.eclipse.wst.common.frameworks.datamodel.AbstractDataModelProvider;

public class PortletCreationDataModelProvider extends AbstractDataModelProvider {

    public static final String NEW_COMPONENT = "IPortletCreationDataModelProperties.NEW_COMPONENT";
    public static final String PORTLET_TYPE = "IPortletCreationDataModelProperties.PORTLET_TYPE";

    public Set getPropertyNames() {
        Set names = super.getPropertyNames();
        names.add(NEW_COMPONENT);
        names.add(PORTLET_TYPE);
        return names;
    }

    public Object getDefaultProperty(String propertyName) {
        if (NEW_COMPONENT.equals(propertyName))
            return Boolean.FALSE;
        if (PORTLET_TYPE.equals(propertyName))
            return "basic";
        return super.getDefaultProperty(propertyName);
    }
}
