/*
 * Stand-in for WTP JST's data model of the install of the facet jst.web: the settings that a web
 * project wizard sets for the web module (deployment descriptor, enterprise application, context
 * root).
 */
package org.eclipse.jst.j2ee.web.project.facet;

import java.util.Set;

import org.eclipse.wst.common.componentcore.datamodel.FacetInstallDataModelProvider;

public class WebFacetInstallDataModelProvider extends FacetInstallDataModelProvider {

    public static final String GENERATE_DD = "IJ2EEFacetInstallDataModelProperties.GENERATE_DD";
    public static final String ADD_TO_EAR = "IJ2EEFacetInstallDataModelProperties.ADD_TO_EAR";
    public static final String EAR_PROJECT_NAME = "IJ2EEFacetInstallDataModelProperties.EAR_PROJECT_NAME";
    public static final String CONTEXT_ROOT = "IWebFacetInstallDataModelProperties.CONTEXT_ROOT";

    @SuppressWarnings("unchecked")
    public Set getPropertyNames() {
        Set names = super.getPropertyNames();
        names.add(GENERATE_DD);
        names.add(ADD_TO_EAR);
        names.add(EAR_PROJECT_NAME);
        names.add(CONTEXT_ROOT);
        return names;
    }

    public Object getDefaultProperty(String propertyName) {
        if (FACET_ID.equals(propertyName))
            return "jst.web";
        if (GENERATE_DD.equals(propertyName))
            return Boolean.TRUE;
        if (ADD_TO_EAR.equals(propertyName))
            return Boolean.FALSE;
        if (EAR_PROJECT_NAME.equals(propertyName))
            return "";
        if (CONTEXT_ROOT.equals(propertyName))
            return getProperty(FACET_PROJECT_NAME);
        return super.getDefaultProperty(propertyName);
    }
}
