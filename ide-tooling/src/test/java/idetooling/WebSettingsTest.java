package idetooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.etools.iseries.dds.dom.DdsModel;
import com.ibm.etools.iseries.dds.dom.annotation.WSSecondaryDisplaySize;
import com.ibm.etools.iseries.dds.dom.dev.DspfRecord;
import com.ibm.etools.iseries.dds.parser.DdsParser;
import com.ibm.etools.webfacing.messages.Wsview;
import com.ibm.etools.webfacing.wsview.WSCategory;
import com.ibm.etools.webfacing.wsview.WSViewPart;
import com.ibm.etools.webfacing.wsview.WSViewer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/** The Web Settings view's categories on a DDS source parsed by the DDS model: what a category sets lands in the source. */
public class WebSettingsTest {

    @Test
    public void theSecondaryDisplaySizeChosenForARecordIsWrittenAfterTheRecord() throws Exception {
        List<String> source = Files.readAllLines(Paths.get("../stubs/ibmi/host/QSYS.LIB/DEMOLIB.LIB/QDDSSRC.FILE/ORDERS.MBR"));
        DdsModel model = DdsParser.parse("ORDERS", source);
        DspfRecord note = model.getFileLevel().getRecords().get(1);
        List<String> written = new ArrayList<>();
        // the DDS editor's part: at an undo checkpoint it writes the model into the source
        WSViewPart part = new WSViewPart() {
            public void setUndoCheckpoint() {
                written.clear();
                written.addAll(DdsParser.write(model, DdsParser.statementLines(source)));
            }
        };
        Shell shell = new Shell(Display.getDefault());
        try {
            WSViewer viewer = new WSViewer(shell, part);
            viewer.setStatement(note);
            viewer.add(WSCategory.DISPLAY_SIZE_CATEGORY);
            viewer.load();
            assertEquals(Wsview.wstreeitem_displaysize, viewer.getWsTree().getItem(0).getText());
            Button secondary = radio(shell, Wsview.radio_secondary);
            secondary.setSelection(true);
            secondary.notifyListeners(SWT.Selection, new Event());
            int record = written.indexOf("     A          R ORDNOTE");
            assertEquals("     A*%WS REC 10", written.get(record + 1));
            assertTrue(DdsParser.parse("ORDERS", written).getFileLevel().getRecords().get(1).getAnnotationContainer().getAnnotations()
                    .get(0) instanceof WSSecondaryDisplaySize);
        } finally {
            shell.dispose();
        }
    }

    private static Button radio(Composite parent, String text) {
        for (Control control : parent.getChildren()) {
            if (control instanceof Button && (control.getStyle() & SWT.RADIO) != 0 && ((Button) control).getText().startsWith(text))
                return (Button) control;
            if (control instanceof Composite && radio((Composite) control, text) != null)
                return radio((Composite) control, text);
        }
        return null;
    }
}
