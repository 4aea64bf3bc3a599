/*
 * Hosts the web settings viewer as a workbench view that follows the active display file editor.
 * As a part listener it attaches to an editor's DDS parser adapter when a DSPF editor is
 * activated. It detaches when that editor closes or a non-DSPF editor activates. The adapter then
 * calls selectionChanged, which maps the selected statement to a set of viewer entries and a title
 * and loads them. Two EMF adapters sit on the viewed statement: one reloads the viewer on source
 * changes, the other refreshes the statement image when annotations are added or removed.
 */
package com.ibm.etools.webfacing.wsview;

import com.ibm.etools.iseries.dds.dom.DdsStatement;
import com.ibm.etools.iseries.dds.dom.DdsType;
import com.ibm.etools.iseries.dds.dom.KeywordId;
import com.ibm.etools.iseries.dds.dom.Record;
import com.ibm.etools.iseries.dds.dom.Usage;
import com.ibm.etools.iseries.dds.dom.dev.DspfConstant;
import com.ibm.etools.iseries.dds.dom.dev.DspfField;
import com.ibm.etools.iseries.dds.dom.dev.DspfFileLevel;
import com.ibm.etools.iseries.dds.dom.dev.DspfRecord;
import com.ibm.etools.iseries.dds.dom.dev.HelpSpecification;
import com.ibm.etools.iseries.dds.dom.dev.RecordType;
import com.ibm.etools.iseries.dds.dom.dev.dspkwd.DSPSIZ;
import com.ibm.etools.iseries.dds.dom.provider.DomUiUtil;
import com.ibm.etools.iseries.dds.dom.provider.FileLevelItemProvider;
import com.ibm.etools.iseries.dds.dom.synch.IDdsElementWithSource;
import com.ibm.etools.iseries.editor.views.IDdsParserAdapter;
import com.ibm.etools.iseries.editor.views.IDdsParserListener;
import com.ibm.etools.webfacing.messages.Wsview_mrm;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.ViewPart;

public class WSViewPart extends ViewPart implements IPartListener, IDdsParserListener {

	public static final String COPYRIGHT = "(c) Copyright IBM Corporation 2005-2007."; //$NON-NLS-1$
	private WSViewer _viewer = null;
	/**
	 * Adapter this view is registered with; at most one at a time.
	 */
	private IDdsParserAdapter _wsAdapterCurrent = null;
	private IWorkbenchPart _activeDdsEditorPart = null;
	protected StmtSourceListener stmtSourceListener = new StmtSourceListener();
	protected WsAddRemoveListener wsAddRemoveListener = new WsAddRemoveListener();
	/**
	 * Set by StmtSourceListener to force selectionChanged to reload the same statement; cleared in
	 * its finally block after each call.
	 */
	protected boolean isSourceChange = false;
	protected boolean isWsvAdd = false;
	public static final String ID = "com.ibm.etools.webfacing.wsview.WSViewPart"; //$NON-NLS-1$
	private ILabelProvider _labelProvider = null;

	public void createPartControl(Composite parent) {

		_viewer = new WSViewer(parent, this);

		// Listen for part activation on the workbench page
		getSite().getPage().addPartListener(this);

		// Check if an editor is already active
		IEditorPart editorPart = getSite().getPage().getActiveEditor();
		// Treats an editor already active at creation as just activated, so the view fills at
		// once; a null editor returns immediately.
		partActivated(editorPart);
	}

	// implements IPartListener
	public void partActivated(IWorkbenchPart part) {
		if (part == null)
			return;

		// Activating this view only records focus, which StmtSourceListener checks before
		// reloading.
		if (part == this) {
			_viewer.hasFocus = true;
			return;
		}

		if (part instanceof IEditorPart) {
			IDdsParserAdapter wsViewerAdapter = (IDdsParserAdapter) part.getAdapter(IDdsParserAdapter.class);

			// Editors without a DSPF adapter disconnect the view; parts that are not editors
			// change nothing.
			if (wsViewerAdapter != null && wsViewerAdapter.getDdsType() == DdsType.DSPF_LITERAL) {
				// Re-activating the editor already tracked skips re-registration and the initial
				// update.
				if (wsViewerAdapter != _wsAdapterCurrent) {

					// New DSPF editor part has been brought to the top
					if (_wsAdapterCurrent != null)
						_wsAdapterCurrent.removeSelectionListener(this);
					_wsAdapterCurrent = wsViewerAdapter;
					wsViewerAdapter.addStatementSelectionListener(this);

					// Get an initial update from the adapter if there is
					// one around
					if (wsViewerAdapter.getCurrentSelection() != null) {
						selectionChanged(wsViewerAdapter.getCurrentSelection(), wsViewerAdapter.getReadOnlyState(), this);
					}
				}
				_activeDdsEditorPart = part;
			} else {
				disconnect();
			}
		}
	}

