package com.ibm.as400ad.imports;

import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * This class is responsible for distributing the information from an Imported
 * ODG file into output java classes
 */
public class ODGToAWT
{

	private int groupCount = -1;
	private int maxWidth = 640;
	private int maxHeight = 480;
	private int winX = 25;
	private int winY = 25;
	private int pad = 5;
	private String winTitle = "Default Window";
	private boolean radioButton = false;
	private ODGPart[] partVector;
	private int context, partCount;

	static final boolean VA_JAVA = false;
	boolean validOdg = false;

	/**
	 * Reads the ODG file twice. The first pass validates the line tags and finds the canvas size,
	 * and the second builds an ODGPart per component line and then writes the generated source
	 * when the E line arrives. Any unknown tag, or a W or P line seen before a B line, aborts with
	 * the InvalidODGErr message.
	 */
	public ODGToAWT( Frame frame, String fileName, UIInfoStruct uiInfo) throws Exception
  {
    // Get the error msg resource bundle
    final String RESOURCE_NAME = "com.ibm.as400ad.imports.ImportResourceBundle";
    ListResourceBundle msg = (ImportResourceBundle)ResourceBundle.getBundle(RESOURCE_NAME);

    boolean menuBarFlag = false;
    int partFrameWindow = 0;
    int partCanvas = 0;
    int partPushButton = 0;
    int partEntryField = 0;
    int partStaticText = 0;
    int partComboBox = 0;
    int partRadioButton = 0;
    int partSubfile = 0;
    int partMenuBar = 0;
    int partMenu = 0;
    int partSubmenu = 0;
    int partMultiLineEdit = 0;
    int partCheckBox = 0;
    int partSubfileEntryField = 0;
    int partMenuItem = 0;

		// Put together the filename of the outgoing class using full path
    File in = new File(fileName);
    // The class name is the file name up to its first dot, so "Order.odg" gives "Order" and also
    // names the output file.
    String inputFileClassName = ODGToAWT.extractClassName(in);
    String parent = in.getParent();

    FileInputStream odgInput = null;

		// Count the lines, so the partVector can be sized exactly
		int lines = 0;
		ODGFile stepOne = new ODGFile( fileName );
		String line = null;
		while( (line = stepOne.getLine()) != null ) {
			lines++;
			// This loop is used to determine the size of the canvas
			// All components will not be positioned beyond this area
			ODGLine oL = new ODGLine(line);
			String action = oL.getWord(0);
			if (action.equals("B")) {
				// This is a base line
				validOdg = true;
			}
			else if (action.equals("X")) {
				// End Component Tag
			}
			else if (action.equals("E")) {
				// End File Tag
			}
			// Window Edit starts with a W
			else if (action.equals("W")) {
        // validOdg is only set by a B line, so a base line must come before any W or P line or the
        // import fails.
        if (validOdg) {
				  String window = oL.getWord(1);
				  // Get the window info
				  if (window.equals("FVDESFrameWindow")) {
						// Fields 0 and 1 of a frame window only ever enlarge the canvas. The
						// starting 640 by 480 is the smallest size produced, so a 500 by 300
						// window still gives 640 by 480.
						Integer x = new Integer(oL.getField(0));
						Integer y = new Integer(oL.getField(1));
						// Reset the max dimensions if this window is larger
						if (maxWidth < x.intValue())
							maxWidth = x.intValue();
						if (maxHeight < y.intValue())
							maxHeight = y.intValue();
				  }
				  else if (window.equals("FVDESSubfile")) {
						boolean inCanvas = true;
						// Determine absolute positioning
						if (uiInfo.positioning.equals("Absolute")) {
							// With absolute positioning the far edge counts, so a subfile at x=600
							// with width 100 pushes maxWidth to 700.
							Integer xv = new Integer(oL.getField(0));
							Integer yv = new Integer(oL.getField(1));
							Integer wv = new Integer(oL.getField(2));
							Integer hv = new Integer(oL.getField(3));

							if (maxWidth < wv.intValue() + xv.intValue())
								maxWidth = wv.intValue() + xv.intValue();
							if (maxHeight < hv.intValue() + yv.intValue())
								maxHeight = hv.intValue() + yv.intValue();
						}
						else {
							// In any other positioning mode only the origin is compared, not
							// origin plus size.
							Integer x = new Integer(oL.getField(0));
							Integer y = new Integer(oL.getField(1));

							if (maxWidth < x.intValue())
								maxWidth = x.intValue();
							if (maxHeight < y.intValue())
								maxHeight = y.intValue();
						}
				  }
				  else if (window.equals("FVDESMenuBar")) {
						menuBarFlag = true;
				  }
        }
        else {
          stepOne.fis.close();
          throw(new Exception( (String)msg.handleGetObject( "InvalidODGErr" ) ) );
        }
			}
			else if (action.equals("P")) {
        if (validOdg) {
				  String component = oL.getWord(1);
				  // Subfile entry fields are left out of the canvas size because their coordinates
				  // are not used. The second pass places them at 0,0.
				  if (!component.equals("FVDESSubfileEntryField")) {
						if (uiInfo.positioning.equals("Absolute")) {
							Integer x = new Integer(oL.getField(0));
							Integer y = new Integer(oL.getField(1));
							Integer w = new Integer(oL.getField(2));
							Integer h = new Integer(oL.getField(3));

							if (maxWidth < w.intValue() + x.intValue()){
								maxWidth = w.intValue() + x.intValue();
							}
							if (maxHeight < h.intValue() + y.intValue()){
								maxHeight = h.intValue() + y.intValue();
							}
						}
						else {
							Integer x = new Integer(oL.getField(0));
							Integer y = new Integer(oL.getField(1));

							if (maxWidth < x.intValue()){
								maxWidth = x.intValue();
							}
							if (maxHeight < y.intValue()){
								maxHeight = y.intValue();
							}
						}
				  }
        }
        else {
          stepOne.fis.close();
          throw(new Exception( (String)msg.handleGetObject( "InvalidODGErr" ) ) );
        }
			}
			else {
				// Error
        stepOne.fis.close();
        throw(new Exception( (String)msg.handleGetObject( "InvalidODGErr" ) ) );
			}
		}

		File out = new File(uiInfo.javaSourceDir + inputFileClassName + ".java");
		ODGWriteJavaClass odgWjc =
			new ODGWriteJavaClass(frame, out, maxWidth, maxHeight, winX, winY, winTitle, uiInfo, true);

		// Cancelling the overwrite dialog stops the import before any part is written. The static
		// flag is reset here so the next import does not also cancel.
		if (OverWriteBox.cancelPressed == true) {
			if (odgWjc.destination != null)
				odgWjc.destination.close();
			stepOne.fis.close();
			OverWriteBox.cancelPressed = false;
			return;
		}

		// Create a new vector and set the size exact
		partVector = new ODGPart[lines];
		// Create vectors to conditionally hold the gridbag layout info
		ODGUniqueVector wVector = new ODGUniqueVector(lines);
		ODGUniqueVector hVector = new ODGUniqueVector(lines);

		line = null;
		// Terminal Component or "New" Component Loop
		FileInputStream fis2 = null;
		ODGFile stepTwo = new ODGFile( fileName );
		while( (line = stepTwo.getLine()) != null ) {
			ODGLine oL = new ODGLine(line);
			// Determine the action
			String action = oL.getWord(0);
			if ( action.equals("B") ) {
				// Base line, nothing to write
			}
			else if ( action.equals("P") ) {
				// Process the component piece op-codes.
				String component = oL.getWord(1);
				// Positioning - Converted Numeric fields
				Integer xv, yv, wv, hv;
				// Fields 0 and 1 of a subfile entry field are never read, and x and y are forced
				// to 0 instead.
				if (!component.equals("FVDESSubfileEntryField")) {
					xv = new Integer(oL.getField(0));
					yv = new Integer(oL.getField(1));
				}
				else {
					xv = new Integer("0");
					yv = new Integer("0");
				}
				wv = new Integer(oL.getField(2));
				hv = new Integer(oL.getField(3));
				// Create the part
				partVector[partCount] = new ODGPart();
				int xs = xv;
				int ws = wv;
				int hs = hv;
				// Width and height are recorded for every P line, including a component type that
				// matches none of the branches below.
				wVector.addElement(wv);
				hVector.addElement(hs);
				if (component.equals("FVDESPushButton")) {
					// Any non-radio part ends the current radio run, so the next radio button
					// starts a new group.
					radioButton = false;
					partPushButton++;
					// The per-type counter is prefixed before filtering, keeping names unique
					// within a type. The third button labelled "OK" becomes "3OK".
					String partName = preparePartName(partPushButton +
						oL.getField(16));
					String partLabel = preparePartLabel(oL.getField(16));
					int theStyle = new Integer(oL.getField(6)).intValue();
					partVector[partCount].setValues("FVDESPushButton", partName, partLabel, xs, 25, ws, hs, hs, theStyle);
					partVector[partCount].setOdgLine(oL);
					String bkColor = new String(oL.getField(10));
					// The letters D and V are replaced by fixed hex defaults, because decodeColor
					// needs exactly six hex digits.
					if (bkColor.equals("D") || (bkColor.equals("V")))
						bkColor = "00FF00";
					String fgColor = new String(oL.getField(12));
					if (fgColor.equals("D") || (fgColor.equals("V")))
						fgColor = "000000";
					// Create the color structure
					partVector[partCount].setColors(
						decodeColor(bkColor), decodeColor(fgColor) );
					// If the error log cannot be used, for any Throwable, the progress message
					// goes to standard output instead.
					try {
						ImportTaskGuide.errorLog.appendLog("Processed " + partName);
					}
					catch (Throwable e){
						System.out.println("Processed " + partName);
					}
					partCount++;
				}
				else if (component.equals("FVDESEntryField")) {
					radioButton = false;
					partEntryField++;
					String partName = preparePartName(partEntryField +
						oL.getField(8));
					String partLabel = preparePartLabel(oL.getField(8));
					int theStyle = new Integer(oL.getField(6)).intValue();
					partVector[partCount].setValues("FVDESEntryField", partName, partLabel, xs, 20, ws, hs, hs, theStyle);
					partVector[partCount].setOdgLine(oL);
					String bkColor = new String(oL.getField(10));
					if (bkColor.equals("D") || (bkColor.equals("V")))
						bkColor = "00FF00";
					String fgColor = new String(oL.getField(12));
					if (fgColor.equals("D") || (fgColor.equals("V")))
						fgColor = "000000";
					// Create the color structure
					partVector[partCount].setColors(
						decodeColor(bkColor), decodeColor(fgColor) );
					try {
						ImportTaskGuide.errorLog.appendLog("Processed " + partName);
					}
					catch (Throwable e){
						System.out.println("Processed " + partName);
					}
					partCount++;
				}
				else if (component.equals("FVDESStaticText")) {
					radioButton = false;
					partStaticText++;
					String partName = preparePartName(partStaticText +
						oL.getField(16));
					String partLabel = preparePartLabel(oL.getField(16));
					int theStyle = new Integer(oL.getField(6)).intValue();
					partVector[partCount].setValues("FVDESStaticText", partName, partLabel, xs, 20, ws, hs, hs, theStyle);
					partVector[partCount].setOdgLine(oL);
					String bkColor = new String(oL.getField(10));
					if (bkColor.equals("D") || (bkColor.equals("V")))
						bkColor = "00FF00";
					String fgColor = new String(oL.getField(12));
					if (fgColor.equals("D") || (fgColor.equals("V")))
						fgColor = "000000";
					// Create the color structure
					partVector[partCount].setColors(
						decodeColor(bkColor), decodeColor(fgColor) );
					try {
						ImportTaskGuide.errorLog.appendLog("Processed " + partName);
					}
					catch (Throwable e){
						System.out.println("Processed " + partName);
					}
					partCount++;
				}
				else if (component.equals("FVDESComboBox")) {
					radioButton = false;
					partComboBox++;
					String partName = preparePartName(partComboBox +
						oL.getField(8));
					String partLabel = preparePartLabel(oL.getField(8));
					int theStyle = new Integer(oL.getField(6)).intValue();
					partVector[partCount].setValues("FVDESComboBox", partName, partLabel, xs, 20, ws, hs, hs, theStyle);
					partVector[partCount].setOdgLine(oL);
					String bkColor = new String(oL.getField(10));
					if (bkColor.equals("D") || (bkColor.equals("V")))
						bkColor = "00FF00";
					String fgColor = new String(oL.getField(12));
					if (fgColor.equals("D") || (fgColor.equals("V")))
						fgColor = "000000";
					// Create the color structure
					partVector[partCount].setColors(decodeColor(bkColor), decodeColor(fgColor));
					try {
						ImportTaskGuide.errorLog.appendLog("Processed " + partName);
					}
					catch (Throwable e){
						System.out.println("Processed " + partName);
					}
					partCount++;
				}
				else if (component.equals("FVDESMultiLineEdit")) {
					radioButton = false;
					partMultiLineEdit++;
					String partName = preparePartName(partMultiLineEdit +
						oL.getField(8));
					String partLabel = preparePartLabel(oL.getField(8));
					int theStyle = new Integer(oL.getField(6)).intValue();
					// Only the multi-line edit passes its field-1 value here. The other P
					// components pass a constant in this argument.
					partVector[partCount].setValues("FVDESMultiLineEdit", partName, partLabel, xs, yv, ws, hs, hs, theStyle);
					partVector[partCount].setOdgLine(oL);
					String bkColor = new String(oL.getField(10));
					if (bkColor.equals("D") || (bkColor.equals("V")))
						bkColor = "00FF00";
					String fgColor = new String(oL.getField(12));
					if (fgColor.equals("D") || (fgColor.equals("V")))
						fgColor = "000000";
					// Create the color structure
					partVector[partCount].setColors(decodeColor(bkColor), decodeColor(fgColor));
					try {
						ImportTaskGuide.errorLog.appendLog("Processed " + partName);
					}
					catch (Throwable e){
						System.out.println("Processed " + partName);
					}
					partCount++;
				}
				else if (component.equals("FVDESCheckBox")) {
					radioButton = false;
					partCheckBox++;
					String partName = preparePartName(partCheckBox +
						oL.getField(16));
					String partLabel = preparePartLabel(oL.getField(16));
					int theStyle = new Integer(oL.getField(6)).intValue();
					partVector[partCount].setValues("FVDESCheckBox", partName, partLabel, xs, 20, ws, hs, hs, theStyle);
					partVector[partCount].setOdgLine(oL);
					String bkColor = new String(oL.getField(10));
					if (bkColor.equals("D") || (bkColor.equals("V")))
						bkColor = "00FF00";
					String fgColor = new String(oL.getField(12));
					if (fgColor.equals("D") || (fgColor.equals("V")))
						fgColor = "000000";
					// Create the color structure
					partVector[partCount].setColors(
						decodeColor(bkColor), decodeColor(fgColor) );
					try {
						ImportTaskGuide.errorLog.appendLog("Processed " + partName);
					}
					catch (Throwable e){
						System.out.println("Processed " + partName);
					}
					partCount++;
				}
				else if (component.equals("FVDESRadioButton")) {
					// Consecutive radio buttons share one group
					if (!radioButton) {
						radioButton = true;
						groupCount++;
					}
					partRadioButton++;
					String partName = preparePartName(partRadioButton +
						oL.getField(16));
					String partLabel = preparePartLabel(oL.getField(16));
					int theStyle = new Integer(oL.getField(6)).intValue();
					partVector[partCount].setValues("FVDESRadioButton", partName, partLabel, xs, 20, ws, hs, hs, theStyle);
					partVector[partCount].setOdgLine(oL);
					partVector[partCount].setPartGroup("radioGroup" + groupCount);
					String bkColor = new String(oL.getField(10));
					if (bkColor.equals("D") || (bkColor.equals("V")))
						bkColor = "00FF00";
					String fgColor = new String(oL.getField(12));
					if (fgColor.equals("D") || (fgColor.equals("V")))
						fgColor = "000000";
					// Create the color structure
					partVector[partCount].setColors(
							decodeColor(bkColor), decodeColor(fgColor) );
					try {
						ImportTaskGuide.errorLog.appendLog("Processed " + partName);
					}
					catch (Throwable e){
						System.out.println("Processed " + partName);
					}
					partCount++;
				}
				else if (component.equals("FVDESSubfileEntryField")) {
					radioButton = false;
					partSubfileEntryField++;
					String partName = preparePartName(partSubfileEntryField +
						oL.getField(8));
					String partLabel = preparePartLabel(oL.getField(8));
					int theStyle = new Integer(oL.getField(6)).intValue();
					partVector[partCount].setValues("FVDESSubfileEntryField", partName, partLabel, xs, 20, ws, hs, hs, theStyle);
					partVector[partCount].setOdgLine(oL);
					String bkColor = new String(oL.getField(10));
					if (bkColor.equals("D") || (bkColor.equals("V")))
						bkColor = "00FF00";
					String fgColor = new String(oL.getField(12));
					if (fgColor.equals("D") || (fgColor.equals("V")))
						fgColor = "000000";
					// Create the color structure
					partVector[partCount].setColors(
							decodeColor(bkColor), decodeColor(fgColor) );
					try {
						ImportTaskGuide.errorLog.appendLog("Processed " + partName);
					}
					catch (Throwable e){
						System.out.println("Processed " + partName);
					}
					partCount++;
				}
			}
			else if ( action.equals("W") ) {
				// Take the component and break it into one of these cases
				radioButton = false;
				String component = oL.getWord(1);
				if (component.equals("FVDESFrameWindow")) {
					// Process the component piece op-codes.
					Integer xv = new Integer(oL.getField(0));
					Integer yv = new Integer(oL.getField(1));
					Integer wv = new Integer(oL.getField(2));
					Integer hv = new Integer(oL.getField(3));
					// Create the part
					partVector[partCount] = new ODGPart();
					// hs is passed in both height arguments of setValues, as in every other
					// branch.
					int hs = hv;
					partFrameWindow++;
					String partName = preparePartName(partFrameWindow + oL.getField(8));
					String partLabel = preparePartLabel(oL.getField(16));
					int theStyle = new Integer(oL.getField(6)).intValue();
					partVector[partCount].setValues("FVDESFrameWindow", partName, partLabel, xv, yv, wv, hs, hs, theStyle);
					String bkColor = new String(oL.getField(10));
					if (bkColor.equals("D") || (bkColor.equals("V")))
						bkColor = "00FF00";
					String fgColor = new String(oL.getField(12));
					if (fgColor.equals("D") || (fgColor.equals("V")))
						fgColor = "000000";
					// Create the color structure
					partVector[partCount].setColors(decodeColor(bkColor), decodeColor(fgColor));
					try {
						ImportTaskGuide.errorLog.appendLog("Processed " + partName);
					}
					catch (Throwable e){
						System.out.println("Processed " + partName);
					}
					partCount++;
					// The frame window label becomes the title of the generated class.
					odgWjc.setTitle(partLabel);
				}
				else if (component.equals("FVDESCanvas")) {
					// Process the component piece op-codes.
					// Create the part
					partVector[partCount] = new ODGPart();
					int theStyle = new Integer(oL.getField(6)).intValue();
					// A canvas has no name, label or geometry, only a style and colors.
					partVector[partCount].setValues("FVDESCanvas", null, null, 0, 0, 0, 0, 0, theStyle);
					String bkColor = new String(oL.getField(10));
					if (bkColor.equals("D") || (bkColor.equals("V")))
						bkColor = "00FF00";
					String fgColor = new String(oL.getField(12));
					if (fgColor.equals("D") || (fgColor.equals("V")))
						fgColor = "000000";
					// Create the color structure
					partVector[partCount].setColors(decodeColor(bkColor), decodeColor(fgColor));
					try {
							ImportTaskGuide.errorLog.appendLog("Processed FVDESCanvas");
					}
					catch (Throwable e){
						System.out.println("Processed FVDESCanvas");
					}
					partCount++;
				}
				else if (component.equals("FVDESSubfile")) {
					Integer xv = new Integer(oL.getField(0));
					Integer yv = new Integer(oL.getField(1));
					Integer wv = new Integer(oL.getField(2));
					Integer hv = new Integer(oL.getField(3));
					// Create the part
					partVector[partCount] = new ODGPart();
					int hs = hv;
					partSubfile++;
					String partName = preparePartName(partSubfile + oL.getField(8));
					String partLabel = preparePartLabel(oL.getField(16));
					int theStyle = new Integer(oL.getField(6)).intValue();
					partVector[partCount].setValues("FVDESSubfile", partName, partLabel, xv, yv, wv, hs, hs, theStyle);
					String bkColor = new String(oL.getField(10));
					if (bkColor.equals("D") || (bkColor.equals("V")))
						bkColor = "00FF00";
					String fgColor = new String(oL.getField(12));
					if (fgColor.equals("D") || (fgColor.equals("V")))
						fgColor = "000000";
					partVector[partCount].setColors(decodeColor(bkColor), decodeColor(fgColor));
					try {
						ImportTaskGuide.errorLog.appendLog("Processed " + partName);
					}
					catch (Throwable e){
						System.out.println("Processed " + partName);
					}
					partCount++;
					// Subfile sizes are added to the grid vectors on top of the P-line entries, so
					// the vectors can hold more entries than there are P lines.
					wVector.addElement(wv);
					hVector.addElement(hs);
				}
				else if (component.equals("FVDESMenuBar")) {
					partVector[partCount] = new ODGPart();
					partMenuBar++;
					String partName = preparePartName(partMenuBar + oL.getField(8));
					String partLabel = preparePartLabel(oL.getField(16));
					int theStyle = new Integer(oL.getField(6)).intValue();
					partVector[partCount].setValues("FVDESMenuBar", partName, partLabel, 0, 0, 0, 0, 0, theStyle);
					String bkColor = new String(oL.getField(10));
					if (bkColor.equals("D") || (bkColor.equals("V")))
						bkColor = "00FF00";
					String fgColor = new String(oL.getField(12));
					if (fgColor.equals("D") || (fgColor.equals("V")))
						fgColor = "000000";
					// Create the color structure
					partVector[partCount].setColors(decodeColor(bkColor), decodeColor(fgColor));
					try {
						ImportTaskGuide.errorLog.appendLog("Processed " + partName);
					}
					catch (Throwable e){
						System.out.println("Processed " + partName);
					}
					partCount++;
				}
				else if (component.equals("FVDESMenuItem")) {
					// A top level item is a menu, a nested one a menu item
					partVector[partCount] = new ODGPart();
					String partName = null;
					// context counts open W menu lines that have no matching X yet. A menu item at
					// depth 0 becomes a top-level FVDESMenu, and a deeper one becomes an
					// FVDESMenuItem.
					if (context == 0) {
						partMenu++;
						partName = preparePartName(partMenu + oL.getField(16));
						String partLabel = preparePartLabel(oL.getField(16));
						int theStyle = new Integer(oL.getField(6)).intValue();
						partVector[partCount].setValues("FVDESMenu", partName, partLabel, 0, 0, 0, 0, 0, theStyle);
						// Menus and menu items carry null colors instead of decoded ones.
						partVector[partCount].setColors(null, null);
					}
					else {
						partMenuItem++;
						partName = preparePartName(partMenuItem + oL.getField(16));
						String partLabel = preparePartLabel(oL.getField(16));
						int theStyle = new Integer(oL.getField(6)).intValue();
						partVector[partCount].setValues("FVDESMenuItem", partName, partLabel, 0, 0, 0, 0, 0, theStyle);
						partVector[partCount].setColors(null, null);
					}
					try {
						ImportTaskGuide.errorLog.appendLog("Processed " + partName);
					}
					catch (Throwable e){
						System.out.println("Processed " + partName);
					}
					partCount++;
					context++;
				}
				else if (component.equals("FVDESSubmenu")) {
					partVector[partCount] = new ODGPart();
					partSubmenu++;
					String partName = preparePartName(partSubmenu + oL.getField(16));
					String partLabel = preparePartLabel(oL.getField(16));
					int theStyle = new Integer(oL.getField(6)).intValue();
					// The stored type is spelled "FVDESSubMenu", unlike the ODG tag
					// "FVDESSubmenu".
					partVector[partCount].setValues("FVDESSubMenu", partName, partLabel, 0, 0, 0, 0, 0, theStyle);
					String bkColor = new String(oL.getField(10));
					if (bkColor.equals("D") || (bkColor.equals("V")))
						bkColor = "00FF00";
					String fgColor = new String(oL.getField(12));
					if (fgColor.equals("D") || (fgColor.equals("V")))
						fgColor = "000000";
					// Create the color structure
					partVector[partCount].setColors(
						decodeColor(bkColor), decodeColor(fgColor) );
					try {
						ImportTaskGuide.errorLog.appendLog("Processed " + partName);
					}
					catch (Throwable e){
						System.out.println("Processed " + partName);
					}
					partCount++;
					// A submenu opens a level, so the items under it count as nested until its X
					// line.
					context++;
				}
			}
			// Look for an end window
			else if (action.equals("X")) {
				// Each X closes the innermost open menu item or submenu. It runs for every X line,
				// so context also drops for X lines that close other components.
				context--;
			}
			else if (action.equals("E")) {
				// All output happens on the E line, after every part has been collected. The
				// writer calls run in the order of the generated class, from class begin through
				// class end, and then the window listener.
				if (uiInfo.create.equals("Applet")) {
					// Write the beginning of the class
					odgWjc.writeAppletClassBegin(inputFileClassName, partVector, partCount, groupCount);
					// Write each component in the partVector
					odgWjc.writePart(partVector, partCount);
					// Write a method for the creation of the set methods
					odgWjc.writeWindowPart(partVector, partCount);
					// Positioning and sizing
					if (uiInfo.positioning.equals("Absolute"))
						odgWjc.writeAppletConstructor(inputFileClassName,
							partVector, partCount, uiInfo);
					else {
						odgWjc.writeAppletGridConstructor(inputFileClassName,
							partVector, partCount, wVector, hVector, uiInfo);
					}
					// Write the actionPerformed Method
					odgWjc.writeAppletActionPerformed(partVector, partCount);
					// Write the itemStateChanged Method
					odgWjc.writeAppletItemStateChanged(partVector, partCount);
					// Write the action methods for the push buttons
					odgWjc.writePushButtonMethods(partVector, partCount);
					// Write the action methods for the text fields
					odgWjc.writeTextMethods(partVector, partCount);
					// Write the action methods for the check boxes
					odgWjc.writeCheckboxMethods(partVector, partCount);
					// Write the action methods for the radio buttons
					odgWjc.writeRadiobuttonMethods(groupCount);
					// Write the action methods for the combo boxes
					odgWjc.writeChoiceMethods(partVector, partCount);
					// Write the action methods for the text boxes
					odgWjc.writeTextAreaMethods(partVector, partCount);
					// Write the action methods for the subfiles
					odgWjc.writeSubfileMethods(partVector, partCount);
					// Write the applet start method
					odgWjc.writeStart();
					// Write the applet stop method
					odgWjc.writeStop();
					// Write the applet destroy method
					odgWjc.writeDestroy();
					// Write the applet init method
					odgWjc.writeInit(inputFileClassName);
					// Write the applet main method
					odgWjc.writeAppletMain(inputFileClassName);
					// Write the end of the class
					odgWjc.writeClassEnd();
          // Indicate that there is a window listener for this class
          odgWjc.writeWindowListener(inputFileClassName);
				}
				else if (uiInfo.create.equals("Bean")) {
					// Bean class configuration
					odgWjc.writeBeanClassBegin(inputFileClassName, partVector, partCount, groupCount);
					// Write each component in the partVector
					odgWjc.writePart(partVector, partCount);
					// Write a method for the creation of the set methods
					odgWjc.writeWindowPart(partVector, partCount);
					// Positioning and sizing
					if (uiInfo.positioning.equals("Absolute"))
						odgWjc.writeBeanConstructor(inputFileClassName,	partVector, partCount, uiInfo);
					else {
						odgWjc.writeBeanGridConstructor(inputFileClassName, partVector, partCount, wVector, hVector, uiInfo);
					}
					// Write the actionPerformed Method
					odgWjc.writeBeanActionPerformed(inputFileClassName, partVector, partCount);
					// With a menu bar in the file, the bean gets writeSetMenuBar instead of the
					// item-state and per-component handler methods.
					if (menuBarFlag == false) {
						// Write the itemStateChanged Method
						odgWjc.writeBeanItemStateChanged(inputFileClassName, partVector, partCount);
						// Write the action methods for the push buttons
						odgWjc.writePushButtonMethods(partVector, partCount);
						// Write the action methods for the text fields
						odgWjc.writeTextMethods(partVector, partCount);
						// Write the action methods for the check boxes
						odgWjc.writeCheckboxMethods(partVector, partCount);
						// Write the action methods for the radio buttons
						odgWjc.writeRadiobuttonMethods(groupCount);
						// Write the action methods for the combo boxes
						odgWjc.writeChoiceMethods(partVector, partCount);
						// Write the action methods for the text boxes
						odgWjc.writeTextAreaMethods(partVector, partCount);
						// Write the action methods for the subfiles
						odgWjc.writeSubfileMethods(partVector, partCount);
					}
					else if (menuBarFlag == true) {
						// The include action listeners and setMenuBar(menuBarRef)
						odgWjc.writeSetMenuBar();
					}
					// Write the bean start method
					odgWjc.writeBeanStart();
					// Write the bean stop method
					odgWjc.writeBeanStop();
					// Write the bean destroy method
					odgWjc.writeBeanDestroy();
					// Write the bean init method
					odgWjc.writeBeanInit(inputFileClassName);
					// Write the bean add event listener method
					odgWjc.writeBeanAddListener(inputFileClassName);
					// Write the bean remove event listener method
					odgWjc.writeBeanRemoveListener(inputFileClassName);
					// Write the beans test main
					odgWjc.writeBeanMain(inputFileClassName, partVector, partCount);
					// Write the end of the class
					odgWjc.writeClassEnd();
					// Write the window listener
          odgWjc.writeWindowListener(inputFileClassName);
					// Start the Listener interface java output
					if (WriteJavaClass.newFile != null) {
						// Files have been outputed already, need a new name
						inputFileClassName = WriteJavaClass.newFile;
					}
					// The listener interface and event multicaster are separate files, written
					// only in Bean mode. Both writers pass false as their last argument, where the
					// main writer passes true.
					File out2 = new File(uiInfo.javaSourceDir + inputFileClassName + "Listener.java");
					// Build the java file
					ODGWriteJavaClass odgWil = new ODGWriteJavaClass(frame, out2, maxWidth, maxHeight, winX, winY, winTitle, uiInfo, false);
					File out3 = new File(uiInfo.javaSourceDir + inputFileClassName + "EventMulticaster.java");
					ODGWriteJavaClass odgWem = new ODGWriteJavaClass(frame, out3, maxWidth, maxHeight, winX, winY, winTitle, uiInfo, false);
					// Write the listener interface and the event multicaster
					odgWil.writeBeanListenerInterface(inputFileClassName, partVector, partCount);
					odgWem.writeBeanEventMulticaster(inputFileClassName, partVector, partCount);
					// Complete the class write
					if (odgWil.destination != null)
						odgWil.destination.close();
					if (odgWem.destination != null)
						odgWem.destination.close();
				}
			}
		}
		// Terminate the primary java export/output
		if (odgWjc.destination != null)
			odgWjc.destination.close();

		stepOne.fis.close();
		stepTwo.fis.close();
  }

