/*
 * Shows a source-selection composite on a facet wizard page and copies the user's choices into the
 * install data model provider. setConfig must run before createControl, because createControl
 * reads the model and the provider that setConfig stores. The page listens on the model so that a
 * new project name reaches the composite. The composite calls back into textChanged with widgets
 * tagged by data keys. From there the page rebuilds the provider's conversion list from the table,
 * or stores the connection picked in the combo.
 */
package com.ibm.etools.webfacing.webproject.facet.ui;

import com.ibm.etools.iseries.core.api.ISeriesConnection;
import com.ibm.etools.iseries.core.ui.widgets.ISeriesConnectionCombo;
import com.ibm.etools.webfacing.messages.WFResourceBundle;
import com.ibm.etools.webfacing.ui.ICompositeHelper;
import com.ibm.etools.webfacing.ui.SourceSelectionComposite;
import com.ibm.etools.webfacing.webproject.facet.IWebfacingFacetDataModelProperties;
import com.ibm.etools.webfacing.webproject.facet.WebfacingFacetInstallDataModelProvider;
import com.ibm.etools.webfacing.wizard.common.TableWithButtons;

import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.wst.common.componentcore.datamodel.properties.IFacetDataModelProperties;
import org.eclipse.wst.common.frameworks.datamodel.DataModelEvent;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.frameworks.datamodel.IDataModelListener;
import org.eclipse.wst.common.project.facet.ui.AbstractFacetWizardPage;

/**
 * Facet UI
 * 
 *  
 */
public class SourceSelectionFacetPage extends AbstractFacetWizardPage implements IWebfacingFacetDataModelProperties,
    IDataModelListener, ICompositeHelper
{
  public static final String copyRight = new String("(C) Copyright IBM Corporation 1999-2006 all rights reserved");

  /*
   * Main component
   */
  public SourceSelectionComposite mainComp = null;

  private IDataModel model;

  private WebfacingFacetInstallDataModelProvider provider;

  /**
   * constructor
   */
  public SourceSelectionFacetPage()
  {
    super("SourcePage"); //$NON-NLS-1$
    setDescription(WFResourceBundle.SOURCE_SELECTION_DESP);
    setTitle(WFResourceBundle.SOURCE_SELECTION_TITLE);
  }

  public void createControl(Composite parent)
  {
    // The page passes itself as the helper, so the composite reports user edits back through
    // textChanged.
    mainComp = new SourceSelectionComposite(parent, SWT.NONE, this, null);
    setControl(mainComp);

    // Set project name
    String prjname = model.getStringProperty(IFacetDataModelProperties.FACET_PROJECT_NAME);
    mainComp.setProjectName(prjname);

    // Seeds the provider with the composite's starting connection, so a user who never touches the
    // combo still has one stored; a null connection leaves the provider as it was.
    ISeriesConnection conn = mainComp.getCurrentAS400Connection();
    if (conn != null) provider.setConnection(conn);
  }

  public void setConfig(Object config)
  {
    model = (IDataModel) config;
    provider = (WebfacingFacetInstallDataModelProvider) model.getProperty("IWebfacingFacetDataModelProperties.DATA_MODEL_PROVIDER"); //$NON-NLS-1$
    // After this call propertyChanged can fire before createControl has built the composite, which
    // is why it checks mainComp for null.
    model.addListener(this);
  }

  public void propertyChanged(DataModelEvent event)
  {     
    // Only project-name events are handled, and only when the new value is a String; every other
    // property change is ignored.
    if (event.getPropertyName().compareTo(IFacetDataModelProperties.FACET_PROJECT_NAME) == 0)
    {
      Object val = event.getProperty();
      if (mainComp != null && val instanceof String)
      {
        mainComp.setProjectName((String) val);
      }
    }
  }
  
  public void textChanged(Widget widget)
  {
    if (widget.getData() == SourceSelectionComposite.TABLE)
    {
    	// Every table event clears the list and rebuilds it from all current rows, so removed or
    	// edited rows never linger; each row contributes one array holding its first four column
    	// texts, trimmed.
    	Set convlist = provider.getConversionList();
    	convlist.clear();
    	TableWithButtons tableWithButtons = (TableWithButtons) widget;
      Table table = tableWithButtons.getTable();
      TableItem[] items = table.getItems();
      for (int i = 0; i < items.length; i++)
      {
      	TableItem cur = items[i];
      	String[] entry = new String[5];
      	entry[0] = cur.getText(0).trim();
      	entry[1] = cur.getText(1).trim();
      	entry[2] = cur.getText(2).trim();
      	entry[3] = cur.getText(3).trim();
      	convlist.add(entry);
      }
      // Passes the rebuilt set back, so the provider sees the change through its setter as well as
      // through the shared set.
      provider.setConversionList(convlist);
    }      
    else if(widget.getData() == SourceSelectionComposite.CONNECTION_COMBO_COMMAND)
    {
      ISeriesConnectionCombo combo = (ISeriesConnectionCombo) widget;
      ISeriesConnection conn = combo.getISeriesConnection();
      // A null connection from the combo keeps whatever connection was stored before.
      if (conn != null) provider.setConnection(conn);
    }
  }
}
