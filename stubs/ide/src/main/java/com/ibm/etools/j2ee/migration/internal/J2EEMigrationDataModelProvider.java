/*
 * Stand-in for the Java EE tooling's data model of a migration: the J2EE level chosen and the
 * project migrated.
 */
package com.ibm.etools.j2ee.migration.internal;

import java.util.Set;

import org.eclipse.wst.common.frameworks.datamodel.AbstractDataModelProvider;

public class J2EEMigrationDataModelProvider extends AbstractDataModelProvider {

    public static final String TARGET_PROJECT = "IArtifactEditOperationDataModelProperties.TARGET_PROJECT";

    @SuppressWarnings("unchecked")
    public Set getPropertyNames() {
        Set names = super.getPropertyNames();
        names.add(J2EEMigrationOperation.J2EE_VERSION);
        names.add(TARGET_PROJECT);
        return names;
    }
}
