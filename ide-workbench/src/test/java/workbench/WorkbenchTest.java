package workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.FileReader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/** The assembled workbench's framework, started headless: the plug-in resolves, registers what it adds, and starts when first used. */
public class WorkbenchTest {

    @Test
    public void thePlugInResolvesRegistersItsContributionsAndStartsWhenUsed() throws Exception {
        Properties config = new Properties();
        try (FileReader in = new FileReader("target/workbench/configuration/config.ini")) {
            config.load(in);
        }
        Map<String, String> properties = new HashMap<>();
        properties.put("osgi.bundles", config.getProperty("osgi.bundles"));
        properties.put("osgi.bundles.defaultStartLevel", "4");
        properties.put("eclipse.ignoreApp", "true");
        properties.put("osgi.noShutdown", "true");
        properties.put("osgi.configuration.area", Files.createTempDirectory("configuration").toUri().toString());
        properties.put("osgi.instance.area", Files.createTempDirectory("workspace").toUri().toString());
        EclipseStarter.setInitialProperties(properties);
        BundleContext context = EclipseStarter.startup(new String[] { "-clean" }, null);
        try {
            Bundle plugin = null;
            List<String> unresolved = new ArrayList<>();
            for (Bundle bundle : context.getBundles()) {
                if (bundle.getSymbolicName().equals("com.ibm.etools.webfacing"))
                    plugin = bundle;
                if (bundle.getState() == Bundle.INSTALLED && !bundle.getSymbolicName().startsWith("org.eclipse.swt.svg"))
                    unresolved.add(bundle.getSymbolicName());
            }
            assertTrue("unresolved: " + unresolved, unresolved.isEmpty());
            assertEquals(Bundle.STARTING, plugin.getState());

            // all references: the test's class path holds classes of the same names, which the framework's don't match
            Object registry = context.getService(context.getAllServiceReferences("org.eclipse.core.runtime.IExtensionRegistry", null)[0]);
            assertTrue(ids(registry, "org.eclipse.ui.perspectives").contains("com.ibm.etools.webfacing.WebFacingPerspective"));
            assertTrue(ids(registry, "org.eclipse.ui.views").contains("com.ibm.etools.webfacing.wsview.WSViewPart"));
            assertTrue(ids(registry, "org.eclipse.ui.newWizards").containsAll(List.of("com.ibm.etools.webfacing.wizard.WebFacingProjectWizard",
                    "com.ibm.etools.webfacing.wizard.WebFacingHatsWebProjectWizard", "com.ibm.etools.webfacing.portal.wizard.WebFacingPortletProjectWizard")));
            Object nature = call(registry, "getExtension", "org.eclipse.core.resources.natures", "com.ibm.etools.iseries.webfacing.webfacingnature");
            assertTrue(nature != null);
            assertTrue(ids(registry, "org.eclipse.wst.common.project.facet.core.facets").containsAll(List.of("web.webfacing", "portlet.webfacing", "jst.web")));
            assertTrue(ids(registry, "org.eclipse.ui.editors").contains("com.ibm.etools.iseries.editor.DdsEditor"));

            for (String name : List.of("com.ibm.etools.webfacing.WebFacingPerspective", "com.ibm.etools.webfacing.wsview.WSViewPart",
                    "com.ibm.etools.webfacing.wizard.WebFacingWebProjectWizard", "com.ibm.etools.webfacing.wizard.WebFacingHatsWebProjectWizard",
                    "com.ibm.etools.webfacing.portal.wizard.WebFacingPortletProjectWizard", "com.ibm.etools.webfacing.webproject.facet.WebfacingFacetInstallDelegate"))
                plugin.loadClass(name).getMethods();
            assertEquals(Bundle.ACTIVE, plugin.getState());
        } finally {
            EclipseStarter.shutdown();
        }
    }

    /** The ids of the configuration elements that extend the extension point. */
    private static List<String> ids(Object registry, String point) throws Exception {
        List<String> ids = new ArrayList<>();
        for (Object element : (Object[]) call(registry, "getConfigurationElementsFor", point))
            ids.add((String) call(element, "getAttribute", "id"));
        return ids;
    }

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