	// implements IPartListener
	public void partBroughtToTop(IWorkbenchPart part) {
	}

	// implements IPartListener
	public void partClosed(IWorkbenchPart part) {
		// Only closing the tracked editor disconnects; closing other parts is ignored.
		if (_activeDdsEditorPart != null && _activeDdsEditorPart == part)
			disconnect();
	}

	// implements IPartListener
	public void partDeactivated(IWorkbenchPart part) {
		if (part == this) {
			_viewer.hasFocus = false;
		}
	}

	// implements IPartListener
	public void partOpened(IWorkbenchPart part) {
	}

	// sets focus to the web settings tree
	public void setFocus() {
		if (_viewer != null && _viewer.getWsTree() != null && !_viewer.getWsTree().isDisposed())
			_viewer.getWsTree().setFocus();
	}

	// additional cleanup
	public void dispose() {
		super.dispose();
		getSite().getPage().removePartListener(this);
		if (_wsAdapterCurrent != null) {
			_wsAdapterCurrent.removeSelectionListener(this);
		}
		if (_viewer != null) {
			// The statement model outlives this view, so its listeners are removed before the
			// viewer is freed.
			stopListeningToSource(_viewer.getStatement());
			_viewer.freeResources();
			_viewer = null;
		}
		_wsAdapterCurrent = null;
	}

	// lazily creates the label provider
	public ILabelProvider getDomLabelProvider() {
		if (_labelProvider == null)
			_labelProvider = DomUiUtil.getLabelProvider();
		return _labelProvider;
	}

	// sets image label for cnr
	public void updateStatementImage() {
		_viewer.setImage(getDomLabelProvider().getImage(_viewer.getStatement()));
	}