	/**
	 * Turns six hex digits into comma-separated decimal components, so "00FF00" gives "0,255,0".
	 * Each pair is computed as 16 times the high digit plus the low digit. The input needs at
	 * least six characters, or charAt throws.
	 */
	public String decodeColor(String color)
  {
		StringBuffer hexClr = new StringBuffer(color);
		StringBuffer result = new StringBuffer();
		result.append((16 * Character.digit(hexClr.charAt(0),16)) + Character.digit(hexClr.charAt(1),16));
		result.append(",");
		result.append((16 * Character.digit(hexClr.charAt(2),16)) + Character.digit(hexClr.charAt(3),16));
		result.append(",");
		result.append((16 * Character.digit(hexClr.charAt(4),16)) + Character.digit(hexClr.charAt(5),16));
		return result.toString();
	}

	/**
	 * Takes the text before the first dot, so "a.b.odg" gives "a". A name with no dot makes
	 * substring throw, because indexOf returns -1.
	 */
	private static String extractClassName(File in) {
		String fullName = in.getName();	// Get the file name without the path
		int index = fullName.indexOf(".");	// Parsing out .odg in the file name
		String classFile = fullName.substring(0,index);
		return classFile;
	}

	/**
	 * Builds a label for use inside a generated string literal. Letters, digits, space characters
	 * and the listed ASCII punctuation pass through, and any other character becomes a space, so a
	 * tab turns into " ". A double quote or a backslash gets a backslash before it, so the output can be longer
	 * than the input.
	 */
	private String preparePartLabel(String input) {
		int idx = 0;
		int start = (int)' ';

		StringBuffer in = new StringBuffer(input);
		StringBuffer out= new StringBuffer(input.length());

		for (int i=0; i<input.length(); i++) {

			// By default, lets not allow it in
			boolean allow = false;

			// Let accepted symbols through immediately
			if (Character.isDigit(in.charAt(i)))
				allow = true;

			if (Character.isLowerCase(in.charAt(i)))
				allow = true;

			if (Character.isUpperCase(in.charAt(i)))
				allow = true;

			if (Character.isSpaceChar(in.charAt(i)))
				allow = true;

			if (in.charAt(i) == '!')
				allow = true;
			else if (in.charAt(i) == '@')
				allow = true;
			else if (in.charAt(i) == '#')
				allow = true;
			else if (in.charAt(i) == '$')
				allow = true;
			else if (in.charAt(i) == '%')
				allow = true;
			else if (in.charAt(i) == '^')
				allow = true;
			else if (in.charAt(i) == '&')
				allow = true;
			else if (in.charAt(i) == '*')
				allow = true;
			else if (in.charAt(i) == '(')
				allow = true;
			else if (in.charAt(i) == ')')
				allow = true;
			else if (in.charAt(i) == '_')
				allow = true;
			else if (in.charAt(i) == '+')
				allow = true;
			else if (in.charAt(i) == '-')
				allow = true;
			else if (in.charAt(i) == '=')
				allow = true;
			else if (in.charAt(i) == '{')
				allow = true;
			else if (in.charAt(i) == '}')
				allow = true;
			else if (in.charAt(i) == '[')
				allow = true;
			else if (in.charAt(i) == ']')
				allow = true;
			else if (in.charAt(i) == '|')
				allow = true;
			else if (in.charAt(i) == '\\')
				allow = true;
			else if (in.charAt(i) == ':')
				allow = true;
			else if (in.charAt(i) == '"')
				allow = true;
			else if (in.charAt(i) == ';')
				allow = true;
			else if (in.charAt(i) == '\'')
				allow = true;
			else if (in.charAt(i) == '<')
				allow = true;
			else if (in.charAt(i) == '>')
				allow = true;
			else if (in.charAt(i) == '?')
				allow = true;
			else if (in.charAt(i) == ',')
				allow = true;
			else if (in.charAt(i) == '.')
				allow = true;
			else if (in.charAt(i) == '/')
				allow = true;
			else if (in.charAt(i) == '~')
				allow = true;
			else if (in.charAt(i) == '`')
				allow = true;

			// Substitute these with a space, if not valid
			if (!allow)
				out = out.append(" ");
			else {
				// Escape double quotes and backslashes for the generated source
				if (in.charAt(i) == '"' || in.charAt(i) == '\\')
					out.append('\\');
				out = out.append(in.charAt(i));
			}
		}
		return out.toString();
	}

