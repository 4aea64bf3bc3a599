/*
 * Lets the user choose either a web-site style or a classic named style on a facet wizard page,
 * and records that choice in the install data model provider. setConfig supplies the model and
 * provider and must come before createControl. createControl reads the facet id from the model to
 * pick the project type it passes to the style composite. The composite reports radio-button and
 * list changes through textChanged. setStyle lets other code select a style on both the composite
 * and the provider at once.
 */
package com.ibm.etools.webfacing.webproject.facet.ui;

import com.ibm.etools.webfacing.messages.WFResourceBundle;
import com.ibm.etools.webfacing.ui.ICompositeHelper;
import com.ibm.etools.webfacing.ui.StyleComposite;
import com.ibm.etools.webfacing.webproject.facet.IWebfacingFacetDataModelProperties;
import com.ibm.etools.webfacing.webproject.facet.WebfacingFacetInstallDataModelProvider;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.List;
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
public class StyleFacetPage extends AbstractFacetWizardPage implements IWebfacingFacetDataModelProperties,
    IDataModelListener, ICompositeHelper
{
  public static final String copyRight = new String("(C) Copyright IBM Corporation 1999-2006 all rights reserved");

  public StyleComposite mainComp = null;

  private IDataModel model;

  private WebfacingFacetInstallDataModelProvider provider;

  /**
   * constructor
   */
  public StyleFacetPage()
  {
    super("StylePage"); //$NON-NLS-1$
    setTitle(WFResourceBundle.BASIC_TITLE);
    setDescription(WFResourceBundle.SELECT_BASIC_DESP);
  }

  /**
   * Can be called before or after the control exists, since each side is updated only once it has
   * been set.
   */
  public void setStyle(String style)
  {
    if (mainComp != null)
    {
      mainComp.selectStyle(style);
    }
    if (provider != null)
    {
      provider.setSelectedStyleName(style);
    }
  }

  public WebfacingFacetInstallDataModelProvider getProvider()
  {
    return provider;
  }

  public void createControl(Composite parent)
  {
    String projectType = "iSeriesWeb"; //$NON-NLS-1$
    String facetId = model.getStringProperty(IFacetDataModelProperties.FACET_ID);
    
    // A facet id of "portlet.webfacing" yields the project type "iSeriesIBMPortlet"; any other id
    // keeps "iSeriesWeb".
    if (facetId.compareTo("portlet.webfacing") == 0) //$NON-NLS-1$
    {
      projectType = "iSeriesIBMPortlet"; //$NON-NLS-1$
    }
    mainComp = new StyleComposite(parent, SWT.NONE, true, projectType, this);
    setControl(mainComp);
  }

  public void setConfig(Object config)
  {
    model = (IDataModel) config;
    provider = (WebfacingFacetInstallDataModelProvider) model.getProperty("IWebfacingFacetDataModelProperties.DATA_MODEL_PROVIDER"); //$NON-NLS-1$
  }

  public void textChanged(Widget widget)
  {
    // Events that arrive while the composite is hidden or not yet built are ignored, so the
    // provider keeps its earlier settings.
    if (mainComp != null && mainComp.isVisible())
    {
      if (widget.getData() == StyleComposite.RB_USE_WEBSITE)
      {
        provider.setUseWebsiteStyle(true);
      }
      else if (widget.getData() == StyleComposite.RB_USE_CLASSIC)
      {
        provider.setUseWebsiteStyle(false);
      }
      else if (widget.getData() == StyleComposite.STYLES_LISTBOX)
      {
        // Choosing from the list means classic style, so the web-site flag is cleared. The first
        // selected entry becomes the style name.
        provider.setUseWebsiteStyle(false);
        List lsStyles = (List) widget;
        String[] styles = lsStyles.getSelection();
        provider.setSelectedStyleName(styles[0]);
      }
    }
  }

  public void propertyChanged(DataModelEvent event)
  {      
  }    
}
