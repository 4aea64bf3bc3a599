/*
 * Static jobs that WorkbenchTest calls by reflection inside the framework. newProject installs
 * jst.web and the tooling's facet into a new faceted project, as a wizard's Finish would.
 * oldProject builds a 6.0-era project by hand, and migrate runs the J2EE migration operation on a
 * project found by name. Each job answers files, which walks the project's folder and lists each
 * file's relative path with its lines that hold any of a few markers, leaving out WEB-INF/lib.
 * Projects are found by name in the workspace, so migrate needs a project made earlier by another
 * job.
 */
package workbench.jobs;

import com.ibm.etools.j2ee.migration.internal.J2EEMigrationAction;
import com.ibm.etools.j2ee.migration.internal.J2EEMigrationDataModelProvider;
import com.ibm.etools.j2ee.migration.internal.J2EEMigrationOperation;
import com.ibm.etools.webfacing.core.model.impl.CLCommand;
import com.ibm.etools.webfacing.ui.StyleComposite;
import com.ibm.etools.webfacing.webproject.facet.WebfacingFacetInstallDataModelProvider;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wst.common.frameworks.datamodel.AbstractDataModelOperation;
import org.eclipse.wst.common.frameworks.datamodel.DataModelFactory;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.project.facet.core.IFacetedProject;
import org.eclipse.wst.common.project.facet.core.IProjectFacetVersion;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;

/**
 * The jobs of the tooling's wizards and actions after their pages, run in the workbench's framework
 * as a fragment of the plug-in: what each job leaves is answered as the project's files, one path
 * and its first line a line.
 */
public class Jobs {

    /** A project with the tooling's facet (web.webfacing or portlet.webfacing) installed as a wizard's Finish installs it, with invocations (name, command, ...) and, for a portlet, a style of its list. */
    public static String newProject(String name, String facet, String... invocations) throws Exception {
        // A null location puts the project in its default place in the workspace.
        IFacetedProject project = ProjectFacetsManager.create(name, null, null);
        IProjectFacetVersion tooling = ProjectFacetsManager.getProjectFacet(facet).getDefaultVersion();
        // The install action's config object is the data model a wizard would pass. Its provider
        // is taken out below to set what the pages would set.
        IDataModel config = (IDataModel) tooling.getActionDefinition(Collections.<IProjectFacetVersion>emptySet(), IFacetedProject.Action.Type.INSTALL)
                .createConfigObject();
        config.setProperty("IFacetDataModelProperties.FACET_PROJECT_NAME", name);
        Set<Object> commands = new LinkedHashSet<>();
        // Read in pairs of name then command. For example, {"PRBENTRY", cmd1, "PRBINQ", cmd2}
        // gives two commands. The LinkedHashSet keeps them in that order.
        for (int i = 0; i < invocations.length; i += 2)
            commands.add(new CLCommand(invocations[i], invocations[i + 1]));
        WebfacingFacetInstallDataModelProvider provider = (WebfacingFacetInstallDataModelProvider) config.getProperty("IWebfacingFacetDataModelProperties.DATA_MODEL_PROVIDER");
        provider.setCLCommandList(commands);
        if (facet.equals("portlet.webfacing")) { // the last style of the portlet wizard's style list
            Shell shell = new Shell(Display.getDefault());
            // The StyleComposite is built only to read its list. Each List child sets the
            // provider's style to its last item.
            for (Control control : new StyleComposite(shell, SWT.NONE, true, "iSeriesIBMPortlet", widget -> { }).getChildren())
                if (control instanceof List)
                    provider.setSelectedStyleName(((List) control).getItem(((List) control).getItemCount() - 1));
            shell.dispose();
        }
        Set<IFacetedProject.Action> actions = new HashSet<>();
        // jst.web and the tooling's facet are installed in the same modify call. jst.web has no
        // config.
        actions.add(new IFacetedProject.Action(IFacetedProject.Action.Type.INSTALL, ProjectFacetsManager.getProjectFacet("jst.web").getDefaultVersion(), null));
        actions.add(new IFacetedProject.Action(IFacetedProject.Action.Type.INSTALL, tooling, config));
        project.modify(actions, null);
        return files(project.getProject());
    }

