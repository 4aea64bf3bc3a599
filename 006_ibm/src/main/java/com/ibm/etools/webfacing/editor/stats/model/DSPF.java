package com.ibm.etools.webfacing.editor.stats.model;

import com.ibm.as400ad.webfacing.convert.util.ConversionLogger;
import com.ibm.etools.iseries.dds.dom.KeywordId;
import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.core.model.IDDSFile;
import com.ibm.etools.webfacing.definition.WFRecordFinder;
import com.ibm.etools.webfacing.stats.StatFileControl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

import org.eclipse.core.resources.IFile;

/**
 * Locates the stats file for one DDS member and collects the keywords it uses.
 */
public class DSPF {

	private IDDSFile iDDSFile;
	private IFile zipFile;
	private String tmpDir;
	private String lib;
	private String src;
	private String mbr;
	/**
	 * Names are mangled with returnDSUMangle so they can be used as directory and file parts. The
	 * member name gets .ddsmin here and .xml in mbr1.
	 */
	private String mbr1;	//used when the file to search for is xml instead of ddsmin
	
	private boolean isDsuXml = false;	//indicates if the xml (not ddsmin) file is being used
	/**
	 * Overwritten by getFileName, which picks the prefix that matches the format found.
	 */
	private String kwElementPrefix = "keyword name=\"";	//reflects the difference

	public DSPF(IDDSFile dds, IFile iFile) {
		iDDSFile = dds;
		zipFile = iFile;

		lib = WFRecordFinder.returnDSUMangle(dds.getLibraryName());
		src = WFRecordFinder.returnDSUMangle(dds.getSrcpfName());
		mbr = WFRecordFinder.returnDSUMangle(dds.getMemberName());
		mbr = mbr.concat(".ddsmin"); //$NON-NLS-1$
		
		mbr1 = WFRecordFinder.returnDSUMangle(dds.getMemberName());
		mbr1 = mbr1.concat(".xml"); //$NON-NLS-1$		
		
		tmpDir = WebFacingPlugin.getPlugin().getWDTtmpDirectory();

		// The trailing separator lets delete() build directory paths by plain concatenation.
		if (!tmpDir.endsWith(File.separator)) {
			tmpDir = tmpDir.concat(File.separator);
		}
	}
	
	public boolean isDsuXml(){
		return isDsuXml;
	}

	/**
	 * This method resets the value of the 'isDsuXml' flag.
	 * It does it based on the file that exists at runtime.
	 * The 'isDsuXml' flag determines whether:
	 * <ul>
	 * 	<li>Keywords are stored in the DDSMIN file (isDsuXml = false)
	 *  <li>Keywords are stored in the XML file (isDsuXml = true)
	 * </ul>
	 */
	public String getFileName(){
	
		String[] s = new String[2];
		s[0] = lib;
		s[1] = src;
	
		StatFileControl sf = new StatFileControl(zipFile);
		
		// The .ddsmin file is tried first. The .xml fallback sets isDsuXml even when that lookup
		// also returns null.
		String rv = sf.retrieveFileWithDirs(s, mbr);
		
		if(rv == null){
			//try the other format before returning
			rv = sf.retrieveFileWithDirs(s, mbr1);
			kwElementPrefix = "keyword name=\"";
			isDsuXml = true;
		}
		else{
			// In .ddsmin the keyword name comes from id="..."; in .xml it directly follows keyword
			// name=".
			kwElementPrefix = "<keyword";
			isDsuXml = false;
		}
		
		return rv;
	}
	
	public IDDSFile getDDSObject(){
		return iDDSFile;
	}

	public String getDDSName() {
		
		String label = iDDSFile.getLibraryName() + "/"; //$NON-NLS-1$
		label = label.concat(iDDSFile.getSrcpfName() + "(" + iDDSFile.getMemberName() + ")"); //$NON-NLS-1$ 
		return label;
	}

