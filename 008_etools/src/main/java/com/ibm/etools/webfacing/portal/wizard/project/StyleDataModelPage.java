/*
 * Wizard page that shows a StyleComposite set up for "iSeriesIBMPortlet" and passes style choices
 * to the provider found for the "portlet.webfacing" facet. The website-style radio button turns
 * website style on, while the classic button and a pick from the styles list turn it off. A list
 * pick also records the first selected style name.
 */
package com.ibm.etools.webfacing.portal.wizard.project;

import com.ibm.etools.webfacing.messages.WFResourceBundle;
import com.ibm.etools.webfacing.ui.ICompositeHelper;
import com.ibm.etools.webfacing.ui.StyleComposite;
import com.ibm.etools.webfacing.webproject.facet.IWebfacingFacetDataModelProperties;
import com.ibm.etools.webfacing.webproject.facet.WebfacingFacetInstallDataModelProvider;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.frameworks.internal.datamodel.ui.DataModelWizardPage;

/**
 * Page for choosing style, following the DataModel API conventions
 * 
 */
public class StyleDataModelPage extends DataModelWizardPage implements
	IWebfacingFacetDataModelProperties,
	ICompositeHelper 
	{

	public static final String copyRight = new String(
			"(C) Copyright Example Corporation 1999-2006 all rights reserved");


	public StyleComposite mainComp = null;
	private WebfacingFacetInstallDataModelProvider provider = null;


	/**
	 * Initializes the page and sets the model.
	 */
	public StyleDataModelPage(IDataModel model)

	{
		// "StylePage" is one of the page names the project wizard keeps outside advanced mode.
		super(model, "StylePage"); //$NON-NLS-1$
		setTitle(WFResourceBundle.BASIC_TITLE);
		setDescription(WFResourceBundle.SELECT_BASIC_DESP);
		// Same lookup as the source page, so both pages update the provider for the
		// "portlet.webfacing" facet.
		provider = WebfacingFacetInstallDataModelProvider.findProvider(model, "portlet.webfacing");

	}

	/**
	 * This page validates no properties.
	 */
	public String[] getValidationPropertyNames() {
		// Returning null means the page asks the model to validate nothing.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.wst.common.frameworks.internal.datamodel.ui.DataModelWizardPage
	 * #createTopLevelComposite(org.eclipse.swt.widgets.Composite)
	 */
	public Composite createTopLevelComposite(final Composite parent) {

		// Instantiate the master composite.
		mainComp = new StyleComposite(parent, 0, true, "iSeriesIBMPortlet", this);

		return mainComp;
	}

	/**
	 *  Relay the style changes back to the model.
	 */
	public void textChanged(final Widget widget) {
		// Events are ignored until the composite exists and while it is hidden.
		if (mainComp!=null && mainComp.isVisible())
		{
			if (widget.getData()==StyleComposite.RB_USE_WEBSITE)
			{
				provider.setUseWebsiteStyle(true);				
			}
			else if (widget.getData()==StyleComposite.RB_USE_CLASSIC)
			{
				provider.setUseWebsiteStyle(false);
			}
			else if (widget.getData()==StyleComposite.STYLES_LISTBOX)
			{
				// Choosing a named style implies the classic look, so website style is turned off
				// first.
				provider.setUseWebsiteStyle(false);
				List lsStyles = (List) widget;
   	           	String[] styles = lsStyles.getSelection();
				// Only the first selected entry is recorded.
				provider.setSelectedStyleName(styles[0]);
			}
		}
	}


}
