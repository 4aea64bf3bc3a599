/*
 * Starts an OSGi framework in-process from the assembled workbench's config.ini, with no
 * application. The Jobs class is added as a fragment of the com.ibm.etools.webfacing bundle. Tests
 * run in name order because the first test needs the plug-in still STARTING before anything loads
 * its classes, and then loads them to make it ACTIVE. The second test calls the jobs. Everything
 * inside the framework is reached by reflection: job finds a static method of Jobs by name, and
 * call and ids query the extension registry without linking to its classes. The framework is
 * started once before both tests and shut down once after them.
 */
package workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.FileOutputStream;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The assembled workbench's framework, started headless: the plug-in resolves, registers what it
 * adds and starts when first used; its wizards' and actions' jobs (workbench.jobs, a fragment of
 * the plug-in) make working projects.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the plug-in is first used by the first test
public class WorkbenchTest {

    /**
     * Static because JUnit makes a new instance for each test, while the framework is started only
     * once.
     */
    private static BundleContext context;
    /**
     * Found by symbolic name during startup. It stays null if no bundle has that name.
     */
    private static Bundle plugin;

    @BeforeClass
    public static void startFramework() throws Exception {
        Properties config = new Properties();
        // The workbench's osgi.bundles list, resolved against the working directory.
        try (FileReader in = new FileReader("target/workbench/configuration/config.ini")) {
            config.load(in);
        }
        Map<String, String> properties = new HashMap<>();
        // The fragment jar is appended to that list as a reference: URL, so it is installed from
        // its temporary location.
        properties.put("osgi.bundles", config.getProperty("osgi.bundles") + ",reference:file:" + jobsFragment());
        // Bundles listed without their own start level get level 4.
        properties.put("osgi.bundles.defaultStartLevel", "4");
        // ignoreApp stops startup from running an application, and noShutdown keeps the framework
        // up after startup returns so the tests can use it.
        properties.put("eclipse.ignoreApp", "true");
        properties.put("osgi.noShutdown", "true");
        // New temporary configuration and instance areas, so each run starts with an empty
        // workspace and no cached framework state.
        properties.put("osgi.configuration.area", Files.createTempDirectory("configuration").toUri().toString());
        properties.put("osgi.instance.area", Files.createTempDirectory("workspace").toUri().toString());
        EclipseStarter.setInitialProperties(properties);
        // -clean drops cached framework state. startup answers the system bundle's context.
        context = EclipseStarter.startup(new String[] { "-clean" }, null);
        for (Bundle bundle : context.getBundles())
            if (bundle.getSymbolicName().equals("com.ibm.etools.webfacing"))
                plugin = bundle;
    }