    /** A project of the tooling's version 6.0 (release 6.0.1) at J2EE 1.3: a web module with the old jsp builder, the tooling's nature and definition. */
    public static String oldProject(String name) throws Exception {
        IFacetedProject faceted = ProjectFacetsManager.create(name, null, null);
        // The web module is at version 2.4, while the config below names J2EE_1_3.
        faceted.installProjectFacet(ProjectFacetsManager.getProjectFacet("jst.web").getVersion("2.4"), null, null);
        IProject project = faceted.getProject();
        project.getFolder("config").create(true, true, null);
        project.getFolder("config").getFile("configuration.xml").create(new ByteArrayInputStream(("<project name=\"" + name
                + "\" version=\"6.0\" release=\"6.0.1\" j2ee=\"J2EE_1_3\" type=\"iSeriesWeb\" struts=\"true\">\n"
                + "  <cl invocation=\"ORDERS\" command=\"CALL PGM(DEMOLIB/ORDERS)\"/>\n  <style name=\"finance\"/>\n</project>\n")
                .getBytes(StandardCharsets.UTF_8)), true, null);
        IProjectDescription description = project.getDescription();
        // The build spec is replaced by the old jsp builder alone. The test checks what the nature
        // makes of it.
        ICommand jsp = description.newCommand();
        jsp.setBuilderName("com.ibm.etools.webtools.additions.jspcompilationbuilder");
        description.setBuildSpec(new ICommand[] { jsp });
        // The nature id is appended to the existing natures through a copy one slot longer.
        String[] natures = Arrays.copyOf(description.getNatureIds(), description.getNatureIds().length + 1);
        natures[natures.length - 1] = "com.ibm.etools.iseries.webfacing.webfacingnature";
        description.setNatureIds(natures);
        // Saves the spec and natures. Adding the nature through setDescription runs the nature's
        // configure.
        project.setDescription(description, null);
        return files(project);
    }

    /** Runs the J2EE level migration that the migration host finds for the project. */
    public static String migrate(String name, String level) throws Exception {
        // getProject gives a handle whether or not such a project exists.
        IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
        AbstractDataModelOperation operation = J2EEMigrationAction.operation(project);
        IDataModel model = DataModelFactory.createDataModel(new J2EEMigrationDataModelProvider());
        // The target J2EE level as text, such as 1.3 or 1.4.
        model.setProperty(J2EEMigrationOperation.J2EE_VERSION, level);
        model.setProperty(J2EEMigrationDataModelProvider.TARGET_PROJECT, project);
        operation.setDataModel(model);
        // The status text comes first, so a failed migration shows its message in the test's
        // assertion text.
        String status = operation.execute(new NullProgressMonitor(), null).toString();
        return status + "\n" + files(project);
    }

    private static String files(IProject project) throws Exception {
        Path root = project.getLocation().toFile().toPath();
        try (Stream<Path> files = Files.walk(root)) {
            // Anything whose path contains WEB-INF/lib/ is left out of the listing.
            return files.filter(Files::isRegularFile).filter(file -> !file.toString().contains("WEB-INF/lib/")).map(file -> {
                try {
                    // Each file becomes its relative path, a space, and its marker lines joined by
                    // spaces. For example, a config file gives its path followed by its project
                    // line.
                    return root.relativize(file) + " " + Files.readAllLines(file).stream().filter(line -> line.contains("<project") || line.contains("installed")
                            || line.contains("inv=") || line.contains("DOCTYPE") || line.contains("Invocation.") || line.contains("<style")).collect(Collectors.joining(" "));
                } catch (Exception binary) {
                    // A file whose lines can't be read as text, such as a binary, is listed by its
                    // path alone.
                    return root.relativize(file).toString();
                }
            }).collect(Collectors.joining("\n"));
        }
    }
}
