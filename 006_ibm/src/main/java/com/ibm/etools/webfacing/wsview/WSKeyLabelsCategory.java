/*
 * Builds an SWT page for editing the function-key labels of a display file or record and, for
 * records, the order and the Visible, Hidden or Disabled state of each key. create lays out the
 * table and buttons, load fills the rows from the DDS keyword labels and three web settings, and
 * addListeners wires up label editing, deleting, reordering, state changes and reset. Edits go
 * through persistLabel, moveLabel and the state combo, which change the WSKeyLabels, WSKeySequence
 * and WSDisabledKeys annotations and create them when first needed. Adding or removing a whole
 * setting happens only while persist is true, which load holds false while it fills the table.
 * hiddenKeys holds the keys taken out of the sequence, and the tree item image switches between
 * images[0] and images[1] as overrides appear and vanish.
 */
package com.ibm.etools.webfacing.wsview;

import com.ibm.etools.iseries.dds.dom.Keyword;
import com.ibm.etools.iseries.dds.dom.KeywordId;
import com.ibm.etools.iseries.dds.dom.ParmLeaf;
import com.ibm.etools.iseries.dds.dom.annotation.AidKey;
import com.ibm.etools.iseries.dds.dom.annotation.AidKeyKeyword;
import com.ibm.etools.iseries.dds.dom.annotation.AnnotationPackage;
import com.ibm.etools.iseries.dds.dom.annotation.KeyLabel;
import com.ibm.etools.iseries.dds.dom.annotation.WSDisabledKeys;
import com.ibm.etools.iseries.dds.dom.annotation.WSKeyLabels;
import com.ibm.etools.iseries.dds.dom.annotation.WSKeySequence;
import com.ibm.etools.iseries.dds.dom.dev.DspfFileLevel;
import com.ibm.etools.iseries.dds.dom.dev.DspfRecord;
import com.ibm.etools.iseries.dds.dom.impl.WebSettingContainer;
import com.ibm.etools.webfacing.messages.Wsview;
import com.ibm.etools.webfacing.messages.Wsview_mrm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * One instance serves both file-level and record-level statements, and each call to load decides
 * the mode again from wsViewer.getStatement().
 */
public class WSKeyLabelsCategory extends WSCategory
{
    public static final String COPYRIGHT = "(c) Copyright Example Vendor 2005-2007.";

	/**
	 * Web settings read in load. A null field means the setting is absent, and the edit paths
	 * create it when they first need it.
	 */
	private WSKeyLabels ws_keylabels = null;
	/**
	 * Labels set at file level, read only when a record is loaded; getLabelOverride falls back to
	 * them when the record has no override for a key.
	 */
	private WSKeyLabels fileLevelLabels = null;
	private WSKeySequence ws_keyseq = null;
	private WSDisabledKeys ws_disabledkeys = null;
	/**
	 * True when the statement is a DspfRecord. It controls the state column, the move and state
	 * buttons, and whether a new label setting gets REC or FIL level.
	 */
	private boolean isRecord = false;
	
	private DspfRecord record;
	private DspfFileLevel fileLevel;
	private Group keyLabelsGroup;
	private Table keyLabelsTable;
	/**
	 * stateColumn exists only while a record is shown; load creates it when missing and disposes
	 * it for file-level statements.
	 */
	private TableColumn keyColumn, labelColumn, ovrLabelColumn, stateColumn;
	/**
	 * editor hosts the label Text in EDITABLECOLUMN and stateEditor hosts the state CCombo in
	 * STATECOLUMN; each disposes its previous control before a new one is set.
	 */
	private TableEditor editor, stateEditor;
	private Text newEditor;
	private CCombo newCellCombo;
	private Composite keyLabelsButtonComp, keyLabelsActionsButtonComp, keyLabelsDefaultsButtonComp;
	private Button keyLabelsEditButton, keyLabelsUpButton, 
					keyLabelsDownButton, keyLabelsStateButton, keyLabelsDefaultButton;
	
	/**
	 * Row order used when no key sequence exists, and the target order for sortKeywords; names are
	 * compared with AidKey names, ignoring case.
	 */
	protected static final String[] defaultOrder = 
	{
			Wsview_mrm.static_enter,
			Wsview_mrm.static_ca01,
			Wsview_mrm.static_cf01,
			Wsview_mrm.static_ca02,
			Wsview_mrm.static_cf02,
			Wsview_mrm.static_ca03,
			Wsview_mrm.static_cf03,
			Wsview_mrm.static_ca04,
			Wsview_mrm.static_cf04,
			Wsview_mrm.static_ca05,
			Wsview_mrm.static_cf05,
			Wsview_mrm.static_ca06,
			Wsview_mrm.static_cf06,
			Wsview_mrm.static_ca07,
			Wsview_mrm.static_cf07,
			Wsview_mrm.static_ca08,
			Wsview_mrm.static_cf08,
			Wsview_mrm.static_ca09,
			Wsview_mrm.static_cf09,
			Wsview_mrm.static_ca10,
			Wsview_mrm.static_cf10,
			Wsview_mrm.static_ca11,
			Wsview_mrm.static_cf11,
			Wsview_mrm.static_ca12,
			Wsview_mrm.static_cf12,
			Wsview_mrm.static_ca13,
			Wsview_mrm.static_cf13,
			Wsview_mrm.static_ca14,
			Wsview_mrm.static_cf14,
			Wsview_mrm.static_ca15,
			Wsview_mrm.static_cf15,
			Wsview_mrm.static_ca16,
			Wsview_mrm.static_cf16,
			Wsview_mrm.static_ca17,
			Wsview_mrm.static_cf17,
			Wsview_mrm.static_ca18,
			Wsview_mrm.static_cf18,
			Wsview_mrm.static_ca19,
			Wsview_mrm.static_cf19,
			Wsview_mrm.static_ca20,
			Wsview_mrm.static_cf20,
			Wsview_mrm.static_ca21,
			Wsview_mrm.static_cf21,
			Wsview_mrm.static_ca22,
			Wsview_mrm.static_cf22,
			Wsview_mrm.static_ca23,
			Wsview_mrm.static_cf23,
			Wsview_mrm.static_ca24,
			Wsview_mrm.static_cf24,
			Wsview_mrm.static_clear,
			Wsview_mrm.static_help,
			Wsview_mrm.static_home,
			Wsview_mrm.static_logoff,
			Wsview_mrm.static_rollup,
			Wsview_mrm.static_pagedown,
			Wsview_mrm.static_pageup,
			Wsview_mrm.static_rolldown,
			Wsview_mrm.static_print
	};
	protected static final String[] defaultFkeyOrder = 
		{
				Wsview_mrm.static_enter,
				Wsview_mrm.static_f1,
				Wsview_mrm.static_f2,
				Wsview_mrm.static_f3,
				Wsview_mrm.static_f4,
				Wsview_mrm.static_f5,
				Wsview_mrm.static_f6,
				Wsview_mrm.static_f7,
				Wsview_mrm.static_f8,
				Wsview_mrm.static_f9,
				Wsview_mrm.static_f10,
				Wsview_mrm.static_f11,
				Wsview_mrm.static_f12,
				Wsview_mrm.static_f13,
				Wsview_mrm.static_f14,
				Wsview_mrm.static_f15,
				Wsview_mrm.static_f16,
				Wsview_mrm.static_f17,
				Wsview_mrm.static_f18,
				Wsview_mrm.static_f19,
				Wsview_mrm.static_f20,
				Wsview_mrm.static_f21,
				Wsview_mrm.static_f22,
				Wsview_mrm.static_f23,
				Wsview_mrm.static_f24,
				Wsview_mrm.static_clear,
				Wsview_mrm.static_help,
				Wsview_mrm.static_home,
				Wsview_mrm.static_logoff,
				Wsview_mrm.static_rollup,
				Wsview_mrm.static_pagedown,
				Wsview_mrm.static_pageup,
				Wsview_mrm.static_rolldown,
				Wsview_mrm.static_print
		};
	
