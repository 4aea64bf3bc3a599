package com.ibm.as400ad.util;

import java.awt.List;
import java.io.File;
import java.io.FilenameFilter;
import java.util.Vector;

public class PCObjects extends List implements FilenameFilter {
	/**
	 * Holds the directory whose files are listed; setPath replaces it and repopulates.
	 */
	private String path_ = File.separator;
	/**
	 * A null filter lists every entry; otherwise only names ending in the filter, compared
	 * ignoring case, pass.
	 */
	private String filter_ = null;
	private boolean sort_ = true;
	private File file_ = null;
	private Vector fList;
	private Vector actionEventList = new Vector();
	private Vector errorEventList = new Vector();

	public boolean accept(File dir, String name) {
		int i = 0, idx = 0;
		boolean ok = false;
		try {
			// Matching is by suffix only, so the filter "java" also accepts a name like "xjava".
			if (name.toUpperCase().endsWith(filter_.toUpperCase()))
				ok = true;
		} catch (Exception all) {
			return false;
		}
		if (ok == true) {
			// Entries go into fList by directory name, sorted or not, and not into the list box;
			// the list box is filled by populateList.
			if (sort_ == true) {
				for (i = 0; i < fList.size(); i++) {
					if (((String) fList.elementAt(i)).toUpperCase().compareTo(dir.getName().toUpperCase())
						> 0) {
						idx = i;
						break;
					}
				}
				if (i == fList.size()) {
					fList.addElement(dir.getName());
				} else {
					fList.insertElementAt(dir.getName(), i);
				}
			} else {
				fList.addElement(dir.getName());
			}
		}
		return ok;
	}
	private void populateList() {
		int i = 0;
		String temp = "";
		setVisible(false); // remove all elements in list box
		removeAll();
		setVisible(true);
		try {
			// create a file instance of the path
			// and add the files to the list box
			if (file_ == null)
				file_ = new File(path_ + File.separator);
			fList = new Vector();
			String fList1[];
			// setFilter takes effect only at the next populateList, through setPath or
			// refreshList.
			if (filter_ != null)
				fList1 = file_.list(this);
			else
				fList1 = file_.list();
			while (true) {
				try {
					temp = fList1[i];
				} catch (Exception e1) {
					break;
				}
				File tempFile = new File(path_ + File.separator + fList1[i]);
				// Only plain files are shown; directories appear in PCDirectory instead.
				if (tempFile.isFile())
					addItem(temp);
				i ++;
			}
		} catch (Exception ex) {
			System.out.println("should open dialog");
		}
	}

	/**
	 * This method sets the filter in a PCObjects
	 */
	public void setFilter(String filter) {
		filter_ = filter;
	}
	/** 
	 *  This method sets the path in a PCObjects
	 */
	public void setPath(String path) {
		path_ = path;
		file_ = null;
		populateList();
	}
	/**
	 * This method indicates whether or not to sort the selections in
	 * a PCObjects
	 */
	public void setSort(boolean sort) {
		sort_ = sort;
	}
	/**
	 * This method refreshes the selections in a PCObjects
	 */
	public void refreshList() {
		populateList();
	}
}
