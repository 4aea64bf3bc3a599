/*
 * Stand-in for the Java EE tooling's migration of a project to another J2EE level: the action on a
 * project asks for the level and runs the migration operation that the extension point
 * "migrationOperations" registers for a nature of the project, with the migration's data model.
 */
package com.ibm.etools.j2ee.migration.internal;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.wst.common.frameworks.datamodel.AbstractDataModelOperation;
import org.eclipse.wst.common.frameworks.datamodel.DataModelFactory;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;

/**
 * Asks for a J2EE level in a dialog, and stops if the dialog closes without a choice, which gives
 * an index outside LEVELS. It then takes the first migrationOperations extension whose nature the
 * selected project has, puts the level and the project into a new data model, and runs the
 * operation in a progress dialog that cannot be cancelled. No match gives an information message;
 * a status that is not OK, or any exception, is shown in an error dialog.
 */
public class J2EEMigrationAction implements IObjectActionDelegate {

    private static final String[] LEVELS = { "1.3", "1.4" };
    private IWorkbenchPart part;
    private IProject project;

    public void setActivePart(IAction action, IWorkbenchPart targetPart) {
        part = targetPart;
    }

    public void selectionChanged(IAction action, ISelection selection) {
        IResource selected = selection instanceof IStructuredSelection
                ? Adapters.adapt(((IStructuredSelection) selection).getFirstElement(), IResource.class) : null;
        project = selected == null ? null : selected.getProject();
    }

    public void run(IAction action) {
        int level = new MessageDialog(part.getSite().getShell(), "J2EE migration", null, "Migrate project " + project.getName() + " to J2EE level:",
                MessageDialog.QUESTION, LEVELS, 1).open();
        if (level < 0 || level >= LEVELS.length)
            return;
        try {
            AbstractDataModelOperation operation = operation(project);
            if (operation == null) {
                MessageDialog.openInformation(part.getSite().getShell(), "J2EE migration", "No migration is registered for project " + project.getName() + ".");
                return;
            }
            IDataModel model = DataModelFactory.createDataModel(new J2EEMigrationDataModelProvider());
            model.setProperty(J2EEMigrationOperation.J2EE_VERSION, LEVELS[level]);
            model.setProperty(J2EEMigrationDataModelProvider.TARGET_PROJECT, project);
            operation.setDataModel(model);
            IStatus[] status = new IStatus[1];
            new ProgressMonitorDialog(part.getSite().getShell()).run(true, false, monitor -> {
                try {
                    status[0] = operation.execute(monitor, null);
                } catch (org.eclipse.core.commands.ExecutionException e) {
                    throw new java.lang.reflect.InvocationTargetException(e);
                }
            });
            if (!status[0].isOK())
                ErrorDialog.openError(part.getSite().getShell(), "J2EE migration", "The migration failed.", status[0]);
        } catch (Exception e) {
            MessageDialog.openError(part.getSite().getShell(), "J2EE migration", String.valueOf(e));
        }
    }

    /** The operation registered for a nature of the project, or null. */
    public static AbstractDataModelOperation operation(IProject project) throws CoreException {
        for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor("com.ibm.etools.j2ee.migration",
                "migrationOperations"))
            if (project.hasNature(element.getAttribute("nature")))
                return (AbstractDataModelOperation) element.createExecutableExtension("class");
        return null;
    }
}
