/*
 * Supplies the facet install data model for the web.webfacing facet by declaring extra properties,
 * giving their defaults and wrapping them in typed getters and setters. When it creates a model,
 * it stores itself in that model under DATA_MODEL_PROVIDER and registers as the model's listener.
 * findProvider later recovers the provider from a project creation model by scanning its facet
 * data model map for a matching facet ID. The listener callback takes no action, and validation
 * adds nothing to the inherited checks.
 */
package com.ibm.etools.webfacing.webproject.facet;

import com.ibm.etools.iseries.core.api.ISeriesConnection;
import com.ibm.etools.webfacing.core.model.impl.WebFacingProject;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.wst.common.componentcore.datamodel.FacetInstallDataModelProvider;
import org.eclipse.wst.common.componentcore.datamodel.properties.IFacetDataModelProperties;
import org.eclipse.wst.common.componentcore.datamodel.properties.IFacetProjectCreationDataModelProperties;
import org.eclipse.wst.common.frameworks.datamodel.DataModelEvent;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.frameworks.datamodel.IDataModelListener;

public class WebfacingFacetInstallDataModelProvider extends FacetInstallDataModelProvider implements
		IWebfacingFacetDataModelProperties, IDataModelListener {
	public final static String Copyright = "(C) Copyright Example Vendor 2002, 2005, 2006  All Rights Reserved."; //$NON-NLS-1$

	/**
	 * Returns null when the model has no facet data model map or when no facet's ID matches
	 * facetId. A RuntimeException from getProperty is swallowed and handled like a missing map.
	 * Otherwise it returns the provider stored in the first matching facet model.
	 */
	public static WebfacingFacetInstallDataModelProvider findProvider(IDataModel aModel, String facetId) {

		WebfacingFacetInstallDataModelProvider prov = null;
		IFacetProjectCreationDataModelProperties.FacetDataModelMap facetMap = null;

		try {
			facetMap = (IFacetProjectCreationDataModelProperties.FacetDataModelMap) aModel
					.getProperty(IFacetProjectCreationDataModelProperties.FACET_DM_MAP);
		} catch (RuntimeException re) {
		}
		if (facetMap != null) {
			// Walks the facet data models in the map's iteration order; the first match ends the
			// loop.
			for (Iterator i = facetMap.values().iterator(); i.hasNext();) {
				IDataModel dm = (IDataModel) i.next();
				String id = dm.getStringProperty(IFacetDataModelProperties.FACET_ID);
				// compareTo returning 0 means the two IDs are exactly equal, case included.
				if (id.compareTo(facetId) == 0) {
					prov = (WebfacingFacetInstallDataModelProvider) dm.getProperty(DATA_MODEL_PROVIDER);
					break;
				}
			}
		} else
			return null;
		return prov;
	}

	public WebfacingFacetInstallDataModelProvider() {
		super();
	}

	public Object create() {
		// Register this provider in the model and listen to its changes
		IDataModel dm = (IDataModel) super.create();
		// findProvider reads this property back; without it a lookup for this model yields null.
		dm.setProperty(DATA_MODEL_PROVIDER, this);

		dm.addListener(this);

		return dm;
	}

	public Set getPropertyNames() {
		// Every property read or set through this provider must be named here, on top of the
		// inherited names.
		Set propertyNames = super.getPropertyNames();
		propertyNames.add(DATA_MODEL_PROVIDER);
		propertyNames.add(CONVERT_NOW);
		propertyNames.add(PREVIOUS_STYLE_NAME);
		propertyNames.add(SELECTED_STYLE_NAME);
		propertyNames.add(USE_WEBSITE_STYLE);
		propertyNames.add(CLCOMMAND_LIST);
		propertyNames.add(CONNECTION);
		propertyNames.add(CONVERSION_LIST);
		propertyNames.add(USE_WEBSITE_TOOLING);
		propertyNames.add(WF_PROJECT);
		propertyNames.add(HATS_ENABLED);
		return propertyNames;
	}

	public Object getDefaultProperty(String propertyName) {
		// Each property added in getPropertyNames has a default here, and any other name goes to
		// the superclass. For example, an unset CONVERT_NOW reads as false and an unset CONNECTION
		// as null.
		if (IFacetDataModelProperties.FACET_ID.equals(propertyName)) {
			return "web.webfacing"; //$NON-NLS-1$
		} else if (CONVERT_NOW.equals(propertyName)) {
			return Boolean.FALSE;
		} else if (PREVIOUS_STYLE_NAME.equals(propertyName)) {
			return ""; //$NON-NLS-1$
		} else if (SELECTED_STYLE_NAME.equals(propertyName)) {
			return ""; //$NON-NLS-1$
		} else if (USE_WEBSITE_STYLE.equals(propertyName)) {
			return Boolean.FALSE;
		} else if (USE_WEBSITE_TOOLING.equals(propertyName)) {
			return Boolean.FALSE;
		} else if (CLCOMMAND_LIST.equals(propertyName)) {
			// Both set properties get a new empty LinkedHashSet on every call, which keeps entries
			// in insertion order.
			return new LinkedHashSet();
		} else if (CONNECTION.equals(propertyName)) {
			return null;
		} else if (CONVERSION_LIST.equals(propertyName)) {
			return new LinkedHashSet();
		} else if (WF_PROJECT.equals(propertyName)) {
			return null;
		} else if (HATS_ENABLED.equals(propertyName)) {
			return Boolean.FALSE;
		}
		return super.getDefaultProperty(propertyName);
	}

	/**
	 * Returns the workspace project named by the facet project name property, or null if none is set.
	 */
	public IProject getProject() {
		// A project handle is returned even when no such project exists in the workspace yet.
		String name = (String) getProperty(IFacetDataModelProperties.FACET_PROJECT_NAME);
		if (name != null)
			return ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		return null;
	}

	/*
	 * Getters and setters of data model properties.
	 */
	public boolean getConvertNow() {
		Boolean prop = (Boolean) getProperty(CONVERT_NOW);
		// Unboxing cannot fail on the default or on values stored by setConvertNow, since both are
		// non-null Booleans. The same holds for the other boolean getters.
		return prop.booleanValue();
	}

	public void setConvertNow(boolean prop) {
		Boolean value = new Boolean(prop);
		setProperty(CONVERT_NOW, value);
	}

	public String getPreviousStyleName() {
		String prop = (String) getProperty(PREVIOUS_STYLE_NAME);
		return prop;
	}

	public void setPreviousStyleName(String prop) {
		setProperty(PREVIOUS_STYLE_NAME, prop);
	}

	public String getSelectedStyleName() {
		String prop = (String) getProperty(SELECTED_STYLE_NAME);
		return prop;
	}

	public void setSelectedStyleName(String prop) {
		setProperty(SELECTED_STYLE_NAME, prop);
	}

	public boolean getUseWebsiteStyle() {
		Boolean prop = (Boolean) getProperty(USE_WEBSITE_STYLE);
		return prop.booleanValue();
	}

	public void setUseWebsiteStyle(boolean prop) {
		Boolean value = new Boolean(prop);
		setProperty(USE_WEBSITE_STYLE, value);
	}

	public boolean getUseWebsiteTooling() {
		Boolean prop = (Boolean) getProperty(USE_WEBSITE_TOOLING);
		return prop.booleanValue();
	}

	public void setUseWebsiteTooling(boolean prop) {
		Boolean value = new Boolean(prop);
		setProperty(USE_WEBSITE_TOOLING, value);
	}

	public ISeriesConnection getConnection() {
		ISeriesConnection prop = (ISeriesConnection) getProperty(CONNECTION);
		return prop;
	}

	public void setConnection(ISeriesConnection prop) {
		setProperty(CONNECTION, prop);
	}

	public Set getCLCommandList() {
		Set prop = (Set) getProperty(CLCOMMAND_LIST);
		return prop;
	}

	public void setCLCommandList(Set prop) {
		setProperty(CLCOMMAND_LIST, prop);
	}

	public Set getConversionList() {
		Set prop = (Set) getProperty(CONVERSION_LIST);
		return prop;
	}

	public void setConversionList(Set prop) {
		setProperty(CONVERSION_LIST, prop);
	}

	public WebFacingProject getWFProject() {
		WebFacingProject prop = (WebFacingProject) getProperty(WF_PROJECT);
		return prop;
	}

	public void setWFProject(WebFacingProject prop) {
		setProperty(WF_PROJECT, prop);
	}

	public boolean getHATSEnabled() {
		Boolean prop = (Boolean) getProperty(HATS_ENABLED);
		return prop.booleanValue();
	}

	public void setHATSEnabled(boolean prop) {
		setProperty(HATS_ENABLED, new Boolean(prop));
	}

	public IStatus validate(String propertyName) {
		IStatus stat = super.validate(propertyName);
		// Adds no checks of its own: the inherited status is returned as is, null included.
		if (stat != null) {
			return stat;
		}
		return null;
	}

	/*
	 * IDataModelListener callback; no action is taken.
	 */
	public void propertyChanged(DataModelEvent event) {
   }

}
