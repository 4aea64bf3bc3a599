/*
 * Drives the new-project pages CLCommandPage and FinishProjectPage on a real shell against one
 * install data model. Their widgets are found in the control tree and selection events are fired
 * on them. The invocation page adds a name and command only when both are filled, stores the name
 * upper-cased, and keeps entries in the order added. Remove drops the selected row. The finish
 * page's convert check box sets the provider's convert-now flag. controls and button walk the tree
 * depth-first, so widgets are found by kind and label, not by layout.
 */
package idetooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.etools.webfacing.core.model.ICLCommand;
import com.ibm.etools.webfacing.webproject.facet.WebfacingFacetInstallDataModelProvider;
import com.ibm.etools.webfacing.webproject.facet.ui.FinishProjectPage;
import com.ibm.etools.webfacing.wizard.project.CLCommandPage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

/** The pages of a new project put what is chosen on them into the install's data model. */
public class ProjectPagesTest {

    @Test
    public void theInvocationsGoInTheirOrderAndTheLastPageTellsToConvert() {
        // Both pages get the model through setConfig, and every result is read back from the
        // provider that created it.
        WebfacingFacetInstallDataModelProvider provider = new WebfacingFacetInstallDataModelProvider();
        Object model = provider.create();
        Shell shell = new Shell(Display.getDefault());
        try {
            CLCommandPage invocations = new CLCommandPage();
            invocations.setConfig(model);
            invocations.createControl(shell);
            // Gathered depth-first after createControl: the first Text is the invocation name and
            // the second is the command.
            List<Control> controls = controls(shell, new ArrayList<>());
            Text name = (Text) controls.stream().filter(c -> c instanceof Text).toList().get(0);
            Text command = (Text) controls.stream().filter(c -> c instanceof Text).toList().get(1);
            Button add = button(controls, "Add");
            name.setText("orders");
            // A name without a command must add nothing.
            add.notifyListeners(SWT.Selection, new Event());
            assertTrue("no command, no invocation", provider.getCLCommandList().isEmpty());
            command.setText("CALL PGM(DEMOLIB/ORDERS)");
            add.notifyListeners(SWT.Selection, new Event());
            name.setText("ordinq");
            command.setText("CALL PGM(DEMOLIB/ORDINQ) PARM('&ORDER')");
            add.notifyListeners(SWT.Selection, new Event());
            // "orders" is stored as ORDERS. Entries keep the order they were added in, and the
            // quoted &ORDER is kept as typed.
            assertEquals("[ORDERS CALL PGM(DEMOLIB/ORDERS), ORDINQ CALL PGM(DEMOLIB/ORDINQ) PARM('&ORDER')]", names(provider));
            ((Table) controls(shell, new ArrayList<>()).stream().filter(c -> c instanceof Table).findFirst().get()).select(0);
            // The tree is walked again. With the first row selected just above, Remove drops
            // ORDERS and leaves ORDINQ.
            button(controls(shell, new ArrayList<>()), "Remove").notifyListeners(SWT.Selection, new Event());
            assertEquals("[ORDINQ CALL PGM(DEMOLIB/ORDINQ) PARM('&ORDER')]", names(provider));

            // The finish page shares the shell, so the search below also passes over the
            // invocation page's widgets.
            FinishProjectPage finish = new FinishProjectPage();
            finish.setConfig(model);
            finish.createControl(shell);
            Button convert = button(controls(shell, new ArrayList<>()), "Convert the chosen members now");
            // setSelection fires no event, so the page's selection listener is run by hand.
            convert.setSelection(true);
            convert.notifyListeners(SWT.Selection, new Event());
            assertTrue(provider.getConvertNow());
        } finally {
            shell.dispose();
        }
    }

    /**
     * Formats each invocation as its name, a space and its command, in the provider's order,
     * inside the brackets of List.toString.
     */
    private static String names(WebfacingFacetInstallDataModelProvider provider) {
        List<String> names = new ArrayList<>();
        for (Object command : provider.getCLCommandList())
            names.add(((ICLCommand) command).getInvocationName() + " " + ((ICLCommand) command).getClCommand());
        return names.toString();
    }

    private static Button button(List<Control> controls, String text) {
        // Matches the label exactly. get throws when no button has it.
        return (Button) controls.stream().filter(c -> c instanceof Button && ((Button) c).getText().equals(text)).findFirst().get();
    }

    /**
     * Depth-first with each parent before its children. Controls are appended to all, which is
     * also returned.
     */
    private static List<Control> controls(Composite parent, List<Control> all) {
        for (Control control : parent.getChildren()) {
            all.add(control);
            if (control instanceof Composite)
                controls((Composite) control, all);
        }
        return all;
    }
}