	/**
	 * Builds an identifier from letters and digits only, dropping everything else, so "2Save As"
	 * gives "2SaveAs". An input with no letters or digits gives an empty name.
	 */
	public String preparePartName(String input) {
		int i, idx=0, start=(int)' ';

		StringBuffer in = new StringBuffer(input);
		StringBuffer out= new StringBuffer(input.length());

		for (i=0; i<input.length(); i++) {

			// By default, lets not allow it in
			boolean allow = false;

			// Let accepted symbols through immediately
			if (Character.isDigit(in.charAt(i)))
				allow = true;
			if (Character.isLowerCase(in.charAt(i)))
				allow = true;
			if (Character.isUpperCase(in.charAt(i)))
				allow = true;
			// Every case below sets allow to false, which the default already does, so in effect
			// only the digit and letter tests above decide what is kept.
			if (Character.isSpaceChar(in.charAt(i)))
				allow = false;
			if (in.charAt(i) == '!')     allow = false;
			else if (in.charAt(i) == '@') allow = false;
			else if (in.charAt(i) == '#') allow = false;
			else if (in.charAt(i) == '$') allow = false;
			else if (in.charAt(i) == '%') allow = false;
			else if (in.charAt(i) == '^') allow = false;
			else if (in.charAt(i) == '&') allow = false;
			else if (in.charAt(i) == '*') allow = false;
			else if (in.charAt(i) == '(') allow = false;
			else if (in.charAt(i) == ')') allow = false;
			else if (in.charAt(i) == '+') allow = false;
			else if (in.charAt(i) == '-') allow = false;
			else if (in.charAt(i) == '=') allow = false;
			else if (in.charAt(i) == '{') allow = false;
			else if (in.charAt(i) == '}') allow = false;
			else if (in.charAt(i) == '[') allow = false;
			else if (in.charAt(i) == ']') allow = false;
			else if (in.charAt(i) == '|') allow = false;
			else if (in.charAt(i) == '\\')allow = false;
			else if (in.charAt(i) == ':') allow = false;
			else if (in.charAt(i) == '"') allow = false;
			else if (in.charAt(i) == ';') allow = false;
			else if (in.charAt(i) == '\'')allow = false;
			else if (in.charAt(i) == '<') allow = false;
			else if (in.charAt(i) == '>') allow = false;
			else if (in.charAt(i) == '?') allow = false;
			else if (in.charAt(i) == ',') allow = false;
			else if (in.charAt(i) == '.') allow = false;
			else if (in.charAt(i) == '/') allow = false;
			else if (in.charAt(i) == '~') allow = false;
			else if (in.charAt(i) == '`') allow = false;

			// Only letters and digits make it into the name
			if (allow)
				out = out.append(in.charAt(i));
		}
		return out.toString();
	}
}