	// implements IDdsParserListener
	public void selectionChanged(IDdsElementWithSource ddsElement, boolean readonly, Object initiator) {
		// Ignored after dispose or for a null element.
		if (_viewer == null || ddsElement == null)
			return;

		try {
			DdsStatement statement = ddsElement.getClosestDdsStatement();

			// If the element is a help spec then the element to check should be
			// the help spec's parent
			if (statement instanceof HelpSpecification) {
				// A help specification is handled as its parent statement, so selecting help text
				// shows the settings of the record or field that owns it.
				statement = (DdsStatement) statement.getParent();
			}

			// Reloads only for a first, different or source-changed statement. Otherwise only the
			// enabled state below is updated, which is what refresh relies on.
			if (_viewer.getStatement() == null || !_viewer.getStatement().equals(statement) || isSourceChange) {
				// Initiate new selection. Stop listening to the old one first.
				stopListeningToSource(_viewer.getStatement());
				_viewer.setStatement(statement);
				updateStatementImage();

				// This is for File level settings
				if (statement instanceof DspfFileLevel) {
					// File level shows a single entry titled with the source file text.
					_viewer.add(0);
					_viewer.setText(FileLevelItemProvider.getSourceFileText(statement.getModel().getSourceFileInfo()));
				} else if (statement instanceof DspfRecord) {
					DspfRecord record = (DspfRecord) statement;
					// Subfile records get no entries but still take the record name as title.
					// Other records get two entries, plus a third only when the file's DSPSIZ
					// keyword has secondary display dimensions.
					if (!record.isSFL()) {
						_viewer.add(0);
						_viewer.add(1);
						if (record.getFile().getKeywordContainer().isKeywordSpecified(KeywordId.DSPSIZ_LITERAL) ) {
							DSPSIZ dspsiz = (DSPSIZ)record.getFile().getKeywordContainer().findKeyword(KeywordId.DSPSIZ_LITERAL);
							if ( dspsiz.getSecondaryDisplayDimensions() != null) {
								_viewer.add(2);}
						}
					}
					_viewer.setText(((Record) statement).getName());
				} else if (statement instanceof DspfField) {
					DspfField field = (DspfField) statement;
					DspfRecord record = (DspfRecord) field.getRecord();
					Usage fldUsage = field.getUsage();
					// Usage values 1 and 3 share one entry set, 2 another, 4 a single entry.
					// Fields of subfile message records get no entries but still take their name
					// as title. Any other usage sets neither, yet still loads and listens.
					switch (fldUsage.getValue()) {
						case 1:
						case 3:
							if (record.getType()!= RecordType.SFLMSG_LITERAL) {
								_viewer.add(3);
								_viewer.add(5);
								_viewer.add(8);
								// A VALUES keyword on the field adds one more entry.
								if (field.getKeywordContainer().isKeywordSpecified(KeywordId.VALUES_LITERAL)) {
									_viewer.add(9);
								}
							}
							_viewer.setText(field.getName());
							break;
						case 2:
							if (record.getType()!= RecordType.SFLMSG_LITERAL) {
								_viewer.add(3);
								_viewer.add(4);
								_viewer.add(5);
								_viewer.add(6);
								_viewer.add(7);
								_viewer.add(8);
							}
							_viewer.setText(field.getName());
							break;
						case 4:
							if (record.getType()!= RecordType.SFLMSG_LITERAL)
								_viewer.add(10);
							_viewer.setText(field.getName());
							break;
						default:
							break;
					}
				} else if (statement instanceof DspfConstant) {
					DspfConstant field = (DspfConstant) statement;
					// Date, time, message, system and user constants share one entry set. The
					// title is chosen in the order date, time, message, user, system.
					if (field.isDateConstant() || field.isTimeConstant() || field.isMessageConstant() || field.isSystemConstant() || field.isUserConstant()) {
						_viewer.add(3);
						_viewer.add(5);
						_viewer.add(8);
						if (field.isDateConstant())
							_viewer.setText(Wsview_mrm.static_date);
						else if (field.isTimeConstant())
							_viewer.setText(Wsview_mrm.static_time);
						else if (field.isMessageConstant())
							_viewer.setText(Wsview_mrm.static_msg);
						else if (field.isUserConstant())
							_viewer.setText(Wsview_mrm.static_user);
						else if (field.isSystemConstant())
							_viewer.setText(Wsview_mrm.static_system);
					} else if (field.isTextConstant()) {
						_viewer.add(3);
						_viewer.add(4);
						_viewer.add(5);
						_viewer.add(6);
						_viewer.add(7);
						_viewer.add(8);
						// Text constants are titled with their displayed text in single quotes,
						// e.g. Hello becomes 'Hello'.
						_viewer.setText(new StringBuffer("'").append(field.getDisplayedText()).append("'").toString()); //$NON-NLS-1$ //$NON-NLS-2$
					}
				} else {
					// Other statement types return without loading, listening or changing the
					// enabled state; the finally block still clears isSourceChange.
					return;
				}
				_viewer.load();
				listenToSourceChanges(statement);
			}
			// The read-only state is applied even when no reload happened.
			if (readonly == false)
				_viewer.enable();
			else
				_viewer.disable();

		} catch (Throwable t) {

			// Failures are printed and swallowed, so the parser adapter's call always returns
			// normally.
			t.printStackTrace();
			System.out.println(t);
		} finally {
			isSourceChange = false;
		}
	}

	// implements IDdsParserListener
	public void disable() {
		if (_viewer != null)
			_viewer.disable();
	}

	/**
	 * Drops the statement listeners, resets the viewer and unregisters from the adapter.
	 * partActivated then re-attaches on the next DSPF editor.
	 */
	public void disconnect() {
		if (_viewer != null) {
			stopListeningToSource(_viewer.getStatement());
			_viewer.reset(false);
		}
		if (_wsAdapterCurrent != null)
			_wsAdapterCurrent.removeSelectionListener(this);
		_wsAdapterCurrent = null;
		_activeDdsEditorPart = null;
	}

	// implements IDdsParserListener
	public boolean didInitiateSelection() {
		// This view never starts selections itself.
		return false;
	}

