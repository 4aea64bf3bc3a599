/*
 * Stand-in for the portlet tooling's data model of a new portlet project: a faceted project with
 * the data model of its portlet nested.
 */
package com.ibm.etools.portlet.wizard.internal.newcomp;

import org.eclipse.wst.common.componentcore.datamodel.FacetProjectCreationDataModelProvider;
import org.eclipse.wst.common.frameworks.datamodel.DataModelFactory;

public class PortletComponentCreationDataModelProvider extends FacetProjectCreationDataModelProvider {

    public static final String NESTED_PORTLET = "IPortletComponentCreationDataModelProperties.NESTED_PORTLET";

    public void init() {
        super.init();
        model.addNestedModel(NESTED_PORTLET, DataModelFactory.createDataModel(new PortletCreationDataModelProvider()));
    }
}
