/*
 * Parses the ORDERS display file member from the stubs folder into a DdsModel and points a
 * WSViewer at its statements. Values are set through the Web Settings categories' widgets. The
 * view part is overridden so each undo checkpoint writes the whole model over the source lines, so
 * written holds the source as of the last change. Choosing the secondary display size must put a
 * %WS REC line right after the ORDNOTE record. Inserting an image on field ORDNO with a file and
 * width must put a %WS FLD line right after the field. Parsing the written lines must give both
 * annotations back. Widgets are found by style and label, or by the order of the text fields.
 */
package idetooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.etools.iseries.dds.dom.DdsModel;
import com.ibm.etools.iseries.dds.dom.annotation.WSGraphic;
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
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

/** The Web Settings view's categories on a DDS source parsed by the DDS model: what a category sets lands in the source. */
public class WebSettingsTest {

    @Test
    public void theSecondaryDisplaySizeOfARecordAndTheImageOfAFieldAreWrittenAfterTheirStatements() throws Exception {
        // Resolved against the working directory, one folder up.
        List<String> source = Files.readAllLines(Paths.get("../stubs/ibmi/host/QSYS.LIB/DEMOLIB.LIB/QDDSSRC.FILE/ORDERS.MBR"));
        DdsModel model = DdsParser.parse("ORDERS", source);
        // Record 1 is ORDNOTE, the record whose line is looked up in written below.
        DspfRecord note = model.getFileLevel().getRecords().get(1);
        List<String> written = new ArrayList<>();
        // the DDS editor's part: at an undo checkpoint it writes the model into the source
        WSViewPart part = new WSViewPart() {
            public void setUndoCheckpoint() {
                written.clear();
                // Cleared first, so written holds only the latest write of the model over the
                // source's statement lines.
                written.addAll(DdsParser.write(model, DdsParser.statementLines(source)));
            }
        };
        Shell shell = new Shell(Display.getDefault());
        try {
            WSViewer viewer = new WSViewer(shell, part);
            viewer.setStatement(note);
            // The category is added before load, which builds the tree. Its first item is the
            // display size entry.
            viewer.add(WSCategory.DISPLAY_SIZE_CATEGORY);
            viewer.load();
            assertEquals(Wsview.wstreeitem_displaysize, viewer.getWsTree().getItem(0).getText());
            Button secondary = button(shell, SWT.RADIO, Wsview.radio_secondary);
            secondary.setSelection(true);
            // setSelection fires no event, so the radio's listener is run by hand. The listener
            // applies the choice, and the checkpoint then refills written.
            secondary.notifyListeners(SWT.Selection, new Event());
            // If R ORDNOTE is at index k, the %WS line must be at k + 1.
            int record = written.indexOf("     A          R ORDNOTE");
            assertEquals("     A*%WS REC 10", written.get(record + 1));
            // Reparsing must restore the secondary size as the record's first annotation.
            assertTrue(DdsParser.parse("ORDERS", written).getFileLevel().getRecords().get(1).getAnnotationContainer().getAnnotations()
                    .get(0) instanceof WSSecondaryDisplaySize);

            // an image on field ORDNO: its file and width stand in the source and come back from it
            viewer.setStatement(model.getFileLevel().getRecords().get(0).getStatements().get(0));
            // The statement now is record 0's first statement, field ORDNO.
            viewer.add(WSCategory.IMAGE_CATEGORY);
            viewer.load();
            Button image = button(shell, SWT.CHECK, Wsview.checkbox_insertimage);
            image.setSelection(true);
            image.notifyListeners(SWT.Selection, new Event());
            // In page order: file, width, then height.
            List<Text> fileWidthHeight = texts(shell, new ArrayList<>());
            fileWidthHeight.get(0).setText("logo.gif");
            fileWidthHeight.get(1).setText("40");
            // The width is taken on focus out, so the event is fired after typing it. The file
            // typed just before is written in the same line.
            fileWidthHeight.get(1).notifyListeners(SWT.FocusOut, new Event());
            // Expected right after the ORDNO field line, with the quoted file name and the width
            // 40 as typed, followed by -1.
            assertEquals("     A*%WS FLD 13 'logo.gif' 40 -1", written.get(written.indexOf("     A            ORDNO          6S  O  1  2") + 1));
            WSGraphic read = (WSGraphic) DdsParser.parse("ORDERS", written).getFileLevel().getRecords().get(0).getStatements().get(0)
                    .getAnnotationContainer().getAnnotations().get(0);
            assertEquals("logo.gif", read.getFile());
            assertEquals(40, read.getWidth());
        } finally {
            shell.dispose();
        }
    }

    /**
     * Depth-first search for the first button that has the style bit and a label starting with
     * text. It answers null when there is none. A matching subtree is searched twice, once to test
     * and once to return.
     */
    private static Button button(Composite parent, int style, String text) {
        for (Control control : parent.getChildren()) {
            if (control instanceof Button && (control.getStyle() & style) != 0 && ((Button) control).getText().startsWith(text))
                return (Button) control;
            if (control instanceof Composite && button((Composite) control, style, text) != null)
                return button((Composite) control, style, text);
        }
        return null;
    }

    /** The text fields under the parent, in the order of the page. */
    private static List<Text> texts(Composite parent, List<Text> texts) {
        // Depth-first, so nested text fields take their place in the walk.
        for (Control control : parent.getChildren())
            if (control instanceof Text)
                texts.add((Text) control);
            else if (control instanceof Composite)
                texts((Composite) control, texts);
        return texts;
    }
}
