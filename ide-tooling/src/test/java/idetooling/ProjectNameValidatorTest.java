/*
 * Tests ProjectNameValidator, which checks the name a project is migrated to and tells the
 * tooling's web projects apart. In the first test, each found ProjectInfo is paired by position
 * with a row of an SWT check table, so only checked rows count. A name is refused, without regard
 * to case, when it matches the name a chosen project will have: its new name if one is set, else
 * its own name. The second test looks only at project type and creator release, and needs no
 * table.
 */
package idetooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.etools.webfacing.definition.WebFacingProjectDefinition;
import com.ibm.etools.webfacing.messages.WebFacingView;
import com.ibm.etools.webfacing.wizard.migration.ProjectInfo;
import com.ibm.etools.webfacing.wizard.migration.ProjectNameValidator;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.junit.Test;

/** The check of the new names of the projects chosen for migration, against each other. */
public class ProjectNameValidatorTest {

    /**
     * A null new name stands for a project that keeps its name, as Orders and Stock do below.
     */
    private static ProjectInfo info(String name, String newName) {
        ProjectInfo info = new ProjectInfo();
        info.setName(name);
        info.setNewName(newName);
        return info;
    }

    @Test
    public void aNameTakenByAChosenProjectIsRefused() {
        // The shell is disposed in finally so no widget outlives the test.
        Display display = Display.getDefault();
        Shell shell = new Shell(display);
        try {
            Table table = new Table(shell, SWT.CHECK);
            Vector<ProjectInfo> found = new Vector<>();
            found.add(info("Orders", null));
            found.add(info("Payroll", "Salaries"));
            found.add(info("Stock", null));
            // Rows match found by index: Orders and Payroll are checked, Stock is not.
            new TableItem(table, SWT.NONE).setChecked(true);
            new TableItem(table, SWT.NONE).setChecked(true);
            new TableItem(table, SWT.NONE).setChecked(false);
            ProjectNameValidator validator = new ProjectNameValidator(table);
            validator.setFoundProjectInfo(found);

            // Orders has no new name, so its own name is taken, here matched in lower case.
            assertFalse(validator.isValidAgainstFoundProjects("orders"));
            // Payroll's new name, Salaries, is taken even when written in upper case.
            assertFalse(validator.isValidAgainstFoundProjects("SALARIES"));
            assertTrue("a project not chosen keeps no name", validator.isValidAgainstFoundProjects("Stock"));
            assertTrue(validator.isValidAgainstFoundProjects("Payroll2"));
            // A null name is refused rather than passed.
            assertFalse(validator.isValidAgainstFoundProjects(null));
            // isValid answers the error text for a clash rather than a boolean.
            assertEquals(WebFacingView.WebFacing_Project_Selected_Error, validator.isValid("Salaries"));
        } finally {
            shell.dispose();
        }
    }

    @Test
    public void projectsFromV512OnAreWebProjectsOnlyOfTheirType() {
        // No table is given, since only isWFWebProject and the status are used here.
        ProjectNameValidator validator = new ProjectNameValidator(null);
        ProjectInfo info = info("Orders", null);
        WebFacingProjectDefinition definition = new WebFacingProjectDefinition();
        info.setProjectDefinition(definition);
        definition.setProjectType("iSeriesIBMPortlet");
        info.setCreatedBy(ProjectInfo.CREATED_V600);
        // A V600 project typed iSeriesIBMPortlet is not a web project, but typed iSeriesWeb it is.
        assertFalse(validator.isWFWebProject(info));
        definition.setProjectType("iSeriesWeb");
        assertTrue(validator.isWFWebProject(info));
        // A V510 project counts as a web project even with no type set.
        info.setCreatedBy(ProjectInfo.CREATED_V510);
        definition.setProjectType(null);
        assertTrue(validator.isWFWebProject(info));
        // No status is left after these checks.
        assertNull(validator.getResultStatus());
    }
}