	// implements IDdsParserListener
	public void refresh(IDdsElementWithSource ddsElement, boolean readOnly) {
		// Re-selecting an unchanged statement does not reload; it only reapplies the read-only
		// state.
		if (_viewer != null && ddsElement != null) {
			// Just re-select the element
			selectionChanged(ddsElement.getClosestDdsStatement(), readOnly, this);
		}
	}

	/*
	 * Listens for changes to the viewed DdsStatement and refreshes the viewer
	 */
	class StmtSourceListener extends EContentAdapter {
		/**
		 * EContentAdapter's notifyChanged keeps the adapter attached to contained objects, so
		 * changes anywhere under the statement arrive here. Touch notifications change nothing and
		 * are skipped.
		 */
		public void notifyChanged(Notification notification) {
			super.notifyChanged(notification);
			if (!notification.isTouch()) {
				// Reloads only while the view lacks focus, so source changes made while the view
				// is active do not reload it.
				if (_viewer.hasFocus == false) {
					// The shown category and tree selection are captured first and restored after
					// the reload if both are still undisposed, keeping the user on the same page.
					Control lastCategory = ((StackLayout) _viewer.getStack().getLayout()).topControl;
					TreeItem[] lastTreeItem = _viewer.getWsTree().getSelection();
					// Update _viewer
					isSourceChange = true;
					selectionChanged(_viewer.getStatement(), false, this);
					// After notifying changed select the latest selected
					// treeItem
					// Top control will retain the last working group after
					// notification
					if (lastCategory != null && !lastCategory.isDisposed()) {
						if (lastTreeItem != null && lastTreeItem.length > 0 && !lastTreeItem[0].isDisposed()) {
							_viewer.getWsTree().setSelection(lastTreeItem);
							((StackLayout) _viewer.getStack().getLayout()).topControl = lastCategory;
							_viewer.getStack().layout();
						}
					}
				}
			}
		}
	}

	/*
	 * Listens for Addition and Removal of WS items
	 */
	class WsAddRemoveListener extends AdapterImpl {
		public void notifyChanged(Notification notification) {
			super.notifyChanged(notification);
			if (!notification.isTouch()) {
				// Only additions and removals change the statement image; other change types are
				// ignored.
				switch (notification.getEventType()) {
					case Notification.ADD_MANY:
					case Notification.ADD:
					case Notification.REMOVE:
					case Notification.REMOVE_MANY:
						updateStatementImage();
						break;
					default:
						break;
				}
			}
		}
	}

	/*
	 * Adds listeners for changes to the annotation container and its statement
	 */
	protected void listenToSourceChanges(EObject statment) {
		// Non-statements and null are ignored, since only DdsStatement has an annotation
		// container.
		if (statment == null || !(statment instanceof DdsStatement)) {
			return;
		}
		// The contains checks keep repeated selection of the same statement from stacking
		// duplicate adapters.
		if (!statment.eAdapters().contains(stmtSourceListener)) {
			statment.eAdapters().add(stmtSourceListener);
		}
		// Adds and removes in the annotation container notify this adapter, which refreshes the
		// image.
		List cnrListeners = ((DdsStatement) statment).getAnnotationContainer().eAdapters();
		if (!cnrListeners.contains(wsAddRemoveListener)) {
			cnrListeners.add(wsAddRemoveListener);
		}
	}

	/*
	 * Removes listeners for changes to the annotation container and its statement
	 */
	protected void stopListeningToSource(EObject statment) {
		// Mirrors listenToSourceChanges; calling it for a statement without the adapters does
		// nothing.
		if (statment == null || !(statment instanceof DdsStatement)) {
			return;
		}
		if (statment.eAdapters().contains(stmtSourceListener)) {
			statment.eAdapters().remove(stmtSourceListener);
		}
		List cnrListeners = ((DdsStatement) statment).getAnnotationContainer().eAdapters();
		if (cnrListeners.contains(wsAddRemoveListener)) {
			cnrListeners.remove(wsAddRemoveListener);
		}
	}

	/**
	 * Forwards to the current editor's adapter; does nothing while disconnected.
	 */
	public void setUndoCheckpoint() {
		if (_wsAdapterCurrent != null) {
			_wsAdapterCurrent.setUndoCheckpoint();
		}
	}

}
