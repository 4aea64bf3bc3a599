/*
 * Shows a wizard with a single page of localized instructions and no input fields, and finishing
 * it does nothing. The wizard loads the "WebFacingPortalWizard" resource bundle once in its
 * constructor and keeps it in res. The nested page reads every label text from that same bundle
 * through its wizard reference. Because the page is only built in addPages, the bundle is always
 * loaded before any page text is read.
 */
package com.ibm.etools.webfacing.portal.dummy;

import com.ibm.etools.webfacing.portal.WebFacingPortalPlugin;
import com.ibm.etools.webfacing.portal.WebFacingPortletImagePlugin;

import java.util.ResourceBundle;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/** Create project wizard shell */
public class WebFacingPortalProjectWizard extends Wizard
	implements INewWizard {
		
	public static final String copyRight =
		new String("(C) Copyright Example Vendor 2004 all rights reserved");
		
	/**
	 * Bundle holding the window title and all page texts; Page reads it directly through its
	 * wizard field.
	 */
	private ResourceBundle res = null;
	
	public WebFacingPortalProjectWizard() {
		res = WebFacingPortalPlugin.loadResourceBundle("WebFacingPortalWizard");
		setWindowTitle(res.getString("WIZARD_TITLE"));
	}
	
	/**
	 * Finishing always succeeds and creates or changes nothing, because the page only shows text.
	 */
	public boolean performFinish() {
		return true;
	}
   public void init(IWorkbench workbench, IStructuredSelection selection) {}
   
   	/**
   	 * The one page receives the WIZARD_TITLE string as both its title and its description, but the
   	 * Page constructor then replaces the description with PAGE_DESC.
   	 */
   	public void addPages() {
		super.addPages();
		String title = res.getString("WIZARD_TITLE");
		String description = res.getString("WIZARD_TITLE");
		addPage(new WebFacingPortalProjectWizard.Page(this,title,description,WebFacingPortletImagePlugin.NEW_WZ));
	}
	
	/**
	 * Builds three nested columns of wrapped labels: one intro label, then an indented group of
	 * two labels, then a further indented group of three dash-prefixed labels.
	 */
	public static class Page
		extends WizardPage
		{
		private final WebFacingPortalProjectWizard wizard;
		public Page(WebFacingPortalProjectWizard wizard, String title, String description, ImageDescriptor image) {
			super(title, description, image);
			this.wizard = wizard;
			// Replaces the description given to super with the bundle's PAGE_DESC text.
			setDescription(wizard.res.getString("PAGE_DESC"));
		}
		public void createControl(Composite parent) {
			// main page
			Composite pageContainer = new Composite(parent, SWT.NONE);
			pageContainer.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			GridLayout layout = new GridLayout();
			layout.verticalSpacing = 10;
			layout.marginWidth = 10;
			layout.marginHeight = 5;
			pageContainer.setLayout(layout);

			Label label1 = new Label(pageContainer,SWT.WRAP);
			label1.setText(wizard.res.getString("PAGE_HOWTO1"));
			
			// sub-page 1
			Composite pageContainer1 = new Composite(pageContainer, SWT.NONE);
			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			// Indents the first group by 10 pixels; the second group uses 20 so it reads as nested
			// one level deeper.
			data.horizontalIndent = 10;
			pageContainer1.setLayoutData(data);
			GridLayout layout1 = new GridLayout();
			layout1.verticalSpacing = 5;
			layout1.marginWidth = 10;
			layout1.marginHeight = 5;
			pageContainer1.setLayout(layout1);
			Label label2 = new Label(pageContainer1,SWT.WRAP);
			label2.setText(wizard.res.getString("PAGE_HOWTO2"));
			Label label3 = new Label(pageContainer1,SWT.WRAP);
			label3.setText(wizard.res.getString("PAGE_HOWTO3"));
			
			// sub-page 2
			Composite pageContainer2 = new Composite(pageContainer, SWT.NONE);
			GridData data2 = new GridData(GridData.FILL_HORIZONTAL);
			data2.horizontalIndent = 20;
			pageContainer2.setLayoutData(data2);
			GridLayout layout2 = new GridLayout();
			layout2.verticalSpacing = 5;
			layout2.marginWidth = 10;
			layout2.marginHeight = 5;
			pageContainer2.setLayout(layout2);
			Label label4 = new Label(pageContainer2,SWT.WRAP);
			// The "- " prefix makes the three lines of this group look like a bulleted list.
			label4.setText("- " + wizard.res.getString("PAGE_HOWTO4"));
			Label label5 = new Label(pageContainer2,SWT.WRAP);
			label5.setText("- " + wizard.res.getString("PAGE_HOWTO5"));
			Label label6 = new Label(pageContainer2,SWT.WRAP);
			label6.setText("- " + wizard.res.getString("PAGE_HOWTO6"));
			
			// main page
			setControl(pageContainer);
		}
	}
}