	/**
	 * Column indexes: 0 holds the key name, 1 the DDS label, 2 the override label and 3 the state.
	 */
	private static final int EDITABLECOLUMN = 2;
	private static final int STATECOLUMN = 3;
	
	/**
	 * Items of the state combo. The three constants below index this array, so its order must stay
	 * visible, hidden, disabled.
	 */
	private static final String[] keyStates = {Wsview.button_visible,Wsview.button_hidden,Wsview.button_disabled};
	
	private static final int VISIBLE_KEYSTATE = 0;
	private static final int HIDDEN_KEYSTATE = 1;
	private static final int DISABLED_KEYSTATE = 2;
	
	/**
	 * Arguments for moveLabel: true moves the row up, false moves it down.
	 */
	private static final boolean MOVEUP = true;
	private static final boolean MOVEDOWN = false;
	
	/**
	 * Value a cell had when its editor opened. The Text editor restores it on Escape and compares
	 * against it to skip unchanged saves; the combo updates it after each change. Both editors
	 * share this one field.
	 */
	private String revertLabel = null;
	/**
	 * Maps a key name to the AidKeyKeyword taken out of the key sequence, whether hidden or
	 * disabled. load refills it, and the tree image checks count any key in it as an override.
	 */
	private Map hiddenKeys = new HashMap();
	
	/**
	 * Only stores the viewer; create must run before load or addListeners.
	 */
	public WSKeyLabelsCategory(WSViewer wsv)
	{
		wsViewer = wsv;
	}
	
	/**
	 * Only builds widgets: rows come from load and behaviour from addListeners, and both expect
	 * these controls to exist. The group has two columns, with the table filling the left and a
	 * button stack on the right, where the action buttons sit centered in the vertical space they
	 * grab and Default sits below them.
	 */
	public void create()
	{
		sc = new ScrolledComposite(wsViewer.getComposite(), SWT.V_SCROLL | SWT.H_SCROLL);
		// Below 450 by 200 pixels the scrolled composite shows scroll bars instead of shrinking
		// its content.
		sc.setMinSize(450, 200);
		
		wsComposite = new Composite(sc, SWT.NONE);
		wsComposite.setLayout(new GridLayout());
		wsComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		sc.setContent(wsComposite);
		sc.setExpandVertical(true);
		sc.setExpandHorizontal(true);
		
		keyLabelsGroup = new Group(wsComposite, SWT.NONE);
		keyLabelsGroup.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		keyLabelsGroup.setLayout(layout);
		
		keyLabelsTable = new Table(keyLabelsGroup, SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		keyLabelsTable.setLayoutData(new GridData(GridData.FILL_BOTH));
		keyLabelsTable.setHeaderVisible(true);
		keyLabelsTable.setLinesVisible(true);
		
		keyColumn = new TableColumn(keyLabelsTable, SWT.NONE);
		keyColumn.setWidth(90);
		keyColumn.setText(Wsview.column_key);
		
		labelColumn = new TableColumn(keyLabelsTable, SWT.NONE);
		labelColumn.setWidth(100);
		labelColumn.setText(Wsview.column_ddslabel);
		
		// Only three columns are built here; load adds the state column for records, so file-level
		// tables keep indexes 0 to 2.
		ovrLabelColumn = new TableColumn(keyLabelsTable, SWT.NONE);
		ovrLabelColumn.setWidth(100);
		ovrLabelColumn.setText(Wsview.column_newlabel);

		keyLabelsButtonComp = new Composite(keyLabelsGroup, SWT.NONE);
		keyLabelsButtonComp.setLayout(new GridLayout(1, false));
		((GridLayout)keyLabelsButtonComp.getLayout()).marginHeight = 0;
		((GridLayout)keyLabelsButtonComp.getLayout()).marginWidth = 0;
		keyLabelsButtonComp.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));
		
		keyLabelsActionsButtonComp = new Composite(keyLabelsButtonComp, SWT.NONE);
		keyLabelsActionsButtonComp.setLayout(new GridLayout(1, false));
		((GridLayout)keyLabelsActionsButtonComp.getLayout()).marginHeight = 0;
		((GridLayout)keyLabelsActionsButtonComp.getLayout()).marginWidth = 0;
		keyLabelsActionsButtonComp.setLayoutData(new GridData(GridData.GRAB_VERTICAL | GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_CENTER));
		
