/*
 * Checks a proposed project name during migration by rejecting names that match an existing
 * workspace project or any checked found project, ignoring case, and then asking the workspace
 * whether the name is legal for a project. Workspace names are read once at construction.
 * setFoundProjectInfo must be called before isValid, and the list must follow the table's row
 * order.
 */
package com.ibm.etools.webfacing.wizard.migration;

import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.messages.WebFacingView;

import java.util.Vector;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class ProjectNameValidator implements IInputValidator {
    /**
     * Product copyright.
     */
    private static final String copyRight = new String("(C) Copyright IBM Corporation 1999-2003 all rights reserved");

    /**
     * Names of the workspace root's members, as captured when the validator was built.
     */
    private Vector vWorkspace;
    private Vector vProjectInfo;

    private IStatus resourceStatus;
    private Table table;

    public ProjectNameValidator(Table tab) {
        super();
        initWorkspaceList();
        table = tab;
    }

    public void setFoundProjectInfo(Vector v) {
        vProjectInfo = v;
    }

    private void initWorkspaceList() {
        vWorkspace = new Vector();

        try {
            IResource[] members = WebFacingPlugin.getPluginWorkspace().getRoot().members();

            for (int i = 0; i < members.length; i++) {
                vWorkspace.addElement(members[i].getName());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when the name passes, otherwise the message of the first failed check; the
     * workspace name check runs only after both duplicate checks pass.
     */
    public String isValid(String name) {
        if (!isValidAgainstWorkspace(name))
            return WebFacingView.WebFacing_Project_Exists_Error;
        else if (!isValidAgainstFoundProjects(name))
            return WebFacingView.WebFacing_Project_Selected_Error;
        else if (!isValidResourceName(name))
            return resourceStatus.getMessage();
        return null;
    }

    public boolean isValidAgainstWorkspace(String name) {
        if (name == null)
            return false;

        for (int i = 0; i < vWorkspace.size(); i++) {
            String s = (String) vWorkspace.elementAt(i);
            if (s.equalsIgnoreCase(name))
                return false;
        }
        return true;
    }

    public boolean isValidAgainstFoundProjects(String name) {
        if (name == null)
            return false;
        TableItem[] items = table.getItems();
        // Entry i is paired with table row i, so a name clashes only when that row is checked.
        for (int i = 0; i < vProjectInfo.size(); i++) {
            ProjectInfo pi = (ProjectInfo) vProjectInfo.elementAt(i);
            String origName = pi.getName();
            String newName = pi.getNewName();
            if (origName != null && origName.equalsIgnoreCase(name) && items[i].getChecked())
                return false;
            else if (newName != null && newName.equalsIgnoreCase(name) && items[i].getChecked())
                return false;
        }

        return true;
    }

    public boolean isValidResourceName(String name) {
        if (name == null)
            return false;

        // The status is kept for getResultStatus; it stays null until a name reaches this check.
        resourceStatus = WebFacingPlugin.getPluginWorkspace().validateName(name, IResource.PROJECT);

        if (!resourceStatus.isOK())
            return false;

        return true;
    }

    public IStatus getResultStatus() {
        return resourceStatus;
    }
    
    public boolean isWFWebProject(ProjectInfo prjInfo){
        // Projects created before CREATED_V512 count as web projects whatever their type; later
        // ones count only with project type "iSeriesWeb".
        if (prjInfo.getCreatedBy().compareTo(ProjectInfo.CREATED_V512) >= 0 
                && prjInfo.getProjectDefinition().getProjectType().equals("iSeriesWeb") 
           || prjInfo.getCreatedBy().compareTo(ProjectInfo.CREATED_V512) < 0)
            return true;
        else 
            return false;
    }

}
