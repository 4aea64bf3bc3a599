/*
 * Fills GenericProgramCall's private fields and parameter grid by reflection, then runs its
 * processFinish. It passes the guide_data table to TemplateParser with templates/pgm.template to
 * write EchoCall.java. The first test compiles that source, loads it and runs it against a
 * simulated host whose TESTLIB/ECHO.PGM maps to EchoProgram, checking that each parameter comes
 * back changed. The second test checks that an empty grid gives a call with no parameters. Fields
 * and methods are reached by name strings, so these names must match GenericProgramCall.
 */
package com.ibm.as400ad.prgcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.TextField;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Hashtable;

import javax.tools.ToolProvider;

import org.junit.Test;

import com.ibm.as400ad.TestHost;
import com.ibm.as400ad.util.MultiColumnListbox;
import com.ibm.as400ad.util.TemplateParser;

/** GenericProgramCall's Finish: its fields and parameter grid filled into templates/pgm.template. */
public class GenericProgramCallTest {

    private static Object field(Object wizard, String name) throws Exception {
        // getDeclaredField finds only fields declared in GenericProgramCall itself, not inherited
        // ones.
        Field f = GenericProgramCall.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(wizard);
    }

    /** Fills the wizard as a user would, then does what Finish does; answers the generated source. */
    private static File finish(String[][] parameters) throws Exception {
        GenericProgramCall wizard = new GenericProgramCall();
        File out = Files.createTempDirectory("pgm").toFile();
        try {
            ((TextField) field(wizard, "as400_field")).setText("TESTHOST");
            ((TextField) field(wizard, "lib_field")).setText("TESTLIB");
            ((TextField) field(wizard, "pgm_field")).setText("ECHO");
            ((TextField) field(wizard, "pack_field")).setText("gen.calls");
            ((TextField) field(wizard, "name_field")).setText("EchoCall");
            MultiColumnListbox grid = (MultiColumnListbox) field(wizard, "list_box");
            for (int row = 0; row < parameters.length; row++)
                grid.replaceRow(parameters[row], row);
            Method processFinish = GenericProgramCall.class.getDeclaredMethod("processFinish");
            processFinish.setAccessible(true);
            processFinish.invoke(wizard);
            new TemplateParser(wizard, "templates" + File.separator + "pgm.template",
                    new File(out, "EchoCall.java").getPath(), (Hashtable) field(wizard, "guide_data")).runParser();
        } finally {
            wizard.dispose();
        }
        return new File(out, "EchoCall.java");
    }

    private static void compile(File source) {
        assertTrue("generated class compiles", ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn",
                "-d", source.getParent(), "-cp", System.getProperty("java.class.path"), source.getPath()) == 0);
    }

    @Test
    public void generatedClassCallsTheProgramWithThreeTypes() throws Exception {
        File source = finish(new String[][] {
                { "NAME", "Character       ", "10", "" },
                { "AMOUNT", "Packed Decimal  ", "7", "2" },
                { "COUNT", "Integer         ", "10", "" } });
        compile(source);

        TestHost host = new TestHost();
        // The .PGM file on the simulated host names the Java class to run for that program.
        host.write("QSYS.LIB/TESTLIB.LIB/ECHO.PGM", "class=" + EchoProgram.class.getName() + "\n");
        try (URLClassLoader loader = new URLClassLoader(new java.net.URL[] { source.getParentFile().toURI().toURL() },
                getClass().getClassLoader())) {
            Class<?> type = loader.loadClass("gen.calls.EchoCall");
            // Signs on as developer with password secret, which TestHost accepts.
            Object call = type.getConstructor(String.class, String.class).newInstance("developer", "secret");
            type.getField("NAME").set(call, "smith");
            type.getField("AMOUNT").set(call, new BigDecimal("12.34"));
            type.getField("COUNT").set(call, 21);
            // run answers true when the call succeeds. EchoProgram turns "smith" into the
            // blank-padded CHAR(10) "SMITH     ", adds one to 12.34 to give 13.34, and doubles 21
            // to give 42.
            assertEquals(true, type.getMethod("run").invoke(call));
            assertEquals("SMITH     ", type.getField("NAME").get(call));
            assertEquals(new BigDecimal("13.34"), type.getField("AMOUNT").get(call));
            assertEquals(42, type.getField("COUNT").get(call));
        }
    }

    @Test
    public void emptyGridGivesACallWithoutParameters() throws Exception {
        File source = finish(new String[0][]);
        String text = Files.readString(source.toPath());
        // With no rows, the source must build an empty ProgramParameter array and still compile.
        assertTrue(text, text.contains("new ProgramParameter[0]"));
        compile(source);
    }
}
