package com.ibm.as400ad.util;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.ResourceBundle;

/**
 * Opens an explorer-style file dialog
 */
public class PCFileDialog
	extends Dialog
	implements WindowListener, ActionListener, ItemListener, KeyListener, MouseListener {

	public final static int GET_LOCATION = 1;
	public final static int GET_FILE = 2;

	/**
	 * A and C are missing here because they are already added to the drive choice by
	 * displayDialog; 24 letters match the loop bound in mouseEntered.
	 */
	private String driveLetters = "BDEFGHIJKLMNOPQRSTUVWXYZ";
	/**
	 * The trailing spaces are part of the item text; itemStateChanged maps this exact string back
	 * to ROOT.
	 */
	private String defaultDrive = "C:                                ";
	/** The root the dialog starts in: drive C on Windows, the file system root elsewhere. */
	private static final String ROOT = File.separatorChar == '\\' ? "C:" : "";
	private String fileType;
	private boolean firstTime = true;

	/**
	 * GET_LOCATION returns a directory path, GET_FILE a file path; the constructor overwrites
	 * this.
	 */
	private int getType = GET_LOCATION;

	// create components of dialog box
	private Label driveLabel;
	private PCDirectory directoryList;
	private Label directoryLabel;
	private PCObjects fileList;
	private Label fileLabel;
	private Label pathOrFileLabel;
	private Button select;
	private Button cancel;
	private Label typeLabel;
	private Choice lookInChoice;
	private TextField locationField;
	private Choice typeChoice;
	private TextField status;
	private PCFileResourceBundle res = (PCFileResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.util.PCFileResourceBundle");

	public PCFileDialog(Frame frame, int type, String file, String title) {
		super(frame, title, true);
		getType = type;
		fileType = file;
		buildGUI(frame, type, 0, 0);
	}
	public PCFileDialog(Frame frame, int type, String file, String title, int x, int y, int w, int h) {
		super(frame, title, true);
		int dialogWidth = 400, dialogHeight = 300;
		getType = type;
		fileType = file;
		// Centres the 400x300 dialog in the given rectangle, for example x 0, w 800 gives 200.
		buildGUI(frame, type, x + (w / 2 - dialogWidth / 2), y + (h / 2 - dialogHeight / 2));
	}
	public void actionPerformed(ActionEvent e) {
		Object temp = e.getSource();
		if (temp == cancel) {
			// Clearing the field makes getInfo return empty text to signal a cancel.
			locationField.setText(null);
			dispose();
		}
		if (temp == select) {
			dispose();
		}
		// An action on the directory list, a double click or Enter, opens the chosen entry.
		if (temp == directoryList) {
			selectDirList();
		}
		if (temp == fileList) {
			if (getType == GET_FILE)
				showCurrentDir();
			dispose();
		}
	}
	private void buildGUI(final Frame frame,final  int type,final int posX,final int posY) {

		// create panel for frame background
		Color lightGray =
			new Color(SystemColor.activeCaptionBorder.getRGB()); // light gray
		setBackground(lightGray);
		setLayout(new BorderLayout());
		setSize(400, 300);
		setLocation(posX, posY);
		// Creates the native peer before components are sized and the dialog is shown.
		addNotify();

		BorderPanel mainPanel = new BorderPanel();
		mainPanel.setStyle(BorderPanelStyle.SOLID);
		mainPanel.setColor(lightGray);
		mainPanel.setGap(1);
		mainPanel.setLayout(new BorderLayout(5, 5));
		// create drive selection area
		Panel lookInPanel = new Panel();
		FlowLayout flow = new FlowLayout(FlowLayout.LEFT);
		lookInPanel.setLayout(flow);
		driveLabel = new Label((String) res.handleGetObject("PC_DRIVE_CHOICE"));
		lookInChoice = new Choice();
		lookInChoice.addItemListener(this);
		lookInChoice.addMouseListener(this);
		lookInPanel.add(driveLabel);
		lookInPanel.add(lookInChoice);
		mainPanel.add(BorderLayout.NORTH, lookInPanel);

		// create selection area for files and directories
		Panel fileBoxPanel = new Panel();
		GridLayout fileLayout = new GridLayout(1, 2);
		fileLayout.setHgap(10);
		fileBoxPanel.setLayout(fileLayout);

		/* Directory list */
		directoryList = new PCDirectory();
		Panel dirPanel = new Panel();
		dirPanel.setLayout(new BorderLayout());
		directoryLabel = new Label((String) res.handleGetObject("PC_DIRECTORY_LIST"));
		dirPanel.add(BorderLayout.NORTH, directoryLabel);
		dirPanel.add(BorderLayout.CENTER, directoryList);

		/* Object list */
		fileList = new PCObjects();
		Panel filePanel = new Panel();
		filePanel.setLayout(new BorderLayout());
		fileLabel = new Label((String) res.handleGetObject("PC_FILE_LIST"));
		filePanel.add(BorderLayout.NORTH, fileLabel);
		filePanel.add(BorderLayout.CENTER, fileList);
		fileBoxPanel.add(dirPanel);
		fileBoxPanel.add(filePanel);

		mainPanel.add(BorderLayout.CENTER, fileBoxPanel);
		// add panel for selecting file path and filename
		Panel panel2 = new Panel();
		panel2.setLayout(new BorderLayout(10, 10));

		// labels
		Panel line3Panel = new Panel();
		line3Panel.setLayout(new GridLayout(2, 1));
		if (getType == GET_LOCATION)
			pathOrFileLabel = new Label((String) res.handleGetObject("PC_PATH_FIELD"));
		else
			pathOrFileLabel = new Label((String) res.handleGetObject("PC_FILE_FIELD"));
		typeLabel = new Label((String) res.handleGetObject("PC_TYPE_LIST"));
		line3Panel.add(pathOrFileLabel);
		line3Panel.add(typeLabel);
		panel2.add(BorderLayout.WEST, line3Panel);

		// text fields
		Panel line3aPanel = new Panel();
		line3aPanel.setLayout(new GridLayout(2, 1));
		locationField = new TextField(30);
		locationField.setEditable(false);
		typeChoice = new Choice();
		typeChoice.add("*.*");
		typeChoice.add("*.java");
		typeChoice.add("*.class");
		typeChoice.addItemListener(this);
		// The choice takes the text field's size only as far as the layout allows.
		typeChoice.setSize(locationField.getSize());
		if (fileType != null)
			typeChoice.addItem(fileType);
		line3aPanel.add(locationField);
		line3aPanel.add(typeChoice);
		panel2.add(BorderLayout.CENTER, line3aPanel);

		// buttons
		Panel line3bPanel = new Panel();
		line3bPanel.setLayout(new GridLayout(2, 1));
		// Padding spaces widen the button around its label.
		select = new Button("     " + (String) res.handleGetObject("PC_SELECT_BUTTON") + "     ");
		if (getType == GET_LOCATION)
			select.setEnabled(true);
		else
			select.setEnabled(false);
		cancel = new Button((String) res.handleGetObject("PC_CANCEL_BUTTON"));
		// cancel is registered again further down, so each cancel click reaches actionPerformed
		// twice.
		cancel.addActionListener(this);

		line3bPanel.add(select);
		line3bPanel.add(cancel);
		panel2.add(BorderLayout.EAST, line3bPanel);
		mainPanel.add(BorderLayout.SOUTH, panel2);
		add(BorderLayout.CENTER, mainPanel);

		// status TextField added at bottom of frame
		status = new TextField(80);
		status.setEditable(false);
		add(BorderLayout.SOUTH, status);

		directoryList.setSort(true);
		fileList.setSort(true);

		// add ActionListeners to directoryList and fileList
		select.addActionListener(this);
		cancel.addActionListener(this);
		directoryList.addActionListener(this);
		fileList.addActionListener(this);

		// we want to enable user to hit ok if they click on a file 
		if (getType == GET_FILE) {
			// Only file mode listens to file selection, so the select button is enabled when a
			// file is picked.
			fileList.addItemListener(this);
		}
		addWindowListener(this);
		directoryList.addKeyListener(this);
		directoryList.addItemListener(this);

		// we want to enable the user to hit OK if they select a file & hit enter
		if (getType == GET_FILE) {
			fileList.addKeyListener(this);
		}
		select.addKeyListener(this);
		cancel.addKeyListener(this);
		addKeyListener(this);
		status.setText((String) res.handleGetObject("PC_STATUS_READY"));

		// this dialog cannot be resized
		setResizable(false);
		// The dialog is modal, so this call blocks until it is disposed; getInfo is read after
		// that.
		displayDialog();
	}
	private void displayDialog() {
		lookInChoice.addItem("A:");
		// The padded "C:" entry is the initial selection; real drive letters are added on the
		// first mouse entry.
		lookInChoice.addItem(defaultDrive);
		lookInChoice.select(defaultDrive);

		// update the directory list area at the top right
		status.setText((String) res.handleGetObject("PC_STATUS_DIR"));
		// The directory list and the file list both start at the root.
		directoryList.setDrive(ROOT);

		// update the file box
		status.setText((String) res.handleGetObject("PC_STATUS_FILE"));
		fileList.setFilter(fileType);
		fileList.setPath(ROOT);
		status.setText((String) res.handleGetObject("PC_STATUS_READY"));
		showCurrentDir();

		// show dialog in foreground and 
		// wait for user to click OK or Cancel
		super.show();
	}
	public String getInfo() {
		return locationField.getText();
	}
	/**
	 * Invoked when an item has been selected or deselected.
	 */
	public void itemStateChanged(ItemEvent e) {

		// if an item in the file list changed,
		// then set the part of the info line after the colon
		// equal to the current selected item in the file list
		if (e.getSource() == fileList) {

			// sets the part of the info line after the colon
			// to equal current selection in the file list too
			showCurrentDir();

			// enable select button
			select.setEnabled(true);

			// if an item in the directory list changed,
			// then set the part of info line after the colon
			// equal to "c:\<directory>" and enable but do not show
			// the select button
		} else if (e.getSource() == directoryList) {
			if (getType == GET_LOCATION) {
				// add part of info line after colon			
				// point to current selection in directory list
				showCurrentDir();
				select.setEnabled(true);
			}

			// if set to look in the drive eg. c:\ etc...
		} else if (e.getSource() == lookInChoice) {
			String lookIn = lookInChoice.getSelectedItem();
			// The padded default entry is turned back into a usable drive name.
			if (lookIn.equals(defaultDrive))
				lookIn = ROOT;
			directoryList.setDrive(lookIn);
			fileList.setPath(lookIn);
			showCurrentDir();
		} else if (e.getSource() == typeChoice) {
			String fileFilter = null;
			String act = typeChoice.getSelectedItem();
			if (act.equals("*.*")) {
				fileFilter = null;
			} else {
				// The filter keeps the text after the first dot, so "*.java" becomes "java" and is
				// matched as a name suffix.
				fileFilter = act.substring(act.indexOf(".") + 1);
			}
			fileList.setFilter(fileFilter);
			fileList.refreshList();
		}
	}

	public void keyPressed(KeyEvent e) {
	}
	public void keyReleased(KeyEvent e) {
	}
	public void keyTyped(KeyEvent e) {
	}
	public void mouseClicked(MouseEvent e) {
	}
	public void mouseEntered(MouseEvent e) {
		// Drives are probed only once, on the first mouse entry, because testing every letter can
		// be slow.
		if ((e.getSource() == lookInChoice) && firstTime) {
			status.setText((String) res.handleGetObject("PC_STATUS_DRIVE"));
			int i = 0;
			while (i < 24) {
				String driveLetter = driveLetters.substring(i, i + 1);
				try {
					File dirTest = new File(driveLetter + ":");
					if (dirTest.exists()) {
						// B goes to index 0 so it precedes the "A:" item; later letters are
						// appended after the padded C entry.
						if (i < 1)
							lookInChoice.insert(driveLetter + ":", i);
						else
							lookInChoice.addItem(driveLetter + ":");
					}
				} catch (Exception ignore) {
					// drive not accessible, skip it
				}
				i++;
			}
			lookInChoice.select(defaultDrive);
			status.setText((String) res.handleGetObject("PC_STATUS_READY"));
			firstTime = false;
		}
	}
	public void mouseExited(MouseEvent e) {
	}
	public void mousePressed(MouseEvent e) {
	}
	public void mouseReleased(MouseEvent e) {
	}

	/** 
	 * Handle clicks on the directory list.
	 */
	private void selectDirList() {

		// get the directory path, selected item, and full path of the old directory
		String oldDrive = directoryList.getDrive();
		String oldPath = directoryList.getPath();
		String path = directoryList.getSelectedItem();
		String fullPath = null;

		// if we choose the current directory
		if (path.compareTo(".") == 0) {
			status.setText((String) res.handleGetObject("PC_STATUS_FILE"));
			fileList.setPath(oldPath == null ? oldDrive : oldDrive + File.separator + oldPath);
			status.setText((String) res.handleGetObject("PC_STATUS_READY"));
			showCurrentDir();
			return;

			//	 if we choose the parent directory  
		} else if (path.compareTo("..") == 0) {
			// Going up cuts the last separator; a path with none drops back to the drive root,
			// where path becomes null.
			int i = oldPath.lastIndexOf(File.separator);

			// if not yet back at root directory, then set directory
			// and set the file list path
			if (i != -1) {
				path = oldPath.substring(0, i);
				fullPath = oldDrive + File.separator + oldPath.substring(0, i);

				// else we reached the root directory
			} else {
				path = null;
				fullPath = oldDrive;
			}
			status.setText((String) res.handleGetObject("PC_STATUS_DIR"));
			directoryList.setPath(path);
			status.setText((String) res.handleGetObject("PC_STATUS_FILE"));
			fileList.setPath(fullPath);
			status.setText((String) res.handleGetObject("PC_STATUS_READY"));
			showCurrentDir();
			return;

			// if the new selection is a directory
		} else {
			if (oldPath == null)
				fullPath = path;
			else
				fullPath = oldPath + File.separator + path;
			status.setText((String) res.handleGetObject("PC_STATUS_DIR"));
			directoryList.setPath(fullPath);
			status.setText((String) res.handleGetObject("PC_STATUS_FILE"));
			fileList.setPath(
				oldDrive + File.separator + fullPath);
			status.setText((String) res.handleGetObject("PC_STATUS_READY"));
			showCurrentDir();
			return;
		}
	}

	/**
	 * This method shows the current directory selection
	 */
	private void showCurrentDir() {
		String temp;

		//if getType = 1
		if (getType == GET_LOCATION) {
			temp = directoryList.getSelectedItem();
			// With nothing selected the field shows the current directory followed by a separator.
			if (temp == null)
				locationField.setText(directoryList.getFullPath() + File.separator);
			else
				locationField.setText(
					directoryList.getFullPath() + File.separator + temp);

			//if getType = 2
		} else {
			temp = fileList.getSelectedItem();
			if (temp != null) {
				locationField.setText(
					directoryList.getFullPath() + File.separator + temp);
			} else {
				locationField.setText(null);
			}
			// In file mode the select button stays off until a file is picked; itemStateChanged
			// enables it again.
			select.setEnabled(false);
		}
	}

	/**
	 * Invoked when a window has been activated.
	 */
	public void windowActivated(java.awt.event.WindowEvent e) {
	}

	/**
	 * Invoked when a window has been closed. 
	 */
	public void windowClosed(java.awt.event.WindowEvent e) {
	}

	/**
	 * Invoked when a window is in the process of being closed.  
	 */
	public void windowClosing(java.awt.event.WindowEvent e) {
		// Closing the window is treated as a cancel and leaves the result empty.
		locationField.setText("");
		dispose();
	}

	/**
	 * Invoked when a window has been deactivated.
	 */
	public void windowDeactivated(java.awt.event.WindowEvent e) {
	}

	/**
	 * Invoked when a window has been deiconified.  
	 */
	public void windowDeiconified(java.awt.event.WindowEvent e) {
	}

	/**
	 * Invoked when a window has been iconified.  
	 */
	public void windowIconified(java.awt.event.WindowEvent e) {
	}

	/**
	 * Invoked when a window has been opened.  
	 */
	public void windowOpened(java.awt.event.WindowEvent e) {
	}
}
