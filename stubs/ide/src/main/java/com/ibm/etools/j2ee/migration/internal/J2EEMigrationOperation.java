/*
 * Stand-in for the Java EE tooling's migration operation, which brings a project to another J2EE
 * level: it runs execute with the data model of the migration, whose J2EE version property
 * names the level chosen.
 */
package com.ibm.etools.j2ee.migration.internal;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.wst.common.frameworks.datamodel.AbstractDataModelOperation;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.frameworks.internal.operations.IOperationHandler;

public abstract class J2EEMigrationOperation extends AbstractDataModelOperation {

    public static final String J2EE_VERSION = "J2EEMigrationConfig.J2EE_VERSION";

    protected IDataModel migrationConfig;
    protected IProgressMonitor monitor;

    public J2EEMigrationOperation() {
    }

    public J2EEMigrationOperation(IDataModel config, IOperationHandler handler) {
        super(config);
        migrationConfig = config;
    }

    public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        return doExecute(monitor, info);
    }

    public IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        try {
            execute(monitor);
            return OK_STATUS;
        } catch (Exception e) {
            return new Status(IStatus.ERROR, "com.ibm.etools.j2ee.migration", e.getMessage(), e);
        }
    }

    protected abstract void execute(IProgressMonitor monitor) throws CoreException, InvocationTargetException, InterruptedException;

    /** The J2EE level chosen, such as 1.4. */
    protected String getSelectedJ2EEVersion() {
        return getDataModel().getStringProperty(J2EE_VERSION);
    }
}
