package com.ibm.etools.webfacing.wizard;

import com.ibm.etools.model2.diagram.web.ui.WebUIPlugin;
import com.ibm.etools.systems.core.ui.SystemWidgetHelpers;
import com.ibm.etools.webfacing.WebFacingImagePlugin;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.messages.WFResourceBundle;
import com.ibm.etools.webfacing.webproject.facet.WebfacingFacetConstants;
import com.ibm.etools.webfacing.webproject.facet.WebfacingFacetProjectCreationDataModelProvider;
import com.ibm.etools.webfacing.webproject.facet.ui.StyleFacetPage;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jst.servlet.ui.project.facet.WebProjectFirstPage;
import org.eclipse.jst.servlet.ui.project.facet.WebProjectWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wst.common.componentcore.datamodel.properties.IFacetProjectCreationDataModelProperties;
import org.eclipse.wst.common.frameworks.datamodel.DataModelFactory;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.project.facet.core.IFacetedProjectTemplate;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;

/**
 * WebFacing HATS web project wizard. The WebFacing pages are skipped unless the
 * 'Advanced Settings' checkbox on the first page is selected.
 */
@SuppressWarnings("restriction")
public class WebFacingHatsWebProjectWizard extends WebProjectWizard
{
  public static final String copyRight = new String("(C) Copyright IBM Corporation 2004 all rights reserved");

  private WebFacingHATSProjectFirstPage _firstPage = null;

  /**
   * First Page for the 'HATS Project' wizard, overridden to hide the EAR group and add an 'Advanced Settings' checkbox
   */
  @SuppressWarnings("restriction")
  private class WebFacingHATSProjectFirstPage extends WebProjectFirstPage
  {

    public Button checkAdvance = null;

    public WebFacingHATSProjectFirstPage(IDataModel model, String pageName)
    {
      super(model, pageName);
      setInfopopID(WebFacingPlugin.HELPPREFIX + "phat0000");
    }

    protected Composite createTopLevelComposite(Composite parent)
    {
      Composite top = super.createTopLevelComposite(parent);

      // first disable and hide the EAR group
      // search for it from the end of the children
      Control[] children = top.getChildren();
      Group earGroup = null;
      for (int i = children.length - 1; i >= 0; i--)
      {
        if (children[i] instanceof Group)
        {
          earGroup = (Group) children[i];
          break;
        }
      }
      if (earGroup != null)
      {
        children = earGroup.getChildren();
        for (int i = 0; i < children.length; i++)
        {
          if (children[i] instanceof Button)
          {
            Button but = (Button) children[i];
            if (but.getSelection())
            {
              but.setSelection(false);
              // set the model
              IFacetProjectCreationDataModelProperties.FacetDataModelMap map = (IFacetProjectCreationDataModelProperties.FacetDataModelMap) model.getProperty(IFacetProjectCreationDataModelProperties.FACET_DM_MAP);
              IDataModel webFacetModel = (IDataModel) map.get(WebfacingFacetConstants.WEB_FACET_ID);
              if (webFacetModel != null)
              {
                webFacetModel.setProperty("IJ2EEFacetInstallDataModelProperties.ADD_TO_EAR", Boolean.FALSE); //$NON-NLS-1$
              }
            }
          }
        }
        earGroup.setEnabled(false);
        earGroup.setVisible(false);
      }

      // Create new Composite and add "Advance" checkbox
      Composite c = new Composite(top, SWT.NONE);
      GridLayout gridLayout = new GridLayout();
      gridLayout.numColumns = 1;
      c.setLayout(gridLayout);
      GridData gd = new GridData(GridData.FILL_HORIZONTAL);
      gd.horizontalSpan = 2;
      c.setLayoutData(gd);

      // Add filler
      Label filler = new Label(c, SWT.NONE);
      gd = new GridData(GridData.FILL_HORIZONTAL);
      gd.horizontalSpan = 3;
      filler.setLayoutData(gd);

      // Add checkbox
      checkAdvance = new Button(c, SWT.CHECK);
      checkAdvance.setText(WFResourceBundle.Config_Adv_Settings);

      // move the 'advanced' composite above the EAR group in the layout
      if (earGroup != null)
      {
        c.moveAbove(earGroup);
      }

      SystemWidgetHelpers.setMnemonics(c);

      return top;
    }
  }