		keyLabelsDefaultsButtonComp = new Composite(keyLabelsButtonComp, SWT.NONE);
		keyLabelsDefaultsButtonComp.setLayout(new GridLayout(1, false));
		((GridLayout)keyLabelsDefaultsButtonComp.getLayout()).marginHeight = 0;
		((GridLayout)keyLabelsDefaultsButtonComp.getLayout()).marginWidth = 0;
		keyLabelsDefaultsButtonComp.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));
		
		keyLabelsEditButton = new Button(keyLabelsActionsButtonComp, SWT.NONE);
		keyLabelsEditButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_CENTER));
		keyLabelsEditButton.setText(Wsview.button_editlabel);
		
		keyLabelsStateButton = new Button(keyLabelsActionsButtonComp, SWT.NONE);
		keyLabelsStateButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_CENTER));
		keyLabelsStateButton.setText(Wsview.button_editState);

		keyLabelsUpButton = new Button(keyLabelsActionsButtonComp, SWT.NONE);
		keyLabelsUpButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_CENTER));
		keyLabelsUpButton.setText(Wsview.button_up);
		
		keyLabelsDownButton = new Button(keyLabelsActionsButtonComp, SWT.NONE);
		keyLabelsDownButton.setText(Wsview.button_down);
		keyLabelsDownButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_CENTER));
		
		keyLabelsDefaultButton = new Button(keyLabelsDefaultsButtonComp, SWT.NONE);
		keyLabelsDefaultButton.setText(Wsview.button_default);
		keyLabelsDefaultButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_END));
	}
	
	/**
	 * Rebuilds the table on every call. persist is false while the rows are filled, so nothing
	 * here writes to the settings, and it is set true again at the end.
	 */
	public void load()
	{
		persist = false;
		if (!enabled) enable();
		
		// A DspfRecord gets key order and state editing; any other statement is cast to
		// DspfFileLevel and gets label editing only.
		if (wsViewer.getStatement() instanceof DspfRecord)
		{
			record = (DspfRecord)wsViewer.getStatement();
			fileLevel = (DspfFileLevel)record.getFile();
			name = Wsview.wstreeitem_keyorder;
			keyLabelsGroup.setText(Wsview.wstreeitem_keyorder);
			
			if (stateColumn == null)
			{
				stateColumn = new TableColumn(keyLabelsTable, SWT.NONE);
				stateColumn.setWidth(100);
				stateColumn.setText(Wsview.column_state);
			}
			isRecord = true;
		}
		else
		{
			fileLevel = (DspfFileLevel)wsViewer.getStatement();
			name = Wsview.wstreeitem_keylabels;
			keyLabelsGroup.setText(Wsview.wstreeitem_keylabels);
			
			// Switching from a record to a file disposes the state column, so the table goes back
			// to three columns.
			if (stateColumn != null && !(stateColumn.isDisposed()))
			{
				stateColumn.dispose();
				stateColumn = null;
			}
			isRecord = false;
		}
		// Reordering and state changes apply only to records, so these buttons are hidden for
		// file-level statements.
		keyLabelsUpButton.setVisible(isRecord);
		keyLabelsDownButton.setVisible(isRecord);
		keyLabelsStateButton.setVisible(isRecord);
		
		TableItem item = null;
		HashMap defaultLabels = new HashMap();
		// Ids 11, 9 and 41 select the settings that are cast to the key sequence, key labels and
		// disabled keys.
		ws_keyseq = (WSKeySequence)wsViewer.wsc.getValidWebSetting(11);
		ws_keylabels = (WSKeyLabels)wsViewer.wsc.getValidWebSetting(9);
		ws_disabledkeys = (WSDisabledKeys)wsViewer.wsc.getValidWebSetting(41);
		// Old rows and the hidden-key map are cleared before refilling, so repeated loads do not
		// pile up rows.
		keyLabelsTable.removeAll();
		hiddenKeys.clear();
		
		// Must run before any row is built: every row reads its DDS label from defaultLabels, and
		// for records this also sets the fileLevelLabels used by getLabelOverride.
		resolveDefaultLabels(defaultLabels);
		
		// The image starts as images[1] and drops to images[0] only on the no-sequence path when
		// there are neither labels nor disabled keys.
		wsTreeItem.setImage(WSViewer.images[1]);
		// Without a sequence, rows follow defaultOrder, and a key gets a row only if DDS declares
		// it, that is, only if it has an entry in defaultLabels. Example: with only CF03 and CF12
		// declared, two rows appear, CF03 first.
		if (ws_keyseq == null)
		{
	        String defaultLabel = null, ovrLabel = null, keystate = null;
	        for (int i=0; i < defaultOrder.length; i++)
	        {
	            defaultLabel = (String)defaultLabels.get(defaultOrder[i]);
	            // For records keystate is reset for each key, so a Disabled state does not carry
	            // over to the next key; file-level rows never show a state.
	            if (isRecord) keystate = keyStates[VISIBLE_KEYSTATE];
	            if (defaultLabel != null)
	            {
	            	item = new TableItem(keyLabelsTable, SWT.NONE);
	            	String keyname = defaultOrder[i];	                	
	            	ovrLabel = getLabelOverride(keyname);	
	            	// A key is marked Disabled when its name matches, ignoring case, a key in the
	            	// disabled setting.
	            	if (ws_disabledkeys != null) 
	            	{
	            		for (Iterator disabledkeys = ws_disabledkeys.getDisabledAidKeys().iterator(); disabledkeys.hasNext();)
	            		{
	            			AidKeyKeyword key = (AidKeyKeyword)disabledkeys.next(); 
	            			if (keyname.equalsIgnoreCase(key.getAidKey().getName()))
	            			{
	            				keystate = keyStates[DISABLED_KEYSTATE];
	            				break;
	            			}
	            		}
	            	}
					// The roll name is converted for display only, after the label lookup and the
					// disabled check have used the stored name.
					keyname = convertRollToPage(keyname);
					if (isRecord) item.setText(new String[] {keyname, defaultLabel, ovrLabel, keystate});
	            	else item.setText(new String[] {keyname, defaultLabel, ovrLabel});
	            }
	        }
			if (ws_keylabels == null && ws_disabledkeys == null)
				wsTreeItem.setImage(WSViewer.images[0]);
		}
		else // load key order
		{
			List keyseq = null;
			ListIterator keyseqIterator = null;
			AidKeyKeyword key = null;
			String keyname = null, ovrLabel = null, defaultLabel = null;
	        keyseq = ws_keyseq.getAidKeyKeywords();
	        // Fills hiddenKeys with each key that DDS declares at file or record level and whose
	        // resolved name is not in the sequence; because a map is passed, the sequence itself
	        // is not changed. Example: sequence [CF03] with CF03 and CF12 declared puts CF12 in
	        // hiddenKeys.
	        resolveAllAidKeyKeywords(record, keyseq, hiddenKeys);
	    	keyseqIterator = keyseq.listIterator();
	    	// Loops while the list is non-empty and has a next entry; entries without an AidKey
	    	// get no row.
	    	while (!(keyseq.isEmpty() || !keyseqIterator.hasNext()))
	    	{
				key = (AidKeyKeyword)keyseqIterator.next();
				if (key.getAidKey() != null)
				{
				    keyname = key.getAidKey().getName();
	            	defaultLabel = (String)defaultLabels.get(keyname);
	            	item = new TableItem(keyLabelsTable, SWT.NONE);
	            	ovrLabel = getLabelOverride(keyname);
					keyname = convertRollToPage(keyname);
					// Every entry of the sequence is shown as Visible.
					item.setText(new String[] {keyname, defaultLabel, ovrLabel, keyStates[VISIBLE_KEYSTATE]});
				}
	    	}
	    	
	    	// Keys outside the sequence follow the visible rows, each Hidden unless it is listed
	    	// in the disabled setting; their order is the HashMap's iteration order.
	    	String keystate = null;
	    	Iterator hiddenKeysIterator = hiddenKeys.values().iterator();
	    	while(!(hiddenKeys.isEmpty() || !hiddenKeysIterator.hasNext()))
	    	{
	    		key = (AidKeyKeyword)hiddenKeysIterator.next();
	    		keyname = key.getAidKey().getName();
	    		keyname = convertRollToPage(keyname);
	    		keystate = keyStates[HIDDEN_KEYSTATE];
            	if (ws_disabledkeys != null) 
            	{
            		Iterator disabledKeysIterator = ws_disabledkeys.getDisabledAidKeys().iterator();
            		AidKeyKeyword disabledKey = null;
            		while (disabledKeysIterator.hasNext()) 
            		{
            			disabledKey = (AidKeyKeyword)disabledKeysIterator.next();
            			if (keyname.equalsIgnoreCase(disabledKey.getAidKey().getName()))
            			{
            				keystate = keyStates[DISABLED_KEYSTATE];
            				break;
            			}
            		}
            	}
            	item = new TableItem(keyLabelsTable, SWT.NONE);
    			item.setText(new String[] {keyname, (String)defaultLabels.get(keyname), getLabelOverride(keyname), keystate});
	    	}
		}
		// Re-enables writing now that the rows match the model, so later edits persist.
		persist = true;
	}
	
	/**
	 * Must run after create, since it attaches to the table and buttons; it also makes the two
	 * TableEditor instances that every edit path uses.
	 */
	public void addListeners()
	{
		editor = new TableEditor(keyLabelsTable);
		stateEditor = new TableEditor(keyLabelsTable);
		// Editors stretch to the cell width but never get narrower than 50 pixels.
		editor.horizontalAlignment = SWT.LEFT;
		editor.grabHorizontal = true;
		editor.minimumWidth = 50;
		
		stateEditor.horizontalAlignment = SWT.LEFT;
		stateEditor.grabHorizontal = true;
		stateEditor.minimumWidth = 50;
		
		keyLabelsTable.addSelectionListener(new SelectionAdapter(){

			// Any change of selection closes open editors, and the edit button is disabled for
			// Hidden or Disabled rows.
			public void widgetSelected(SelectionEvent e) 
			{
				Control oldEditor = editor.getEditor();
				if (oldEditor != null) oldEditor.dispose();
				
				oldEditor = stateEditor.getEditor();
				if (oldEditor != null) oldEditor.dispose();
				
				if (keyLabelsEditButton != null && !keyLabelsEditButton.isDisposed() && (keyLabelsTable.getSelectionCount() > 0))
				{
					if (keyLabelsTable.getSelection()[0].getText(STATECOLUMN).equalsIgnoreCase(Wsview.button_disabled) || keyLabelsTable.getSelection()[0].getText(STATECOLUMN).equalsIgnoreCase(Wsview.button_hidden))
						keyLabelsEditButton.setEnabled(false);
					else keyLabelsEditButton.setEnabled(true);	
				}
			}
			
			// Double-click or Enter on a row: a record row that is not Visible opens the state
			// combo, and any other row opens the label editor.
			public void widgetDefaultSelected(SelectionEvent e)
			{
	            TableItem item = (TableItem) e.item;
	            if (item == null) return;
	            
	            if (isRecord && !item.getText(STATECOLUMN).equalsIgnoreCase(keyStates[VISIBLE_KEYSTATE]))
	            {
	                CCombo combo = createTableCombo(item.getText(STATECOLUMN));
	                stateEditor.setEditor(combo, item, STATECOLUMN);
	            }
	            else
	            {
	                Text text = createTableEditor(item.getText(EDITABLECOLUMN));
	                editor.setEditor(text, item, EDITABLECOLUMN);
	            }
			}
		});
		
		keyLabelsTable.addKeyListener(new KeyAdapter() {
			
			// Delete clears the selected row's override. The scan stops at the first row that
			// still has an override or a hidden key; if none is found the tree shows images[0].
			// persistLabel with an empty label then removes the stored label.
			public void keyPressed(KeyEvent e) 
			{
				if (keyLabelsTable.getSelectionCount() > 0)
				{					
					if (e.character == SWT.DEL)  
					{
						boolean isOverride = false;
						TableItem item = keyLabelsTable.getSelection()[0];
						item.setText(EDITABLECOLUMN, "");	// clear label override text from labels table

						int count = keyLabelsTable.getItemCount();  
						for (int i=0; i < count && !isOverride; i++)
						{
							if (keyLabelsTable.getItem(i).getText(EDITABLECOLUMN).length() > 0)
								isOverride = true;
							if (hiddenKeys.get(keyLabelsTable.getItem(i).getText(0)) != null)
								isOverride = true;
						}
						if (!isOverride) wsTreeItem.setImage(WSViewer.images[0]);
						persistLabel(item.getText(0), "");							
					}
				}
			}
		});
		
		// Opens the state combo on the first selected row; with no selection nothing happens.
		keyLabelsStateButton.addSelectionListener(new SelectionAdapter() 
		{

			public void widgetSelected(SelectionEvent e) 
			{
                if (keyLabelsTable.getSelection() == null || keyLabelsTable.getSelection().length < 1) return;
                TableItem item = keyLabelsTable.getSelection()[0];
                CCombo combo = createTableCombo(item.getText(STATECOLUMN));
                stateEditor.setEditor(combo, item, STATECOLUMN);
			}
			
		});
		
		// Opens the label editor on the first selected row; with no selection nothing happens.
		keyLabelsEditButton.addSelectionListener(new SelectionAdapter() 
		{

			public void widgetSelected(SelectionEvent e) 
			{
                if (keyLabelsTable.getSelection() == null || keyLabelsTable.getSelection().length < 1) return;
                TableItem item = keyLabelsTable.getSelection()[0];
                Text text = createTableEditor(item.getText(EDITABLECOLUMN));
                editor.setEditor(text, item, EDITABLECOLUMN);
			}
		});
	
		// Up and Down swap the selected row with its neighbour through moveLabel.
		keyLabelsUpButton.addSelectionListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e) 
			{
				moveLabel(MOVEUP);
			}	
		});
		keyLabelsDownButton.addSelectionListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e) 
			{
				moveLabel(MOVEDOWN);
			}
		});
		keyLabelsDefaultButton.addSelectionListener(new SelectionAdapter() {

			// Reset to defaults: the three settings are taken off the model only while persist is
			// true, then the fields are nulled so that load rebuilds from DDS alone. An
			// SWTException from load is ignored, and an undo checkpoint follows either way.
			public void widgetSelected(SelectionEvent e) 
			{
				if (persist) 
				{
					wsViewer.wsc.getAnnotations().remove(ws_keyseq);
					wsViewer.wsc.getAnnotations().remove(ws_keylabels);
					wsViewer.wsc.getAnnotations().remove(ws_disabledkeys);
				}
				ws_keyseq = null;
				ws_keylabels = null;
				ws_disabledkeys = null;
				try
				{
					load();
				}
				catch (SWTException exc)
				{
				}
				setUndoCheckpoint();

			}
		});
	}
	
	/**
	 * Collects AidKeyKeywords for keys that DDS declares at file level and then at record level
	 * and that are not already in enabledAKKs. With disabledAKKs null the new ones are appended to
	 * enabledAKKs, as createWSKeySeq does; otherwise they go into the map keyed by AidKey name and
	 * the list is left alone, as load does.
	 */
	protected static void resolveAllAidKeyKeywords(DspfRecord record, List enabledAKKs, Map disabledAKKs)
	{
		Iterator recordAKKs = record.getKeywordContainer().getAidKeyKeywords();
		Iterator fileAKKs = record.getFile().getKeywordContainer().getAidKeyKeywords();
		resolveAidKeyKeywords(fileAKKs, enabledAKKs, disabledAKKs);
		resolveAidKeyKeywords(recordAKKs, enabledAKKs, disabledAKKs);
	}
	/**
	 * Matching is by resolved AidKey name ignoring case, against enabledAKKs only. In list mode
	 * each added entry is matched by later keywords, so a key declared at both levels is added
	 * once; in map mode a repeat overwrites the same map entry.
	 */
	private static void resolveAidKeyKeywords(Iterator kwds, List enabledAKKs, Map disabledAKKs)
	{
		AidKey aidKey=null;
		Iterator keys;
		boolean found;
		
		while (kwds.hasNext())
		{	
			Keyword kwd = (Keyword) kwds.next();
			// SFLFOLD and SFLDROP name their key in their first parameter; other keywords map to a
			// key through their id.
			if (kwd.getId() == KeywordId.SFLFOLD_LITERAL || kwd.getId() == KeywordId.SFLDROP_LITERAL)
				aidKey = getAidKeyFromSubfileKeyword(kwd);
			else
				if (AidKey.get(kwd.getId()) != null)
					aidKey = AidKey.get(kwd.getId());

			found = false;
			for (keys=enabledAKKs.iterator(); keys.hasNext();) 
			{
				AidKeyKeyword aidKeyKeyword = (AidKeyKeyword) keys.next();
				if (aidKeyKeyword.getAidKey()!=null)
					if (aidKeyKeyword.getAidKey().getResolvedAidKeyName().equalsIgnoreCase(
							aidKey.getResolvedAidKeyName())) {
						found = true;
						break;
					}
			}
			if (!found) {	   

				AidKeyKeyword aidKeyKwd =AnnotationPackage.eINSTANCE.getAnnotationFactory().createAidKeyKeyword();
				// Key values 0x39 and 0x38 are stored as PAGEUP_LITERAL and PAGEDOWN_LITERAL
				// instead of the key found.
				if(aidKey.getValue() == 0x39)
					aidKeyKwd.setAidKey(AidKey.PAGEUP_LITERAL);	
				else if(aidKey.getValue() == 0x38)
					aidKeyKwd.setAidKey(AidKey.PAGEDOWN_LITERAL);
				else
					aidKeyKwd.setAidKey(aidKey);
				
				// The flags record which subfile keyword produced the key.
				if(kwd.getId() == KeywordId.SFLFOLD_LITERAL)
					aidKeyKwd.setSflFold(true);
				else if(kwd.getId() == KeywordId.SFLDROP_LITERAL)
					aidKeyKwd.setSflDrop(true);

				if (disabledAKKs != null)
					disabledAKKs.put(aidKeyKwd.getAidKey().getName(), aidKeyKwd);
				else
					enabledAKKs.add(aidKeyKwd);
			}	  		
		}
	}
	
	/**
	 * File-level labels go in first and record-level ones after, so a record label replaces a file
	 * label for the same key name.
	 */
	private void resolveDefaultLabels(HashMap defaultLabels)
	{
		// retrieve default label (CA/CF keywords specified on DDS).
		if (fileLevel.getKeywordContainer() != null)
			resolveScopedDefaultLabels(fileLevel.getKeywordContainer().getAidKeyKeywords(), defaultLabels);
		if (isRecord && record.getKeywordContainer() != null)
		{
			resolveScopedDefaultLabels(record.getKeywordContainer().getAidKeyKeywords(), defaultLabels);
			// For records, the file's own label setting is read through a new WebSettingContainer
			// over the file's annotation container, using the same id 9 that load uses for labels.
			WebSettingContainer wsc = new WebSettingContainer(fileLevel.getAnnotationContainer());
			fileLevelLabels = (WSKeyLabels)wsc.getWebSetting(9);
		}
	}
	/**
	 * Maps each declared key's AidKey name to the label in the keyword's second parameter, or to
	 * an empty string when that parameter is absent.
	 */
	private void resolveScopedDefaultLabels(Iterator kwds, Map defaultLabels)
	{
		String ddsLabel=null;
		Keyword keyword=null;
		AidKey aidKey=null;

		while (kwds.hasNext()) 
		{
			ddsLabel="";
			keyword = (Keyword) kwds.next();
			if (keyword.getId() == KeywordId.SFLFOLD_LITERAL || keyword.getId() == KeywordId.SFLDROP_LITERAL)
				aidKey = getAidKeyFromSubfileKeyword(keyword);
			else
				aidKey = AidKey.get(keyword.getId());

			if (keyword != null)
			{
				ParmLeaf parm = (ParmLeaf)keyword.getParmAt(1);
				if (parm != null)
				{
					ddsLabel = parm.getValue();
				}
			}
			// map the key name to its DDS label
			defaultLabels.put(aidKey.getName(), ddsLabel);
		}
	}
	/**
	 * Returns the AidKey named by the keyword's first parameter, or null when the keyword or that
	 * parameter is null.
	 */
	private static AidKey getAidKeyFromSubfileKeyword(Keyword kwd)
	{
		if (kwd != null)
		{
			ParmLeaf parm = (ParmLeaf)kwd.getParmAt(0);
			if (parm != null)
				return (AidKey.get(parm.getValue()));				
		}
		return null;
	}
	/**
	 * Reorders akks in place to follow defaultOrder, then moves keys listed in the disabled
	 * setting out of akks into hiddenKeys. For each name in order, the first match at or after
	 * newPos is moved to newPos, so matched keys gather at the front in defaultOrder order and
	 * unmatched ones keep their relative order behind them.
	 */
	private void sortKeywords(EList akks)
	{
		String aidKeyFkey = null;
		int newPos=0;
		int listLength = akks.size();

		for (int i=0; i<defaultOrder.length; i++)
		{
			ListIterator akkIterator = akks.listIterator(newPos);
			int oldPos=newPos;

			while (akkIterator.hasNext())
			{
				aidKeyFkey = ((AidKeyKeyword)akkIterator.next()).getAidKey().getName();
				// match function key with specified ordering
				if (defaultOrder[i].equalsIgnoreCase(aidKeyFkey)) 
				{
					// EList.move takes the target index first. Example: for [CF12, CF03], with
					// CF03 before CF12 in defaultOrder, CF03 at index 1 moves to 0, giving [CF03,
					// CF12].
					akks.move(newPos, oldPos);
					newPos++;
					break; 
				}
				oldPos++;
			}
			// Stops once newPos reaches the last index; in the example above newPos becomes 1 with
			// two entries, so the loop ends.
			if (newPos == listLength-1) break;
		}
		
    	if (ws_disabledkeys != null) 
    	{
    		Iterator keyseqIterator = null;
    		Iterator disabledkeys = null;
    		AidKeyKeyword disabledkey = null;
    		AidKeyKeyword key = null;    		
    		for (disabledkeys = ws_disabledkeys.getDisabledAidKeys().iterator(); disabledkeys.hasNext();)
    		{
    			disabledkey = (AidKeyKeyword)disabledkeys.next();
    			keyseqIterator = akks.iterator();
    			int keyIndex=0;
    			while (keyseqIterator.hasNext())
    			{
    				key = (AidKeyKeyword)keyseqIterator.next();
    				// A disabled key matches by plain or resolved name; the matching entry leaves
    				// the list and is kept in hiddenKeys under the disabled key's name.
    				if (key.getAidKey().getName().equalsIgnoreCase(disabledkey.getAidKey().getName()) || key.getAidKey().getResolvedAidKeyName().equalsIgnoreCase(disabledkey.getAidKey().getName()))
            		{
       					hiddenKeys.put(disabledkey.getAidKey().getName(), key);
       					akks.remove(key);
            			break;
            		}
    				keyIndex++;
    			}
    		}
    	}
	}
	
    /**
     * Writes or removes one override label. The stored key is the text after the first two
     * characters when that text is numeric, padded to two digits, and otherwise the whole key
     * name. Example: CF12 gives 12, CA3 gives 03, and a name such as Home stays Home because its
     * tail is not a number.
     */
    private void persistLabel(String key, String ovrLabel)
    { 	
        String stdkey = key.substring(2, key.length());
        stdkey = convertRollToPage(stdkey);

        try 
        {
            if (stdkey.length()==1) stdkey = "0" + stdkey;
            Integer.parseInt(stdkey);
        }
        catch (NumberFormatException e) 
        {
            stdkey = key;
        }

        // The setting is created only for a non-empty label while persist is true, at REC or FIL
        // level according to isRecord. With no setting an empty label has nothing to remove, so
        // the method returns before the undo checkpoint.
        if ((ws_keylabels==null) && (!ovrLabel.equals("")) && persist) 
        {
            ws_keylabels = AnnotationPackage.eINSTANCE.getAnnotationFactory().createWSKeyLabels();
            if (isRecord)  ws_keylabels.setDdsLevel("REC");
            else  ws_keylabels.setDdsLevel("FIL");
            wsViewer.wsc.connectToSource(ws_keylabels);
            wsViewer.wsc.getAnnotations().add(ws_keylabels);
        }
        else if ((ws_keylabels==null) && (ovrLabel.equals ("")))
        	return;

        if ((ws_keylabels!=null) && (ovrLabel.equals ("")))
        { 	
            // Both the padded and the unpadded form are removed, since a stored label may use
            // either, for example 03 and 3.
            ws_keylabels.getLabels().remove(ws_keylabels.get(stdkey));
            if (stdkey.startsWith("0") && (stdkey.length()==2)) 
            	ws_keylabels.getLabels().remove(ws_keylabels.get(stdkey.substring(1)));
            // When the last label goes, the setting is dropped from the model if persist is true
            // and the field is nulled; the tree shows images[0] only if there is also no key
            // sequence.
            if (ws_keylabels.getLabels().isEmpty()) {
            	if (ws_keyseq == null)
					wsTreeItem.setImage(WSViewer.images[0]);
            	if (persist) wsViewer.wsc.getAnnotations().remove(ws_keylabels);
            	ws_keylabels = null;
            }
        }
        else if ((ws_keylabels!=null && (!ovrLabel.equals(""))))
        {
        	// An existing unpadded entry is reused: if 3 is stored, a new label for 03 is put
        	// under 3 instead of adding a second entry.
        	if (stdkey.startsWith("0") && (stdkey.length()==2)) {
        		Object label = ws_keylabels.get(stdkey.substring(1));
        		if (label!=null) stdkey = stdkey.substring(1);
        	}
            ws_keylabels.put(stdkey, ovrLabel, null);
        }
    	setUndoCheckpoint();

    }
    /**
     * Finds the override shown in column 2 for a key, or returns an empty string. A four-character
     * CA or CF name is reduced to its two-digit number, so CA03 and CF03 both look up 03; stored
     * single-digit numeric keys are padded the same way before the case-insensitive compare.
     */
    private String getLabelOverride(String keyname)
    {
        String ovrLabel = "";
        // CA/CF keys are looked up by their two-digit number
        if (keyname.length()==4 && (keyname.startsWith("CA") || keyname.startsWith("CF")))
        {
            try
            {
                keyname = Integer.toString(Integer.parseInt(keyname.substring(2)));
                if (keyname.length()==1) keyname = "0" + keyname;
            }
            catch (NumberFormatException e) {}
        }
        if (ws_keylabels != null) 
        {
        	KeyLabel keyLabelObj = null;
            // ovrLabel is reset for each entry, so it ends non-empty only when the loop breaks on
            // a match.
            for (ListIterator keylabelsIterator = ws_keylabels.getLabels().listIterator(); keylabelsIterator.hasNext();) 
            {
                keyLabelObj = (KeyLabel) keylabelsIterator.next();
                ovrLabel = "";
                String keyLabelName = keyLabelObj.getKey();
                try 
                {
                    if (keyLabelName.length()==1)
                    {
                        Integer.parseInt(keyLabelName);
                        keyLabelName = "0" + keyLabelName;
                    }
                }
                catch (NumberFormatException e) {}
                
                if (keyname.equalsIgnoreCase(keyLabelName)) 
                {
                    ovrLabel = keyLabelObj.getLabel();
                    break;
                }
            }
        }
        // With no label found for a roll key, the lookup is retried under the page name that
        // convertRollToPage gives.
        if (ovrLabel.equals("") && (keyname.equalsIgnoreCase(Wsview_mrm.static_rolldown) || keyname.equalsIgnoreCase(Wsview_mrm.static_rollup)))  {
            keyname = convertRollToPage(keyname);
        	ovrLabel = getLabelOverride(keyname);
        }
        // For records, the file-level labels are the last fallback, looked up by the key name as
        // shortened above.
        if (isRecord && ovrLabel == "" && fileLevelLabels != null)
        {
        	KeyLabel label = fileLevelLabels.get(keyname);
        	if (label != null) ovrLabel = label.getLabel();
        }
        return (ovrLabel);
    }
    /**
     * Opens a Text over a label cell with its text selected and focus set. Enter and focus loss
     * both commit: the cell is updated, the tree image is recomputed from all rows (a hidden key
     * or non-empty override gives images[1]), persistLabel runs only if the text differs from
     * revertLabel, and the Text is disposed. Escape disposes the editors and puts revertLabel
     * back.
     */
    private Text createTableEditor(String defaultText)
    {
    	Control oldEditor = editor.getEditor();
		if (oldEditor != null) oldEditor.dispose();
		
        newEditor = new Text(keyLabelsTable, SWT.NONE);
        newEditor.setText(defaultText);
        revertLabel = defaultText;
        
        newEditor.addKeyListener(new KeyAdapter() 	{
			public void keyPressed(KeyEvent e) 
			{
				if (e.character == SWT.ESC)  
				{
					Control oldEditor = editor.getEditor();
					if (oldEditor != null) oldEditor.dispose();
					if (stateEditor != null)
					{
						oldEditor = stateEditor.getEditor();
						if (oldEditor != null) oldEditor.dispose();
					}
					// Writes back to the first selected row rather than to the editor's item.
					keyLabelsTable.getSelection()[0].setText(EDITABLECOLUMN, revertLabel);	
				}
			}
        });
		
        newEditor.addSelectionListener(new SelectionAdapter(){
        	
        	public void widgetDefaultSelected(SelectionEvent e)
            {
            	boolean isOverride = false;
            	Text text = (Text)editor.getEditor();
                editor.getItem().setText(EDITABLECOLUMN, text.getText());

                int count = keyLabelsTable.getItemCount();  
                for (int i=0; i<count; i++)
                {
                	if(hiddenKeys.get(keyLabelsTable.getItem(i).getText(0)) != null)
						isOverride = true;
                	else if (keyLabelsTable.getItem(i).getText(EDITABLECOLUMN).length() > 0)
						isOverride = true;
                }
				if (isOverride) wsTreeItem.setImage(WSViewer.images[1]);
				else wsTreeItem.setImage(WSViewer.images[0]);
				
                if (!editor.getItem().getText(EDITABLECOLUMN).equals(revertLabel))
                	persistLabel(editor.getItem().getText(0), editor.getItem().getText(EDITABLECOLUMN));
                
                Control oldEditor = editor.getEditor();
                if (oldEditor != null) oldEditor.dispose();
                
                // Reselects the current row index once the editor is gone.
                keyLabelsTable.setSelection(keyLabelsTable.getSelectionIndex());
            }
        });
        newEditor.addFocusListener(new FocusAdapter() 
        {
            public void focusLost(FocusEvent e) 
            {
            	boolean isOverride = false;
            	Text text = (Text)editor.getEditor();
                editor.getItem().setText(EDITABLECOLUMN, text.getText());

                int count = keyLabelsTable.getItemCount();  
                for (int i=0; i<count; i++)
                {
                	if(hiddenKeys.get(keyLabelsTable.getItem(i).getText(0)) != null)
						isOverride = true;
                	else if (keyLabelsTable.getItem(i).getText(EDITABLECOLUMN).length() > 0)
						isOverride = true;
                }
				if (isOverride) wsTreeItem.setImage(WSViewer.images[1]);
				else wsTreeItem.setImage(WSViewer.images[0]);
				
                if (!(editor.getItem().getText(EDITABLECOLUMN).equals(revertLabel)))
                    persistLabel(editor.getItem().getText(0), editor.getItem().getText(EDITABLECOLUMN));
            	
                Control oldEditor = editor.getEditor();
                if (oldEditor != null) oldEditor.dispose();
            }
        });
        newEditor.selectAll();
        newEditor.setFocus();
        return newEditor;
    }
    /**
     * Opens a read-only combo with the three states over a state cell. A choice that differs from
     * revertLabel updates the tree image and the bookkeeping for the sequence, disabled keys and
     * hiddenKeys; focus loss or Escape only disposes the editors.
     */
    private CCombo createTableCombo(String defaultText)
    {
    	Control oldEditor = stateEditor.getEditor();
		if (oldEditor != null) oldEditor.dispose();
		
        newCellCombo = new CCombo(keyLabelsTable, SWT.FLAT | SWT.READ_ONLY);
        newCellCombo.setItems(keyStates);
        newCellCombo.setText(defaultText);
		newCellCombo.setBackground(WSViewer.colors[1]);
        revertLabel = defaultText;
        
        newCellCombo.addSelectionListener(new SelectionAdapter(){
        	
        	public void widgetSelected(SelectionEvent e)
            {
        		CCombo combo = (CCombo)stateEditor.getEditor();
            	stateEditor.getItem().setText(STATECOLUMN, combo.getText());
                if (!(combo.getText().equals(revertLabel)))
                {
                	revertLabel = combo.getText();
                	
            		// The tree image is images[1] if any row has a hidden key, an override label
            		// or a state other than Visible.
            		boolean isCategoryEnabled = false;
            		int count = keyLabelsTable.getItemCount();
            		for (int i=0; i<count; i++)
           			{
            			if (hiddenKeys.get(keyLabelsTable.getItem(i).getText(0)) != null)
            			{
            				isCategoryEnabled = true;
            				break;
            			}
            			else if (keyLabelsTable.getItem(i).getText(EDITABLECOLUMN).length() > 0)
            			{
            				isCategoryEnabled = true;
            				break;
            			}
            			else if (!(keyLabelsTable.getItem(i).getText(STATECOLUMN).equals(keyStates[VISIBLE_KEYSTATE])))
            			{
            				isCategoryEnabled = true;
            				break;
            			}
            		}
            		if (isCategoryEnabled) 
            			wsTreeItem.setImage(WSViewer.images[1]);
            		else wsTreeItem.setImage(WSViewer.images[0]);
            		
                	AidKeyKeyword akk = null;
                    TableItem item = keyLabelsTable.getSelection()[0];
                    int index = keyLabelsTable.getSelectionIndex();
                	// Back to Visible: a key in hiddenKeys returns to the sequence at the row's
                	// table index, or is appended if that index is past the end, and is removed
                	// from the disabled list; an emptied disabled setting is dropped and nulled.
                	// Example: row 4 against a three-entry sequence is appended.
                	if (combo.getText().equals(keyStates[VISIBLE_KEYSTATE]))
                	{
                		keyLabelsEditButton.setEnabled(true);
           	    	 	if (ws_keyseq != null)
                    	{
                    		List keySeq = ws_keyseq.getAidKeyKeywords();
                    		akk = (AidKeyKeyword) hiddenKeys.get(item.getText(0));
                    		if (akk != null)
                    		{
                    			hiddenKeys.remove(item.getText(0));
                       			if (persist)
                       			{
                       				if (index >= keySeq.size())
                       					keySeq.add(akk);
                       				else keySeq.add(index, akk);
                       			}
                    		}
                    	}
                		if (ws_disabledkeys != null && persist) 
                		{
                			List disabledKeys = ws_disabledkeys.getDisabledAidKeys();
                			
                			int i=0;
                			while (i<disabledKeys.size())
                			{
                				akk = (AidKeyKeyword)disabledKeys.get(i);
                				if (akk.getAidKey().getName().equalsIgnoreCase(item.getText(0)))
                				{
                					disabledKeys.remove(i);
                					if (disabledKeys.isEmpty())
                					{
               							wsViewer.wsc.getAnnotations().remove(ws_disabledkeys);
               							ws_disabledkeys = null;

               							if (ws_keylabels == null && ws_keyseq == null)
               								wsTreeItem.setImage(WSViewer.images[0]);
               						}
                					break;
                				}
                				i++;
                			}
                		}
                	}
            		else if (combo.getText().equals(keyStates[HIDDEN_KEYSTATE]))
                	{
            			// Hidden: the key leaves the sequence, which is first built if missing
            			// while persist is true, and is kept in hiddenKeys; any disabled entry for
            			// it is removed. Matching uses the plain or resolved AidKey name.
            			keyLabelsEditButton.setEnabled(false);
            			wsTreeItem.setImage(WSViewer.images[1]);
            			
    	    	 		if (ws_keyseq == null)
    	    	 		{
    	    	 			if (persist) createWSKeySeq();
    	    	 		}
                    	List keySeq = ws_keyseq.getAidKeyKeywords();
                    	Iterator keyseqIterator = keySeq.iterator();
                    	AidKeyKeyword key = null;
                    	int keyIndex=0;
                    	while (keyseqIterator.hasNext())
                    	{
                    		key = (AidKeyKeyword)keyseqIterator.next();
                    		if (key.getAidKey().getName().equalsIgnoreCase(item.getText(0)) || key.getAidKey().getResolvedAidKeyName().equalsIgnoreCase(item.getText(0)))
                    		{
                    			hiddenKeys.put(item.getText(0), key);
                    			keySeq.remove(key);
                    			break;
                    		}
	                		keyIndex++;
                    	}
                		if (ws_disabledkeys != null && persist) 
                		{
                			List disabledKeys = ws_disabledkeys.getDisabledAidKeys();
                			int i=0;
                			while (i<disabledKeys.size())
                			{
                				akk = (AidKeyKeyword)disabledKeys.get(i);
                				if (akk.getAidKey().getName().equalsIgnoreCase(item.getText(0)))
                				{
                					disabledKeys.remove(i);
                					if (disabledKeys.isEmpty())
                					{
               							wsViewer.wsc.getAnnotations().remove(ws_disabledkeys);
               							ws_disabledkeys = null;
               							if (ws_keylabels == null && ws_keyseq == null)
               								wsTreeItem.setImage(WSViewer.images[0]);
               						}
                					break;
                				}
                				i++;
                			}
                		}
                	}
                	else if (combo.getText().equals(keyStates[DISABLED_KEYSTATE]))
                	{
                		// Disabled: the disabled setting is created at REC level if missing, a new
                		// entry is added for the key and, when a sequence exists, the key moves
                		// from it into hiddenKeys as with Hidden. None of this happens unless
                		// persist is true.
                		wsTreeItem.setImage(WSViewer.images[1]);
                		keyLabelsEditButton.setEnabled(false);
                		
                		if (persist)
                		{
                			if (ws_disabledkeys == null) 
                			{
                				ws_disabledkeys = AnnotationPackage.eINSTANCE.getAnnotationFactory().createWSDisabledKeys();
                				ws_disabledkeys.setDdsLevel("REC");
                				wsViewer.wsc.connectToSource(ws_disabledkeys);
                				wsViewer.wsc.getAnnotations().add(ws_disabledkeys);
                			}
                			AidKeyKeyword aidKeyKwd = AnnotationPackage.eINSTANCE.getAnnotationFactory().createAidKeyKeyword();
                			// convertToKeyNum gives the key number; a result of at most two
                			// characters is turned into a CA or CF name by CAorCF before
                			// AidKey.get resolves it.
                			String keynum = convertToKeyNum(item.getText(0));
                			if (keynum.length() <= 2) keynum = CAorCF(keynum);
                			aidKeyKwd.setAidKey(AidKey.get(keynum));
                			ws_disabledkeys.getDisabledAidKeys().add(aidKeyKwd);
                		
                			if (ws_keyseq != null)
                			{
		                    	List keySeq = ws_keyseq.getAidKeyKeywords();
		                    	Iterator keyseqIterator = keySeq.iterator();
		                    	AidKeyKeyword key = null;
		                    	int keyIndex=0;
		                    	while (keyseqIterator.hasNext())
		                    	{
		                    		key = (AidKeyKeyword)keyseqIterator.next();
		                    		if (key.getAidKey().getName().equalsIgnoreCase(item.getText(0)) || key.getAidKey().getResolvedAidKeyName().equalsIgnoreCase(item.getText(0)))
		                    		{
		                    			hiddenKeys.put(item.getText(0), key);
		                    			keySeq.remove(key);
		                    			break;
		                    		}
			                		keyIndex++;
		                    	}
                			}
                		}
                	}
                }
                // Each selection in the combo ends with an undo checkpoint, whether or not the
                // state changed.
                keyLabelsTable.setSelection(keyLabelsTable.getSelectionIndex());
            	setUndoCheckpoint();
            }
        });
        // Focus loss only disposes the combo, since the chosen state was already applied on
        // selection.
        newCellCombo.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
            	Control oldEditor = stateEditor.getEditor();
    			if (oldEditor != null) oldEditor.dispose();
            }
        });
        
		newCellCombo.addKeyListener(new KeyAdapter() 
		{
			public void keyPressed(KeyEvent e) 
			{
				if (e.character == SWT.ESC)  
				{
					Control oldEditor = stateEditor.getEditor();
					if (oldEditor != null) oldEditor.dispose();
					if (editor != null)
					{
						oldEditor = editor.getEditor();
						if (oldEditor != null) oldEditor.dispose();
					}
				}
			}
		});
        
        newCellCombo.setFocus();
        return newCellCombo;
    }
    /**
     * Swaps all four texts of the selected row with the row above or below and moves the selection
     * with them; nothing happens at the table's edge or with no selection. After the swap
     * switchItem holds the moved key and item holds the neighbour's key, and the model update runs
     * only while persist is true and the neighbour is not in hiddenKeys.
     */
    private void moveLabel(boolean moveUp)
    {
    	boolean moveDown = !moveUp;
    	int displacement = -1;
        if (moveDown) displacement = 1;
    	if (keyLabelsTable.getSelectionCount() > 0)
        {
        	TableItem item = keyLabelsTable.getSelection()[0];
        	int selectedIndex = keyLabelsTable.getSelectionIndex();
    		// Up needs an index above 0; down needs one below the last row.
    		if((moveUp && (selectedIndex > 0)) || (moveDown && selectedIndex < (keyLabelsTable.getItemCount()-1)))
    		{
    			wsTreeItem.setImage(WSViewer.images[1]);
        		TableItem switchItem = keyLabelsTable.getItem(selectedIndex + displacement);
        		String tempKey = switchItem.getText(0);
        		String tempLabel = switchItem.getText(1);
        		String tempLabelOvr = switchItem.getText(2);
        		String tempState = switchItem.getText(3);
        		
        		switchItem.setText(0, item.getText(0));
        		switchItem.setText(1, item.getText(1));
        		switchItem.setText(2, item.getText(2));
        		switchItem.setText(3, item.getText(3));
        		item.setText(0, tempKey);
        		item.setText(1, tempLabel);
        		item.setText(2, tempLabelOvr);
        		item.setText(3, tempState);
        		keyLabelsTable.setSelection(selectedIndex + displacement);
        		
    			String keynum = item.getText(0);
        		if (persist && hiddenKeys.get(keynum) == null)
        		{
	        		EList keySeq = null;
	        		// A first move on a record with no sequence builds one from DDS in
	        		// defaultOrder before moving.
	        		if (ws_keyseq == null) createWSKeySeq();
	            	keySeq = ws_keyseq.getAidKeyKeywords();
	            	Iterator keyseqIterator = keySeq.iterator();
	            	AidKeyKeyword key = null;
	            	int keyIndex=0;
	            	while (keyseqIterator.hasNext())
	            	{
	            		key = (AidKeyKeyword)keyseqIterator.next();
	            		// Moves the moved key's sequence entry by one place, skipped if that would
	            		// leave the list. Example: rows [A, B, C] with B selected and Up: B swaps
	            		// with A, and B's entry moves from index 1 to 0.
	            		if (key.getAidKey().getName().equalsIgnoreCase(switchItem.getText(0)))
	            		{
	            			if (keyIndex+displacement >= 0 && keyIndex+displacement < keySeq.size())
	            				keySeq.move(keyIndex+displacement, keyIndex);
	            			break;
	            		}
		                	keyIndex++;
	            	}
        		}
        		setUndoCheckpoint();
        	}
        }
    }
	/**
	 * Builds a REC-level key sequence holding every key DDS declares for the record and its file,
	 * sorts it by defaultOrder with disabled keys moved into hiddenKeys, and only then adds it to
	 * the annotations. It reads record, which load sets only for DspfRecord statements.
	 */
	private void createWSKeySeq()
	{
		EList keySeq = null;
		
		ws_keyseq = AnnotationPackage.eINSTANCE.getAnnotationFactory().createWSKeySequence();
		ws_keyseq.setDdsLevel("REC");
		wsViewer.wsc.connectToSource(ws_keyseq);
		keySeq = ws_keyseq.getAidKeyKeywords();
		resolveAllAidKeyKeywords(record, keySeq, null);
		sortKeywords(keySeq);
		wsViewer.wsc.getAnnotations().add(ws_keyseq);
	}
	/**
	 * Display mapping: the roll-down name becomes the page-up name and roll-up becomes page-down,
	 * ignoring case; other names pass through.
	 */
	private String convertRollToPage(String keyname)
	{
		if (keyname.equalsIgnoreCase(Wsview_mrm.static_rolldown)) return Wsview_mrm.static_pageup;
		else if (keyname.equalsIgnoreCase(Wsview_mrm.static_rollup)) return Wsview_mrm.static_pagedown;
		else return keyname;
	}
	/**
	 * Prefixes a numeric key with CA when the matching CA keyword for 1 to 24 is specified at file
	 * or record level, and otherwise with CF, keeping the number text as given. Example: 03 gives
	 * CA03 if CA03 is specified and CF03 if not; 30 gives CF30; a non-numeric input comes back
	 * unchanged.
	 */
	private String CAorCF(String keynum)
	{
		String cacf = null;
		try
		{
			int num = Integer.parseInt(keynum);
			KeywordId cakeyid = null, cfkeyid = null;
			switch(num)
			{
			case 1:
				cakeyid = KeywordId.CA01_LITERAL;
				cfkeyid = KeywordId.CF01_LITERAL;
				break;
			case 2:
				cakeyid = KeywordId.CA02_LITERAL;
				cfkeyid = KeywordId.CF02_LITERAL;
				break;
			case 3:
				cakeyid = KeywordId.CA03_LITERAL;
				cfkeyid = KeywordId.CF03_LITERAL;			
				break;
			case 4:
				cakeyid = KeywordId.CA04_LITERAL;
				cfkeyid = KeywordId.CF04_LITERAL;
				break;
			case 5:
				cakeyid = KeywordId.CA05_LITERAL;
				cfkeyid = KeywordId.CF05_LITERAL;
				break;
			case 6:
				cakeyid = KeywordId.CA06_LITERAL;
				cfkeyid = KeywordId.CF06_LITERAL;
				break;
			case 7:
				cakeyid = KeywordId.CA07_LITERAL;
				cfkeyid = KeywordId.CF07_LITERAL;
				break;
			case 8:
				cakeyid = KeywordId.CA08_LITERAL;
				cfkeyid = KeywordId.CF08_LITERAL;
				break;
			case 9:
				cakeyid = KeywordId.CA09_LITERAL;
				cfkeyid = KeywordId.CF09_LITERAL;
				break;
			case 10:
				cakeyid = KeywordId.CA10_LITERAL;
				cfkeyid = KeywordId.CF10_LITERAL;
				break;
			case 11:
				cakeyid = KeywordId.CA11_LITERAL;
				cfkeyid = KeywordId.CF11_LITERAL;
				break;
			case 12:
				cakeyid = KeywordId.CA12_LITERAL;
				cfkeyid = KeywordId.CF12_LITERAL;
				break;
			case 13:
				cakeyid = KeywordId.CA13_LITERAL;
				cfkeyid = KeywordId.CF13_LITERAL;
				break;
			case 14:
				cakeyid = KeywordId.CA14_LITERAL;
				cfkeyid = KeywordId.CF14_LITERAL;
				break;
			case 15:
				cakeyid = KeywordId.CA15_LITERAL;
				cfkeyid = KeywordId.CF15_LITERAL;
				break;
			case 16:
				cakeyid = KeywordId.CA16_LITERAL;
				cfkeyid = KeywordId.CF16_LITERAL;
				break;
			case 17:
				cakeyid = KeywordId.CA17_LITERAL;
				cfkeyid = KeywordId.CF17_LITERAL;
				break;
			case 18:
				cakeyid = KeywordId.CA18_LITERAL;
				cfkeyid = KeywordId.CF18_LITERAL;
				break;
			case 19:
				cakeyid = KeywordId.CA19_LITERAL;
				cfkeyid = KeywordId.CF19_LITERAL;
				break;
			case 20:
				cakeyid = KeywordId.CA20_LITERAL;
				cfkeyid = KeywordId.CF20_LITERAL;
				break;
			case 21:
				cakeyid = KeywordId.CA21_LITERAL;
				cfkeyid = KeywordId.CF21_LITERAL;
				break;
			case 22:
				cakeyid = KeywordId.CA22_LITERAL;
				cfkeyid = KeywordId.CF22_LITERAL;
				break;
			case 23:
				cakeyid = KeywordId.CA23_LITERAL;
				cfkeyid = KeywordId.CF23_LITERAL;
				break;
			case 24:
				cakeyid = KeywordId.CA24_LITERAL;
				cfkeyid = KeywordId.CF24_LITERAL;
				break;
			default:
				break;
			}			
			// The record level is checked only when the file level does not specify the CA
			// keyword.
			if (cakeyid != null && (fileLevel.getKeywordContainer().isKeywordSpecified(cakeyid) || record.getKeywordContainer().isKeywordSpecified(cakeyid)))
			{
				cacf = "CA" + keynum;
			}
			else
			{
				cacf = "CF" + keynum;
			}				
			return cacf;
		}
		catch (NumberFormatException e)
		{
			return keynum;
		}
	}
}
