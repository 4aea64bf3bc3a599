package idetooling;

import static org.junit.Assert.assertEquals;

import com.ibm.etools.webfacing.wizard.migration.ProjectInfo;
import com.ibm.etools.webfacing.wizard.migration.SearchLogic;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Test;

/** The search of a folder tree for old projects to migrate, by their config/configuration.xml. */
public class SearchLogicTest {

    /**
     * The file gets the given opening project tag, then one dds element for member ORDERS and the
     * closing tag.
     */
    private static void project(File root, String path, String projectLine) throws Exception {
        File config = new File(root, path + "/config/configuration.xml");
        // mkdirs also makes the nested folders, such as old/Payroll/config.
        config.getParentFile().mkdirs();
        Files.writeString(config.toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + projectLine
                + "\n  <dds host=\"SYS1\" library=\"DEMOLIB\" srcpf=\"QDDSSRC\" member=\"ORDERS\"/>\n</project>\n");
    }

    @Test
    public void findsTheProjectsOfMigratableReleases() throws Exception {
        File root = Files.createTempDirectory("workspace").toFile();
        project(root, "Orders", "<project name=\"Orders\" version=\"7.0\" release=\"7.0.0.2\" j2ee=\"J2EE_1_4\" type=\"iSeriesWeb\">");
        project(root, "old/Payroll", "<project name=\"Payroll\" version=\"5.1\" release=\"5.1.2.1\">");
        project(root, "Ancient", "<project name=\"Ancient\" version=\"5.0\" release=\"5.0.1\">");
        project(root, "NoRelease", "<project name=\"NoRelease\" version=\"20\">");
        project(root, ".metadata/Hidden", "<project name=\"Hidden\" version=\"7.0\" release=\"7.0.0.2\">");
        // This config file is XML but holds no project element.
        new File(root, "Broken/config").mkdirs();
        Files.writeString(new File(root, "Broken/config/configuration.xml").toPath(), "<notaproject/>");

        SearchLogic search = new SearchLogic(root.getPath());
        // The results come from getData as a Vector of ProjectInfo, keyed here by project name.
        search.run(new NullProgressMonitor());
        Map<String, ProjectInfo> found = new HashMap<>();
        for (Object info : (Vector) search.getData())
            found.put(((ProjectInfo) info).getName(), (ProjectInfo) info);

        // The found names go in the message, so a wrong count shows which projects were picked up.
        assertEquals(found.keySet().toString(), 2, found.size());
        ProjectInfo orders = found.get("Orders");
        assertEquals(ProjectInfo.CREATED_V7002, orders.getCreatedBy());
        assertEquals(ProjectInfo.PROJECT_ALL_FILES, orders.getProjectState());
        assertEquals("J2EE_1_4", orders.getJ2EELevel());
        // The project name with EAR appended: Orders gives OrdersEAR.
        assertEquals("OrdersEAR", orders.getEARFile());
        assertEquals("ORDERS", ((com.ibm.etools.webfacing.core.model.IDDSFile) orders.getProjectDefinition().getDDSFiles().get(0)).getMemberName());
        ProjectInfo payroll = found.get("Payroll");
        assertEquals(ProjectInfo.CREATED_V5121, payroll.getCreatedBy());
        assertEquals(ProjectInfo.PROJECT_V512X, payroll.getProjectState());
    }
}
