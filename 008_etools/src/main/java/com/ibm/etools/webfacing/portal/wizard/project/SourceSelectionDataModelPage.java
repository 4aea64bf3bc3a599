/*
 * Wizard page that shows a SourceSelectionComposite and copies the user's choices into the
 * WebFacing facet install provider found for the "portlet.webfacing" facet. It listens to the
 * model so that a new facet project name is pushed into the composite. In turn, the composite
 * calls textChanged when its table or connection combo changes. Table rows are rebuilt into the
 * provider's conversion list, and the chosen connection is handed to the provider, starting with
 * the composite's current connection when the page is built.
 */
package com.ibm.etools.webfacing.portal.wizard.project;

import com.ibm.etools.iseries.core.api.ISeriesConnection;
import com.ibm.etools.iseries.core.ui.widgets.ISeriesConnectionCombo;
import com.ibm.etools.webfacing.messages.WFResourceBundle;
import com.ibm.etools.webfacing.ui.ICompositeHelper;
import com.ibm.etools.webfacing.ui.SourceSelectionComposite;
import com.ibm.etools.webfacing.webproject.facet.IWebfacingFacetDataModelProperties;
import com.ibm.etools.webfacing.webproject.facet.WebfacingFacetInstallDataModelProvider;
import com.ibm.etools.webfacing.wizard.common.TableWithButtons;

import java.util.Set;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.wst.common.frameworks.datamodel.DataModelEvent;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.frameworks.internal.datamodel.ui.DataModelWizardPage;

/**
 * Page for selection of Source type, following the DataModel API conventions
 * 
 */
public class SourceSelectionDataModelPage extends DataModelWizardPage
		implements	
		IWebfacingFacetDataModelProperties,
		ICompositeHelper
	{

	/**
	 * Created in createTopLevelComposite and null until then, which is why propertyChanged checks
	 * it.
	 */
	public SourceSelectionComposite mainComp = null;
	/**
	 * Looked up once in the constructor; every later update from this page goes to this provider.
	 */
	private WebfacingFacetInstallDataModelProvider provider = null;

	public static final String copyRight = new String(
			"(C) Copyright Example Corporation 1999-2006 all rights reserved");

	/**
	 * Initializes the page and sets the model.
	 */
	public SourceSelectionDataModelPage(IDataModel model)
	{
		// "SourcePage" is one of the names the project wizard keeps when advanced mode is off.
		super(model, "SourcePage"); //$NON-NLS-1$
		setDescription(WFResourceBundle.SOURCE_SELECTION_DESP);
		setTitle(WFResourceBundle.SOURCE_SELECTION_TITLE);
		// find the provider
		provider = WebfacingFacetInstallDataModelProvider.findProvider(model, "portlet.webfacing");
		// Without this registration, propertyChanged would never see project name changes.
		model.addListener(this);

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
		mainComp = new SourceSelectionComposite(parent, 0, this,
				null);
		// Set the initial property values
		String prjname = model.getStringProperty("IFacetDataModelProperties.FACET_PROJECT_NAME");
		// Sets the starting project name; propertyChanged keeps it in step afterwards.
		mainComp.setProjectName(prjname);
		// get current as400 connection
		ISeriesConnection conn = mainComp.getCurrentAS400Connection();
		// A null connection leaves the provider's connection as it was.
		if (conn != null) {
			provider.setConnection(conn);
		}
		return mainComp;
	}

	public void propertyChanged (DataModelEvent event){
		super.propertyChanged(event);
		
		String propname = event.getPropertyName();
		// Other properties get only the base class handling.
		if (propname.compareTo("IFacetDataModelProperties.FACET_PROJECT_NAME") == 0 )
		{
			Object val = event.getProperty();
			// The event can arrive before the composite exists.
			if (mainComp != null && val instanceof String)
			{
				mainComp.setProjectName((String)val);
			}
		}
	}
	/**
	 * Relay the changes from the composite to the provider.
	 * 
	 */
	@SuppressWarnings("unchecked")
	public void textChanged(final Widget widget) {

		if (widget.getData()==SourceSelectionComposite.TABLE)
		{
			// The set is cleared and refilled on each table change, so afterwards it holds one
			// array per current table row instead of piling up old rows.
			Set convlist = provider.getConversionList();
			convlist.clear();
			TableWithButtons tableWithButtons = (TableWithButtons)widget;

			TableItem[] items = tableWithButtons.getTable().getItems();
			for (int i = 0; i < items.length; i++)
			{
				TableItem cur = items[i];
				// Five slots are allocated but only columns 0 to 3 are copied, so the fifth slot
				// stays null.
				String[] entry = new String[5];
				entry[0] = cur.getText(0).trim();
				entry[1] = cur.getText(1).trim();
				entry[2] = cur.getText(2).trim();
				entry[3] = cur.getText(3).trim();
				
				convlist.add(entry);
			}
			// Hands the same refilled set back to the provider.
			provider.setConversionList(convlist);
				
		}
		else if (widget.getData()==SourceSelectionComposite.CONNECTION_COMBO_COMMAND)
		{
			// The widget's data tag decides the cast, so only the connection combo reaches this
			// branch.
			ISeriesConnectionCombo combo = (ISeriesConnectionCombo)widget;
			ISeriesConnection conn = combo.getISeriesConnection();
			// As at creation, a null connection does not overwrite the provider's connection.
			if (conn != null)
			{
				provider.setConnection(conn);
			}
			
		}
	}

}
