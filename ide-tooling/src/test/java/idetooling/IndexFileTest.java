/*
 * Checks the invocations JSP that WebFacingIndexFile writes for a list of CL commands. write sets
 * the commands, saves the page to a temporary file and returns its lines. The tests check the
 * following: each command gets a block between begin and end markers in list order; &-named
 * parameters become link query parameters and text fields, with names differing only in case
 * merged into one field; the command text is HTML-escaped; and an empty list yields the none
 * message.
 */
package idetooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.etools.webfacing.core.model.impl.CLCommand;
import com.ibm.etools.webfacing.core.tooling.WebFacingIndexFile;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/** The invocations page that a project gets for its CL commands. */
public class IndexFileTest {

    /**
     * The index is built with null and saved with a null first argument. The page is filled from
     * the commands set just before.
     */
    private static List<String> write(Vector commands) throws Exception {
        File page = File.createTempFile("invocations", ".jsp");
        WebFacingIndexFile index = new WebFacingIndexFile(null);
        index.setAddedCL(commands);
        index.saveInvocationsJSP(null, page);
        return Files.readAllLines(page.toPath());
    }

    @Test
    public void eachCommandGetsAFormWithItsParametersInOrder() throws Exception {
        Vector commands = new Vector();
        commands.add(new CLCommand("ORDERS", "CALL PGM(DEMOLIB/ORDERS)"));
        // ORDER appears twice in this command, once as &ORDER and once as &order, and Cust appears
        // once.
        commands.add(new CLCommand("ORDINQ", "CALL PGM(DEMOLIB/ORDINQ) PARM(&ORDER &Cust &order)"));
        List<String> page = write(commands);
        String text = String.join("\n", page);
        assertTrue(text, text.indexOf("<!-- begin ORDERS -->") < text.indexOf("<!-- end ORDERS -->"));
        assertTrue(text, text.indexOf("<!-- end ORDERS -->") < text.indexOf("<!-- begin ORDINQ -->"));
        assertTrue(text, text.contains("<html:hidden name=\"inv\" value=\"ORDINQ\" property=\"inv\"/>"));
        // Each parameter's sample value is its name lower-cased with Value appended: ORDER gives
        // orderValue and Cust gives custValue, in command order.
        assertTrue(text, text.contains("<a href=\"WFInvocation.do?inv=ORDINQ&ORDER=orderValue&Cust=custValue\">"));
        assertTrue(text, text.contains("<input type=\"text\" name=\"ORDER\">") && text.contains("<input type=\"text\" name=\"Cust\">"));
        // split with limit -1 keeps trailing empty pieces, so pieces minus one counts the
        // occurrences. Across both cases the total must be 1.
        assertEquals("the same parameter in another case is one field", 1, text.split("name=\"order\"", -1).length - 1 + text.split("name=\"ORDER\"", -1).length - 1);
        assertTrue(text, text.contains("CALL PGM(DEMOLIB/ORDINQ) PARM(&amp;ORDER &amp;Cust &amp;order)"));
        // The table is closed on the page's very last line.
        assertEquals("</table>", page.get(page.size() - 1));
    }

    @Test
    public void withoutCommandsThePageSaysThereAreNone() throws Exception {
        String text = String.join("\n", write(new Vector()));
        // With no commands there is no begin marker at all.
        assertTrue(text, text.contains("<bean:message key=\"invocations.none\"/>") && !text.contains("<!-- begin"));
    }
}
