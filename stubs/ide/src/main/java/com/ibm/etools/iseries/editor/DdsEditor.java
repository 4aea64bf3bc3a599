/*
 * Stand-in for the IDE's DDS source editor: a plain text editor of a DDS source (a file *.dspf, or a
 * member *.mbr of the simulated host) that parses it with the DDS model stand-in and adapts to what
 * the views that follow it ask for (IDdsParserAdapter): the statement at the cursor is the selection,
 * and at an undo checkpoint the model's web settings are written into the source.
 */
package com.ibm.etools.iseries.editor;

import com.ibm.etools.iseries.dds.dom.DdsModel;
import com.ibm.etools.iseries.dds.dom.DdsStatement;
import com.ibm.etools.iseries.dds.dom.DdsType;
import com.ibm.etools.iseries.dds.dom.synch.IDdsElementWithSource;
import com.ibm.etools.iseries.dds.parser.DdsParser;
import com.ibm.etools.iseries.editor.views.IDdsParserAdapter;
import com.ibm.etools.iseries.editor.views.IDdsParserListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.IPostSelectionProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.editors.text.TextEditor;

public class DdsEditor extends TextEditor implements IDdsParserAdapter, IDocumentListener {

    private final List<IDdsParserListener> listeners = new ArrayList<IDdsParserListener>();
    private DdsModel model;
    private List<String> statementLines;
    private DdsStatement selection;
    private boolean writing;

    public void createPartControl(Composite parent) {
        super.createPartControl(parent);
        document().addDocumentListener(this);
        parse();
        ((IPostSelectionProvider) getSelectionProvider()).addPostSelectionChangedListener(e -> select(false));
    }

    @SuppressWarnings("unchecked")
    public <T> T getAdapter(Class<T> type) {
        if (type == IDdsParserAdapter.class)
            return (T) this;
        return super.getAdapter(type);
    }

    private IDocument document() {
        return getDocumentProvider().getDocument(getEditorInput());
    }

    private void parse() {
        List<String> source = Arrays.asList(document().get().split("\r?\n", -1));
        model = DdsParser.parse(getEditorInput().getName(), source);
        statementLines = DdsParser.statementLines(source);
        select(true);
    }

    /** The statement at the cursor becomes the selection; the listeners hear of a new one, or of all after a new parse. */
    private void select(boolean parsed) {
        if (writing)
            return;
        int line = document().getNumberOfLines() > 0 ? lineOfCursor() : 0;
        int counted = -1;
        String[] lines = document().get().split("\r?\n", -1);
        for (int i = 0; i <= line && i < lines.length; i++)
            if (!DdsParser.isWebSetting(lines[i]))
                counted++;
        DdsStatement statement = DdsParser.statementAt(model, Math.max(counted, 0));
        if (statement == null)
            statement = model.getFileLevel();
        if (statement == selection && !parsed)
            return;
        selection = statement;
        for (IDdsParserListener listener : new ArrayList<IDdsParserListener>(listeners))
            if (parsed)
                listener.refresh(statement, getReadOnlyState());
            else
                listener.selectionChanged(statement, getReadOnlyState(), this);
    }

    private int lineOfCursor() {
        return ((ITextSelection) getSelectionProvider().getSelection()).getStartLine();
    }

    public void documentAboutToBeChanged(DocumentEvent event) {
    }

    public void documentChanged(DocumentEvent event) {
        if (!writing)
            parse();
    }

    public DdsType getDdsType() {
        return model == null || model.getFileLevel().getRecords().isEmpty() ? null : DdsType.DSPF_LITERAL;
    }

    public IDdsElementWithSource getCurrentSelection() {
        return selection;
    }

    public boolean getReadOnlyState() {
        return !isEditable();
    }

    public void addStatementSelectionListener(IDdsParserListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void removeSelectionListener(IDdsParserListener listener) {
        listeners.remove(listener);
    }

    /** Writes the model's web settings into the source; the cursor stays on the selected statement. */
    public void setUndoCheckpoint() {
        List<String> source = DdsParser.write(model, statementLines);
        writing = true;
        try {
            document().set(String.join("\n", source));
            int line = 0;
            for (int counted = -1; line < source.size(); line++)
                if (!DdsParser.isWebSetting(source.get(line)) && ++counted == selection.getFirstSourceLine())
                    break;
            selectAndReveal(document().getLineOffset(Math.min(line, document().getNumberOfLines() - 1)), 0);
        } catch (org.eclipse.jface.text.BadLocationException e) {
            // the cursor stays where the new text put it
        } finally {
            writing = false;
        }
    }
}
