package com.ibm.etools.webfacing.webproject.facet;

import org.eclipse.wst.common.componentcore.datamodel.properties.IFacetDataModelProperties;

/**
 * The properties of the data model of the tooling's facet: the provider itself, the style, the
 * host connection and the source members to convert, the CL commands, and whether the project is
 * converted at once, uses the web site style and tooling and runs with a host-access application.
 */
public interface IWebfacingFacetDataModelProperties extends IFacetDataModelProperties
{
	String DATA_MODEL_PROVIDER = "IWebfacingFacetDataModelProperties.DATA_MODEL_PROVIDER"; //$NON-NLS-1$
	String CONVERT_NOW = "IWebfacingFacetDataModelProperties.CONVERT_NOW"; //$NON-NLS-1$
	String PREVIOUS_STYLE_NAME = "IWebfacingFacetDataModelProperties.PREVIOUS_STYLE_NAME"; //$NON-NLS-1$
	String SELECTED_STYLE_NAME = "IWebfacingFacetDataModelProperties.SELECTED_STYLE_NAME"; //$NON-NLS-1$
	String USE_WEBSITE_STYLE = "IWebfacingFacetDataModelProperties.USE_WEBSITE_STYLE"; //$NON-NLS-1$
	String USE_WEBSITE_TOOLING = "IWebfacingFacetDataModelProperties.USE_WEBSITE_TOOLING"; //$NON-NLS-1$
	/** The CL commands of the project's invocations (CLCommand). */
	String CLCOMMAND_LIST = "IWebfacingFacetDataModelProperties.CLCOMMAND_LIST"; //$NON-NLS-1$
	/** The host connection of the source members. */
	String CONNECTION = "IWebfacingFacetDataModelProperties.CONNECTION"; //$NON-NLS-1$
	/** The source members to convert: library, source file, member and kind (DSPF or PNLGRP). */
	String CONVERSION_LIST = "IWebfacingFacetDataModelProperties.CONVERSION_LIST"; //$NON-NLS-1$
	String WF_PROJECT = "IWebfacingFacetDataModelProperties.WF_PROJECT"; //$NON-NLS-1$
	String HATS_ENABLED = "IWebfacingFacetDataModelProperties.HATS_ENABLED"; //$NON-NLS-1$
}