  public WebFacingHatsWebProjectWizard(IDataModel model)
  {
    super(model);

    setWindowTitle(WFResourceBundle.WEBFACING_HATS_WIZARD_TITLE);
  }

  public WebFacingHatsWebProjectWizard()
  {
    super();
    setWindowTitle(WFResourceBundle.WEBFACING_HATS_WIZARD_TITLE);
  }

  protected IDataModel createDataModel()
  {
    return DataModelFactory.createDataModel(new WebfacingFacetProjectCreationDataModelProvider());
  }

  protected ImageDescriptor getDefaultPageImageDescriptor()
  {
    return WebFacingImagePlugin.NEW_WZ;
  }

  /**
   * This method keys off "template.web.webfacing" when loading the facets
   * 
   * @return the Facet Template
   */
  protected IFacetedProjectTemplate getTemplate()
  {
    return ProjectFacetsManager.getTemplate("template.web.webfacing");//$NON-NLS-1$
  }

  protected IWizardPage createFirstPage()
  {
    IWizardPage firstPage = new WebFacingHATSProjectFirstPage(model, "first.page"); //$NON-NLS-1$
    firstPage.setTitle(WFResourceBundle.WEBFACING_HATS_WIZARD_TITLE);
    firstPage.setDescription(WFResourceBundle.CREATE_WEBFACING_HATS_WIZARD_TITLE);
    firstPage.setImageDescriptor(WebFacingImagePlugin.NEW_WZ);

    _firstPage = (WebFacingHATSProjectFirstPage) firstPage;

    return firstPage;
  }

  public boolean performFinish()
  {
    boolean openWebDiagramPreference = WebUIPlugin.getDefault().getPreferenceStore().getBoolean("open.wde.auto");
    if (openWebDiagramPreference)
      WebUIPlugin.getDefault().getPreferenceStore().setValue("open.wde.auto", false);
    boolean rc = super.performFinish();
    if (openWebDiagramPreference)
      WebUIPlugin.getDefault().getPreferenceStore().setValue("open.wde.auto", true);
    return rc;
  }

  /**
   * Basically we always want webfacing for hats but then exclude pages after the extensions if the checkbox is not selected
   * 
   * Must make sure that any page name used must be from the Page checks below, not the page title
   * 
   */
  public IWizardPage getNextPage(IWizardPage page)
  {
    IWizardPage nextPage = super.getNextPage(page);

    if (_firstPage != null)
    {
      if (_firstPage.checkAdvance != null && !_firstPage.checkAdvance.getSelection())
      {
        // roll past the WebFacing pages
        while (nextPage != null)
        {
          if (!isWebfacingPage(nextPage))
          {
            break;
          }
          nextPage = super.getNextPage(nextPage);
        }

        // check and fixup errors
        if (nextPage != null)
        {
          String pageName = nextPage.getName();
          if (pageName.compareTo("FinishProjectPage") == 0) //$NON-NLS-1$
          {
            WebFacingWebProjectWizard.checkAndFixupDependentFacetErrors(model);
          }
        }
      }
    }

    return nextPage;
  }

  /**
   * Return true if the page is a webfacing page
   */
  private boolean isWebfacingPage(IWizardPage page)
  {
    String pageName = page.getName();
    if (pageName.compareTo("CLCommandPage") == 0 || pageName.compareTo("FinishProjectPage") == 0 || pageName.compareTo("SourcePage") == 0 || pageName.compareTo("StylePage") == 0) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    {
      return true;
    }
    return false;
  }

  public void createPageControls(Composite container)
  {
    // All pages must exist before setStyle() is called
    super.createPageControls(container);

    // force the swirl style for HATS, after the super call
    IWizardPage page = getPage("StylePage"); //$NON-NLS-1$
    if (page != null)
    {
      StyleFacetPage stylePage = (StyleFacetPage) page;
      stylePage.getProvider().setHATSEnabled(true);
      stylePage.setStyle("swirl");
    }
  }

  /*
   * Opens the WebFacing perspective after finish
   */
  protected String getFinalPerspectiveID()
  {
    return "com.ibm.etools.webfacing.WebFacingPerspective"; //$NON-NLS-1$
  }

  protected void postPerformFinish() throws InvocationTargetException
  {
  	super.postPerformFinish();
  }
}
