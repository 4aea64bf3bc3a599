/*
 * Stand-in for the Java EE tooling's settings of a migration: the projects it takes.
 */
package com.ibm.etools.j2ee.migration.internal;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;

public class J2EEMigrationConfig {

    private final List<IProject> projects = new ArrayList<IProject>();

    public List<IProject> getProjects() {
        return projects;
    }
}
