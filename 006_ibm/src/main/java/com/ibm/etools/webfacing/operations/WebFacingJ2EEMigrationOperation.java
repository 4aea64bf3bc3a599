/*
 * Migrates a workspace project's J2EE level as an Eclipse data-model operation. doExecute runs
 * execute and turns any thrown failure into an error status. execute reads the target project from
 * the data model and first upgrades a project recorded at an older tooling version. It then
 * converts the project's J2EE information, to 1.4 or not depending on the selected level, with
 * workspace auto-build suspended. The data model is disposed and the monitor finished in a finally
 * block, whether or not the conversion succeeds.
 */
package com.ibm.etools.webfacing.operations;

import com.ibm.etools.j2ee.migration.internal.J2EEMigrationConfig;
import com.ibm.etools.j2ee.migration.internal.J2EEMigrationOperation;
import com.ibm.etools.webfacing.core.ICoreConstants;
import com.ibm.etools.webfacing.core.WebfacingModelManager;
import com.ibm.etools.webfacing.core.model.IWebFacingProject;
import com.ibm.etools.webfacing.editor.stats.model.RuntimeInfo;
import com.ibm.etools.webfacing.ui.actions.ConvertJ2EELevelLogic;
import com.ibm.etools.webfacing.wizard.migration.MigrateProject;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jem.util.emf.workbench.ProjectUtilities;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.frameworks.internal.operations.IOperationHandler;

public class WebFacingJ2EEMigrationOperation extends J2EEMigrationOperation {

	public static final String COPYRIGHT = new String(
			"(C) Copyright Acme Software 2005-2008 all rights reserved"); //$NON-NLS-1$

	public WebFacingJ2EEMigrationOperation() {
	}

	public WebFacingJ2EEMigrationOperation(IDataModel config,
			IOperationHandler handler) {
		super(config, handler);
		this.migrationConfig = config;
	}

	@Override
	public IStatus doExecute(IProgressMonitor aMonitor, IAdaptable info)
			throws ExecutionException {
		Status err = null;
		try {
			this.execute(aMonitor);
			return OK_STATUS;
		} catch (Throwable e) {
			err = new Status(IStatus.ERROR,
					"com.ibm.etools.iseries.webfacing",
					IStatus.ERROR, null, e);
			return err;
		}
	}

	@Override
	protected void execute(IProgressMonitor aMonitor) throws CoreException,
			InvocationTargetException, InterruptedException {
		// ASSERT: Should only be called for the execution of this operation
		// SO update the data model member variable.
		this.migrationConfig = this.getDataModel();
		this.monitor = aMonitor;
		boolean toV14 = false;
		String level = this.getSelectedJ2EEVersion();
		// Only the exact string "1.4" selects conversion to 1.4; any other level, such as "1.3",
		// leaves toV14 false.
		if (level.equals("1.4")) {
			toV14 = true;
		}
		WebfacingModelManager webfacingModelManager = WebfacingModelManager
				.getWebfacingModelManager();
		IProject tgtPrj = (IProject) this.migrationConfig
				.getProperty("IArtifactEditOperationDataModelProperties.TARGET_PROJECT");
		IWebFacingProject wfProject = webfacingModelManager
				.getModel().getWebfacingProject(tgtPrj);
		// This upgrade runs before auto-build is switched off and outside the try block, so the
		// finally cleanup below does not cover a failure thrown here.
		execProjectVersionIfNecessary();
		ConvertJ2EELevelLogic cl = new ConvertJ2EELevelLogic(wfProject, toV14,
				true);
		// The original auto-build state is remembered so that auto-build is turned back on only if
		// it was on to begin with.
		boolean autoFlag = ResourcesPlugin.getWorkspace().isAutoBuilding();
		try {
			if (autoFlag) {
				ProjectUtilities.turnAutoBuildOff();
			}
			// The task is begun with an unknown amount of work before the conversion runs.
			this.monitor.beginTask("", IProgressMonitor.UNKNOWN);
			cl.updateWebFacingProjectJ2EEInfo(
					this.monitor, wfProject, toV14, true);
		} finally {
			this.migrationConfig.dispose();
			if (autoFlag) {
				ProjectUtilities.turnAutoBuildOn();
			}
			monitor.done();
		}
	}

	/**
	 * A project of an older version of the tooling is first brought to the current version, which
	 * its definition then records.
	 */
	private void execProjectVersionIfNecessary() throws InvocationTargetException,
			InterruptedException {
		IWebFacingProject wfProject = WebfacingModelManager.getWebfacingModelManager().getModel()
				.getWebfacingProject((IProject) this.migrationConfig.getProperty("IArtifactEditOperationDataModelProperties.TARGET_PROJECT"));
		String current = ICoreConstants.VERSION_NO + "." + ICoreConstants.RELEASE_NO;
		// The comparison is lexicographic on strings: with current "7.5" and a stored "7.0" the
		// result is positive, so the upgrade runs; a stored "7.5" or higher returns at once.
		if (current.compareTo(String.valueOf(wfProject.getDefinition().getProjectVersion())) <= 0)
			return;
		// A failed upgrade becomes an InvocationTargetException, which doExecute reports as an
		// error status.
		if (!new MigrateProject(wfProject).updateOldProjects(this.monitor))
			throw new InvocationTargetException(new Exception("The project " + wfProject.getProject().getName() + " could not be brought to version " + current));
		// The new version and release are recorded only after the upgrade succeeds.
		wfProject.getDefinition().setProjectVersion(current);
		wfProject.getDefinition().setProjectRelease(RuntimeInfo.getFullPcVersion());
	}

	@SuppressWarnings("unused")
	private boolean containsEAR(J2EEMigrationConfig config) {
		// The config is never inspected, so the result is false for any argument.
		return false;
	}
}
