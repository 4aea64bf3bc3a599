package com.ibm.as400ad.util;

import java.awt.List;
import java.io.File;
import java.util.Vector;

public class PCDirectory extends List {
	/**
	 * Defaults to drive c: until setDrive is called; path_ null means the drive root.
	 */
	private String drive_ = "c:";
	private String path_;
	private String fullPath_;
	private boolean sort_ = true;
	private File file_ = null;
	private Vector fList;
	private Vector actionEventList = new Vector();
	private Vector errorEventList = new Vector();

	/**
	 * This method returns a drive from a PCDirectory
	 */
	public String getDrive() {
		return drive_;
	}

	/**
	 * This method returns a full path from a PCDirectory
	 */
	public String getFullPath() {
		return fullPath_;
	}

	/**
	 * This method returns a partial path from a PCDirectory
	 */
	public String getPath() {
		return path_;
	}
	private void populateList() {
		String iString = "";
		int i = 0;
		// Hiding the list while clearing avoids repainting it item by item.
		setVisible(false); // remove all elements in list box
		removeAll();
		setVisible(true);
		try {
			// create a file instance of the full path
			if (file_ == null)
				file_ = new File(fullPath_ + File.separator);

			// add entries for current and parent directories for all but root		
			if (path_ != null) {
				addItem(".");
				addItem("..");
			}
			fList = new Vector();

			// run through the directory of the full path and select only
			// directories to add to list box
			String fList1[] = file_.list();
			// The loop stops at the end of the listing; a null listing throws here and goes
			// to the error handler below.
			while (i < fList1.length) {
				try {
					iString = fList1[i];
				} catch (Exception e) {
					break;
				}
				// Each name is rebuilt against fullPath_ so isDirectory tests the entry, not a
				// relative name.
				File tempFile = new File(fullPath_ + File.separator + fList1[i]);
				if (tempFile.isDirectory())
					addItem(iString);

				i ++;
			}
		} catch (Exception ex) {
			System.out.println("should open dialog");
		}
	}

	/**
	 * This method sets the drive in a PCDirectory
	 */
	public void setDrive(String drive) {
		drive_ = drive;
		// Changing drive always returns to its root.
		path_ = null;
		fullPath_ = drive_;
		file_ = null;
		populateList();
	}

	/**
	 * This method sets the path in a PCDirectory
	 */
	public void setPath(String path) {
		path_ = path;
		if (path_ != null)
			fullPath_ = drive_ + File.separator + path_;
		else
			fullPath_ = drive_;
		file_ = null;
		populateList();
	}

	/**
	 * This method indicates whether or not to sort the selections in
	 * a PCDirectory
	 */
	public void setSort(boolean sort) {
		// Only stored; the shown population code does not read it.
		sort_ = sort;
	}

}