	public Vector getKeywords() {
		Vector v = new Vector(10, 10);
		// Each call retrieves the file again, and the file is deleted once it has been read.
		String xmlFileName = getFileName();

		// A failure, including a null file name, is logged, and the keywords collected so far are
		// returned.
		BufferedReader in = null;
		try {
			in = new BufferedReader(new FileReader(xmlFileName));
			String line = in.readLine();

			while (line != null) {
				int index = line.indexOf(kwElementPrefix);

				if (index > -1) {
					String name = null;

					if(isDsuXml){
						index = index + kwElementPrefix.length();
						int index2 = line.indexOf("\"", index+1);
						name = line.substring(index, index2);
					}
					
					if(isDsuXml == false){
						
						int idIndex = line.indexOf("id=\""); //$NON-NLS-1$

						if (idIndex > -1) {
							idIndex = idIndex + "id=\"".length(); //$NON-NLS-1$
							int idIndex2 = line.indexOf("\"", idIndex+1); //$NON-NLS-1$
							name = line.substring(idIndex, idIndex2);
						} else {
							name = null;
						}
					}

					if (name != null) {
						processKeyword(name, v);
					}
				}

				line = in.readLine();
			}

			return v;
		} catch (Exception e) {
			WFTrace.logError("DSPF.getKeywords()", e); //$NON-NLS-1$			
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					WFTrace.logError("DSPF.getKeywords()", e); //$NON-NLS-1$
				}
			}
			if (xmlFileName != null) {
				delete(xmlFileName); //finished with this file
			}
		}

		return v;
	}

	/**
	 * Removes the file, then the src and lib directories. File.delete removes a directory only
	 * when it is empty. Each step has its own try so one failure does not stop the rest.
	 */
	private void delete(String absoluteFileName) {
		String tmp = tmpDir;
		String tmpLib = tmp.concat(lib);
		String tmpSrc = tmpLib.concat(File.separator).concat(src);

		//first, the file itself: absoluteFileName
		try {
			File f = new File(absoluteFileName);
			f.delete();
		} catch (Exception e) {
			WFTrace.logError("DSPF.delete(0)", e); //$NON-NLS-1$			
		}

		//next, the srcpf dir
		try {
			File f = new File(tmpSrc);
			f.delete();
		} catch (Exception e) {
			WFTrace.logError("DSPF.delete(1)", e); //$NON-NLS-1$			
		}

		//next, the lib dir
		try {
			File f = new File(tmpLib);
			f.delete();
		} catch (Exception e) {
			WFTrace.logError("DSPF.delete(2)", e); //$NON-NLS-1$			
		}
	}

	private void processKeyword(String name, Vector vKeywords) {
		if (name == null) {
			return;
		}

		boolean addThisOne = true;

		// Duplicates are detected case-insensitively, and the first spelling is kept.
		for (int i = 0; i < vKeywords.size(); i++) {
			Keyword kywrd = (Keyword) vKeywords.elementAt(i);

			if (kywrd.getName().equalsIgnoreCase(name)) {
				addThisOne = false;

				break;
			}
		}

		if (addThisOne) {
			// Stays 0 when the keyword is not in the log table or the lookup throws.
			int value = 0;

			Keyword tmp = new Keyword();
			tmp.setName(name);

			try {
				KeywordId key = KeywordId.get(name);

				if (ConversionLogger._kwdLogTable.containsKey(key)) {
					int tmpValue = ((Integer)ConversionLogger._kwdLogTable.get(key)).intValue();

					switch (tmpValue) {
						case -4:
						case -3:
						case -2:
						case 16:
						case 21:
						case 42:

							// These two literal reference keywords count as fully supported
							// despite sharing a partial-support code.
							if ((key == KeywordId.REFFLD_LITERAL) ||
								(key == KeywordId.REF_LITERAL)) {
								value = Keyword.FULL_SUPPORT;
							} else {
								value = Keyword.PARTIAL_SUPPORT;
							}

							break;
						case -1:
							value = Keyword.FULL_SUPPORT;

							break;

						default:
							value = Keyword.NO_SUPPORT;

							break;
					} //switch
				} //if containsKey()
			} catch (Exception e) {
				WFTrace.logError("DSPF.processKeyword()", e); //$NON-NLS-1$				
			}

			tmp.setKind(value);
			vKeywords.addElement(tmp);
		} //if addThisOne
	}
}
