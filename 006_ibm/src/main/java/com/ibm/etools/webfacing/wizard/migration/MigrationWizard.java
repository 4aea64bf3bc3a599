package com.ibm.etools.webfacing.wizard.migration;

import org.eclipse.jface.wizard.Wizard;

/**
 * The wizard in whose container a project migration runs its steps. The steps run while they are
 * added; finishing has nothing left to do.
 */
public class MigrationWizard extends Wizard
{
	public boolean performFinish()
	{
		return true;
	}
}
