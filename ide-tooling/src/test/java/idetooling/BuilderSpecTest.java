/*
 * Tests WebFacingProjectBuilderControl.removeAndChangeValidationBuilder without a workspace, using
 * dynamic proxies for the project, its description and its build commands. cleanUp turns builder
 * names into a fake build spec and runs the clean-up. It reads the names back only if the
 * project's setDescription was called. The first test checks that outdated builders are renamed or
 * dropped in their own positions. The second checks that a spec with none of them is never saved.
 */
package idetooling;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import com.ibm.etools.webfacing.builders.WebFacingProjectBuilderControl;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.junit.Test;

/** The clean-up of a migrated project's builders: old builders are renamed or removed. */
public class BuilderSpecTest {

    /**
     * The builder name is held in a one-element array so the handler's lambda can replace it. A
     * call to setBuilderName is kept, so a later getBuilderName shows the rename. The handler
     * returns null for every other method.
     */
    private static ICommand command(String name) {
        String[] builder = { name };
        return (ICommand) Proxy.newProxyInstance(ICommand.class.getClassLoader(), new Class<?>[] { ICommand.class }, (p, m, a) -> {
            if (m.getName().equals("getBuilderName"))
                return builder[0];
            if (m.getName().equals("setBuilderName"))
                builder[0] = (String) a[0];
            return null;
        });
    }

    /** The builders after the clean-up, or null when the project's description wasn't saved. */
    private static String[] cleanUp(String... builders) {
        // Held in an array so the description's handler can swap in whatever spec setBuildSpec
        // receives. The result reads the spec that was set last.
        ICommand[][] spec = { Arrays.stream(builders).map(BuilderSpecTest::command).toArray(ICommand[]::new) };
        // Set only by the project's setDescription, so a null result means the clean-up saved
        // nothing.
        boolean[] saved = { false };
        IProjectDescription description = (IProjectDescription) Proxy.newProxyInstance(IProjectDescription.class.getClassLoader(),
                new Class<?>[] { IProjectDescription.class }, (p, m, a) -> {
                    if (m.getName().equals("getBuildSpec"))
                        return spec[0];
                    if (m.getName().equals("setBuildSpec"))
                        spec[0] = (ICommand[]) a[0];
                    return null;
                });
        IProject project = (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class<?>[] { IProject.class }, (p, m, a) -> {
            if (m.getName().equals("getDescription"))
                return description;
            if (m.getName().equals("setDescription"))
                saved[0] = true;
            return null;
        });
        WebFacingProjectBuilderControl.removeAndChangeValidationBuilder(project);
        // For example, the five builders of the first test come back as three names.
        return saved[0] ? Arrays.stream(spec[0]).map(ICommand::getBuilderName).toArray(String[]::new) : null;
    }

    /**
     * Five builders go in and three come out. The jsp compilation builder and the links builder
     * take new names at their own places, the validation and LibCopy builders are removed, and the
     * Java builder stays between them.
     */
    @Test
    public void oldBuildersAreRenamedOrRemovedInPlace() {
        assertArrayEquals(new String[] { "com.ibm.etools.webtools.validation.jsp.jspcompilationbuilder", "org.eclipse.jdt.core.javabuilder",
                "com.ibm.etools.links.management.linksbuilder" },
                cleanUp("com.ibm.etools.webtools.additions.jspcompilationbuilder", "com.ibm.etools.validation.validationbuilder",
                        "org.eclipse.jdt.core.javabuilder", "com.ibm.wtp.j2ee.LibCopyBuilder", "com.ibm.etools.webtools.additions.linksbuilder"));
    }

    @Test
    public void aProjectWithoutOldBuildersIsLeftAlone() {
        // Both names are already current, so setDescription must not be called and cleanUp answers
        // null.
        assertNull(cleanUp("org.eclipse.jdt.core.javabuilder", "org.eclipse.wst.validation.validationbuilder"));
    }
}
