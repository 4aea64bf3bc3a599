/*
 * Sets up the data model for creating a WebFacing portlet project. Before the parent's init runs,
 * it makes sure a nested web project features model exists and sets the web diagram feature's
 * status to 2. After init, it sets the module version and registers a dummy project name flag set
 * to false. The highest J2EE version preference decides both validation and the version labels
 * offered.
 */
package com.ibm.etools.webfacing.operations.portal;

import com.ibm.etools.j2ee.plugin.J2EEPlugin;
import com.ibm.etools.portal.project.wizard.PortletProjectCreationDataModel;
import com.ibm.etools.webfacing.wizard.util.NLText;
import com.ibm.etools.webtools.webproject.features.operation.WebProjectFeaturesDataModel;
import com.ibm.wtp.common.plugin.WTPCommonPlugin;

import org.eclipse.core.runtime.IStatus;

public class WebFacingPortletProjectCreationDataModel extends
		PortletProjectCreationDataModel {
	private static final String copyRight = new String(
			"(C) Copyright Sample Vendor 2005 all rights reserved");
	private static final String STRUTS_FEATURE_ID = "com.ibm.etools.struts.wizards.project.feature";
	private static final String WEBDIAGRAM_FEATURE_ID = "com.ibm.etools.web.diagram.project.feature";

	protected void setWebProjectFeatureDataModel() {
		WebProjectFeaturesDataModel dataModel = null;
		try {
			// If the lookup throws, the exception is dropped and treated as no model, so a new one
			// is created and registered under the same key.
			dataModel = (WebProjectFeaturesDataModel) getNestedModel("WebProjectFeaturesDataModel.FEATURES_DATA_MODEL");
		} catch (RuntimeException re) {
		}

		if (dataModel == null) {
			dataModel = new WebProjectFeaturesDataModel();
			addNestedModel("WebProjectFeaturesDataModel.FEATURES_DATA_MODEL",
					dataModel);
		}

		dataModel.setFeatureStatus(WEBDIAGRAM_FEATURE_ID, 2);
	}

	protected void init() {
		// Runs before super.init(), so the features model and its status already exist when the
		// parent's initialization starts.
		setWebProjectFeatureDataModel();
		super.init();
		// module version 23 stands for servlet level 2.3
		doSetProperty(
				"J2EEModuleCreationDataModel.J2EE_MODULE_VERSION",
				new Integer(23));

		addValidBaseProperty("WebFacingProjectCreationDataModel.IS_DUMMY_PROJECT_NAME");
		setBooleanProperty(
				"WebFacingProjectCreationDataModel.IS_DUMMY_PROJECT_NAME", false);
	}

	protected IStatus doValidateProperty(String propertyName) {
		// When the preference reports 12, every property fails with the same localized error,
		// whatever propertyName is.
		if (J2EEPlugin.getDefault().getJ2EEPreferences()
				.getHighestJ2EEVersionID() == 12) {
			return WTPCommonPlugin.createErrorStatus(NLText
					.getString("J2EE12_PRJ_NOT_ALLOWED"));
		} else {
			return super.doValidateProperty(propertyName);
		}
	}

	protected Object[] getValidJ2EEVersionLabels() {
		// Example: 13 offers only "2.3"; 14 or any other value offers "2.3" and "2.4"; 12 offers
		// null.
		switch (J2EEPlugin.getDefault().getJ2EEPreferences()
				.getHighestJ2EEVersionID()) {
		case 12: // J2EE 1.2
			return null;
		case 13:
			return new String[] { "2.3" };
		case 14:
		default:
			return new String[] { "2.3", "2.4" };
		}
	}
}
