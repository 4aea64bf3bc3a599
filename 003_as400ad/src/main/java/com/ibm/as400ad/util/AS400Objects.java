/*
 * Shows, in an AWT list, the names of the files in one AS400 integrated file system directory.
 * setPath drives the work. It drops the cached IFSFile and calls populateList, which connects to
 * the file service and passes this object to IFSFile.list as the filter. accept then sees each
 * entry and either collects it in fList or adds it to the list at once. setFilter, setSort and
 * setSystem only store values, so they take effect at the next setPath.
 */
package com.ibm.as400ad.util;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileFilter;

import java.io.IOException;
import java.util.Vector;

public class AS400Objects extends java.awt.List implements IFSFileFilter
{

	private AS400 sys_;
	private String path_ = "/";
	private String filter_;
	private boolean sort_ = true;
	private IFSFile ifsFile_;
	private Vector fList;
	private java.util.Vector actionEventList = new Vector();
	private java.util.Vector errorEventList = new Vector();

	public static final int DIRECTORYONLY = 1;
	public static final int FILEONLY = 2;
	public static final int BOTH = 3;

	/**
	 * Called once per entry during listing. Matching files are either inserted into fList in
	 * case-insensitive order (sorting) or added straight to the list (not sorting); populateList
	 * then adds fList when sorting.
	 */
	public boolean accept(IFSFile f) {
		boolean rtn = false;
		try {
			if (f.isFile() == true) {
				if (filter_ != null) {
					String s = f.getName();
					// The filter's first character is dropped and the rest must end the
					// upper-cased name, so "*.TXT" accepts both A.TXT and a.txt.
					if ((s.toUpperCase().endsWith(filter_.substring(1)) == true))
						rtn = true;	
				}
				else
					rtn = true;	
			}
		}
		catch(IOException e) {
			return false;
		}

		if (rtn == true) {
			if (sort_ == true) {
				int i;
				for(i = 0; i < fList.size(); ++i) {
					// Inserts before the first name that sorts after it, ignoring case, so equal
					// names keep their arrival order.
					if ( ((String)fList.elementAt(i)).toUpperCase().compareTo(f.getName().toUpperCase()) > 0) {
						fList.insertElementAt(f.getName(),i);
						return rtn;
					}
				}
				if (i == fList.size())
					fList.addElement(f.getName());
			}
			else
				addItem(f.getName());
		}
		return rtn;
	}

	private void populateList() {
		setVisible(false);
		removeAll();
		setVisible(true);			
		try {
			if (sys_ == null)
				sys_ = new AS400();
			sys_.connectService(AS400.FILE);
			if (ifsFile_ == null)
				ifsFile_ = new IFSFile(sys_,path_);
			fList = new Vector();
			String [] sList = ifsFile_.list(this);
			// The array from list is not used. When sorting, the names come from fList; when not
			// sorting, accept has already added them, so an empty array avoids adding them twice.
			if (sort_ == true)
				sList = (String[]) fList.toArray(new String[fList.size()]);
			else
				sList = new String[0];
			int i = 0;
			// Add entries until the array index runs past the end
			while(true) {
				String s;
				try {
					s = sList[i++];
				}
				catch(Exception e) {
					break;
				}
				addItem(s);
			}
		}
		catch(Exception e) 
		{
			// A failure here can leave the list empty or partly filled, since unsorted names are
			// added during listing.
			System.out.println("should open dialog");
		}
	}

	public void setFilter(String filter) {
		filter_ = filter;
	}

	public void setPath(String path) {
		path_ = path;
		// Cleared so populateList builds an IFSFile for the new path instead of reusing the old
		// one.
		ifsFile_ = null;
		populateList();
	}

	public void setSort(boolean sort) {
		sort_ = sort;
	}

	public void setSystem(AS400 system) {
		sys_ = system;
	}
}
