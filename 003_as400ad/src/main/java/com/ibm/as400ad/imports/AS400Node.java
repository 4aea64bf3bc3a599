/*
 * Represents a node in the import tree that loads its children on demand. Opening a Machine node
 * fetches library names through ImportTaskGuide.getLibList and adds Library children, and opening
 * a Library fetches file names and adds File leaves. Selecting a File fetches its record names
 * into ImportTaskGuide.recordList. Each node stores the label of the node that created it, so a
 * file knows its library when records are requested. All work goes through static state on
 * ImportTaskGuide, including treeExpandLevel, which this class sets to the depth now shown.
 */
package com.ibm.as400ad.imports;

import com.ibm.as400ad.util.SGError;
import com.ibm.as400ad.util.TreeNode;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.util.ResourceBundle;

public class AS400Node extends TreeNode {
	/**
	 * Label of the node whose expansion created this one; it stays null when the three-argument
	 * constructor is used.
	 */
	private String parentNode;

public AS400Node(String nodeLabel, Image nodeIcon, String nodeType) {
	super(nodeLabel, nodeIcon, nodeType);
}

public AS400Node(String nodeLabel, Image nodeIcon, String nodeType, String parent) {
	super(nodeLabel, nodeIcon, nodeType);
	parentNode = parent;
}

public java.lang.String getParentNode() {
	return parentNode;
}

/**
 * Handles one open or close click. Fetch errors, and the codes -3 and 24201, return before
 * resetImport and the base-class call, so the node keeps its current state.
 */
public void openCloseNode() {
	int numLib = 0, numFiles = -1;
	String libNames[];
	
	int xPos, yPos, winWidth, winHeight;
	
	ImportResourceBundle importResource = (ImportResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.imports.ImportResourceBundle");

	Point loc = ImportTaskGuide.imports.getLocation();
	xPos  = loc.x;
	yPos = loc.y;

	Dimension dim = ImportTaskGuide.imports.getSize();
	winWidth = dim.width;
	winHeight = dim.height;

	TreeNode childNode;

	/* 
	 * A node can be in 2 states, opened or closed. If it is opened, 
	 *  then the node need to be removed from the tree along with it's children(if any).
	 */
	if (getOpened()) {
		// Closing a Server only sets the level back to 0; it removes nothing from the tree.
		if (getNodeType().equals("Server")) {
			ImportTaskGuide.treeExpandLevel = 0;
		} else {
			ImportTaskGuide.tree.removeNode(getNode(), false);
			ImportTaskGuide.treeExpandLevel --;
		}
	}else if (getNodeType().equals("Server"))
	{
		ImportTaskGuide.treeExpandLevel = 1;
	} else if (getNodeType().equals("Machine")) {
		ImportTaskGuide.tree.resetTree(1);
		
		ImportTaskGuide.imports.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		ImportTaskGuide.imports.infoArea((String) importResource.handleGetObject("LibListMessage") + getNodeLabel());
		// getLibList fills this buffer and returns how many names it wrote, or a code of zero or
		// below on failure. Its inputs are the machine label and the upper-cased text of
		// libTypeField.
		libNames = new String[1000];
		numLib = ImportTaskGuide.getLibList(getNodeLabel(), ImportTaskGuide.libTypeField.getText().toUpperCase(), libNames);
		ImportTaskGuide.imports.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		ImportTaskGuide.imports.infoArea(" ");
		
		// The cursor and info message are restored before these checks, so each error dialog
		// appears with the normal cursor.
		if (numLib == -1) {
			new SGError(ImportTaskGuide.imports, (String) importResource.handleGetObject("LibListErr1"), xPos, yPos, winWidth, winHeight);
			return;
		} else if (numLib == 0 )		
		{
			new SGError(ImportTaskGuide.imports, (String)importResource.handleGetObject("LibListErr2") + getNodeLabel(), xPos, yPos, winWidth, winHeight);
			return;
		} else if (numLib == -2) {
			new SGError(ImportTaskGuide.imports, (String)importResource.handleGetObject("LibListErr3"), xPos, yPos, winWidth, winHeight);	
			return;
		} else if (numLib == -3) {
			return;	
		} else if (numLib == 24201) {
			/*
			 * An error has occurred, we discard the action
			 */
			return;	
		} else {
			for (int ctr = 0; ctr < numLib; ctr++) {
				// Each library records the machine label as its parent.
				childNode = new AS400Node(libNames[ctr], ImportTaskGuide.libraryIcon, "Library", getNodeLabel());
                ImportTaskGuide.tree.addNode(getNode(), childNode);				
			}
				
			ImportTaskGuide.treeExpandLevel = 2;
		}	
	} else if (getNodeType().equals("Library")) {
		ImportTaskGuide.imports.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		ImportTaskGuide.imports.infoArea((String) importResource.handleGetObject("FileListMessage") + getNodeLabel());
		libNames = new String[1000];
		numFiles = ImportTaskGuide.getFileList(getNodeLabel(), libNames);
		ImportTaskGuide.imports.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		ImportTaskGuide.imports.infoArea(" ");
		
		if (numFiles == -1) {
			new SGError(ImportTaskGuide.imports, (String) importResource.handleGetObject("FileListErr1"), xPos, yPos, winWidth, winHeight);
			return;
		} else if (numFiles == 0) {
			new SGError(ImportTaskGuide.imports, (String) importResource.handleGetObject("FileListErr2") + getNodeLabel(), xPos, yPos, winWidth, winHeight);
			return;			
		} else if (numFiles == -2) {
			new SGError(ImportTaskGuide.imports, (String) importResource.handleGetObject("FileListErr3"), xPos, yPos, winWidth, winHeight);
			return;			
		} else {		
			for (int ctr = 0; ctr < numFiles; ctr++) {
				// Files are leaves and record their library as parent, which selectNode later
				// passes to getRecordList.
				childNode = new AS400Node(libNames[ctr], ImportTaskGuide.fileIcon, "File", getNodeLabel());	
				childNode.setLeaf(true);
				ImportTaskGuide.tree.addNode(getNode(), childNode);
			}

			ImportTaskGuide.treeExpandLevel = 3;
		}		
	}
	
	// Reached only after a successful fetch, for a Server, or on a closing click.
	ImportTaskGuide.resetImport();
	super.openCloseNode();
}

/**
 * Toggles through the base class only, with no fetch, no resetImport and no change to
 * treeExpandLevel.
 */
public void opened() {
	super.openCloseNode();
}

/**
 * Selecting a Server, Machine or Library only resets the import. Any other type, such as File,
 * loads its record names using its own label and its parent label.
 */
public void selectNode() {
	int xPos, yPos, winWidth, winHeight;
	String listNames[];
	int numRec;

	/*
	 * Only reset the import for a Machine node, a library node or a server node
	 */
	if (getNodeType().equals("Server") || getNodeType().equals("Machine") || getNodeType().equals("Library")) {
		ImportTaskGuide.resetImport();
		return;	
	}	
	ImportResourceBundle importResource = (ImportResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.imports.ImportResourceBundle");

	Point loc = ImportTaskGuide.imports.getLocation();
	xPos  = loc.x;
	yPos = loc.y;

	Dimension dim = ImportTaskGuide.imports.getSize();
	winWidth = dim.width;
	winHeight = dim.height;

	ImportTaskGuide.imports.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	ImportTaskGuide.imports.infoArea((String) importResource.handleGetObject("RecListMessage") + getNodeLabel());
	
	/*
	 * Reset the import state before loading the records of this node.
	 */
	ImportTaskGuide.resetImport();
	
	// Up to 500 names fit here. The counts -1, 0 and -2 each show an error dialog and stop before
	// the list is filled.
	listNames = new String[500];
	numRec = ImportTaskGuide.getRecordList(getNodeLabel(), getParentNode(), listNames);
	ImportTaskGuide.imports.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	ImportTaskGuide.imports.infoArea(" ");
	
	// The wait cursor and info message are cleared before these error returns.
	if (numRec == -1) {
		new SGError(ImportTaskGuide.imports, (String) importResource.handleGetObject("RecListErr1"), xPos, yPos, winWidth, winHeight);
		return;
	} else if (numRec == 0) {
		new SGError(ImportTaskGuide.imports, (String) importResource.handleGetObject("RecListErr2") + getNodeLabel(), xPos, yPos, winWidth, winHeight);
		return;
	} else if (numRec == -2) {
		new SGError(ImportTaskGuide.imports, (String) importResource.handleGetObject("RecListErr3"), xPos, yPos, winWidth, winHeight);	
		return;
	} 	

	/* 
	 * Fill the list with record names.
	 */	
	for (int ctr = 0; ctr < numRec; ctr++) {
		ImportTaskGuide.recordList.addItem(listNames[ctr]);	
	}

	/*
	 * Update the UIInfoStruct with new file and library names
	 */
	UIInfoStruct.selectedDSPF = getNodeLabel();
	// These fields are stored only after records load, so a failed fetch leaves the previous
	// selection in UIInfoStruct.
	UIInfoStruct.selectedLibrary = getParentNode();

	super.selectNode();
	ImportTaskGuide.imports.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	ImportTaskGuide.imports.infoArea(" ");
}
}
