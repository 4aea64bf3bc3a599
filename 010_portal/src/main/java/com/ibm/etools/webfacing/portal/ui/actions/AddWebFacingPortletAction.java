/*
 * Acts as a workbench action that opens the WebFacing portlet project wizard for a selected
 * project. selectionChanged runs first on every selection. It records the project only when
 * exactly one IProject is selected, and it enables the action unless that project already contains
 * config/configuration.xml. run then uses the stored project only as a guard and hands the
 * structured selection to the wizard.
 */
package com.ibm.etools.webfacing.portal.ui.actions;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.portal.wizard.WebFacingPortletProjectWizard;

import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.SelectionListenerAction;

public class AddWebFacingPortletAction 
	extends SelectionListenerAction 
	implements IActionDelegate {
		
private static final String copyRight =
		new String("(C) Copyright Example Vendor 2004 all rights reserved");
		
	/**
	 * Set by selectionChanged and null unless exactly one IProject is selected; run does nothing
	 * while it is null.
	 */
	protected IProject selectedProject = null;
		
	/**
	 * Constructor for AddWebFacingPortletAction.
	 */
	public AddWebFacingPortletAction() {
		super("Add WebFacing portlet");
	}
	
	public void run(IAction action) {
		
		if (selectedProject != null) {
			try {
				IWorkbench workbench = WebFacingPlugin.getPlugin().getWorkbench();
				WebFacingPortletProjectWizard wizard = new WebFacingPortletProjectWizard();
				
				WizardDialog dialog = new WizardDialog(
										workbench.getActiveWorkbenchWindow().getShell(), wizard);
				
				// init must come before open, because opening the dialog builds the pages, and the
				// wizard's init loads the feature registry those pages depend on.
				wizard.init(workbench, getStructuredSelection());
				dialog.open();
							
			} catch (Exception e) {
				// Any failure while building or showing the wizard is logged, and the action
				// returns normally.
				WFTrace.logError("AddWebFacingPortletAction.launchWebProjectWizard()",e);
			}
		}
	}
	
	/**
	 * With no single selection, selectedProject becomes null and the action's enabled state is
	 * left as it was. A single selected object that is not an IProject also leaves selectedProject
	 * null.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// the selection that run hands the wizard
		if (selection instanceof IStructuredSelection)
			selectionChanged((IStructuredSelection) selection);
		
		// disable the action if the project already has config/configuration.xml,
		// otherwise enable it
		
		Object selectedObject = getSelection(selection);
		selectedProject = selectedObject instanceof IProject ? (IProject) selectedObject : null;
		if (selectedProject instanceof IProject){
			// For a project, IResource.getProject returns the project itself, so this keeps the
			// same value.
			selectedProject = ((IProject) selectedProject).getProject();
			if(selectedProject.getFolder("config").getFile("configuration.xml").exists())
				action.setEnabled(false);
			else
			action.setEnabled(true);
		}	
	}
	
	/**
	 * Returns the element only when the selection holds exactly one element, and null for empty,
	 * multiple, null or unstructured selections. The loop with break simply takes the first
	 * element.
	 */
	protected static Object getSelection(ISelection selection) {
		
		Object selectionObject = null;
		
		if(selection != null && selection instanceof IStructuredSelection) {
			
			IStructuredSelection structSelect = (IStructuredSelection)selection;
			if(structSelect.size() == 1){
				for(Iterator coll = structSelect.iterator(); coll.hasNext(); ) {
					selectionObject = coll.next();
					break;
				}
			}
		}
		return selectionObject;
	}
}