    /** The jobs' classes as a fragment of the plug-in. */
    private static String jobsFragment() throws Exception {
        // A minimal manifest. Fragment-Host attaches the jar to the plug-in's bundle, so Jobs is
        // loaded with the plug-in's classes and sees its packages.
        Manifest manifest = new Manifest();
        Attributes main = manifest.getMainAttributes();
        main.put(Attributes.Name.MANIFEST_VERSION, "1.0");
        main.putValue("Bundle-ManifestVersion", "2");
        main.putValue("Bundle-SymbolicName", "workbench.jobs");
        main.putValue("Bundle-Version", "1.0.0");
        main.putValue("Fragment-Host", "com.ibm.etools.webfacing");
        Path jar = Files.createTempFile("jobs", ".jar");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar.toFile()), manifest)) {
            out.putNextEntry(new JarEntry("workbench/jobs/Jobs.class"));
            // The compiled Jobs class is copied from the test build output. It is the jar's only
            // entry.
            out.write(Files.readAllBytes(Paths.get("target/test-classes/workbench/jobs/Jobs.class")));
        }
        return jar.toString();
    }

    @AfterClass
    public static void stopFramework() throws Exception {
        EclipseStarter.shutdown();
    }

    @Test
    public void thePlugInResolvesRegistersItsContributionsAndStartsWhenUsed() throws Exception {
        List<String> unresolved = new ArrayList<>();
        // A bundle still INSTALLED after startup did not resolve. The SWT svg bundles are let
        // through.
        for (Bundle bundle : context.getBundles())
            if (bundle.getState() == Bundle.INSTALLED && !bundle.getSymbolicName().startsWith("org.eclipse.swt.svg"))
                unresolved.add(bundle.getSymbolicName());
        assertTrue("unresolved: " + unresolved, unresolved.isEmpty());
        // Lazy activation: nothing has loaded the plug-in's classes yet. This holds only because
        // this test runs first.
        assertEquals(Bundle.STARTING, plugin.getState());

        // all references: the test's class path holds classes of the same names, which the framework's don't match
        Object registry = context.getService(context.getAllServiceReferences("org.eclipse.core.runtime.IExtensionRegistry", null)[0]);
        // ids lists each contribution's id attribute under the extension point.
        assertTrue(ids(registry, "org.eclipse.ui.perspectives").contains("com.ibm.etools.webfacing.WebFacingPerspective"));
        assertTrue(ids(registry, "org.eclipse.ui.views").contains("com.ibm.etools.webfacing.wsview.WSViewPart"));
        assertTrue(ids(registry, "org.eclipse.ui.newWizards").containsAll(List.of("com.ibm.etools.webfacing.wizard.WebFacingProjectWizard",
                "com.ibm.etools.webfacing.wizard.WebFacingHatsWebProjectWizard", "com.ibm.etools.webfacing.portal.wizard.WebFacingPortletProjectWizard")));
        // The nature is looked up by extension point and id, and counts as registered when the
        // answer is non-null.
        Object nature = call(registry, "getExtension", "org.eclipse.core.resources.natures", "com.ibm.etools.iseries.webfacing.webfacingnature");
        assertTrue(nature != null);
        assertTrue(ids(registry, "org.eclipse.wst.common.project.facet.core.facets").containsAll(List.of("web.webfacing", "portlet.webfacing", "jst.web")));
        assertTrue(ids(registry, "org.eclipse.ui.editors").contains("com.ibm.etools.iseries.editor.DdsEditor"));

        // Loading each class and reflecting its methods triggers activation, and also checks that
        // the classes link against their dependencies.
        for (String name : List.of("com.ibm.etools.webfacing.WebFacingPerspective", "com.ibm.etools.webfacing.wsview.WSViewPart",
                "com.ibm.etools.webfacing.wizard.WebFacingWebProjectWizard", "com.ibm.etools.webfacing.wizard.WebFacingHatsWebProjectWizard",
                "com.ibm.etools.webfacing.portal.wizard.WebFacingPortletProjectWizard", "com.ibm.etools.webfacing.webproject.facet.WebfacingFacetInstallDelegate"))
            plugin.loadClass(name).getMethods();
        assertEquals(Bundle.ACTIVE, plugin.getState());
    }

    @Test
    public void theWizardsAndActionsMakeAndMigrateWorkingProjects() throws Exception {
        // Invocations are given as name and command pairs. The result is the project's file
        // listing from Jobs.files.
        String web = job("newProject", "Orders", "web.webfacing", new String[] { "PRBENTRY", "CALL PGM(DEMOLIB/ORDERS)", "PRBINQ", "CALL PGM(DEMOLIB/ORDINQ) PARM('&ORDER')" });
        assertTrue(web, web.contains("WebContent/WEB-INF/classes/struts.xml") && web.contains("WebContent/webfacing/PageBuilder.jsp"));
        assertTrue(web, web.contains("inv=PRBENTRY") && web.contains("inv=PRBINQ&ORDER=orderValue") && web.contains("installed facet=\"web.webfacing\""));
        // the runtime's settings name the project's invocations, not the template's samples
        assertTrue(web, web.contains("<param-name>Invocation.PRBENTRY.CLCommand</param-name><param-value>CALL PGM(DEMOLIB/ORDERS)</param-value>")
                && web.contains("<param-name>Invocation.PRBINQ.CLCommand</param-name><param-value>CALL PGM(DEMOLIB/ORDINQ) PARM('&amp;ORDER')</param-value>"));
        assertTrue(web, !web.contains("Invocation.ORD"));
        assertTrue(web, web.contains("j2ee=\"J2EE_1_4\""));

        // A portlet with no invocations. Its style is the last item of the style list, which is
        // expected to be swirl.
        String portlet = job("newProject", "Portal", "portlet.webfacing", new String[0]);
        assertTrue(portlet, portlet.contains("WebContent/WEB-INF/struts-config.xml") && portlet.contains("type=\"iSeriesIBMPortlet\""));
        assertTrue(portlet, portlet.contains("<style name=\"swirl\"/>"));

        // Migrating Orders down to 1.3 must change the config's level and web.xml's DOCTYPE, and
        // keep the invocations.
        String level = job("migrate", "Orders", "1.3");
        assertTrue(level, level.contains("j2ee=\"J2EE_1_3\"") && level.contains("Web Application 2.3") && level.contains("<param-name>Invocation.PRBENTRY.CLCommand"));

        // A project built as the tooling's 6.0 left it, with the old jsp builder and the nature.
        String old = job("oldProject", "OldOrders");
        // the nature renames the old jsp builder, then disables it as a builder that conflicts
        assertTrue(old, old.contains(".externalToolBuilders/com.ibm.etools.webtools.validation.jsp.jspcompilationbuilder.launch"));
        // Migrating the old project to 1.4 must raise it to version 7.5, install the facet, and
        // add the page builder and its ORDERS invocation from the config.
        old = job("migrate", "OldOrders", "1.4");
        assertTrue(old, old.contains("version=\"7.5\"") && old.contains("j2ee=\"J2EE_1_4\"") && old.contains("installed facet=\"web.webfacing\""));
        assertTrue(old, old.contains("WebContent/webfacing/PageBuilder.jsp") && old.contains("inv=ORDERS") && old.contains("<param-name>Invocation.ORDERS.CLCommand"));
    }

    /**
     * The first public method with that name is invoked statically with the arguments as given. A
     * varargs job such as newProject therefore takes its trailing array as one argument.
     */
    private static String job(String name, Object... arguments) throws Exception {
        for (Method method : plugin.loadClass("workbench.jobs.Jobs").getMethods())
            if (method.getName().equals(name))
                return (String) method.invoke(null, arguments);
        throw new NoSuchMethodException(name);
    }

    /** The ids of the configuration elements that extend the extension point. */
    private static List<String> ids(Object registry, String point) throws Exception {
        List<String> ids = new ArrayList<>();
        for (Object element : (Object[]) call(registry, "getConfigurationElementsFor", point))
            ids.add((String) call(element, "getAttribute", "id"));
        return ids;
    }

    /**
     * Picks the first public method that matches the name and argument count and, when there are
     * arguments, takes String first. This separates getExtension(String, String) from overloads
     * with other parameter types. setAccessible lets a public method be invoked even when its
     * declaring class is not public.
     */
    private static Object call(Object target, String name, Object... arguments) throws Exception {
        for (Method method : target.getClass().getMethods())
            if (method.getName().equals(name) && method.getParameterCount() == arguments.length
                    && (arguments.length == 0 || method.getParameterTypes()[0] == String.class)) {
                method.setAccessible(true);
                return method.invoke(target, arguments);
            }
        throw new NoSuchMethodException(name);
    }
}
