/*
 * Generates Java source text for an AWT applet or bean from an array of display-file parts,
 * writing every line through the inherited appendFile. writePart first rewrites part geometry and
 * overlap numbers (indicateYOverlap, one of two subfile adjusters, adjustXOverlap) and then writes
 * lazy getters, while writeWindowPart adds the getters for subfiles and menus. Class-begin writers
 * declare fields named by a type prefix plus partName, and the constructor, event and convenience
 * writers refer to those same names, so all of them must receive the same parts array and the same
 * newFile setting. Constructor writers set a placed flag on each part they write, which later
 * constructor passes and printYOverlap read.
 */
package com.ibm.as400ad.imports;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * Extends WriteJavaClass, from which it takes appendFile, the static newFile name override and the
 * frame title, position and size that the generated constructors and main methods write as
 * literals.
 */
public class ODGWriteJavaClass extends WriteJavaClass
{

	/**
	 * The options object also handed to the superclass; the generators read packageName, create,
	 * positioning, bgColor, fgColor and javaSourceDir from it. It is public and only read here, so
	 * replacing it between calls changes the output of later calls.
	 */
	public UIInfoStruct uiOptions;
	/**
	 * Pixels per grid cell for the two GridBag constructor writers. Both assign it for every part
	 * before dividing by it, 8 for push buttons and the computed unit otherwise, so neither the
	 * initial 8 nor a value left by an earlier call reaches a division.
	 */
	private int gridWeight = 8;

	/**
	 * Passes every argument unchanged to WriteJavaClass; any IOException comes from that
	 * superclass constructor, since the only other step is a field assignment.
	 */
	public ODGWriteJavaClass(Frame f, File o, int maxX, int maxY,
	  int panelId, int imageId, String file2genName, UIInfoStruct uiOpts,
	  boolean isEventHandlerRequired) throws IOException
	{
		super(f, o, maxX, maxY, panelId, imageId, file2genName, uiOpts,
		  isEventHandlerRequired);
		uiOptions =  uiOpts;
	}

	/**
	 * Used by writePart when positioning is not "Relative". For each subfile part the width starts
	 * at its current value and, for every subfile entry field in the array, is raised to that
	 * field's x plus 20 when larger, but limited to frameWidth minus the subfile's x. Example:
	 * subfile x 100, width 300, frameWidth 640; a field at x 350 gives 370, and a field at x 600
	 * gives 620, which is not below 540, so the width becomes 540. The subfile's newY is then
	 * taken from the entry fields.
	 */
	public void adjustSubfileA(ODGPart[] allParts, int numParts)
	  throws IOException
	{
		//
		// Adjust the width and y pos of subfile to line up correctly with the
		// subfile entry fields if an entry field runs past or is not
		// lined up with the subfile
		//

		int x = 0;
		// Declared outside the subfile loop and not reset per subfile; after the inner loop it
		// holds the newY of the last subfile entry field in array order, and that value becomes
		// the subfile's newY.
		int y = 0;
		for (int i = 0; i < numParts; i++)
		{
			// Only subfile parts are changed; the entry fields are read for their x and newY but
			// left as they are.
			if (allParts[i].partType.equals("FVDESSubfile"))
			{
				// Starting from the subfile's current width means a subfile already wider than
				// every field's x plus 20 keeps its width.
				x = allParts[i].getPartWidth();
				for (int j = 0; j < numParts; j++)
				{
					// Every subfile entry field in the array is compared with every subfile,
					// whichever subfile the field appears in.
					if (allParts[j].partType.equals("FVDESSubfileEntryField"))
					{
						y = allParts[j].getNewY();
						// Only a field whose x plus 20 exceeds the width reached so far can change
						// it; fields further left leave the width alone.
						if (x < (allParts[j].getPartX() + 20)) // 20 extra pixels
						{
							// The limit keeps the subfile's right edge within frameWidth: x plus
							// width may not pass frameWidth, so a field reaching at or past that
							// edge sets the width to exactly frameWidth minus the subfile's x.
							if ((allParts[j].getPartX() + 20) < (frameWidth -
							  allParts[i].getPartX()))
								x = allParts[j].getPartX() + 20;
							else
								x = frameWidth - allParts[i].getPartX();
						}
					}
				}
				// Width and newY are written back into the part object, so adjustXOverlap and
				// every generator that reads the subfile's geometry see the adjusted values.
				allParts[i].setPartWidth(x);
				allParts[i].setNewY(y);
			}
		}
	}

	/**
	 * Used by writePart when positioning is exactly "Relative". It follows adjustSubfileA step by
	 * step, except that the upper limit is the constant 1940 instead of frameWidth minus the
	 * subfile's x. Example: width 300 with fields at x 500 and then 2000 gives 520 after the first
	 * field and 1940 after the second, because 2020 is not below 1940.
	 */
	public void adjustSubfileR(ODGPart[] allParts, int numParts)
	  throws IOException
	{
		//
		// Adjust the width and y pos of subfile to line up correctly with the
		// subfile entry fields if an entry field runs past or is not
		// lined up with the subfile
		//
		int x = 0;
		// As in adjustSubfileA, y carries over between subfiles and ends as the newY of the last
		// subfile entry field in array order.
		int y = 0;
		for (int i = 0; i < numParts; i++)
		{
			if (allParts[i].partType.equals("FVDESSubfile"))
			{
				x = allParts[i].getPartWidth();
				for (int j = 0; j < numParts; j++)
				{
					if (allParts[j].partType.equals("FVDESSubfileEntryField"))
					{
						y = allParts[j].getNewY();
						// Same growth rule as adjustSubfileA: a field changes the width only when
						// its x plus 20 is larger than the width so far.
						if (x < (allParts[j].getPartX() + 20)) // 20 extra pixels
						{
							// width is capped at 1940 pixels
							if ((allParts[j].getPartX() + 20) < 1940)
								x = allParts[j].getPartX() + 20;
							else
								x = 1940;
						}
					}
				}
				// Writes back width and newY; adjustXOverlap, which writePart runs next, uses this
				// width when pushing parts that share the subfile's row.
				allParts[i].setPartWidth(x);
				allParts[i].setNewY(y);
			}
		}
	}

	/**
	 * Removes horizontal overlaps on shared rows by moving parts to the right. For every ordered
	 * pair (i, j) with the same newY, if i's x lies strictly between j's x and j's right edge, i's
	 * x becomes j's right edge. Example: j at x 10 with width 50 and i at x 30 on the same row
	 * move i to 60. Pairs are visited in array order using already updated positions, so a moved
	 * part can be pushed again by a later j; i equal to j never moves because i's x is not greater
	 * than itself.
	 */
	public void adjustXOverlap(ODGPart[] allParts, int numParts)
	  throws IOException
	{
		//
		// Adjust all components that share the same row and overlap with each
		// other
		//

		for (int i = 0; i < numParts; i++)
		{
			// The inner loop covers all j, not only later ones, so a part can be pushed by a part
			// that comes before or after it in the array.
			for (int j = 0; j < numParts; j++)
			{
				// A pair is skipped when either side is a push button, frame window, canvas,
				// subfile entry field, menu bar, menu item or submenu; only the remaining content
				// parts push or get pushed.
				if ((allParts[i].partType.equals("FVDESPushButton")) ||
				    (allParts[j].partType.equals("FVDESPushButton")) ||
				    (allParts[i].partType.equals("FVDESFrameWindow")) ||
				    (allParts[j].partType.equals("FVDESFrameWindow")) ||
				    (allParts[i].partType.equals("FVDESCanvas")) ||
				    (allParts[j].partType.equals("FVDESCanvas")) ||
				    (allParts[i].partType.equals("FVDESSubfileEntryField")) ||
				    (allParts[j].partType.equals("FVDESSubfileEntryField")) ||
					(allParts[i].partType.equals("FVDESMenuBar")) ||
					(allParts[j].partType.equals("FVDESMenuBar")) ||
					(allParts[i].partType.equals("FVDESMenuItem")) ||
					(allParts[j].partType.equals("FVDESMenuItem")) ||
					(allParts[i].partType.equals("FVDESSubMenu")) ||
					(allParts[j].partType.equals("FVDESSubMenu")))
					continue;
				// Rows match on exact newY equality, so parts one pixel apart vertically never
				// move each other.
				if (allParts[i].getNewY() == allParts[j].getNewY())
				{
					// Both bounds are strict: a part starting exactly at j's x is not moved here
					// (identical positions are what indicateYOverlap flags), and a part starting
					// exactly at j's right edge already touches without overlapping.
					if ((allParts[i].getPartX() > allParts[j].getPartX()) &&
					    (allParts[i].getPartX() < (allParts[j].getPartX() +
					      allParts[j].getPartWidth())))
					{
						// Only x changes and the width stays, so the moved part may now reach into
						// a part further right on the same row.
						allParts[i].setPartX(allParts[j].getPartX() +
						  allParts[j].getPartWidth());
					}
				}
			}
		}
	}

	/**
	 * Gives parts that sit at exactly the same x and newY a shared positive group number through
	 * setOverlap; ungrouped parts keep 0. Each eligible part i collects later parts j at the same
	 * position that are still unflagged, and if there are any, i and all of them receive the
	 * current number, which then increases. Example: parts 0, 2 and 5 all at (40, 80) are numbered
	 * 1 together when i is 0; at i 2 its only later partner, part 5, is already flagged, so no
	 * second group forms.
	 */
	public void indicateYOverlap(ODGPart[] allParts, int numParts)
	  throws IOException
	{   
		//
		// Checks to see if the fields could be on the same line, if so
		// it places a 'flag' to the Entity that can be used later to check if
		// this entity has already been placed
		//

		int flagCnt = 1;

		// Group numbers start at 1 because 0 is the value the constructor writers test for "not
		// overlapped" when deciding whether to write the overlap marker comment.
		for (int i = 0; i < numParts; i++)
		{
			// Frame windows, canvases, subfile entry fields and the menu-related parts never lead
			// a group, although all of them except subfile entry fields can still be collected as
			// followers.
			if ((allParts[i].partType.equals("FVDESFrameWindow")) ||
			    (allParts[i].partType.equals("FVDESCanvas")) ||
			    (allParts[i].partType.equals("FVDESSubfileEntryField")) ||
				(allParts[i].partType.equals("FVDESMenuBar")) ||
				(allParts[i].partType.equals("FVDESMenu")) ||
				(allParts[i].partType.equals("FVDESMenuItem")) ||
				(allParts[i].partType.equals("FVDESSubMenu")))
				continue;
			// Holds the indexes of this part's followers; a fresh vector per leader means one
			// leader's followers are never mixed into another group.
			Vector v = new Vector();
			// Starting at i plus 1 examines each pair once, with the earlier part in the array as
			// the leader.
			for (int j = (i + 1); j < numParts; j++)
			{
				if (allParts[i].getNewY() == allParts[j].getNewY())
				{
					if (allParts[i].getPartX() == allParts[j].getPartX())
					{
						// A follower must still be unflagged, so a part joins at most one group as
						// a follower; a subfile never leads a group and a subfile entry field
						// never follows one.
						if ((allParts[j].getOverlap() == 0) && (!allParts[i].
						  partType.equals("FVDESSubfile")) &&
						  (!allParts[j].partType.equals(
						  "FVDESSubfileEntryField")))
							v.addElement(new Integer(j));
					}
				}
			}
			if (v.size() > 0)
			{
				// The leader is numbered only when at least one follower was found, so a part with
				// no twin keeps 0.
				allParts[i].setOverlap(flagCnt);
				for (int j = 0; j < v.size(); j++)
				{
					// Recovers the stored int index from the vector element before flagging that
					// part with the same number as its leader.
					Integer partId = new Integer(v.elementAt(j).toString());
					allParts[partId.intValue()].setOverlap(flagCnt);
				}
				// Advanced only after a group is written, so group numbers are consecutive with no
				// gaps.
				flagCnt++;
			}
		}
	}

	/**
	 * Diagnostic output to standard output, not to the generated source. For each part with a
	 * nonzero overlap number that is not yet placed, it prints the part's name and every other
	 * part sharing that number, then the total. The total counts reporting parts, so a group of
	 * three unplaced parts adds 3. Because constructor writers set placed flags, parts they have
	 * already written are left out when this runs after them.
	 */
	public void printYOverlap(ODGPart[] allParts, int numParts)
	  throws IOException
	{
		//
		// Prints out the overlapping fields
		//
		int overlaps = 0;
		System.out.println("Checking for overlap parts");
		// Loops over all parts; the placed flag set by the constructor writers decides which
		// flagged parts still report.
		for (int i = 0; i < numParts; i++)
		{
			if ((allParts[i].getOverlap() != 0) && (!allParts[i].getPartPlaced()))
			{
				System.out.println("Part " + allParts[i].getPartName() +
				  " overlaps with:");
				overlaps++;
				for (int j = 0; j < numParts; j++)
				{
					// Matching on the group number finds every member regardless of its placed
					// flag; the i not equal to j test keeps a part from listing itself.
					if ((allParts[i].getOverlap() == allParts[j].getOverlap()) &&
					    (i != j))
					{
						System.out.println("Part " + allParts[j].getPartName());
					}
				}
				System.out.println("");
			}
		}
		// The total line is printed even when it is 0, so the report always ends with a count and
		// a blank line.
		System.out.println("Total overlapping fields is: " + overlaps);
		System.out.println("");
	}

	/**
	 * Writes the applet's actionPerformed method. Each push button, entry field and menu item gets
	 * its own if-block comparing the event source with that part's getter, for example
	 * getPushButtonOK() for a part named OK, followed by a print stub. The getters come from
	 * writePart and writeWindowPart and the listener registrations from the applet constructor
	 * writers; all use the same prefix plus partName, so renaming one side breaks the generated
	 * code. Other part types write nothing, leaving an empty body when nothing matches.
	 */
	public void writeAppletActionPerformed(ODGPart[] allParts, int numParts)
	  throws IOException
	{
		appendFile("	/**\n");
		appendFile("	 * This actionPerformed method was generated by display file\n");
		appendFile("	 * to AWT converter. Reimporting will overwrite this method.\n");
		appendFile("	 * It is invoked when action occurs on push buttons, entry\n");
		appendFile("	 * fields, or menu items.\n");
		appendFile("	 * @param evt java.awt.event.ActionEvent\n");
		appendFile("	 */\n");
		appendFile("	public void actionPerformed(java.awt.event.ActionEvent evt) {\n");

		// The three tests are independent ifs rather than else-if, but a part has a single type,
		// so at most one block is written per part.
		for (int i = 0; i < numParts; i++)
		{
			if (allParts[i].partType.equals("FVDESPushButton"))
			{
				// Calling the getter inside the comparison is harmless because the generated
				// getters create the component only while its field is null, so they return the
				// same instance that was registered with addActionListener.
				appendFile("		if ((evt.getSource() == getPushButton" +
				  allParts[i].partName + "()) ) {\n");
				// The part label is pasted into a Java string literal inside the generated print
				// statement, so it appears verbatim in the console message.
				appendFile("			System.out.println(\"" +
				  allParts[i].partLabel + " button pressed\");\n");
				appendFile("			// Add your code here\n");
				appendFile("		}\n");
			}
			if (allParts[i].partType.equals("FVDESEntryField"))
			{
				appendFile("		if ((evt.getSource() == getEntryField" +
				  allParts[i].partName + "()) ) {\n");
				appendFile("			System.out.println(\"Action on field " +
				  allParts[i].partLabel + "\");\n");
				appendFile("			// Add your code here\n");
				appendFile("		}\n");
			}
			if (allParts[i].partType.equals("FVDESMenuItem"))
			{
				appendFile("		if ((evt.getSource() == getMenuItem" +
				  allParts[i].partName + "()) ) {\n");
				appendFile("			System.out.println(\"" +
				  allParts[i].partLabel + " item selected\");\n");
				appendFile("			// Add your code here\n");
				appendFile("		}\n");
			}
		}
		// Closes the generated method; the next writer appends its member after this blank line.
		appendFile("	}\n");
		appendFile("\n");
	}

	/**
	 * Writes the start of the applet class: package and import lines, a header comment listing the
	 * uiOptions values, the class line, and a null-initialised field for each part that the
	 * getters and constructors later assign. The generated class implements ActionListener and
	 * ItemListener, so writeAppletActionPerformed and writeAppletItemStateChanged must also be
	 * written for it to compile. The closing brace of the class is not written here.
	 */
	public void writeAppletClassBegin(String className, ODGPart[] allParts,
	  int numParts, int numRadioButtonGroups) throws IOException
	{
		Object component = null;
		// newFile overrides the supplied name in every writer, so the class line, constructors and
		// listener names stay consistent only while newFile keeps the same value between calls.
		String classFileName = (newFile == null) ? className : newFile;

		// packageName is pasted as it stands; the bean writers use it again to qualify the
		// listener and multicaster names.
		appendFile("package " + uiOptions.packageName + ";\n");
		appendFile("\n");
		appendFile("import java.applet.*;\n");
		appendFile("import java.awt.*;\n");
		appendFile("import java.io.*;\n");
		appendFile("import java.util.*;\n");
		appendFile("import com.ibm.as400ad.util.*;\n");
		appendFile("/**\n");
		appendFile(" * This class was generated by display file to AWT converter.\n");
		appendFile(" * Reimporting will overwrite this class. The class extends\n");
		appendFile(" * applet and implements ActionListener and ItemListener.\n");
		appendFile(" * Options used to generate this class are as follows:\n");
		// These header lines copy the option values verbatim, including positioning, which
		// writePart also compares against "Absolute" and "Relative" to choose layout code.
		appendFile(" *  Type of Java code     : "+uiOptions.create+"\n");
		appendFile(" *  Component Positioning : "+uiOptions.positioning+"\n");
		appendFile(" *  Background Color      : "+uiOptions.bgColor+"\n");
		appendFile(" *  Foreground Color      : "+uiOptions.fgColor+"\n");
		appendFile(" *  Source directory      : "+uiOptions.javaSourceDir+"\n");
		appendFile(" */\n");
		// The class line opens the class body; every later applet writer appends members inside it
		// until the caller closes it.
		appendFile("public class " + classFileName + " extends java.applet.Applet " +
		  "implements java.awt.event.ActionListener, java.awt.event.ItemListener  "
		  + "{\n");
		appendFile("\n");
		appendFile("	// Declare the main panel\n");
		// mainPanel, buttonPanel and mainFrame are declared for every applet; the null-layout
		// constructor uses mainPanel and mainFrame, and the GridBag constructor also uses
		// buttonPanel.
		appendFile("	java.awt.Panel mainPanel = null;\n");
		appendFile("\n");
		appendFile("	// Declare the button panel\n");
		appendFile("	java.awt.Panel buttonPanel = null;\n");
		appendFile("\n");
		appendFile("	// Declare the main frame\n");
		appendFile("	java.awt.Frame mainFrame = null;\n");
		appendFile("\n");

		// Field names follow the pattern type prefix plus partName, for example pushButtonOK or
		// entryFieldNAME, which must match the getters written by writePart and writeWindowPart.
		for (int i = 0; i < numParts; i++)
		{
			if (allParts[i].partType.equals("FVDESPushButton"))
			{
				appendFile("	// Declare push button \"" + allParts[i].partLabel +
				  "\"\n");
				appendFile("	java.awt.Button pushButton" + allParts[i].partName +
				  " = null;\n");
				appendFile("\n");
			}
			// Entry fields are declared with the text field class from the util package imported
			// above; writePart's getter constructs it with the data type, length and validation
			// parsed from the part's line.
			if (allParts[i].partType.equals("FVDESEntryField"))
			{
				appendFile("	// Declare entry field \"" + allParts[i].partLabel +
				  "\"\n");
				appendFile("	com.ibm.as400ad.util.AS400VisualTextField entryField" +
				  allParts[i].partName + " = null;\n");
				appendFile("\n");
			}
			if (allParts[i].partType.equals("FVDESStaticText"))
			{
				appendFile("	// Declare static text \"" + allParts[i].partLabel +
				  "\"\n");
				appendFile("	java.awt.Label staticText" + allParts[i].partName +
				  " = null;\n");
				appendFile("\n");
			}
			if (allParts[i].partType.equals("FVDESComboBox"))
			{
				appendFile("	// Declare combo box \"" + allParts[i].partLabel +
				  "\"\n");
				appendFile("	java.awt.Choice comboBox" + allParts[i].partName +
				  " = null;\n");
				appendFile("\n");
			}
			if (allParts[i].partType.equals("FVDESMultiLineEdit"))
			{
				appendFile("	// Declare multiline edit box \"" + allParts[i].partLabel +
				  "\"\n");
				appendFile("	java.awt.TextArea multiLine" + allParts[i].partName +
				  " = null;\n");
				appendFile("\n");
			}
			if (allParts[i].partType.equals("FVDESCheckBox"))
			{
				appendFile("	// Declare check box \"" + allParts[i].partLabel +
				  "\"\n");
				appendFile("	java.awt.Checkbox checkBox" + allParts[i].partName +
				  " = null;\n");
				appendFile("\n");
			}
			if (allParts[i].partType.equals("FVDESRadioButton"))
			{
				appendFile("	// Declare radio button \"" + allParts[i].partLabel +
				  "\"\n");
				appendFile("	java.awt.Checkbox radioButton" + allParts[i].partName +
				  " = null;\n");
				appendFile("\n");
			}
			// One menuBar and one menu field serve every menu; the constructors reassign menu for
			// each menu part and add items to whatever menu was assigned last, so a menu part has
			// to precede its items in the array.
			if (allParts[i].partType.equals("FVDESMenuBar"))
			{
				appendFile("	// Declare menu bar and menu\n");
				appendFile("	java.awt.MenuBar menuBar = null;\n");
				appendFile("	java.awt.Menu menu = null;\n");
				appendFile("\n");
			}
			if (allParts[i].partType.equals("FVDESMenuItem"))
			{
				appendFile("	// Declare menu item \"" + allParts[i].partLabel +
				  "\"\n");
				appendFile("	java.awt.MenuItem menuItem" + allParts[i].partName +
				  " = null;\n");
				appendFile("\n");
			}
			// Subfiles are declared here, but their getters come from writeWindowPart, not
			// writePart.
			if (allParts[i].partType.equals("FVDESSubfile"))
			{
				appendFile("	// Declare subfile \"" + allParts[i].partLabel +
				  "\"\n");
				appendFile("	com.ibm.as400ad.util.AS400VisualSubfile subfile" +
				  allParts[i].partName + " = null;\n");
				appendFile("\n");
			}
			// Subfile entry fields get no field of their own; writeWindowPart turns them into
			// columns of the subfile through writeSubfileEntryField.
			if (allParts[i].partType.equals("FVDESSubfileEntryField"))
			{
			}
		}
		// numRadioButtonGroups is the highest group index, not a count: the loop runs from 0 up to
		// and including it, so 2 declares radioGroup0 to radioGroup2 and -1 declares none. The
		// constructors paste getPartGroup() into setCheckboxGroup, so that value has to name one
		// of these fields.
		if (numRadioButtonGroups != -1)
		{
			for (int i = 0; i <= numRadioButtonGroups; i++)
			{
				appendFile("	// Declare radio button group\n");
				appendFile("	java.awt.CheckboxGroup radioGroup" + i +
				  " = new CheckboxGroup();\n");
			}
		}
		appendFile("\n");
	}

/**
 * Methods for the Import Facility that write applet code.
 **/


   	/**
     * Generate the Java constructor of the applet class.  
     * @param thisTitle The class name used when no new file name is set.
     * @param thisPart The parts of the display file.
     * @param numParts The number of parts in the file. 
     * @param uiInfo The information provided by the frame window 
     * (background and foreground color).
     **/
    public void writeAppletConstructor(String thisTitle, ODGPart[] thisPart, int numParts, UIInfoStruct uiInfo) throws IOException {
	 
	    // The generated constructor is named after newFile when set, because a Java constructor
	    // must carry the class name that writeAppletClassBegin wrote.
	    String fileName = null;		   // name of the file
	    // Set when any frame window part exists; its only use is to pick one of the two size
	    // statements at the end.
	    boolean isFrameWindow = false;
	   
        // Use the new file name if one is set.
        if (newFile == null) {
            fileName = thisTitle;
        }
        else {
            fileName = newFile;
        }
        
        // Determine if we have any frame windows.
        for (int i = 0; i < numParts; i++) {
            if (thisPart[i].partType.equals("FVDESFrameWindow")){
                isFrameWindow = true;
            }
        }
        
        // The Javadoc and signature are written first; the body follows in the order panel, frame,
        // colours, window listener, components, menu bar, frame placement and show.
        appendFile("	/**\n");
        appendFile("	 * This constructor was generated by display file to AWT converter.\n");
        appendFile("	 * Reimporting will overwrite this constructor. This constructor\n");
        appendFile("	 * creates instances of components corresponding to parts in the\n");
        appendFile("	 * display file. The constructor uses a null layout manager allowing\n");
        appendFile("	 * each component to place themselves.\n");
        appendFile("	 */\n");
        appendFile("	public "+ fileName + "() {\n");
        
        //All the parts are added to a mainPanel and then the mainPanel
        //is added to the mainFrame.
        appendFile("		// Create the main panel with a null layout manager\n");
        // A null layout means each component keeps the size and location its getter sets, and
        // writePart writes those only when positioning is "Absolute".
        appendFile("		mainPanel = new Panel();\n");
        appendFile("		mainPanel.setLayout(null);\n");
        appendFile("\n");
        appendFile("		// Create the main frame with the specified options\n");
        // frameTitle comes from the superclass and is pasted inside quotes as the frame's title.
        appendFile("		mainFrame = new Frame(\"" + frameTitle + "\");\n");
        
        //Set the background and foreground of the main frame, if necessary
        if (!uiInfo.bgColor.equals("Color.default"))
        {
            // A colour equal to "Color.default" writes nothing; any other value is pasted as a
            // Java expression, so "Color.blue" writes mainFrame.setBackground(Color.blue);.
            appendFile("		mainFrame.setBackground(" + uiInfo.bgColor + ");\n");
        }
        if (!uiInfo.fgColor.equals("Color.default"))
        {
            appendFile("		mainFrame.setForeground(" + uiInfo.fgColor + ");\n");
        }
        appendFile("\n");
        
        appendFile("		// Create and add a default window listener to the main frame\n");
        // The generated code instantiates a class named after the applet plus WindowListener; none
        // of the methods here writes that class, so it has to be produced alongside the applet.
        appendFile("		"+fileName + "WindowListener l = new " + fileName + "WindowListener();\n");
        appendFile("		mainFrame.addWindowListener(l);\n");
        appendFile("\n");
	   	    
	    // One pass in array order: each part of a handled type that is not yet placed gets a
	    // getter call, an add to mainPanel and, where it fires events, a listener registration,
	    // and is then marked placed. The placed flag stays on the part, so running another
	    // constructor writer on the same array afterwards writes nothing for these parts.
	    for (int i = 0; i < numParts; i++) {
	         
	        //create push button DDS part
            if (thisPart[i].partType.equals("FVDESPushButton")) {
                // The placed test also keeps a part from being added twice if the same writer sees
                // it again within one run.
                if (thisPart[i].getPartPlaced() == false) {
                    appendFile("		// Add push button \"" + thisPart[i].partLabel + "\"\n");
                    // A nonzero overlap number from indicateYOverlap adds a marker comment only;
                    // the part is still added at its own position.
                    if (thisPart[i].getOverlap() != 0) {
                        appendFile("		// Overlapped part (display controlled by conditional indicator)\n");
                    }
                    // The getter call creates and configures the component and assigns its field,
                    // so the following add and listener lines can use the field directly.
                    appendFile("		getPushButton" + thisPart[i].partName + "();\n");
                    appendFile("		mainPanel.add(pushButton" + thisPart[i].partName + ");\n");
                    // Registering the applet itself works because the generated class implements
                    // ActionListener; the matching branch comes from writeAppletActionPerformed.
                    appendFile("		pushButton" + thisPart[i].partName + ".addActionListener(this);\n");
                    appendFile("\n");
                    thisPart[i].setPartPlaced(true);
                }
            }
            
            //entry field
            if (thisPart[i].partType.equals("FVDESEntryField")) {
                // Entry fields are registered for action events, and writeAppletActionPerformed
                // writes a branch for each of them.
                if (thisPart[i].getPartPlaced() == false) {
                    appendFile("		// Add entry field \"" + thisPart[i].partLabel + "\"\n");
                    if (thisPart[i].getOverlap() != 0) {
                        appendFile("		// Overlapped part (display controlled by conditional indicator)\n");
                    }
                    appendFile("		getEntryField" + thisPart[i].partName + "();\n");
                    appendFile("		mainPanel.add(entryField" + thisPart[i].partName + ");\n");
                    appendFile("		entryField" + thisPart[i].partName + ".addActionListener(this);\n");
                    appendFile("\n"); 
                    thisPart[i].setPartPlaced(true);
                }
            }

            //static text and combo boxes
            if (thisPart[i].partType.equals("FVDESStaticText")) {
                // Static text fires no events, so its block writes only the getter call and the
                // add, with no listener registration.
                if (thisPart[i].getPartPlaced() == false) {
                    appendFile("		// Add static text \"" + thisPart[i].partLabel + "\"\n");
                    if (thisPart[i].getOverlap() != 0) {
                        appendFile("		// Overlapped part (display controlled by conditional indicator)\n");
                    }
                    appendFile("		getStaticText" + thisPart[i].partName + "();\n");
                    appendFile("		mainPanel.add(staticText" + thisPart[i].partName + ");\n");
                    appendFile("\n"); 
                    thisPart[i].setPartPlaced(true);
                }
            }
            if (thisPart[i].partType.equals("FVDESComboBox")) {
                if (thisPart[i].getPartPlaced() == false) {
                    appendFile("		// Add combo box \"" + thisPart[i].partLabel + "\"\n");
                    if (thisPart[i].getOverlap() != 0) {
                        appendFile("		// Overlapped part (display controlled by conditional indicator)\n");
                    }
                    appendFile("		getComboBox" + thisPart[i].partName + "();\n");
                    appendFile("		mainPanel.add(comboBox" + thisPart[i].partName + ");\n");
                    // Combo boxes report selection through ItemListener, handled by the branch
                    // writeAppletItemStateChanged writes for them.
                    appendFile("		comboBox" + thisPart[i].partName + ".addItemListener(this);\n");
                    appendFile("\n"); 
                    thisPart[i].setPartPlaced(true);
                }
            }
            
            //multiline edit, check box, radio button and subfile
            if (thisPart[i].partType.equals("FVDESMultiLineEdit")) {
                if (thisPart[i].getPartPlaced() == false) {
                    appendFile("		// Add multiline edit box \"" + thisPart[i].partLabel + "\"\n");
                    if (thisPart[i].getOverlap() != 0) {
                        appendFile("		// Overlapped part (display controlled by conditional indicator)\n");
                    }
                    appendFile("		getMultiLine" + thisPart[i].partName + "();\n");
                    appendFile("		mainPanel.add(multiLine" + thisPart[i].partName + ");\n");
                    appendFile("\n"); 
                    thisPart[i].setPartPlaced(true);
                }
            }
            if (thisPart[i].partType.equals("FVDESCheckBox")) {
                if (thisPart[i].getPartPlaced() == false) {
                    appendFile("		// Add check box \"" + thisPart[i].partLabel + "\"\n");
                    if (thisPart[i].getOverlap() != 0) {
                        appendFile("		// Overlapped part (display controlled by conditional indicator)\n");
                    }
                    appendFile("		getCheckBox" + thisPart[i].partName + "();\n");
                    appendFile("		mainPanel.add(checkBox" + thisPart[i].partName + ");\n");
                    appendFile("		checkBox" + thisPart[i].partName + ".addItemListener(this);\n");
                    appendFile("\n"); 
                    thisPart[i].setPartPlaced(true);
                }
            }
            if (thisPart[i].partType.equals("FVDESRadioButton")) {
                if (thisPart[i].getPartPlaced() == false) {
                    appendFile("		// Add radio button \"" + thisPart[i].partLabel + "\"\n");
                    if (thisPart[i].getOverlap() != 0) {
                        appendFile("		// Overlapped part (display controlled by conditional indicator)\n");
                    }
                    appendFile("		getRadioButton" + thisPart[i].partName + "();\n");
                    appendFile("		mainPanel.add(radioButton" + thisPart[i].partName + ");\n");
                    // getPartGroup() is pasted as a Java expression and must name a radioGroupN
                    // field declared by writeAppletClassBegin; radio buttons given the same value
                    // share one CheckboxGroup.
                    appendFile("		radioButton" + thisPart[i].partName + ".setCheckboxGroup(" + thisPart[i].getPartGroup() + ");\n");
                    appendFile("		radioButton" + thisPart[i].partName + ".addItemListener(this);\n");
                    appendFile("\n"); 
                    thisPart[i].setPartPlaced(true);
                }
            }
            if (thisPart[i].partType.equals("FVDESSubfile")) {
                if (thisPart[i].getPartPlaced() == false) {
                    appendFile("		// Add subfile \"" + thisPart[i].partLabel + "\"\n");
                    if (thisPart[i].getOverlap() != 0) {
                        appendFile("		// Overlapped part (display controlled by conditional indicator)\n");
                    }
                    appendFile("		getSubfile" + thisPart[i].partName + "();\n");
                    appendFile("		mainPanel.add(subfile" + thisPart[i].partName + ");\n");
                    // Subfiles register the applet as item listener; writeAppletItemStateChanged
                    // writes the matching branch for each subfile.
                    appendFile("		subfile" + thisPart[i].partName + ".addItemListener(this);\n");
                    appendFile("\n"); 
                    thisPart[i].setPartPlaced(true);
                }
            }

            //MenuBar, Menu and MenuItems
            if (thisPart[i].partType.equals("FVDESMenuBar")) {
                if (thisPart[i].getPartPlaced() == false) {
                    appendFile("		// Create a menu bar\n");
                    // The getter is named by the array index i rather than partName, matching
                    // writeWindowPart, which names menu bar and menu getters by the same index;
                    // both must therefore see the parts in the same order.
                    appendFile("		menuBar=getMenuBar"+ i+"();\n");
                    appendFile("\n"); 
                    thisPart[i].setPartPlaced(true);
                }
            }

            if (thisPart[i].partType.equals("FVDESMenu")) {
                if (thisPart[i].getPartPlaced() == false) {
                    appendFile("		// Create and add menu\n");
                    // Each menu part replaces the single menu field and is added to menuBar, so
                    // the menu bar part must come earlier in the array.
                    appendFile("		menu=getMenu"+ i+"();\n");
                    appendFile("		menuBar.add(menu);\n");
                    appendFile("\n"); 
                    thisPart[i].setPartPlaced(true);
                }
            }

            if (thisPart[i].partType.equals("FVDESMenuItem")) {
                if (thisPart[i].getPartPlaced() == false) {
                    appendFile("		// Add menu item \"" + thisPart[i].partLabel + "\"\n");
                    appendFile("		getMenuItem" + thisPart[i].partName + "();\n");
                    // Items attach to the menu assigned most recently above, that is the nearest
                    // preceding menu part in array order.
                    appendFile("		menu.add(menuItem" + thisPart[i].partName + ");\n");
                    appendFile("		menuItem" + thisPart[i].partName + ".addActionListener(this);\n");
                    appendFile("\n"); 
                    thisPart[i].setPartPlaced(true);
                }
            }
	    }
	    
	    //Now that our mainPanel is complete we must add the mainPanel
        //to the mainFrame.
	     
        //Set the menu bar before adding the mainPanel
        for (int i = 0; i < numParts; i++) {
            if (thisPart[i].partType.equals("FVDESMenuBar")) {
                appendFile("		// Set menu bar to the current frame\n");
                // Written after all parts are created, so the menu bar already holds every menu;
                // one setMenuBar line is written per menu bar part.
                appendFile("		mainFrame.setMenuBar(menuBar);\n");
                appendFile("\n"); 
            }
        }
	    appendFile("		// Add mainPanel to the main frame\n");
        // The frame keeps its default BorderLayout, so mainPanel, which holds every component, is
        // added to its centre and fills it.
        appendFile("		mainFrame.add(mainPanel);\n");
        appendFile("\n"); 
	    	     
	    appendFile("		// Set location and size of the main frame\n");
	    // frameX, frameY, frameWidth and frameHeight come from the superclass and are written as
	    // literal numbers.
	    appendFile("		mainFrame.setLocation(" + frameX + "," + frameY + ");\n");  
	    
	    //Both branches write the same size.
	    if (isFrameWindow == true) {
	        // The generated height is frameHeight plus 50; for example a frameHeight of 400 writes
	        // 450.
	        appendFile("		mainFrame.setSize(" + (frameWidth) + "," + (frameHeight + 50) + ");\n");
	    }
	    else {
            appendFile("		mainFrame.setSize(" + frameWidth + "," + (frameHeight + 50) + ");\n");
	    }
	    appendFile("\n"); 
	    	    
	    appendFile("		// Show the main frame\n");
        // The frame is shown at the end of the generated constructor, after all components and the
        // menu bar are in place.
        appendFile("		mainFrame.show();\n");
        appendFile("\n");
        appendFile("	}\n");
        appendFile("\n");  
	}



  
  
  //===========================================================
  // Method:      public void writeAppletGridConstructor(String className,
  //                                                     ODGPart[] parts,
  //                                                     int partCount,
  //                                                     ODGUniqueVector uniqueDS,
  //                                                     ODGUniqueVector uniqueConstant,
  //                                                     UIInfoStruct  uiInfo) throws IOException
  // Function:    Writes constructor for Grid Bag to file - for Applets
  // Returns:     Void, but error if occurs
  //---------------------------------------------------------------  
  public void writeAppletGridConstructor(String className, ODGPart[] parts, int partCount, ODGUniqueVector uniqueDS, ODGUniqueVector uniqueConstant, UIInfoStruct uiInfo) throws IOException { 
    
    // maxY and yEnd follow the deepest part seen so far: maxY is its grid row plus its height,
    // yEnd its height, and the button panel row is their sum.
    int maxY=0;
    int yEnd=1;
    String productID = null;
    
    boolean menuBar=false;
    boolean groupBox=false;
    
    String name;
    
    // The generated constructor must carry the class name written by the class-begin writer, which
    // also prefers newFile.
    if (newFile==null)
      name=className;
    else
      name=newFile;
    
    
    // Starting at 1940 makes the grid unit at least 1940 / 485 = 4; only a part further right
    // raises it, for example a largest x of 2425 gives 2425 / 485 = 5.
    int largestX=1940;          // Initial lower bound for the largest x position
    
    for (int i=0;i<partCount;i++) {
      if (parts[i].getPartX()>largestX)
        largestX=parts[i].getPartX();
    }
    
    // Integer division; the result divides the x, newY, width and height of every part except push
    // buttons to give grid cells.
    int useGrid=largestX/485;   // Use grid as 1/485
    
    // Both flags only record existence; groupBox merely chooses between the two size statements at
    // the end.
    for (int i=0; i< partCount;i++) {
      if (parts[i].partType.equals("FVDESMenuBar"))
        menuBar=true;
      
      if (parts[i].partType.equals("FVDESFrameWindow"))
        groupBox=true;  
    }
    
    // The addPartWithConstraint helper is written ahead of the constructor, and only when there is
    // no menu bar.
    if (menuBar==false)
      writeConstraint();
    
    // The constructor Javadoc is fixed text; only the constructor name varies.
    appendFile("\t/**\n");
    appendFile("\t * This constructor was generated by display file to AWT converter.\n");
    appendFile("\t * Reimporting will overwrite this constructor. This constructor\n");
    appendFile("\t * creates instances of components corresponding to parts in the\n");
    appendFile("\t * display file. The constructor places each component using a\n");
    appendFile("\t * GridBag layout manager.\n");
    appendFile("\t */\n");    
    appendFile("\tpublic " + name + "() {\n");       
    // Without a menu bar one GridBagLayout instance is created and given to mainPanel, buttonPanel
    // and, below, mainFrame.
    if (menuBar==false) {     
      appendFile("\t\tGridBagLayout gridBag = new GridBagLayout();\n");
      appendFile("\n");
      appendFile("\t\t// Create the main panel with the gridbag layout manager\n");
      appendFile("\t\tmainPanel = new Panel();\n");
      appendFile("\t\tmainPanel.setLayout(gridBag);\n");
      appendFile("\n");
      appendFile("\t\t// Create the button panel with the gridbag layout manager\n");
      appendFile("\t\tbuttonPanel = new Panel();\n");
      appendFile("\t\tbuttonPanel.setLayout(gridBag);\n");
      appendFile("\n");
    }
    
    // mainFrame is created in both cases; only without a menu bar does it receive the shared
    // GridBag layout.
    appendFile("\t\t// Create the main frame with the specified options\n");
    appendFile("\t\tmainFrame = new Frame(\"" + frameTitle + "\");\n");
    
    if (menuBar==false)
      appendFile("\t\tmainFrame.setLayout(gridBag);\n");  
    
    if (!uiInfo.bgColor.equals("Color.default")) 
      appendFile("\t\tmainFrame.setBackground(" + uiInfo.bgColor + ");\n");
    
    if (!uiInfo.fgColor.equals("Color.default")) 
      appendFile("\t\tmainFrame.setForeground(" + uiInfo.fgColor + ");\n");
    
    appendFile("\n");
    appendFile("\t\t// Create and add a default window listener to the main frame\n");
    appendFile("\t\t" + name + "WindowListener l = new " + name + "WindowListener();\n");
    appendFile("\t\tmainFrame.addWindowListener(l);\n");    
    appendFile("\n");
    
    int xLocation;
    int yLocation;
    String fill;
    String anchor;
    int xPosition;
    int yPosition;
    int height_temp;   // Part height in grid cells
    int width_temp;    // Part width in grid cells
    
    // Each part goes through the same steps: choose the divisor, convert position and size to grid
    // cells, pick fill and anchor, track the lowest row, then write the add call for its type if
    // it is not yet placed.
    for (int i=0; i< partCount;i++) {
      
      // Unable to overlap push buttons (Grid Bag Layout) so default to gridWeight of 8
      
      if (parts[i].partType.equals("FVDESPushButton"))
        gridWeight=8;
      else
        gridWeight=useGrid;      
      
      // Example with unit 4: a static text at x 240 and newY 96 lands in column 60, row 24; a push
      // button at the same spot uses divisor 8 and lands in column 30, row 12.
      xLocation=(parts[i].getPartX()/gridWeight);
      yLocation=(parts[i].getNewY()/gridWeight);
      
      // Set fill and anchor per part
      if (parts[i].partType.equals("FVDESEntryField")) {
        // Entry fields and combo boxes stretch horizontally, multi-line edits and subfiles stretch
        // both ways, and everything else keeps its preferred size; every branch anchors WEST. The
        // strings are pasted into the generated call as constant names.
        fill=new String("GridBagConstraints.HORIZONTAL");
        anchor=new String("GridBagConstraints.WEST");
      }
      else if (parts[i].partType.equals("FVDESStaticText")) {
        fill=new String("GridBagConstraints.NONE");
        anchor=new String("GridBagConstraints.WEST");
      } 
      else if (parts[i].partType.equals("FVDESComboBox")) {
        fill=new String("GridBagConstraints.HORIZONTAL");
        anchor=new String("GridBagConstraints.WEST");
      } 
      else if (parts[i].partType.equals("FVDESMultiLineEdit")) {
        fill=new String("GridBagConstraints.BOTH");
        anchor=new String("GridBagConstraints.WEST");
      }
      else if (parts[i].partType.equals("FVDESCheckBox")) {
        fill=new String("GridBagConstraints.NONE");
        anchor=new String("GridBagConstraints.WEST");
      }
      else if (parts[i].partType.equals("FVDESRadioButton")) {
        fill=new String("GridBagConstraints.NONE");
        anchor=new String("GridBagConstraints.WEST");
      }
      else if (parts[i].partType.equals("FVDESSubfile")) {
        fill=new String("GridBagConstraints.BOTH");
        anchor=new String("GridBagConstraints.WEST");
      } 
      else if (parts[i].partType.equals("FVDESPushButton")) {
        fill=new String("GridBagConstraints.NONE");
        anchor=new String("GridBagConstraints.WEST");
      }      
      else {
        fill=new String("GridBagConstraints.NONE"); 
        anchor=new String("GridBagConstraints.WEST");
      }     
      
      
      // Ensure if height==0 then height=1
      if (parts[i].getPartHeight()==0) {
        height_temp=1;
      }
      else {
        // Nonzero heights are divided by the same divisor as the position, so a 40-pixel-high part
        // with unit 4 spans 10 rows.
        height_temp=(parts[i].getPartHeight()/gridWeight);
      }
      
      // Position in cells is used as is; no offset is added, so the top-left part sits at or near
      // row and column 0.
      xPosition=xLocation;
      yPosition=yLocation;
      
      // Example: a part at row 10 with height 3 sets maxY 13 and yEnd 3; a later part at row 12 is
      // not above 13 and changes nothing; one at row 20 with height 2 sets maxY 22 and yEnd 2, so
      // the button panel goes to row 24.
      if (yPosition > maxY) {
        maxY=(yPosition+height_temp);
        yEnd=height_temp;
      }
      
      // Ensure if width==0 then width=1
      if (parts[i].getPartWidth()==0)
        width_temp=1;
      else
        width_temp=(parts[i].getPartWidth()/gridWeight);
      
      // Push buttons go into buttonPanel, not mainPanel, with weights 1 and insets of 1 on every
      // side.
      if ((parts[i].partType.equals("FVDESPushButton")) && (parts[i].getPartPlaced()==false)) {
        appendFile("\t\t// Add push button \"" + parts[i].partLabel + "\"\n");
        if (parts[i].getOverlap() !=0)
          appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n");
        appendFile("\t\tgetPushButton" + parts[i].partName + "();\n");
        // The generated arguments follow the helper's parameter order: container, component,
        // column, row, width, height, fill, anchor, weightx, weighty, then the top, left, bottom
        // and right insets.
        appendFile("\t\taddPartWithConstraint(buttonPanel,pushButton" + parts[i].partName + "," + xPosition + "," + yPosition + ",\n");
        appendFile("\t\t    " + width_temp + "," + height_temp + "," + fill + "," + anchor + ",\n");
        appendFile("\t\t    1,1,1,1,1,1);\n");
        appendFile("\t\tpushButton" + parts[i].partName + ".addActionListener(this);\n");
        appendFile("\n");        
        
        parts[i].setPartPlaced(true);
      }  
      
      if ((parts[i].partType.equals("FVDESEntryField")) && (parts[i].getPartPlaced()==false)) {
        appendFile("\t\t// Add entry field \"" + parts[i].partLabel + "\"\n");
        if (parts[i].getOverlap() !=0)
          appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n");
        appendFile("\t\tgetEntryField" + parts[i].partName + "();\n");
        appendFile("\t\taddPartWithConstraint(mainPanel,entryField" + parts[i].partName + "," + xPosition + "," + yPosition + ",\n");
        // Entry fields, static text, combo boxes, check boxes and radio buttons span one row
        // whatever their height, while push buttons, multi-line edits and subfiles use the
        // computed height.
        appendFile("\t\t    " + width_temp + ",1," + fill + "," + anchor + ",\n");
        // Weights of 0.5 on both axes let these components share the panel's extra space.
        appendFile("\t\t    0.5,0.5,1,1,1,1);\n");
        appendFile("\t\tentryField" + parts[i].partName + ".addActionListener(this);\n");
        appendFile("\n");        
        
        parts[i].setPartPlaced(true);
      }  
      
      if ((parts[i].partType.equals("FVDESStaticText")) && (parts[i].getPartPlaced()==false)) {
        appendFile("\t\t// Add static text \"" + parts[i].partLabel + "\"\n");
        if (parts[i].getOverlap() !=0)
          appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n");
        appendFile("\t\tgetStaticText" + parts[i].partName + "();\n");
        appendFile("\t\taddPartWithConstraint(mainPanel,staticText" + parts[i].partName + "," + xPosition + "," + yPosition + ",\n");
        appendFile("\t\t    " + width_temp + ",1," + fill + "," + anchor + ",\n");
        appendFile("\t\t    0.5,0.5,1,1,1,1);\n");
        appendFile("\n");        
        
        parts[i].setPartPlaced(true);
      }
      
      if ((parts[i].partType.equals("FVDESComboBox")) && (parts[i].getPartPlaced()==false)) {
        appendFile("\t\t// Add combo box \"" + parts[i].partLabel + "\"\n");
        if (parts[i].getOverlap() !=0)
          appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n");
        appendFile("\t\tgetComboBox" + parts[i].partName + "();\n");
        appendFile("\t\taddPartWithConstraint(mainPanel,comboBox" + parts[i].partName + "," + xPosition + "," + yPosition + ",\n");
        appendFile("\t\t    " + width_temp + ",1," + fill + "," + anchor + ",\n");
        appendFile("\t\t    0.5,0.5,1,1,1,1);\n");
        appendFile("\t\tcomboBox" + parts[i].partName + ".addItemListener(this);\n");
        appendFile("\n");         
        
        parts[i].setPartPlaced(true);
      }
      
      if ((parts[i].partType.equals("FVDESMultiLineEdit")) && (parts[i].getPartPlaced()==false)) {
        appendFile("\t\t// Add multiline edit box \"" + parts[i].partLabel + "\"\n");
        if (parts[i].getOverlap() !=0)
          appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n");
        appendFile("\t\tgetMultiLine" + parts[i].partName + "();\n");
        appendFile("\t\taddPartWithConstraint(mainPanel,multiLine" + parts[i].partName + "," + xPosition + "," + yPosition + ",\n");
        appendFile("\t\t    " + width_temp + "," + height_temp + "," + fill + "," + anchor + ",\n");
        appendFile("\t\t    0.5,0.5,1,1,1,1);\n");
        appendFile("\n");        
        
        parts[i].setPartPlaced(true);
      } 
      
      if ((parts[i].partType.equals("FVDESCheckBox")) && (parts[i].getPartPlaced()==false)) {
        appendFile("\t\t// Add check box \"" + parts[i].partLabel + "\"\n");
        if (parts[i].getOverlap() !=0)
          appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n");
        appendFile("\t\tgetCheckBox" + parts[i].partName + "();\n");
        appendFile("\t\taddPartWithConstraint(mainPanel,checkBox" + parts[i].partName + "," + xPosition + "," + yPosition + ",\n");
        appendFile("\t\t    " + width_temp + ",1," + fill + "," + anchor + ",\n");
        appendFile("\t\t    0.5,0.5,1,1,1,1);\n");
        appendFile("\t\tcheckBox" + parts[i].partName + ".addItemListener(this);\n");
        appendFile("\n");        
        
        parts[i].setPartPlaced(true);
      } 
      
      if ((parts[i].partType.equals("FVDESRadioButton")) && (parts[i].getPartPlaced()==false)) {
        appendFile("\t\t// Add radio button \"" + parts[i].partLabel + "\"\n");
        if (parts[i].getOverlap() !=0)
          appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n");
        appendFile("\t\tgetRadioButton" + parts[i].partName + "();\n");
        appendFile("\t\taddPartWithConstraint(mainPanel,radioButton" + parts[i].partName + "," + xPosition + "," + yPosition + ",\n");
        appendFile("\t\t    " + width_temp + ",1," + fill + "," + anchor + ",\n"); 
        appendFile("\t\t    0.5,0.5,1,1,1,1);\n");
        // As in the null-layout writer, getPartGroup() must name a radioGroupN field declared by
        // the class-begin writer.
        appendFile("\t\tradioButton" + parts[i].partName + ".setCheckboxGroup(" + parts[i].getPartGroup() + ");\n");
        appendFile("\t\tradioButton" + parts[i].partName + ".addItemListener(this);\n");
        appendFile("\n");        
        
        parts[i].setPartPlaced(true);
      }    

      if ((parts[i].partType.equals("FVDESSubfile")) && (parts[i].getPartPlaced()==false)) {
        appendFile("\t\t// Add subfile \"" + parts[i].partLabel + "\"\n");
        if (parts[i].getOverlap() !=0)
          appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n");
        appendFile("\t\tgetSubfile" + parts[i].partName + "();\n");
        appendFile("\t\taddPartWithConstraint(mainPanel,subfile" + parts[i].partName + "," + xPosition + "," + yPosition + ",\n");
        appendFile("\t\t    " + width_temp + "," + height_temp + "," + fill + "," + anchor + ",\n");
        appendFile("\t\t    0.5,0.5,1,1,1,1);\n");
        appendFile("\t\tsubfile" + parts[i].partName + ".addItemListener(this);\n");
        appendFile("\n");        
        
        parts[i].setPartPlaced(true);
      } 
      
       if ((parts[i].partType.equals("FVDESMenuBar")) && (parts[i].getPartPlaced()==false)) {
        appendFile("\t\t// Create a menu bar\n");       
        // Named by the index i to match the getMenuBar getter that writeWindowPart writes for the
        // same array position.
        appendFile("\t\tmenuBar = getMenuBar" + i + "();\n");
        appendFile("\n");
        
        parts[i].setPartPlaced(true);
      } 
      
      if ((parts[i].partType.equals("FVDESMenu")) && (parts[i].getPartPlaced()==false)) {
        appendFile("\t\t// Create and add a menu\n");               
        appendFile("\t\tmenu=getMenu" + i + "();\n");
        appendFile("\t\tmenuBar.add(menu);\n");
        appendFile("\n");
        
        parts[i].setPartPlaced(true);        
      } 
      
      if ((parts[i].partType.equals("FVDESMenuItem")) && (parts[i].getPartPlaced()==false)) {
        appendFile("\t\t// Add menu item \"" + parts[i].partLabel + "\"\n");
        appendFile("\t\tgetMenuItem" + parts[i].partName + "();\n");
        appendFile("\t\tmenu.add(menuItem" + parts[i].partName + ");\n");
        appendFile("\t\tmenuItem" + parts[i].partName + ".addActionListener(this);\n");        
        appendFile("\n"); 
        
        parts[i].setPartPlaced(true);        
      }   
      
    }
    
    // mainPanel goes into mainFrame at column 0, row 1, filling both ways with full weight and
    // insets of 5, so it takes the frame's spare space.
    if (menuBar==false) {
      appendFile("\t\t// Add the mainPanel to the frame\n");
      appendFile("\t\taddPartWithConstraint(mainFrame,mainPanel,0,1,\n");
      appendFile("\t\t    1,1,GridBagConstraints.BOTH,GridBagConstraints.CENTER,\n");
      appendFile("\t\t    1.0,1.0,5,5,5,5);\n");
      appendFile("\n");
      
      // Place the buttonPanel below the lowest part, capped at row 510
      
      int buttonPanelYPos=0;
      
      // Example: maxY 30 and yEnd 2 give row 32; a sum above 510, such as 600, is replaced by 510.
      if ((maxY+yEnd) > 510) // buttonPanelYPosition
        buttonPanelYPos=510;
      else
        buttonPanelYPos=(maxY+yEnd);
      
      appendFile("\t\t// Add buttonPanel - Comment this code to prevent adding buttons\n");
      // The button panel sits inside mainPanel at column 1 of that row and spans 485 columns,
      // stretching horizontally.
      appendFile("\t\taddPartWithConstraint(mainPanel,buttonPanel,1," + buttonPanelYPos + ",\n");
      appendFile("\t\t    485,1,GridBagConstraints.HORIZONTAL,GridBagConstraints.WEST,\n"); 
      appendFile("\t\t    0.5,0.5,1,1,1,1);\n");
      appendFile("\n");  
    }
    else {
      // With a menu bar the panel setup above was skipped, and the menu bar is attached to the
      // frame here.
      appendFile("\t\t// Set menu bar to the current frame\n");
      appendFile("\t\tmainFrame.setMenuBar(menuBar);\n");
      appendFile("\n");   
    }
    
    appendFile("\t\t// Set location and size of the main frame\n");
    // Frame location and size are the same literals as in the null-layout writer, including the
    // extra 50 on the height.
    appendFile("\t\tmainFrame.setLocation(" + frameX +  "," + frameY + ");\n");    
    
    if (groupBox==true) {
      appendFile("\t\tmainFrame.setSize(" + frameWidth + "," + (frameHeight+50) + ");\n");
    }
    else {
      appendFile("\t\tmainFrame.setSize(" + frameWidth + "," + (frameHeight+50) + ");\n"); 
    }
    
    appendFile("\n");
    appendFile("\t\t// Show the main frame\n");
    appendFile("\t\tmainFrame.show();\n");
    appendFile("\n");
    
    appendFile("\t}\n");   
    appendFile("\n");
    
  }
  
  //===========================================================
  // Method:      public void writeAppletItemStateChanged(ODGPart[] parts,
  //                                                      int partCount) throws IOException
  // Function:    Writes itemStateChanged to file
  // Returns:     Void, but error if occurs
  //---------------------------------------------------------------   
  public void writeAppletItemStateChanged(ODGPart[] parts, int partCount) throws IOException {        
    // Writes the applet's itemStateChanged method with one if-block per combo box, check box,
    // radio button and subfile, comparing the event source with that part's getter and printing a
    // stub message. These are the parts the applet constructors register with
    // addItemListener(this), and the method is required because the applet class implements
    // ItemListener.
    appendFile("\t/**\n");    
    appendFile("\t * This itemStateChanged method was generated by display file\n");
    appendFile("\t * to AWT converter. Reimporting will overwrite this method.\n");
    appendFile("\t * It is invoked when an item has changed state in a combo\n");
    appendFile("\t * box, a check box, or a radio button.\n");
    appendFile("\t * @param evt java.awt.event.ItemEvent\n");
    appendFile("\t */\n");    
    // The signature matches java.awt.event.ItemListener, which writeAppletClassBegin declares on
    // the applet class.
    appendFile("\tpublic void itemStateChanged(java.awt.event.ItemEvent evt) {\n");
    
    // Each part adds at most one block, and parts of other types add nothing, so a page without
    // such parts yields an empty method body.
    for (int i=0; i< partCount;i++) {
      if (parts[i].partType.equals("FVDESComboBox")) {
        appendFile("\t\tif ((evt.getSource() == getComboBox" + parts[i].partName + "()) ) {\n");
        appendFile("\t\t\tSystem.out.println(\"" + parts[i].partLabel + " combo box selected\");\n");
        appendFile("\t\t\t// Add your code here\n");
        appendFile("\t\t}\n");    
      }  
      if (parts[i].partType.equals("FVDESCheckBox")) {
        appendFile("\t\tif ((evt.getSource() == getCheckBox" + parts[i].partName + "()) ) {\n");
        appendFile("\t\t\tSystem.out.println(\"Check box " + parts[i].partLabel + " selected\");\n");
        appendFile("\t\t\t// Add your code here\n");
        appendFile("\t\t}\n");            
      }
      if (parts[i].partType.equals("FVDESRadioButton")) {
        appendFile("\t\tif ((evt.getSource() == getRadioButton" + parts[i].partName + "()) ) {\n");
        appendFile("\t\t\tSystem.out.println(\"Radiobutton " + parts[i].partLabel + " selected\");\n");
        appendFile("\t\t\t// Add your code here\n");
        appendFile("\t\t}\n");               
      }  
      if (parts[i].partType.equals("FVDESSubfile")) {
        appendFile("\t\tif ((evt.getSource() == getSubfile" + parts[i].partName + "()) ) {\n");
        appendFile("\t\t\tSystem.out.println(\"Item in subfile " + parts[i].partLabel + " selected\");\n");
        appendFile("\t\t\t// Add your code here\n");
        appendFile("\t\t}\n");                          
      }               
    }
    
    appendFile("\t}\n");
    appendFile("\n");
  }

/**
 * WriteJavaClass objects are specialized to write various constructs and
 * methods. 
 */


	/** 
	 * Storage of various other options passed in to use during generation. */

/*********************************************************************
* writeBeanActionPerformed
*********************************************************************/
public void writeBeanActionPerformed(String theClassName, ODGPart[] parts, int numParts)
					throws IOException
{
	// Bean event flow: the generated actionPerformed maps a push button or menu item source to a
	// fire method, which hands a new EventObject to the listener multicaster field. Because
	// newFile is read through the class name here, it is a static field of WriteJavaClass shared
	// by all writer instances.
	int i;
	String className = null;

      if(WriteJavaClass.newFile == null) {
         className = theClassName;
      }else {
         className = WriteJavaClass.newFile;
      }

	// begin the actionPerformed method
	appendFile("	/**\n");
	appendFile("	 * This actionPerformed method was generated by display file\n");
	appendFile("	 * to AWT converter. Reimporting will overwrite this method.\n");
	appendFile("	 * It is invoked when action occurs on push buttons, entry\n");
	appendFile("	 * entry fields, or menu items.\n");
	appendFile("	 * @param evt java.awt.event.ActionEvent\n");
	appendFile("	 */\n");
	appendFile("	public void actionPerformed(java.awt.event.ActionEvent evt) {\n");

	// handle push buttons and menu items
	for(i=0; i<numParts; i++)
	{
		// First pass: the dispatch branches only; the fire methods are written in a second pass so
		// that they follow the closed actionPerformed body.
		if(parts[i].partType.equals("FVDESPushButton"))
		{
			appendFile("		if ((evt.getSource() == getPushButton" + parts[i].partName + "()) ) {\n");
			// The event passed on carries the bean itself as source, not the AWT component;
			// listeners tell the parts apart by which method is called.
			appendFile("			this.firePushButton" + parts[i].partName + "(new java.util.EventObject(this));\n");
			appendFile("		}\n");
		}
		if(parts[i].partType.equals("FVDESMenuItem"))
		{
			appendFile("		if ((evt.getSource() == getMenuItem" + parts[i].partName + "()) ) {\n");
			appendFile("			this.fireMenuItem" + parts[i].partName + "(new java.util.EventObject(this));\n");
			appendFile("		}\n");
		}

	}

	appendFile("	}\n");

	appendFile("\n");


	// create the fire methods for push buttons and menu items
	for(i=0; i<numParts; i++)
	{
		// Second pass: one protected fire method per push button and menu item, with names that
		// must match the calls written in the first pass.
		if(parts[i].partType.equals("FVDESPushButton"))
		{
			appendFile("	/**\n");
			appendFile("	 * This method was generated by display file to AWT \n");
			appendFile("	 * converter. Reimporting will overwrite this method.\n");
			appendFile("	 * This method handles events fired on push buttons using\n");
			appendFile("	 * the java.awt.AWTEventMulticaster class and the\n");
			appendFile("	 * java.util.EventListener interface.\n");
			appendFile("	 * @param newEvent java.util.EventObject\n");
			appendFile("	 */\n");
			appendFile("	protected void firePushButton" + parts[i].partName + "(java.util.EventObject newEvent) {\n");
			// The multicaster field stays null until a listener is added, so the generated fire
			// method returns without doing anything when there are no listeners.
			appendFile("		if(" + className + "ListenerEventMulticaster==null){\n");
			appendFile("			return;\n");
			appendFile("		}\n");
			// pushButtonXActionPerformed must exist in the generated listener interface and
			// multicaster, which writeBeanListenerInterface and writeBeanEventMulticaster write
			// for the same push button parts.
			appendFile("		" + className + "ListenerEventMulticaster.pushButton" + parts[i].partName + "ActionPerformed(newEvent);\n");
			appendFile("	}\n");
			appendFile("\n");
		}
		if(parts[i].partType.equals("FVDESMenuItem"))
		{
			appendFile("	/**\n");
			appendFile("	 * This method was generated by display file to AWT \n");
			appendFile("	 * converter. Reimporting will overwrite this method.\n");
			appendFile("	 * This method handles events fired on push buttons using\n");
			appendFile("	 * the java.awt.AWTEventMulticaster class and the\n");
			appendFile("	 * java.util.EventListener interface.\n");
			appendFile("	 * @param newEvent java.util.EventObject\n");
			appendFile("	 */\n");
			appendFile("	protected void fireMenuItem" + parts[i].partName + "(java.util.EventObject newEvent) {\n");
			appendFile("		if(" + className + "ListenerEventMulticaster==null){\n");
			appendFile("			return;\n");
			appendFile("		}\n");
			// menuItemXActionPerformed likewise has to match the method that
			// writeBeanListenerInterface declares and writeBeanEventMulticaster forwards for each
			// menu item.
			appendFile("		" + className + "ListenerEventMulticaster.menuItem" + parts[i].partName + "ActionPerformed(newEvent);\n");
			appendFile("	}\n");
			appendFile("\n");
		}
	}
}
/*********************************************************************
* writeBeanAddListener
*********************************************************************/
public void writeBeanAddListener(String theClassName)
					throws IOException
{
	// Writes addXListener, which replaces the multicaster field with the result of
	// XEventMulticaster.add. With the field still null the new listener itself is stored; a second
	// listener wraps both in a new multicaster, and further ones nest around the existing chain.
	// The listener and multicaster types are qualified with uiOptions.packageName.
	String className = null;

      if(WriteJavaClass.newFile == null) {
         className = theClassName;
      }else {
         className = WriteJavaClass.newFile;
      }

	// add method that adds a specific listener
	appendFile("	/**\n");
	appendFile("	 * This method was generated by display file to AWT\n");
	appendFile("	 * converter. Reimporting will overwrite this method.\n");
	appendFile("	 * This method implements code to add a listener to the\n");
	appendFile("	 * " + className + " class.\n");
	appendFile("	 * @param newListener " + uiOptions.packageName + "." + className + "Listener\n");
	appendFile("	 */\n");
	appendFile("	public void add" + className + "Listener(" + uiOptions.packageName + "." + className + "Listener newListener) {\n");
	// The generated assignment keeps whatever add returns: the new listener alone, the existing
	// chain, or a multicaster joining both.
	appendFile("		" + className + "ListenerEventMulticaster=\n");
	appendFile("		" + uiOptions.packageName + "." + className + "EventMulticaster.add(" + className + "ListenerEventMulticaster,newListener);\n");
	appendFile("		return;\n");
	appendFile("	}\n");
	appendFile("\n");

}

/*********************************************************************
* writeBeanClassBegin
*********************************************************************/
public void writeBeanClassBegin(String theClassName
						, ODGPart[] parts, int numParts
						, int numRadioGroups)
					throws IOException
{
	// Writes the start of the bean class. Its shape depends on whether any menu bar part exists:
	// with one, the class implements only ActionListener and Serializable and has no superclass;
	// without one, it extends Panel, also implements ItemListener and declares buttonPanel. Part
	// fields, radio groups and the transient listener field follow; the closing brace is not
	// written here.
	String className = null;
	int i;
	boolean foundMenuBar = false;

      if(WriteJavaClass.newFile == null) {
         className = theClassName;
      }else {
         className = WriteJavaClass.newFile;
      }

	// determine if there is a menu bar in this class
	for(i=0; i<numParts; i++) {
		// foundMenuBar must agree with the menu checks in the bean constructor writers, which
		// decide from the same parts whether to call Panel methods such as setLayout.
		if(parts[i].partType.equals("FVDESMenuBar")) {
			foundMenuBar = true;
		}
	}

	// begin class generation
	appendFile("package " + uiOptions.packageName + ";\n");
	appendFile("\n");
	appendFile("import java.awt.*;\n");
	appendFile("import java.io.*;\n");
	appendFile("import java.util.*;\n");
	appendFile("import com.ibm.as400ad.util.*;\n");

	// write the class comment and class header
	if(foundMenuBar == true) {
		appendFile("/**\n");
		appendFile(" * This bean was generated by display file to AWT converter.\n");
		appendFile(" * Reimporting will overwrite this bean. The bean extends\n");
		appendFile(" * MenuBar and implements ActionListener.\n");
		appendFile(" * Options used to generate this class are as follows:\n");
		appendFile(" *  Type of Java code     : " + uiOptions.create + "\n");
		appendFile(" *  Component Positioning : " + uiOptions.positioning + "\n");
		appendFile(" *  Background Color      : " + uiOptions.bgColor + "\n");
		appendFile(" *  Foreground Color      : " + uiOptions.fgColor + "\n");
		appendFile(" *  Source directory      : " + uiOptions.javaSourceDir + "\n");
		appendFile(" */\n");
		// Having no superclass, this bean is not a component; writeBeanMain therefore attaches its
		// menu bar to the frame with setMenuBarToFrame instead of adding the bean.
		appendFile("public class " + className + " implements java.awt.event.ActionListener, java.io.Serializable {\n");
		appendFile("\n");
	}
	else
	{
		appendFile("/**\n");
		appendFile(" * This bean was generated by display file to AWT converter.\n");
		appendFile(" * Reimporting will overwrite this bean. The bean extends\n");
		appendFile(" * Panel and implements ActionListener and ItemListener.\n");
		appendFile(" * Options used to generate this class are as follows:\n");
		appendFile(" *  Type of Java code     : " + uiOptions.create + "\n");
		appendFile(" *  Component Positioning : " + uiOptions.positioning + "\n");
		appendFile(" *  Background Color      : " + uiOptions.bgColor + "\n");
		appendFile(" *  Foreground Color      : " + uiOptions.fgColor + "\n");
		appendFile(" *  Source directory      : " + uiOptions.javaSourceDir + "\n");
		appendFile(" */\n");
		// As a Panel the bean can be added to a frame and given a layout; the constructor writers
		// call setLayout on it only in this case.
		appendFile("public class " + className + " extends java.awt.Panel implements java.awt.event.ActionListener, java.awt.event.ItemListener, java.io.Serializable {\n");
		appendFile("\n");

		// Declare the button panel
		appendFile("	// Declare the button panel\n");
		// Only the GridBag bean constructor uses buttonPanel; the null-layout bean constructor
		// adds every component directly to the bean.
		appendFile("	java.awt.Panel buttonPanel = null;\n");
		appendFile("\n");
	}

	/* iterate through all items in the container */
	for(i=0; i<numParts; i++)
	{
		// Field declarations mirror writeAppletClassBegin, with the same prefix plus partName
		// names the getters use.
		if(parts[i].partType.equals("FVDESPushButton")) {
			appendFile("	// Declare push button \"" + parts[i].partLabel + "\"\n");
			appendFile("	java.awt.Button pushButton" + parts[i].partName + " = null;\n");
			appendFile("\n");
		}
		if(parts[i].partType.equals("FVDESEntryField")) {
			appendFile("	// Declare entry field \"" + parts[i].partLabel + "\"\n");
			appendFile("	com.ibm.as400ad.util.AS400VisualTextField entryField" + parts[i].partName + " = null;\n");
			appendFile("\n");
		}
		if(parts[i].partType.equals("FVDESStaticText")) {
			appendFile("	// Declare static text \"" + parts[i].partLabel + "\"\n");
			appendFile("	java.awt.Label staticText" + parts[i].partName + " = null;\n");
			appendFile("\n");
		}
		if(parts[i].partType.equals("FVDESComboBox")) {
			appendFile("	// Declare combo box \"" + parts[i].partLabel + "\"\n");
			appendFile("	java.awt.Choice comboBox" + parts[i].partName + " = null;\n");
			appendFile("\n");
		}
		if(parts[i].partType.equals("FVDESMultiLineEdit")) {
			appendFile("	// Declare multiline edit box \"" + parts[i].partLabel + "\"\n");
			appendFile("	java.awt.TextArea multiLine" + parts[i].partName + " = null;\n");
			appendFile("\n");
		}
		if(parts[i].partType.equals("FVDESCheckBox")) {
			appendFile("	// Declare check box \"" + parts[i].partLabel + "\"\n");
			appendFile("	java.awt.Checkbox checkBox" + parts[i].partName + " = null;\n");
			appendFile("\n");
		}
		if(parts[i].partType.equals("FVDESRadioButton")) {
			appendFile("	// Declare radio button \"" + parts[i].partLabel + "\"\n");
			appendFile("	java.awt.Checkbox radioButton" + parts[i].partName + " = null;\n");
			appendFile("\n");
		}
		// menuBar and menu are declared for each menu bar part, as in the applet writer; the bean
		// constructors assign them and setMenuBarToFrame reads menuBar.
		if(parts[i].partType.equals("FVDESMenuBar")) {
			appendFile("	// Declare menu bar and menu\n");
			appendFile("	java.awt.MenuBar menuBar = null;\n");
			appendFile("	java.awt.Menu menu = null;\n");
			appendFile("\n");
		}
		if(parts[i].partType.equals("FVDESMenuItem")) {
			appendFile("	// Declare menu item \"" + parts[i].partLabel + "\"\n");
			appendFile("	java.awt.MenuItem menuItem" + parts[i].partName + " = null;\n");
			appendFile("\n");
		}
		if(parts[i].partType.equals("FVDESSubfile")) {
			appendFile("	// Declare subfile \"" + parts[i].partLabel + "\"\n");
			appendFile("	com.ibm.as400ad.util.AS400VisualSubfile subfile" + parts[i].partName + " = null;\n");
			appendFile("\n");
		}
		if(parts[i].partType.equals("FVDESSubfileEntryField")) {
			// subfile entry fields get no declaration of their own
		}
	}

	// The group bound is inclusive as in the applet writer: 2 declares radioGroup0 to radioGroup2
	// and -1 declares none.
	if(numRadioGroups != -1) {
		for(i=0; i<=numRadioGroups; i++) {
			appendFile("	// Declare radio button group\n");
			appendFile("	java.awt.CheckboxGroup radioGroup" + i + " = new CheckboxGroup();\n");
			appendFile("\n");
		}
	}

	/* Declare the Listener field */
	appendFile("	// Declare the ListenerEventMulticaster class\n");
	// Transient, so serialization skips the multicaster and a deserialized bean starts with a null
	// field, and therefore no listeners, until addXListener is called again.
	appendFile("	public transient " + uiOptions.packageName + "." + className + "Listener " + className + "ListenerEventMulticaster;\n");
	appendFile("\n");

}
    //end of class

/**
 * Writes the generated bean constructor and the event multicaster source
 * for display file parts.
 */


/**
 * Generates the bean class constructor source.
 *
 * @param     className The name of the class to create.
 * @param     parts The ODG parts list.
 * @param     numberOfParts The number of parts in the list.
 * @param     tempUiOptions The UI options for the class.
 */
public void writeBeanConstructor(String className, ODGPart parts[], int numberOfParts, UIInfoStruct tempUiOptions) throws IOException
{
	// Writes a null-layout bean constructor: Panel options only when there is no menu bar, then
	// for each unplaced part a getter call, an add to the bean itself and a listener registration
	// where applicable, marking the part placed.
	boolean menuPart=false;
	String containerName = null;

	// The constructor has to carry the class name written by writeBeanClassBegin, which makes the
	// same newFile choice.
	if(newFile == null)
	{
		containerName = className;
	}
	else
	{
		containerName = newFile;
	}


	appendFile("\t/**\n");
	appendFile("\t * This constructor was generated by display file to AWT converter.\n"); 
	appendFile("\t * Reimporting will overwrite this constructor. This constructor\n"); 
	appendFile("\t * creates instances of components corresponding to parts in the\n");
	appendFile("\t * display file. The constructor uses a null layout manager allowing\n");
	appendFile("\t * each component to place themselves.\n");
	appendFile("\t */\n");
	appendFile("\tpublic " + containerName + "() {\n"); 

	//Check for menu
	for(int x=0; x<numberOfParts; x++)
		if(parts[x].partType.equals("FVDESMenuBar")) 
			menuPart = true;
	//No menu on the page
	if(!menuPart)
	{	
		// setLayout, setBackground and setForeground are Panel methods, so they are written only
		// when the class-begin writer made the bean a Panel, that is when no menu bar exists.
		appendFile("\t\t// Set the specified options to the main panel\n");
		appendFile("\t\tsetLayout(null);\n");
		appendFile("\n");
	
		// Colours come from the tempUiOptions argument rather than the uiOptions field; a value
		// equal to "Color.default" writes nothing.
		if(!tempUiOptions.bgColor.equals("Color.default"))
		{
			appendFile("\t\tsetBackground(" + tempUiOptions.bgColor + ");\n");
		}

		if(!tempUiOptions.fgColor.equals("Color.default"))
		{
			appendFile("\t\tsetForeground(" + tempUiOptions.fgColor + ");\n");
		}
	}	
	//*****************************
	// Create the components
	//*****************************
	for(int x=0; x<numberOfParts; x++)
	{
				//**************************************************************
		if (parts[x].partType.equals("FVDESPushButton") && !parts[x].getPartPlaced()) 
		{
			// Each block follows one pattern: overlap marker comment, getter call, add to the
			// bean, listener where the component fires events, then the placed flag so a later
			// pass does not repeat the part.
			appendFile("\t\t// Add push button \""+ parts[x].partLabel +"\"\n");
			if (parts[x].getOverlap()!=0)
					appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n"); 
			appendFile("\t\tgetPushButton" + parts[x].partName + "();\n");
			// add is called on the bean itself, the Panel that holds every component in this
			// layout.
			appendFile("\t\tadd(" + "pushButton"+parts[x].partName + ");\n");
			appendFile("\t\tpushButton" + parts[x].partName+".addActionListener(this);\n");
			appendFile("\n");
			parts[x].setPartPlaced(true);
		}	
	
				//**************************************************************
		if ( parts[x].partType.equals("FVDESEntryField")&& !parts[x].getPartPlaced()) 
		{
			appendFile("\t\t// Add entry field \""+ parts[x].partLabel +"\"\n");
			if (parts[x].getOverlap()!=0)
					appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n"); 
			appendFile("\t\tgetEntryField" + parts[x].partName + "();\n");
			appendFile("\t\tadd(" + "entryField"+parts[x].partName + ");\n");
			appendFile("\t\tentryField" + parts[x].partName+".addActionListener(this);\n");
			appendFile("\n");
			parts[x].setPartPlaced(true);
		}	
	
				//**************************************************************
		if ( parts[x].partType.equals("FVDESStaticText")&& !parts[x].getPartPlaced()) 
		{
			appendFile("\t\t// Add static text \""+ parts[x].partLabel +"\"\n");
			if (parts[x].getOverlap()!=0)
					appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n"); 
			appendFile("\t\tgetStaticText" + parts[x].partName + "();\n");
			appendFile("\t\tadd(" + "staticText"+parts[x].partName + ");\n");
			appendFile("\n");
			parts[x].setPartPlaced(true);
		}	
				//**************************************************************
		if ( parts[x].partType.equals("FVDESComboBox")&& !parts[x].getPartPlaced()) 
		{
			appendFile("\t\t// Add combo box \""+ parts[x].partLabel + "\"\n");
			if(parts[x].getOverlap()!=0)
					appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n"); 
			appendFile("\t\tgetComboBox" + parts[x].partName + "();\n");
			appendFile("\t\tadd(" + "comboBox" + parts[x].partName + ");\n");
			appendFile("\t\tcomboBox" + parts[x].partName + ".addItemListener(this);\n");
			appendFile("\n");
			parts[x].setPartPlaced(true);
		}	
				//**************************************************************
		if ( parts[x].partType.equals("FVDESMultiLineEdit") && !parts[x].getPartPlaced()) 
		{
			appendFile("\t\t// Add multiline edit box \""+ parts[x].partLabel +"\"\n");
			if (parts[x].getOverlap()!=0)
					appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n"); 
			appendFile("\t\tgetMultiLine" + parts[x].partName + "();\n");
			appendFile("\t\tadd(" + "multiLine"+parts[x].partName + ");\n");
			appendFile("\n");
			parts[x].setPartPlaced(true);
		}	
	
							//**************************************************************
		if ( parts[x].partType.equals("FVDESCheckBox") && !parts[x].getPartPlaced()) 
		{
			appendFile("\t\t// Add check box \""+ parts[x].partLabel+ "\"\n");
			if (parts[x].getOverlap()!=0)
					appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n"); 
			appendFile("\t\tgetCheckBox" + parts[x].partName + "();\n");
			appendFile("\t\tadd(" + "checkBox"+parts[x].partName + ");\n");
			appendFile("\t\tcheckBox" + parts[x].partName+".addItemListener(this);\n");
			appendFile("\n");
			parts[x].setPartPlaced(true);
		}	
	
							//**************************************************************
		if ( parts[x].partType.equals("FVDESRadioButton") && !parts[x].getPartPlaced()) 
		{
			appendFile("\t\t// Add radio button \""+ parts[x].partLabel +"\"\n");
			if (parts[x].getOverlap()!=0)
					appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n"); 
			appendFile("\t\tgetRadioButton" + parts[x].partName + "();\n");
			appendFile("\t\tadd(" + "radioButton"+parts[x].partName + ");\n");
			appendFile("\t\tradioButton" + parts[x].partName + ".setCheckboxGroup(" + 
					parts[x].getPartGroup() + ");\n");
			appendFile("\t\tradioButton" + parts[x].partName+".addItemListener(this);\n");
			appendFile("\n");
			parts[x].setPartPlaced(true);
		}	
				//**************************************************************
		if ( parts[x].partType.equals("FVDESSubfile") && !parts[x].getPartPlaced()) 
		{
			appendFile("\t\t// Add subfile \""+ parts[x].partLabel +"\"\n");
			if (parts[x].getOverlap()!=0)
					appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n"); 
			appendFile("\t\tgetSubfile" + parts[x].partName + "();\n");
			appendFile("\t\tadd(" + "subfile"+parts[x].partName + ");\n");
			appendFile("\t\tsubfile" + parts[x].partName+".addItemListener(this);\n");
			appendFile("\n");
			parts[x].setPartPlaced(true);
		}	
	
			//**************************************************************
		if(parts[x].partType.equals("FVDESMenuBar") && !parts[x].getPartPlaced())
		{
			appendFile("\t\t// Create a menu bar\n");
			// Unlike the applet writers, the bean creates its menu bar directly instead of calling
			// a getMenuBar getter.
			appendFile("\t\tmenuBar = new MenuBar();\n");
			appendFile("\n");
			parts[x].setPartPlaced(true);
		}
		
			//**************************************************************
		if(parts[x].partType.equals("FVDESMenu") && !parts[x].getPartPlaced())
		{
			appendFile("\t\t// Create and add a menu\n");
			// getMenu is named by the array index x, matching writeWindowPart's getter for the
			// same position.
			appendFile("\t\tmenu=getMenu" + x + "();\n");
			appendFile("\t\tmenuBar.add(menu);\n");
			appendFile("\n");
			parts[x].setPartPlaced(true);
		}
	
			//**************************************************************
		if(parts[x].partType.equals("FVDESMenuItem") && !parts[x].getPartPlaced())
		{
			appendFile("\t\t// Add menu item \""+ parts[x].partLabel +"\"\n");
			appendFile("\t\tgetMenuItem" + parts[x].partName + "();\n");
			appendFile("\t\tmenu.add(" + "menuItem"+parts[x].partName + ");\n");
			appendFile("\t\tmenuItem" + parts[x].partName + ".addActionListener(this);\n");
			appendFile("\n");
			parts[x].setPartPlaced(true);
		}
	}
	appendFile("\t}\n");
	appendFile("\n");
}

/**
 * Generates the bean event multicaster source.
 *
 * @param     className The name of the class being imported.
 * @param     parts The ODG parts list.
 * @param     numberOfParts The number of parts in the list.
 */
public void writeBeanEventMulticaster(String className, ODGPart parts[], int numberOfParts) throws IOException
{
	// Writes a complete separate class, XEventMulticaster, beginning with its own package line, so
	// its output has to go to a source file of its own. It extends AWTEventMulticaster, implements
	// the generated listener interface, and forwards every listener method to both halves a and b.
	String containerName = null;

	if(newFile == null)
	{
		containerName = className;
	}
	else
	{
		containerName = newFile;
	}

	appendFile("package " + uiOptions.packageName + ";\n");
	appendFile("/**\n");                
	appendFile(" * This class was generated by display file to AWT converter.\n"); 
	appendFile(" * Reimporting will overwrite this method. This is the event\n"); 
	appendFile(" * multicaster class to support the " + containerName +"Listener interface.\n");      
	appendFile(" */\n");
	// Extending AWTEventMulticaster supplies the protected a and b fields and the removeInternal
	// helper used below.
	appendFile("public class " + containerName + "EventMulticaster extends java.awt.AWTEventMulticaster implements " + uiOptions.packageName + "." + containerName + "Listener {\n");
	appendFile("\n");
	
	appendFile("\t/**\n");
	appendFile("\t * This constructor was generated by display file to AWT\n"); 
	appendFile("\t * converter. Reimporting will overwrite this constructor.\n"); 
	appendFile("\t * This constructor supports multicast events.\n"); 
	appendFile("\t * @param a " + uiOptions.packageName + "." + containerName +"Listener\n");
	appendFile("\t * @param b " + uiOptions.packageName + "." + containerName +"Listener\n");
	appendFile("\t */\n");
	// The protected constructor hands a and b to AWTEventMulticaster, which keeps them in its
	// protected fields a and b used by the forwarding methods below.
	appendFile("\tprotected " + containerName + "EventMulticaster(" + uiOptions.packageName + "." + containerName +"Listener a, "+ uiOptions.packageName + "." + containerName +"Listener b) {\n");
	appendFile("\t\tsuper(a, b);\n");
	appendFile("\t}\n");
	appendFile("\n");

	appendFile("\t/**\n");
	appendFile("\t * This method was generated by display file to AWT\n"); 
	appendFile("\t * converter. Reimporting will overwrite this method.\n"); 
	appendFile("\t * This method adds listener to support multicast events.\n"); 
	appendFile("\t * @return " + uiOptions.packageName + "." + containerName +"Listener\n");
	appendFile("\t * @param a " + uiOptions.packageName + "." + containerName +"Listener\n");
	appendFile("\t * @param b " + uiOptions.packageName + "." + containerName +"Listener\n");
	appendFile("\t */\n");
	// The generated add returns one of its arguments or a new multicaster of this class, which
	// implements the generated Listener interface.
	appendFile("\tpublic static " + uiOptions.packageName + "." + containerName +"Listener add("+uiOptions.packageName+"."+containerName+"Listener a, "+uiOptions.packageName+"."+containerName+"Listener b) {\n");
	// A null side returns the other unchanged, so a single listener is never wrapped and every
	// multicaster created here has two non-null halves; the forwarding methods rely on that when
	// they call a and b without null checks.
	appendFile("\t\tif (a == null) return b;\n");
	appendFile("\t\tif (b == null) return a;\n");
	appendFile("\t\treturn new " + containerName + "EventMulticaster(a, b);\n");
	appendFile("\t}\n");
	appendFile("\n");

	appendFile("\t/**\n");
	appendFile("\t * This method was generated by display file to AWT\n"); 
	appendFile("\t * converter. Reimporting will overwrite this method.\n"); 
	appendFile("\t * This method removes listener to support multicast events.\n"); 
	appendFile("\t * @return " + uiOptions.packageName + "." + containerName +"Listener\n");
	appendFile("\t * @param a " + uiOptions.packageName + "." + containerName +"Listener\n");
	appendFile("\t * @param b " + uiOptions.packageName + "." + containerName +"Listener\n");
	appendFile("\t */\n");
	appendFile("\tpublic static " + uiOptions.packageName + "." + containerName +"Listener remove("+uiOptions.packageName+"."+containerName+"Listener a, "+uiOptions.packageName+"."+containerName+"Listener b) {\n");
	// AWTEventMulticaster.removeInternal returns null when a is the removed listener or null, a
	// itself when a is some other plain listener, and for a multicaster the result of its remove
	// method overridden below.
	appendFile("\t\treturn ("+uiOptions.packageName+"."+ containerName +"Listener)removeInternal(a, b);\n");
	appendFile("\t}\n");
	appendFile("\n");
	// removeInternal calls this on a nested multicaster; the inherited one rebuilds the rest
	// with addInternal, whose base multicaster the cast above would refuse.
	appendFile("\tprotected java.util.EventListener remove(java.util.EventListener oldl) {\n");
	// If the removed listener is one direct half, the other half is returned; otherwise both
	// halves are searched recursively and recombined with this class's add, so the result stays
	// castable to the listener type. Example: removing L2 from a pair (L1, L2) returns L1.
	appendFile("\t\tif (oldl == a) return b;\n");
	appendFile("\t\tif (oldl == b) return a;\n");
	appendFile("\t\treturn add(("+uiOptions.packageName+"."+containerName+"Listener)removeInternal(a, oldl), ("+uiOptions.packageName+"."+containerName+"Listener)removeInternal(b, oldl));\n");
	appendFile("\t}\n");
	appendFile("\n");

	// One forwarding method per push button, check box, radio button, menu item and subfile, the
	// same part types and name prefixes as writeBeanListenerInterface, which this class
	// implements; the two writers must stay in step for the generated code to compile.
	for(int x=0; x<numberOfParts; x++)
	{
		//**************************************************************
		if (parts[x].partType.equals("FVDESPushButton")) 
		{
			appendFile("\t/**\n");
			appendFile("\t * This actionPerformed method was generated by display file\n");
			appendFile("\t * to AWT converter. Reimporting will overwrite this method.\n");
			appendFile("\t * @param newEvent java.util.EventObject\n");
			appendFile("\t * @param e java.awt.event.ActionEvent\n");
			appendFile("\t */\n");
			appendFile("\tpublic void pushButton" + parts[x].partName + "ActionPerformed(java.util.EventObject newEvent) {\n");
			// Each method calls a first, then b, so listeners hear events in the order they were
			// added: a chain built from L1, L2 and L3 calls L1, L2, then L3.
			appendFile("\t\t(("+uiOptions.packageName+"."+containerName+"Listener)a).pushButton" + parts[x].partName + "ActionPerformed(newEvent);\n");
			appendFile("\t\t(("+uiOptions.packageName+"."+containerName+"Listener)b).pushButton" + parts[x].partName + "ActionPerformed(newEvent);\n");
			appendFile("\t}\n");
			appendFile("\n");
		}	

		//**************************************************************
		if (parts[x].partType.equals("FVDESCheckBox")) 
		{
			appendFile("\t/**\n");
			appendFile("\t * This itemStateChanged method was generated by display file\n");
			appendFile("\t * to AWT converter. Reimporting will overwrite this method.\n");
			appendFile("\t * @param newEvent java.util.EventObject\n");
			appendFile("\t */\n");
			appendFile("\tpublic void checkbox" + parts[x].partName + "ItemStateChanged(java.util.EventObject newEvent) {\n");
			appendFile("\t\t(("+uiOptions.packageName+"."+containerName+"Listener)a).checkbox" + parts[x].partName + "ItemStateChanged(newEvent);\n");
			appendFile("\t\t(("+uiOptions.packageName+"."+containerName+"Listener)b).checkbox" + parts[x].partName + "ItemStateChanged(newEvent);\n");
			appendFile("\t}\n");
			appendFile("\n");
		}
		
		//**************************************************************
		if (parts[x].partType.equals("FVDESRadioButton")) 
		{
			appendFile("\t/**\n");
			appendFile("\t * This itemStateChanged method was generated by display file\n");
			appendFile("\t * to AWT converter. Reimporting will overwrite this method.\n");
			appendFile("\t * @param newEvent java.util.EventObject\n");
			appendFile("\t */\n");
			appendFile("\tpublic void radiobutton" + parts[x].partName + "ItemStateChanged(java.util.EventObject newEvent) {\n");
			appendFile("\t\t(("+uiOptions.packageName+"."+containerName+"Listener)a).radiobutton" + parts[x].partName + "ItemStateChanged(newEvent);\n");
			appendFile("\t\t(("+uiOptions.packageName+"."+containerName+"Listener)b).radiobutton" + parts[x].partName + "ItemStateChanged(newEvent);\n");
			appendFile("\t}\n");
			appendFile("\n");
		}

		//**************************************************************
		if (parts[x].partType.equals("FVDESMenuItem")) 
		{
			appendFile("\t/**\n");
			appendFile("\t * This actionPerformed method was generated by display file\n");
			appendFile("\t * to AWT converter. Reimporting will overwrite this method.\n");
			appendFile("\t * @param newEvent java.util.EventObject\n");
			appendFile("\t * @param e java.awt.event.ActionEvent\n");
			appendFile("\t */\n");
			appendFile("\tpublic void menuItem" + parts[x].partName + "ActionPerformed(java.util.EventObject newEvent) {\n");
			appendFile("\t\t(("+uiOptions.packageName+"."+containerName+"Listener)a).menuItem" + parts[x].partName + "ActionPerformed(newEvent);\n");
			appendFile("\t\t(("+uiOptions.packageName+"."+containerName+"Listener)b).menuItem" + parts[x].partName + "ActionPerformed(newEvent);\n");
			appendFile("\t}\n");
			appendFile("\n");
		}

		//**************************************************************
		if (parts[x].partType.equals("FVDESSubfile")) 
		{
			appendFile("\t/**\n");
			appendFile("\t * This itemStateChanged method was generated by display file\n");
			appendFile("\t * to AWT converter. Reimporting will overwrite this method.\n");
			appendFile("\t * @param newEvent java.util.EventObject\n");
			appendFile("\t */\n");
			appendFile("\tpublic void subfile" + parts[x].partName + "ItemStateChanged(java.util.EventObject newEvent) {\n");
			appendFile("\t\t(("+uiOptions.packageName+"."+containerName+"Listener)a).subfile" + parts[x].partName + "ItemStateChanged(newEvent);\n");
			appendFile("\t\t(("+uiOptions.packageName+"."+containerName+"Listener)b).subfile" + parts[x].partName + "ItemStateChanged(newEvent);\n");
			appendFile("\t}\n");
			appendFile("\n");
		}
	}
	appendFile("}\n");
	appendFile("\n");
	appendFile("\n");
}
    // end of class ODGWriteJavaClass

/** <B>ODGWriteJavaClass</B> writes the Java source which will
 *  compose the final resultant Java class with API and graphical functionality
 *  as specified by the ODG.
 */



   /**
    * Writes the constructor of the generated class, which creates the
    * components for the display parts and places them with a GridBag layout.
    */
   public void writeBeanGridConstructor (String className, ODGPart parts[],
                              int displayParts,
                              ODGUniqueVector uniqueGroupVector,
                              ODGUniqueVector asynchronousParts,
                              UIInfoStruct uiLayout)
                              throws IOException
   {
      // Use the new file name as the class name when one is set
      String javaClassName;
      // Writes a GridBag bean constructor: the bean itself takes the GridBag layout, push buttons
      // go into buttonPanel and the other parts into the bean. The grid arithmetic and the fill
      // and anchor table match writeAppletGridConstructor.
      if (newFile==null)
         javaClassName = className;
      else
         javaClassName = newFile;

      int h;
      // Same unit rule as the applet version: maxX is at least 1940, so sizeUnit is at least 4; a
      // part at x 2910 gives 2910 / 485 = 6.
      int maxX=1940;

      for (h=0;h<displayParts;h++)  //Calculate xmax for the display
         if (parts[h].getPartX()>maxX)
            maxX=parts[h].getPartX();
      int sizeUnit=maxX/485;

      // An int used as a flag, 1 when any menu bar part exists.
      int menuBar=0;
      // Determine if this app uses menu bar
      for (h=0;h<displayParts;h++)
    	  if (parts[h].partType.equals("FVDESMenuBar"))
    		  menuBar=1;

      // The helper method is written only without a menu bar, matching the applet GridBag writer.
      if (menuBar==0) // only add this code if not menu bar app
    	  writeConstraint();

      // lastPlacedY and lastPlacedHeight play the roles of maxY and yEnd in the applet version: a
      // part whose row exceeds lastPlacedY sets it to that row plus the part's height.
      int lastPlacedY=0;
      int lastPlacedHeight=1;   // 1 is safe initial default
      int sizingWidth=0;
      int sizingHeight=0;

      appendFile("\t/**\n");
      appendFile("\t * This constructor was generated by display file to AWT converter.\n");
      appendFile("\t * Reimporting will overwrite this constructor. This constructor\n");
      appendFile("\t * creates instances of components corresponding to parts in the\n");
      appendFile("\t * display file. The constructor places each component using a \n");
      appendFile("\t * GridBag layout manager.\n");
      appendFile("\t */\n");
      appendFile("\tpublic "+javaClassName+"() {\n");

      // Layout, colours and the button panel are written only without a menu bar, when the
      // class-begin writer has made the bean a Panel.
      if (menuBar==0) {
	      appendFile("\t\tGridBagLayout gridBag = new GridBagLayout();\n");
	      appendFile("\n");
	      appendFile("\t\t// Set the specified options to the main panel\n");
	      appendFile("\t\tsetLayout(gridBag);\n");
	      if ((!uiLayout.bgColor.equals("Color.default"))) {
	    	  appendFile("\t\tsetBackground("+uiLayout.bgColor+");\n");
	      }
	      if ((!uiLayout.fgColor.equals("Color.default"))) {
	    	  appendFile("\t\tsetForeground("+uiLayout.fgColor+");\n");
	      }
	      appendFile("\n");

	      appendFile("\t\t// Create the button panel with the gridbag layout manager\n");
	      appendFile("\t\tbuttonPanel = new Panel();\n");
	      appendFile("\t\tbuttonPanel.setLayout(gridBag);\n");
	      appendFile("\n");
      }

      // gridWeight is reassigned for every part before any division, 8 for push buttons and
      // sizeUnit for the rest.
      for (h=0;h<displayParts;h++) {
          if (parts[h].partType.equals("FVDESPushButton")) {
        	  gridWeight=8;
          }
          else {
        	  gridWeight=sizeUnit;
          }
          // Example with sizeUnit 4: x 120 and newY 48 give column 30, row 12; a push button at
          // that spot gets column 15, row 6.
          int x=parts[h].getPartX()/gridWeight;
          int y=parts[h].getNewY()/gridWeight;

        /* Calculate fill style and anchor constraints */
        String fill,anchor;

        // The strings are pasted as constant names into the generated call, so they must spell
        // GridBagConstraints fields exactly.
        if ((parts[h].partType.equals("FVDESEntryField"))) {
        	fill=new String("GridBagConstraints.HORIZONTAL");
        	anchor=new String("GridBagConstraints.WEST");
        }
        else if ((parts[h].partType.equals("FVDESStaticText"))) {
            fill=new String("GridBagConstraints.NONE");
        	anchor=new String("GridBagConstraints.WEST");
        }
        else if ((parts[h].partType.equals("FVDESComboBox"))) {
        	fill=new String("GridBagConstraints.HORIZONTAL");
        	anchor=new String("GridBagConstraints.WEST");
        }
        else if ((parts[h].partType.equals("FVDESMultiLineEdit"))) {
        	fill=new String("GridBagConstraints.BOTH");
        	anchor=new String("GridBagConstraints.WEST");
        }
        else if ((parts[h].partType.equals("FVDESCheckBox"))) {
            fill=new String("GridBagConstraints.NONE");
        	anchor=new String("GridBagConstraints.WEST");
        }
        else if ((parts[h].partType.equals("FVDESRadioButton"))) {
            fill=new String("GridBagConstraints.NONE");
        	anchor=new String("GridBagConstraints.WEST");
        }
        else if ((parts[h].partType.equals("FVDESSubfile"))) {
        	fill=new String("GridBagConstraints.BOTH");
        	anchor=new String("GridBagConstraints.WEST");
        }
        else if ((parts[h].partType.equals("FVDESPushButton"))) {
            fill=new String("GridBagConstraints.NONE");
            anchor=new String("GridBagConstraints.WEST");
        }
        else {
            fill=new String("GridBagConstraints.NONE");
        	anchor=new String("GridBagConstraints.WEST");
        }

        // A zero height becomes one grid row; other heights are divided by the current divisor.
        if ((parts[h].getPartHeight()==0))
          sizingHeight=1;
        else
        	sizingHeight=parts[h].getPartHeight()/ gridWeight;
        // Example: a part at row 8 with height 2 sets lastPlacedY 10 and lastPlacedHeight 2; a
        // later part at row 9 is ignored because 9 is not above 10; the button panel then goes to
        // row 12.
        if (y>lastPlacedY) {
        	lastPlacedY=y+sizingHeight;
        	lastPlacedHeight=sizingHeight;
        }

        if ((parts[h].getPartWidth()==0))
          sizingWidth=1; // set default to 1 for controls with no height/width
        else
          sizingWidth=parts[h].getPartWidth()/ gridWeight;


        if ((parts[h].partType.equals("FVDESPushButton")) &&
        	(parts[h].getPartPlaced()==false)) {
          appendFile("\t\t// Add push button \""+parts[h].partLabel+"\"\n");
          if (parts[h].getOverlap()!=0) {
        	  appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n");}

          appendFile("\t\tgetPushButton"+
                     parts[h].partName+"();\n");
          // Push buttons are collected in buttonPanel, which is itself added to the bean after the
          // loop.
          appendFile("\t\taddPartWithConstraint(buttonPanel,pushButton"+
                      parts[h].partName+","+
                      x+","+
                      y+",\n");
          appendFile("\t\t    "+
                      sizingWidth+","+
                      sizingHeight+","+
                      fill+","+
                      anchor+",\n");
          appendFile("\t\t    1,1,1,1,1,1);\n");

          appendFile("\t\tpushButton"+
                      parts[h].partName+".addActionListener(this);\n");

          appendFile("\n");

          parts[h].setPartPlaced(true);
        }

        if ((parts[h].partType.equals("FVDESEntryField"))  &&
      		  (parts[h].getPartPlaced()==false)) {

      		appendFile("\t\t// Add entry field \""+parts[h].partLabel+"\"\n");
            if (parts[h].getOverlap()!=0) {
          	  appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n");}

      		appendFile("\t\tgetEntryField"+
      			parts[h].partName+"();\n");
      		// Other components are added to the bean itself, which carries the GridBag layout set
      		// above.
      		appendFile("\t\taddPartWithConstraint(this,entryField"+
      			parts[h].partName+","+
      			x+","+
      			y+",\n");
      		appendFile("\t\t    "+
      			sizingWidth+",1,"+
      			fill+","+
      			anchor+",\n");
      		appendFile("\t\t    0.5,0.5,1,1,1,1);\n");

      		appendFile("\t\tentryField"+
      			parts[h].partName+".addActionListener(this);\n");

            appendFile("\n");

      		parts[h].setPartPlaced(true);
      	  }

        if ((parts[h].partType.equals("FVDESStaticText")) &&
        	(parts[h].getPartPlaced()==false)) {
          appendFile("\t\t// Add static text \""+parts[h].partLabel+"\"\n");
          if (parts[h].getOverlap()!=0) {
        	  appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n");}

          appendFile("\t\tgetStaticText"+
        		  parts[h].partName+"();\n");
          appendFile("\t\taddPartWithConstraint(this,staticText"+
        		  parts[h].partName+","+
                  x+","+
                  y+",\n");
          appendFile("\t\t    "+
                  sizingWidth+",1,"+
                  fill+","+
                  anchor+",\n");
          appendFile("\t\t    0.5,0.5,1,1,1,1);\n");

          appendFile("\n");

          parts[h].setPartPlaced(true);
        }

        if ((parts[h].partType.equals("FVDESComboBox"))  &&
          	(parts[h].getPartPlaced()==false)) {

      		appendFile("\t\t// Add combo box \""+parts[h].partLabel+"\"\n");
      		if (parts[h].getOverlap()!=0) {
      			appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n");}

      		appendFile("\t\tgetComboBox"+
      			parts[h].partName+"();\n");
      		appendFile("\t\taddPartWithConstraint(this,comboBox"+
      			parts[h].partName+","+
      			x+","+
      			y+",\n");
      		appendFile("\t\t    "+
      			sizingWidth+",1,"+
      			fill+","+
      			anchor+",\n");
      		appendFile("\t\t    0.5,0.5,1,1,1,1);\n");

      		appendFile("\t\tcomboBox"+
          		  parts[h].partName+".addItemListener(this);\n");

            appendFile("\n");

      		parts[h].setPartPlaced(true);
      	}

        if ((parts[h].partType.equals("FVDESMultiLineEdit"))  &&
          	(parts[h].getPartPlaced()==false)) {

      		appendFile("\t\t// Add multiline edit box \""+parts[h].partLabel+"\"\n");
      		if (parts[h].getOverlap()!=0) {
      			appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n");}

      		appendFile("\t\tgetMultiLine"+
      				parts[h].partName+"();\n");
      		appendFile("\t\taddPartWithConstraint(this,multiLine"+
      				parts[h].partName+","+
        				x+","+
        				y+",\n");
        		appendFile("\t\t    "+
        				sizingWidth+","+
        				sizingHeight+","+
        				fill+","+
        				anchor+",\n");
        		appendFile("\t\t    0.5,0.5,1,1,1,1);\n");

        		appendFile("\n");

        		parts[h].setPartPlaced(true);
          	}

          if ((parts[h].partType.equals("FVDESCheckBox"))  &&
        	  (parts[h].getPartPlaced()==false)) {

        		appendFile("\t\t// Add check box \""+parts[h].partLabel+"\"\n");
        		if (parts[h].getOverlap()!=0) {
        			appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n");}

        		appendFile("\t\tgetCheckBox"+
        				parts[h].partName+"();\n");
        		appendFile("\t\taddPartWithConstraint(this,checkBox"+
        				parts[h].partName+","+
                        x+","+
                        y+",\n");
                appendFile("\t\t    "+
                        sizingWidth+",1,"+
                        fill+","+
                        anchor+",\n");
                appendFile("\t\t    0.5,0.5,1,1,1,1);\n");

                appendFile("\t\tcheckBox"+
                		  parts[h].partName+".addItemListener(this);\n");

        		appendFile("\n");

        		parts[h].setPartPlaced(true);
            	}


          if ((parts[h].partType.equals("FVDESRadioButton"))  &&
              (parts[h].getPartPlaced()==false)) {

          		appendFile("\t\t// Add radio button \""+parts[h].partLabel+"\"\n");
          		if (parts[h].getOverlap()!=0) {
          			appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n");}

          		appendFile("\t\tgetRadioButton"+
          				parts[h].partName+"();\n");
          		appendFile("\t\taddPartWithConstraint(this,radioButton"+
          				parts[h].partName+","+
                        x+","+
                        y+",\n");
                  appendFile("\t\t    "+
                          sizingWidth+",1,"+
                          fill+","+
                          anchor+",\n");
                  appendFile("\t\t    0.5,0.5,1,1,1,1);\n");

                  // The pasted getPartGroup() value must name a radioGroupN field declared by
                  // writeBeanClassBegin.
                  appendFile("\t\t"+"radioButton"+parts[h].partName+".setCheckboxGroup("
          		  	+parts[h].getPartGroup()+");\n");

                  appendFile("\t\t"+"radioButton"+
                		  parts[h].partName+".addItemListener(this);\n");

          		  appendFile("\n");

                  parts[h].setPartPlaced(true);
              	}


          if ((parts[h].partType.equals("FVDESSubfile"))  &&
              (parts[h].getPartPlaced()==false)) {

          		appendFile("\t\t// Add subfile \""+parts[h].partLabel+"\"\n");
          		if (parts[h].getOverlap()!=0) {
          			appendFile("\t\t// Overlapped part (display controlled by conditional indicator)\n");}

          		appendFile("\t\tgetSubfile"+
          				parts[h].partName+"();\n");
          		appendFile("\t\taddPartWithConstraint(this,subfile"+
          				parts[h].partName+","+
                        x+","+
                        y+",\n");
                  appendFile("\t\t    "+
                          sizingWidth+","+
                          sizingHeight+","+
                          fill+","+
                          anchor+",\n");
                  appendFile("\t\t    0.5,0.5,1,1,1,1);\n");

                  appendFile("\t\tsubfile"+
                		  parts[h].partName+".addItemListener(this);\n");

          		  appendFile("\n");

                  parts[h].setPartPlaced(true);
              	}

          if ((parts[h].partType.equals("FVDESMenuBar")) &&
              (parts[h].getPartPlaced()==false)) {

              appendFile("\t\t// Create a menu bar\n");
              // As in the null-layout bean constructor, the menu bar is created directly rather
              // than through a getter.
              appendFile("\t\tmenuBar = new MenuBar();\n");
              appendFile("\n");
              parts[h].setPartPlaced(true);

          }


          if ((parts[h].partType.equals("FVDESMenu")) &&
        	  (parts[h].getPartPlaced()==false)) {

        	  appendFile("\t\t// Create and add a menu\n");
        	  // getMenu is named by the array index h, the same index writeWindowPart uses for the
        	  // getter.
        	  appendFile("\t\tmenu"+"=getMenu"+h+"();\n");
        	  appendFile("\t\tmenuBar.add(menu"+");\n");
        	  appendFile("\n");
        	  parts[h].setPartPlaced(true);
          }

          if ((parts[h].partType.equals("FVDESMenuItem")) &&
        	  (parts[h].getPartPlaced()==false)) {

        	  appendFile("\t\t// Add menu item \""+parts[h].partLabel+"\"\n");
        	  appendFile("\t\tgetMenuItem"+
        			  parts[h].partName+"();\n");
        	  // Items attach to the menu assigned most recently, so a menu part has to precede its
        	  // items in the array.
        	  appendFile("\t\t"+"menu"+".add(menuItem"+
        		  parts[h].partName+");\n");
        	  appendFile("\t\tmenuItem"+
        			  parts[h].partName+".addActionListener(this);\n");

        	  appendFile("\n");
        	  parts[h].setPartPlaced(true);
          }



      }
      // With a menu bar no button panel was created, so none is added.
      if (menuBar==0){

	      int yButtons=0;
	      // Example: lastPlacedY 40 and lastPlacedHeight 3 give row 43; any sum above 510 uses
	      // 510.
	      if ((lastPlacedY+lastPlacedHeight)>510)
	    	  yButtons=510;
	      else
	    	  yButtons=lastPlacedY+lastPlacedHeight;

	      appendFile("\t\t// Add buttonPanel - Comment this code to prevent adding buttons\n");
	      // The button panel is added to the bean at column 1 of that row, spanning 485 columns
	      // below the deepest part.
	      appendFile("\t\taddPartWithConstraint(this,buttonPanel,1,"+yButtons+",\n");
	      appendFile("\t\t    485,1,GridBagConstraints.HORIZONTAL,GridBagConstraints.WEST,\n");
	      appendFile("\t\t    0.5,0.5,1,1,1,1);\n");
      }

      appendFile("\n");

      appendFile("\t}\n");
      appendFile("\n");
   }


   /**
    * Writes the itemStateChanged() method of the generated class
    *
    * <P>This writes the itemStateChanged method, followed by the fire
    * methods for check boxes, radio buttons and subfiles.
    */
   public void writeBeanItemStateChanged (String className,
                              ODGPart parts[],
                              int displayParts)
                              throws IOException
   {
      // Use the new file name as the class name when one is set
      String javaClassName;
      // Writes the bean's itemStateChanged, dispatching check box, radio button and subfile
      // sources to fire methods, then writes those fire methods in a second pass. Each fire method
      // passes a new EventObject with the bean as source to the multicaster and returns early when
      // no listener is registered.
      if (newFile==null)
         javaClassName = className;
      else
         javaClassName = newFile;

      int h;
      appendFile("\t/**\n");
      appendFile("\t * This itemStateChanged method was generated by display file\n");
      appendFile("\t * to AWT converter. Reimporting will overwrite this method.\n");
      appendFile("\t * It is invoked when state change occurs on check box or \n");
      appendFile("\t * radio button.\n");
      appendFile("\t * @param evt java.awt.event.ItemEvent\n");
      appendFile("\t */\n");
      appendFile("\tpublic void itemStateChanged(java.awt.event.ItemEvent evt) {\n");

      // First pass: dispatch branches only; the fire methods are appended after the method closes.
      for (h=0;h<displayParts;h++) {
      if (parts[h].partType.equals("FVDESCheckBox")) {
        appendFile("\t\tif ((evt.getSource() == getCheckBox"+
        	  parts[h].partName+"()) "+
          ") {\n");
        appendFile("\t\t\tthis.fireCheckBox"+parts[h].partName+
        		   "(new java.util.EventObject(this));\n");
        appendFile("\t\t}\n");
      }
      if (parts[h].partType.equals("FVDESRadioButton")) {
          appendFile("\t\tif ((evt.getSource() == getRadioButton"+
        	  parts[h].partName+"()) "+
          ") {\n");
          appendFile("\t\t\tthis.fireRadioButton"+parts[h].partName+
       		   "(new java.util.EventObject(this));\n");
          appendFile("\t\t}\n");
      }
      if (parts[h].partType.equals("FVDESSubfile")) {
          appendFile("\t\tif ((evt.getSource() == getSubfile"+
        	  parts[h].partName+"()) "+
          ") {\n");
          // The call uses the name fireSubFile, which must match the declaration written in the
          // second pass below.
          appendFile("\t\t\tthis.fireSubFile"+parts[h].partName+
       		   "(new java.util.EventObject(this));\n");
          appendFile("\t\t}\n");
      }
      }
      appendFile("\t}\n");
      appendFile("\n");


      for (h=0;h<displayParts;h++) {
          if (parts[h].partType.equals("FVDESCheckBox")) {
              appendFile("\t/**\n");
              appendFile("\t * This method was generated by display file to AWT converter.\n");
              appendFile("\t * Reimporting will overwrite this method. This method supports\n");
              appendFile("\t * listener events.\n");
              appendFile("\t * @param newEvent java.util.EventObject\n");
              appendFile("\t */\n");

              appendFile("\tprotected void fireCheckBox"+parts[h].partName+
            		  "(java.util.EventObject newEvent) {\n");
              appendFile("\t\tif("+
                         javaClassName+"ListenerEventMulticaster==null){\n");
              appendFile("\t\t\treturn;\n");
              appendFile("\t\t}\n");
              // Multicaster and interface methods use the lowercase checkbox, radiobutton and
              // subfile prefixes while the fire methods use CheckBox, RadioButton and SubFile;
              // keep each pair in step with writeBeanListenerInterface and
              // writeBeanEventMulticaster when renaming.
              appendFile("\t\t"+javaClassName+"ListenerEventMulticaster"+
            		  ".checkbox"+parts[h].partName+
                         "ItemStateChanged(newEvent);\n");
              appendFile("\t}\n");
              appendFile("\n");
          }
          if (parts[h].partType.equals("FVDESRadioButton")) {
              appendFile("\t/**\n");
              appendFile("\t * This method was generated by display file to AWT converter.\n");
              appendFile("\t * Reimporting will overwrite this method. Thid method supports\n");
              appendFile("\t * listener events.\n");
              appendFile("\t * @param newEvent java.util.EventObject\n");
              appendFile("\t */\n");

              appendFile("\tprotected void fireRadioButton"+parts[h].partName+
            		  "(java.util.EventObject newEvent) {\n");
              appendFile("\t\tif("+
                         javaClassName+"ListenerEventMulticaster==null){\n");
              appendFile("\t\t\treturn;\n");
              appendFile("\t\t}\n");
              appendFile("\t\t"+javaClassName+"ListenerEventMulticaster"+
            		  ".radiobutton"+parts[h].partName+
                         "ItemStateChanged(newEvent);\n");
              appendFile("\t}\n");
              appendFile("\n");
          }
          if (parts[h].partType.equals("FVDESSubfile")) {
              appendFile("\t/**\n");
              appendFile("\t * This method was generated by display file to AWT converter.\n");
              appendFile("\t * Reimporting will overwrite this method. Thid method supports\n");
              appendFile("\t * listener events.\n");
              appendFile("\t * @param newEvent java.util.EventObject\n");
              appendFile("\t */\n");

              appendFile("\tprotected void fireSubFile"+parts[h].partName+
            		  "(java.util.EventObject newEvent) {\n");
              appendFile("\t\tif("+
                         javaClassName+"ListenerEventMulticaster==null){\n");
              appendFile("\t\t\treturn;\n");
              appendFile("\t\t}\n");
              appendFile("\t\t"+javaClassName+"ListenerEventMulticaster"+
            		  ".subfile"+parts[h].partName+
                         "ItemStateChanged(newEvent);\n");
              appendFile("\t}\n");
              appendFile("\n");
          }

      }
   }

/**
 * Writes Java files to convert a Display Device File (*.dspf)
 *	
 */

//$$IMPORT_CLASSES


/**
 * Writes the listener interface of the bean, with one event method per
 * push button, check box, radio button, menu item and subfile part.
 */

public void writeBeanListenerInterface(String bean_name,ODGPart allParts[],int number_of_parts) throws IOException {

	// Writes the bean's listener interface as a separate source unit with its own package line. It
	// declares one method per push button, check box, radio button, menu item and subfile, each
	// taking an EventObject; writeBeanEventMulticaster implements them and the bean's fire methods
	// call them, so the three writers must use the same part types and name prefixes.
	String bean_java_name = null;

	if( newFile == null)
	{
		bean_java_name =bean_name;
	}
	else
	{
		bean_java_name = newFile;
	}
	
	
	appendFile("package "+uiOptions.packageName+";\n");
	appendFile("/**\n");
	appendFile(" * This interface was generated by display file to AWT\n");
	appendFile(" * converter. Reimporting will overwrite this interface.\n");
	appendFile(" * The interface extends EventListener and adds methods to\n");
	appendFile(" * handle events on push button, check box, and radio button.\n");
	appendFile(" */\n");
	// Extending EventListener lets the generated multicaster, an AWTEventMulticaster subclass,
	// hold these listeners and pass them to its inherited helpers.
	appendFile("public interface " + bean_java_name + "Listener extends java.util.EventListener {\n");
	for(int i=0;i<number_of_parts;i++)  {
		if(allParts[i].partType.equals("FVDESPushButton"))  {
			appendFile("\t/**\n");
			appendFile("\t * This actionPerformed method was generated by display file\n");
			appendFile("\t * to AWT converter. Reimporting will overwrite this method.\n");
			appendFile("\t * @param newEvent java.util.EventObject\n");
			appendFile("\t */\n");
			appendFile("\tpublic void pushButton" + allParts[i].partName + "ActionPerformed(java.util.EventObject newEvent);\n");
		}
		if(allParts[i].partType.equals("FVDESCheckBox"))  {
			appendFile("\t/**\n");
			appendFile("\t * This itemStateChanged method was generated by display file\n");
			appendFile("\t * to AWT converter. Reimporting will overwrite this method.\n");
			appendFile("\t * @param newEvent java.util.EventObject\n");
			appendFile("\t */\n");
			appendFile("\tpublic void checkbox" + allParts[i].partName + "ItemStateChanged(java.util.EventObject newEvent);\n");
		}
		if(allParts[i].partType.equals("FVDESRadioButton"))  {
			appendFile("\t/**\n");
			appendFile("\t * This itemStateChanged method was generated by display file\n");
			appendFile("\t * to AWT converter. Reimporting will overwrite this method.\n");
			appendFile("\t * @param newEvent java.util.EventObject\n");
			appendFile("\t */\n");
			appendFile("\tpublic void radiobutton" + allParts[i].partName + "ItemStateChanged(java.util.EventObject newEvent);\n");
		}
		if(allParts[i].partType.equals("FVDESMenuItem"))  {
			appendFile("\t/**\n");
			appendFile("\t * This actionPerformed method was generated by display file\n");
			appendFile("\t * to AWT converter. Reimporting will overwrite this method.\n");
			appendFile("\t * @param newEvent java.util.EventObject\n");
			appendFile("\t */\n");
			appendFile("\tpublic void menuItem" + allParts[i].partName + "ActionPerformed(java.util.EventObject newEvent);\n");
		}
		if(allParts[i].partType.equals("FVDESSubfile"))  {
			appendFile("\t/**\n");
			appendFile("\t * This itemStateChanged method was generated by display file\n");
			appendFile("\t * to AWT converter. Reimporting will overwrite this method.\n");
			appendFile("\t * @param newEvent java.util.EventObject\n");
			appendFile("\t */\n");
			appendFile("\tpublic void subfile" + allParts[i].partName + "ItemStateChanged(java.util.EventObject newEvent);\n");
		}		
	}
	appendFile("\n");
	appendFile("\n");
	appendFile("}\n");
	appendFile("\n");
	appendFile("\n");

}
/**
 * Writes the main method that runs the bean as an application in a frame.
 */

public void writeBeanMain(String bean_name, ODGPart allParts[], int number_of_parts) throws IOException {
// Writes a static main that shows the bean in a new frame. With a menu bar the bean, not being a
// component, only lends its menu bar to the frame through setMenuBarToFrame and the frame keeps
// frameHeight; otherwise the bean is added in the centre and the height grows by 50. Any Throwable
// during startup is caught and printed to standard error.
String bean_java_name = null;
int hasMenuBar = 0;
int hasFrameWindow = 0;
	
	if( newFile == null)
	{
		bean_java_name =bean_name;
	}
	else
	{
		bean_java_name = newFile;
	}
	for(int i=0;i<number_of_parts;i++)  {
		if(allParts[i].partType.equals("FVDESMenuBar"))
			hasMenuBar = 1;
		if(allParts[i].partType.equals("FVDESFrameWindow"))
			hasFrameWindow = 1;
	}
			
	appendFile("\t/**\n");
	appendFile("\t * This function was generated by display file to AWT converter.\n");
	appendFile("\t * Reimporting will overwrite this function. It is the main\n");
	appendFile("\t * entrypoint - starts the part when it is run as an application\n");
	appendFile("\t * @param args java.lang.String[]\n");
	appendFile("\t */\n");
	appendFile("\tpublic static void main(java.lang.String[] args) {\n");
	appendFile("\t\ttry {\n");
	appendFile("\t\t\t// Create the main frame\n");
	appendFile("\t\t\tjava.awt.Frame mainFrame;\n");
	// frameTitle is pasted inside quotes as the generated frame's title.
	appendFile("\t\t\tmainFrame = new Frame(\"" + frameTitle + "\");\n");
	appendFile("\n");
	appendFile("\t\t\t// Instantiate the converted screen bean\n");
	// The bean is created through its fully qualified name using uiOptions.packageName, which must
	// match the package line written by writeBeanClassBegin.
	appendFile("\t\t\t"+uiOptions.packageName+"." + bean_java_name + " aMyBean = new "+uiOptions.packageName+"." + bean_java_name + "();\n");
	appendFile("\n");
	if(hasMenuBar!=0)
	{
		// One setMenuBarToFrame call is written per menu bar part; the method itself comes from
		// writeSetMenuBar.
		for(int i=0;i<number_of_parts;i++)  {
			if(allParts[i].partType.equals("FVDESMenuBar"))  {
				appendFile("\t\t\t// Set menu bar to the main frame\n");
				appendFile("\t\t\taMyBean.setMenuBarToFrame(mainFrame);\n");
				appendFile("\n");
			}
		}
		appendFile("\t\t\t// Set location and size of the main frame\n");
		appendFile("\t\t\tmainFrame.setLocation(" + frameX + "," + frameY + ");\n");
		appendFile("\t\t\tmainFrame.setSize(" + frameWidth + "," + frameHeight + ");\n");
		appendFile("\n");
	}
	else
	{
		appendFile("\t\t\t// Add bean to the main frame\n");
		// Frame uses BorderLayout by default, so adding with "Center" lets the bean fill the
		// frame.
		appendFile("\t\t\tmainFrame.add(\"Center\", aMyBean);\n");
		appendFile("\n");	
		appendFile("\t\t\t// Set location and size of the main frame\n");
		appendFile("\t\t\tmainFrame.setLocation(" + frameX + "," + frameY + ");\n");
		if(hasFrameWindow==1) // window is part of the part
			appendFile("\t\t\tmainFrame.setSize(" + frameWidth + "," + (frameHeight+50) + ");\n");
		else // just panel
			appendFile("\t\t\tmainFrame.setSize(" + frameWidth + "," + (frameHeight+50) + ");\n");
		appendFile("\n");		
	}		
	appendFile("\t\t\t// Create and add a default window listener to the main frame\n");
	// The window listener class named after the bean is referenced here as in the applet
	// constructors; none of the methods here writes it.
	appendFile("\t\t\t" + bean_java_name + "WindowListener l = new " + bean_java_name + "WindowListener();\n");
	appendFile("\t\t\tmainFrame.addWindowListener(l);\n");
	appendFile("\n");
	appendFile("\t\t\t// Show the main frame\n");
	appendFile("\t\t\tmainFrame.setVisible(true);\n");
	appendFile("\t\t} catch (Throwable exception) {\n");
	appendFile("\t\t\tSystem.err.println(\"Exception occurred in main()\");\n");
	appendFile("\t\t\tSystem.err.println(exception.toString());\n");
	appendFile("\t\t}\n");
	appendFile("\t}\n");
	appendFile("\n");
}
/**
 * Writes the method that removes a listener from the bean.
 */

public void writeBeanRemoveListener(String bean_name) throws IOException  {
	// Writes removeXListener, which replaces the multicaster field with
	// XEventMulticaster.remove(field, listener). Removing the last listener leaves the field null,
	// after which every generated fire method returns early; removing a listener that was never
	// added leaves the same listeners in place.
	String bean_java_name = null;

	if( newFile == null)
	{
		bean_java_name =bean_name;
	}
	else
	{
		bean_java_name = newFile;
	}
	appendFile("\t/**\n");
	appendFile("\t * This method was generated by display file to AWT\n");
	appendFile("\t * converter. Reimporting will overwrite this method.\n");
	appendFile("\t * This method implements code to remove a listener from\n");
	appendFile("\t * " + bean_java_name + " class.\n");	
	appendFile("\t * @param newListener " + uiOptions.packageName+"." + bean_java_name + "Listener\n");
	appendFile("\t */\n");
	appendFile("\tpublic void remove" + bean_java_name + "Listener(" + uiOptions.packageName+"." + bean_java_name + "Listener newListener) {\n");	
	appendFile("\t\t" + bean_java_name + "ListenerEventMulticaster=\n");
	appendFile("\t\t"+uiOptions.packageName+"." + bean_java_name + "EventMulticaster.remove(" + bean_java_name + "ListenerEventMulticaster,newListener);\n");
	appendFile("\t\treturn;\n");
	appendFile("\t}\n");
	appendFile("\n");
}
/**
 * Method for writing AWT checkbox methods
 */
public void writeCheckboxMethods(ODGPart allParts[],int number_of_parts) throws IOException   {
	// Writes four public wrappers per check box: get state, set state, set enabled and is enabled.
	// Each calls the lazy getCheckBox getter from writePart, so it works on the same instance the
	// constructor added.
	for(int i=0;i<number_of_parts;i++)  {
		if(allParts[i].partType.equals("FVDESCheckBox"))  {
			appendFile("\t/**\n");
			appendFile("\t * This method was generated by display file to AWT\n");
			appendFile("\t * converter. Reimporting will overwrite this method.\n");
			appendFile("\t * This method retrieves state of the specified checkbox.\n");
			appendFile("\t * @return boolean\n");
			appendFile("\t */\n");
			appendFile("\tpublic boolean checkBox" +allParts[i].partName + "GetState() {\n");
			appendFile("\t\treturn getCheckBox" +allParts[i].partName + "()" + ".getState();\n");
			appendFile("\t}\n");
			appendFile("\n");
			appendFile("\t/**\n");
			appendFile("\t * This method was generated by display file to AWT\n");
			appendFile("\t * converter. Reimporting will overwrite this method.\n");
			appendFile("\t * This method sets state of the specified checkbox.\n");
			appendFile("\t * @param b boolean\n");
			appendFile("\t */\n");
			appendFile("\tpublic void checkBox" +allParts[i].partName + "SetState(boolean state) {\n");
			appendFile("\t\tgetCheckBox" +allParts[i].partName + "()" + ".setState(state);\n");
			appendFile("\t}\n");
			appendFile("\n");
			appendFile("\t/**\n");
			appendFile("\t * This method was generated by display file to AWT\n");
			appendFile("\t * converter. Reimporting will overwrite this method.\n");
			appendFile("\t * This method enables or disables a check box, depending\n");
			appendFile("\t * on the value of its parameter. An enabled check box can\n");
			appendFile("\t * respond to user input and generate events.\n");
			appendFile("\t * @param b boolean\n");
			appendFile("\t */\n");
			appendFile("\tpublic synchronized void checkBox" +allParts[i].partName + "SetEnabled(boolean b) {\n");
			appendFile("\t\tgetCheckBox" +allParts[i].partName + "()" + ".setEnabled(b);\n");
			appendFile("\t}\n");
			appendFile("\n");	
			appendFile("\t/**\n");
			appendFile("\t * This method was generated by display file to AWT\n");
			appendFile("\t * converter. Reimporting will overwrite this method.\n");
			appendFile("\t * Determines whether this check box is enabled. An\n");
			appendFile("\t * enabled check box can respond to user input and \n");
			appendFile("\t * generate events.\n");
			appendFile("\t * @return boolean\n");
			appendFile("\t */\n");
			appendFile("\tpublic boolean checkBox" +allParts[i].partName + "IsEnabled() {\n");
			appendFile("\t\treturn getCheckBox" +allParts[i].partName + "()" + ".isEnabled();\n");
			appendFile("\t}\n");
			appendFile("\n");
		}	
	}
}
/**
 * Method for writing AWT combo box (choice) methods
 */
public void writeChoiceMethods(ODGPart allParts[],int number_of_parts) throws IOException {
		// Writes public wrappers per combo box that add, count, query, remove and select items and
		// enable or test the component, each delegating to the lazy getComboBox getter written by
		// writePart.
		for(int i=0;i<number_of_parts;i++) {
			if(allParts[i].partType.equals("FVDESComboBox")) {
				// AddItem
				appendFile("\t/**\n");
				appendFile("\t * This method was generated by display file to AWT\n");
				appendFile("\t * converter. Reimporting will overwrite this method.\n");
				appendFile("\t * This method adds an item to the specified combo box.\n");
				appendFile("\t * @param item java.lang.String\n");
				appendFile("\t */\n");
				appendFile("\tpublic synchronized void comboBox" +allParts[i].partName + "AddItem(String item) {\n");
				appendFile("\t\tgetComboBox" +allParts[i].partName + "()" + ".addItem(item);\n");
				appendFile("\t}\n");
				appendFile("\n");
				// ItemCount
				appendFile("\t/**\n");
				appendFile("\t * This method was generated by display file to AWT\n");
				appendFile("\t * converter. Reimporting will overwrite this method. This\n");
				appendFile("\t * method returns count of items in a specified combo box.\n");
				appendFile("\t * @return int\n");
				appendFile("\t */\n");
				appendFile("\tpublic int comboBox" +allParts[i].partName + "ItemCount() {\n");
				appendFile("\t\treturn getComboBox" +allParts[i].partName + "()" + ".getItemCount();\n");
				appendFile("\t}\n");
				appendFile("\n");
				// GetSelectedIndex
				appendFile("\t/**\n");
				appendFile("\t * This method was generated by display file to AWT\n");
				appendFile("\t * converter. Reimporting will overwrite this method.\n");
				appendFile("\t * This method returns the selected index in a specified\n");
				appendFile("\t * combo box.\n");
				appendFile("\t * @return int\n");
				appendFile("\t */\n");
				appendFile("\tpublic int comboBox" +allParts[i].partName + "GetSelectedIndex() {\n");
				appendFile("\t\treturn getComboBox" +allParts[i].partName + "()" + ".getSelectedIndex();\n");
				appendFile("\t}\n");
				appendFile("\n");
				// GetSelectedItem
				appendFile("\t/**\n");
				appendFile("\t * This method was generated by display file to AWT\n");
				appendFile("\t * converter. Reimporting will overwrite this method.\n");
				appendFile("\t * This method returns the selected item in a specified\n");
				appendFile("\t * combo box.\n");
				appendFile("\t * @return java.lang.String\n");
				appendFile("\t*/\n");
				appendFile("\tpublic synchronized String comboBox" +allParts[i].partName + "GetSelectedItem() {\n");
				appendFile("\t\treturn getComboBox" +allParts[i].partName + "()" + ".getSelectedItem();\n");
				appendFile("\t}\n");
				appendFile("\n");
				// RemoveItem
				appendFile("\t/**\n");
				appendFile("\t * This method was generated by display file to AWT\n");
				appendFile("\t * converter. Reimporting will overwrite this method.\n");
				appendFile("\t * This method removes a specified item from the specified\n");
				appendFile("\t * combo box.\n");
				appendFile("\t * @param item java.lang.String\n");
				appendFile("\t */\n");
				appendFile("\tpublic synchronized void comboBox" +allParts[i].partName + "RemoveItem(String item) {\n");
				// java.awt.Choice.remove(String) removes the first item equal to the given string.
				appendFile("\t\tgetComboBox" +allParts[i].partName + "()" + ".remove(item);\n");
				appendFile("\t}\n");
				appendFile("\n");
				// SelectItem
				appendFile("\t/**\n");
				appendFile("\t * This method was generated by display file to AWT\n");
				appendFile("\t * converter. Reimporting will overwrite this method.\n");
				appendFile("\t * This method selects an item in the specified combo box.\n");
				appendFile("\t * @param str java.lang.String\n");
				appendFile("\t */\n");
				appendFile("\tpublic synchronized void comboBox" +allParts[i].partName + "SelectItem(String item) {\n");				
				appendFile("\t\tgetComboBox" +allParts[i].partName + "()" + ".select(item);\n");
				appendFile("\t}\n");
				appendFile("\n");
				// SetEnabled
				appendFile("\t/**\n");
				appendFile("\t * This method was generated by display file to AWT\n");
				appendFile("\t * converter. Reimporting will overwrite this method.\n");
				appendFile("\t * This method enables or disables a combo box, depending\n");
				appendFile("\t * on the value of its parameter. An enabled combo box\n");
				appendFile("\t * can respond to user input and generate events.\n");
				appendFile("\t * @param b boolean\n");
				appendFile("\t */\n");
				appendFile("\tpublic synchronized void comboBox" +allParts[i].partName + "SetEnabled(boolean b) {\n");
				appendFile("\t\tgetComboBox" +allParts[i].partName + "()" + ".setEnabled(b);\n");
				appendFile("\t}\n");
				appendFile("\n");
				// IsEnabled
				appendFile("\t/**\n");
				appendFile("\t * This method was generated by display file to AWT\n");
				appendFile("\t * converter. Reimporting will overwrite this method.\n");
				appendFile("\t * Determines whether this combo box is enabled. An\n");
				appendFile("\t * enabled combo box can respond to user input and \n");
				appendFile("\t * generate events.\n");
				appendFile("\t * @return boolean\n");
				appendFile("\t */\n");
				appendFile("\tpublic boolean comboBox" +allParts[i].partName + "IsEnabled() {\n");
				appendFile("\t\treturn getComboBox" +allParts[i].partName + "()" + ".isEnabled();\n");
				appendFile("\t}\n");
				appendFile("\n");
			}
		}
}
/**
 * Writes the addPartWithConstraint helper that adds a component to a
 * GridBagLayout container with the given constraints.
 */
private void writeConstraint() throws IOException   {
	// Writes the private addPartWithConstraint helper called by both GridBag constructor writers.
	// It copies its arguments into a fresh GridBagConstraints, sets insets only when the four
	// inset values sum above zero, and registers the constraints with the container's layout
	// before adding the component. The cast to GridBagLayout means every container passed in must
	// already use a GridBag layout, otherwise the generated call throws ClassCastException.
	appendFile("\t/**\n");
	appendFile("\t * This method was generated by display file to AWT\n");
	appendFile("\t * converter. Reimporting will overwrite this method.\n");
	appendFile("\t * This method sets GridBagConstraints.\n");
	appendFile("\t * @param container java.awt.Container\n");
	appendFile("\t * @param component java.awt.Component\n");
	appendFile("\t * @param grid_x int\n");
	appendFile("\t * @param grid_y int\n");
	appendFile("\t * @param grid_width int\n");
	appendFile("\t * @param grid_height int\n");
	appendFile("\t * @param fill int\n");
	appendFile("\t * @param anchor int\n");
	appendFile("\t * @param weight_x double\n");
	appendFile("\t * @param weight_y double\n");
	appendFile("\t * @param top int\n");
	appendFile("\t * @param left int\n");
	appendFile("\t * @param bottom int\n");
	appendFile("\t * @param right int\n");
	appendFile("\t */\n");
	appendFile("\tprivate void addPartWithConstraint(Container container, Component component,\n");
	appendFile("\t\tint grid_x, int grid_y, int grid_width, int grid_height,\n");
	appendFile("\t\tint fill, int anchor, double weight_x, double weight_y,\n");
	appendFile("\t\tint top, int left, int bottom, int right) {\n");
	appendFile("\n");
	appendFile("\t\tGridBagConstraints c = new GridBagConstraints();\n");
	appendFile("\t\tc.gridx = grid_x;\n");
	appendFile("\t\tc.gridy = grid_y;\n");
	appendFile("\t\tc.gridwidth = grid_width;\n");
	appendFile("\t\tc.gridheight = grid_height;\n");
	appendFile("\t\tc.fill = fill;\n");
	appendFile("\t\tc.anchor = anchor;\n");
	appendFile("\t\tc.weightx = weight_x;\n");
	appendFile("\t\tc.weighty = weight_y;\n");
	// With all four insets 0 the constraints keep their default insets, which GridBagConstraints
	// initialises to zero anyway.
	appendFile("\t\tif (top+bottom+left+right > 0) {\n");
	appendFile("\t\t\tc.insets = new Insets(top, left, bottom, right);\n");
	appendFile("\t\t}\n");
	// GridBagLayout.setConstraints stores a copy of c for the component, so the constraints object
	// is not shared between components.
	appendFile("\t\t((GridBagLayout)container.getLayout()).setConstraints(component, c);\n");
	appendFile("\t\tcontainer.add(component);\n");
	appendFile("\t}\n");
	appendFile("\n");
}



   /**
    * Prepares the parts and writes a lazy getter for each push button, entry field, static text,
    * combo box, multi-line edit, check box and radio button. lastIndex is a count, not the last
    * index: the loop stops before it. The three adjustment steps change the parts array in place,
    * and those changes feed every later writer. Subfiles and menus get their getters from
    * writeWindowPart instead.
    */
   public void writePart(ODGPart[] partList, int lastIndex)
      throws java.io.IOException
   {
      // Order matters: overlap numbers are computed on the unadjusted positions, subfiles are
      // widened next, and adjustXOverlap runs last so it pushes parts using the widened subfile
      // widths.
      indicateYOverlap(partList, lastIndex);
      // Only the exact string "Relative" selects the fixed-cap adjuster; any other value,
      // including "Absolute", limits subfile width by frameWidth.
      if (uiOptions.positioning.equals("Relative"))
         adjustSubfileR(partList, lastIndex);
      else
         adjustSubfileA(partList, lastIndex);
      adjustXOverlap(partList, lastIndex);
      for(int i=0; i< lastIndex; i++) 
      {
         if (partList[i].partType.equals("FVDESPushButton"))
         {
            appendFile("	/**\n");
            appendFile("	 * This method was generated by display file to AWT\n");
            appendFile("	 * converter. Reimporting will overwrite this method.\n");
            appendFile("	 * This method creates pushButton"+partList[i].partName+".\n");
            appendFile("	 * @return java.awt.Button\n");
            appendFile("	 */\n");
            appendFile("	private java.awt.Button getPushButton"+partList[i].partName+"() {\n");
            // Each generated getter creates the component only while its field is null and returns
            // the field, so repeated calls from constructors, event methods and wrappers share one
            // instance.
            appendFile("		if (pushButton"+partList[i].partName+" == null) {\n");
            appendFile("			pushButton"+partList[i].partName+" = new java.awt.Button(\""+partList[i].getPartLabel()+"\");\n");
            appendFile("\n");
            // Only absolute positioning writes fixed size and location; with any other value the
            // GridBag constructor decides placement. Location uses newY, the value the adjusters
            // rewrite.
            if (uiOptions.positioning.equals("Absolute"))
            {
               appendFile("			// Set size and location of component\n");
               appendFile("			pushButton"+partList[i].partName+".setSize("+partList[i].getPartWidth()+","+partList[i].getPartHeight()+");\n");
               appendFile("			pushButton"+partList[i].partName+".setLocation("+partList[i].getPartX()+","+partList[i].getNewY()+");\n");
               appendFile("\n");
            }
            appendFile("			// Enables or disables component depending on value of its parameter\n");
            // An enable value of exactly 1 writes setEnabled(true); any other value writes false.
            if (partList[i].getPartEnable() == 1)
               appendFile("			pushButton"+partList[i].partName+".setEnabled(true);\n");
            else
               appendFile("			pushButton"+partList[i].partName+".setEnabled(false);\n");
            appendFile("\n");
            appendFile("			// Uncomment code to set background color of push button\n");
            // Colour lines are written commented out, with the part's colour values pasted into a
            // Color constructor, so the generated component keeps default colours unless the user
            // edits them.
            appendFile("			//pushButton"+partList[i].partName+".setBackground(new java.awt.Color("+partList[i].getPartBackColor()+"));\n");
            appendFile("			// Uncomment code to set foreground color of push button\n");
            appendFile("			//pushButton"+partList[i].partName+".setForeground(new java.awt.Color("+partList[i].getPartForeColor()+"));\n");
            appendFile("		}\n");
            appendFile("		return pushButton"+partList[i].partName+";\n");
            appendFile("	}\n");
            appendFile("\n");
         }else if (partList[i].partType.equals("FVDESEntryField"))
         {
            partList[i].getOdgLine();
            appendFile("	/**\n");
            appendFile("	 * This method was generated by display file to AWT\n");
            appendFile("	 * converter. Reimporting will overwrite this method.\n");
            appendFile("	 * This method creates entryField"+partList[i].partName+".\n");
            appendFile("	 * @return com.ibm.as400ad.util.AS400VisualTextField\n");
            appendFile("	 */\n");
            // The short class name AS400VisualTextField resolves through the util package import
            // that the class-begin writers put at the top of the generated file.
            appendFile("	private AS400VisualTextField getEntryField"+partList[i].partName+"() {\n");
            appendFile("		if (entryField"+partList[i].partName+" == null) {\n");

            String tempDataType;
            // The data type comes from field 22 of the part's line: 0 selects numeric, any other
            // integer character, and a missing or non-numeric field falls back to character
            // through the catch.
            try
            {
               int dType = new Integer(partList[i].getOdgLine().getField(22)).intValue();
               if (dType == 0)
                  tempDataType = new String("AS400VisualTextField.data_type_numeric");
               else
                  tempDataType = new String("AS400VisualTextField.data_type_character");
            }catch (java.lang.Throwable badMess)
            {
               tempDataType = new String("AS400VisualTextField.data_type_character");
            }

            // Field 23 gives the length and field 24 below the decimal places; both fall back to 0
            // when absent or not numeric, so the -1 start values never reach the output.
            int tempMaxCharacters =-1;
            try
            {
               tempMaxCharacters = new Integer(partList[i].getOdgLine().getField(23)).intValue();
            }catch (java.lang.Throwable badMess)
            {
               tempMaxCharacters = 0;
            }

            int tempDecimalPlaces =-1;
            try
            {
               tempDecimalPlaces = new Integer(partList[i].getOdgLine().getField(24)).intValue();
            }catch (java.lang.Throwable badMess)
            {
               tempDecimalPlaces = 0;
            }

            String tempValidityType = null;
            String tempComparisonType = null;
            String tempRangeMinimum = null;
            String tempRangeMaximum = null;
            String tempCompareToValue = null;

            // Field 39 selects validation: 0 none, 1 comparison using the operator code in field
            // 40 and the value in field 42, 2 range using fields 44 and 46. A failure while
            // reading field 39 resets all five values to the none defaults.
            try
            {

               int valCheckType = new Integer(partList[i].getOdgLine().getField(39)).intValue();
               if (valCheckType == 0)
               { //validity type none
                  tempValidityType = new String("AS400VisualTextField.validity_type_none");
                  tempComparisonType = new String("AS400VisualTextField.comparison_type_none");
                  tempRangeMinimum = new String("0");
                  tempRangeMaximum = new String("0");
                  tempCompareToValue = new String("");
               }
               else if (valCheckType == 1)
               { //validity type comparison
                  tempValidityType = new String("AS400VisualTextField.validity_type_comparison");
                  tempRangeMinimum = new String("0");
                  tempRangeMaximum = new String("0");
                  try
                  {
                     tempCompareToValue = new String(partList[i].getOdgLine().getField(42));
                  }catch (java.lang.Throwable bomb){
                     tempCompareToValue = new String("");
                  }
                  // Operator codes 0 to 7 map in order to eq, ne, lt, nl, gt, ng, le and ge; a
                  // read failure selects comparison_type_none.
                  try
                  {
                     int temp = new Integer(partList[i].getOdgLine().getField(40)).intValue();
                     if (temp == 0)
                     {
                        tempComparisonType = new String("AS400VisualTextField.comparison_type_eq");
                     } else if (temp == 1)
                     {
                        tempComparisonType = new String("AS400VisualTextField.comparison_type_ne");
                     } else if (temp == 2)
                     {
                        tempComparisonType = new String("AS400VisualTextField.comparison_type_lt");
                     } else if (temp == 3)
                     {
                        tempComparisonType = new String("AS400VisualTextField.comparison_type_nl");
                     } else if (temp == 4)
                     {
                        tempComparisonType = new String("AS400VisualTextField.comparison_type_gt");
                     } else if (temp == 5)
                     {
                        tempComparisonType = new String("AS400VisualTextField.comparison_type_ng");
                     } else if (temp == 6)
                     {
                        tempComparisonType = new String("AS400VisualTextField.comparison_type_le");
                     } else if (temp == 7)
                     {
                        tempComparisonType = new String("AS400VisualTextField.comparison_type_ge");
                     }
                  }catch (java.lang.Throwable bomb){
                     tempComparisonType = new String("AS400VisualTextField.comparison_type_none");
                  }
               } else if (valCheckType == 2)
               { //range validity check
                  tempValidityType = new String("AS400VisualTextField.validity_type_range");
                  tempComparisonType = new String("AS400VisualTextField.comparison_type_none");
                  tempCompareToValue = new String("");
                  try
                  {
                     tempRangeMinimum = new String(partList[i].getOdgLine().getField(44));
                  }catch (java.lang.Throwable bomb){
                     tempRangeMinimum = new String("0");
                  }
                  try
                  {
                     tempRangeMaximum = new String(partList[i].getOdgLine().getField(46));
                  }catch (java.lang.Throwable bomb){
                     tempRangeMaximum = new String("0");
                  }
               }
            }catch (java.lang.Throwable bomb){
               tempValidityType = new String("AS400VisualTextField.validity_type_none");
               tempComparisonType = new String("AS400VisualTextField.comparison_type_none");
               tempRangeMinimum = new String("0");
               tempRangeMaximum = new String("0");
               tempCompareToValue = new String("");
            }

            // The generated constructor call lists its arguments one per line, each with a
            // comment; only data type, length, decimals and the validity values vary per field,
            // the rest are fixed literals.
            appendFile("			entryField"+partList[i].partName+" = new AS400VisualTextField(\n");
            appendFile("				                     // Specifies whether the cells in this column can be edited\n");
            appendFile("				                     false,\n");
            appendFile("				                     // Specifies whether lower case field data is to be converted to upper case\n");
            appendFile("				                     false,\n");
            appendFile("				                     // Specifies whether this field is a numeric, or character field\n");
            appendFile("				                     "+tempDataType+",\n");
            appendFile("				                     // Specifies the number of numeric digits or characters in this field\n");
            appendFile("				                     "+tempMaxCharacters+",\n");
            appendFile("				                     // For numeric fields, specifies the number of decimal places\n");
            appendFile("				                     "+tempDecimalPlaces+",\n");
            appendFile("				                     // For numeric fields, specifies whether an editcode or editword or neither\n");
            appendFile("				                     AS400VisualTextField.edit_type_none,\n");
            appendFile("				                     // For numeric fields, specifies an editword if required\n");
            appendFile("				                     \"0\",\n");
            appendFile("				                     // For numeric fields, specifies a one letter editcode if required\n");
            appendFile("				                     \"A\",\n");
            appendFile("				                     // Specifies whether this field is asterisks, or a currency field\n");
            appendFile("				                     AS400VisualTextField.editcode_parameter_type_none,\n");
            appendFile("				                     // For an edit word, specifies the symbol used to represent the currency\n");
            appendFile("				                     \"$\",\n");
            appendFile("				                     // For an edit word, specifies the symbol used to represent the decimal point\n");
            appendFile("				                     \".\",\n");
            appendFile("				                     // For an edit word, specifies the symbol used to represent the thousand separator\n");
            appendFile("				                     \",\",\n");
            appendFile("				                     // Specifies whether validity checking is of type comparison, range, or none\n");
            appendFile("				                     "+tempValidityType+",\n");
            appendFile("				                     // For a comparison validity type, specifies the comparison to be done\n");
            appendFile("				                     "+tempComparisonType+",\n");
            appendFile("				                     // For a comparison validity type, specifies the value to be compared to\n");
            // Compare and range values are pasted inside quotes, so the generated code receives
            // them as strings.
            appendFile("				                     \""+tempCompareToValue+"\",\n");
            appendFile("				                     // For a range validity type, specifies the minimum range value\n");
            appendFile("				                     \""+tempRangeMinimum+"\",\n");
            appendFile("				                     // For a range validity type, specifies the maximum range value\n");
            appendFile("				                     \""+tempRangeMaximum+"\");\n");
            appendFile("\n");
            if (uiOptions.positioning.equals("Absolute"))
            {
               appendFile("			// Set size and location of component\n");
               appendFile("			entryField"+partList[i].partName+".setSize("+partList[i].getPartWidth()+","+partList[i].getPartHeight()+");\n");
               appendFile("			entryField"+partList[i].partName+".setLocation("+partList[i].getPartX()+","+partList[i].getNewY()+");\n");
               appendFile("\n");
            }
            appendFile("			// Enables or disables component depending on value of its parameter\n");
            if (partList[i].getPartEnable() == 1)
               appendFile("			entryField"+partList[i].partName+".setEnabled(true);\n");
            else
               appendFile("			entryField"+partList[i].partName+".setEnabled(false);\n");
            appendFile("\n");
            appendFile("			// Uncomment code to set background color of entry field\n");
            appendFile("			//entryField"+partList[i].partName+".setBackground(new java.awt.Color("+partList[i].getPartBackColor()+"));\n");
            appendFile("			// Uncomment code to set foreground color of entry field\n");
            appendFile("			//entryField"+partList[i].partName+".setForeground(new java.awt.Color("+partList[i].getPartForeColor()+"));\n");
            appendFile("		}\n");
            appendFile("		return entryField"+partList[i].partName+";\n");
            appendFile("	}\n");
            appendFile("\n");

         }else if (partList[i].partType.equals("FVDESStaticText"))
         {
            appendFile("	/**\n");
            appendFile("	 * This method was generated by display file to AWT\n");
            appendFile("	 * converter. Reimporting will overwrite this method.\n");
            appendFile("	 * This method creates staticText"+partList[i].partName+".\n");
            appendFile("	 * @return java.awt.Label\n");
            appendFile("	 */\n");
            // Static text has no enable setting; only creation with the label, optional size and
            // location, and the commented colour lines are written.
            appendFile("	private java.awt.Label getStaticText"+partList[i].partName+"() {\n");
            appendFile("		if (staticText"+partList[i].partName+" == null) {\n");
            appendFile("			staticText"+partList[i].partName+" = new java.awt.Label(\""+partList[i].getPartLabel()+"\");\n");
            appendFile("\n");
            if (uiOptions.positioning.equals("Absolute"))
            {
               appendFile("			// Set size and location of component\n");
               appendFile("			staticText"+partList[i].partName+".setSize("+partList[i].getPartWidth()+","+partList[i].getPartHeight()+");\n");
               appendFile("			staticText"+partList[i].partName+".setLocation("+partList[i].getPartX()+","+partList[i].getNewY()+");\n");
               appendFile("\n");
            }
            appendFile("			// Uncomment code to set background color of static text\n");
            appendFile("			//staticText"+partList[i].partName+".setBackground(new java.awt.Color("+partList[i].getPartBackColor()+"));\n");
            appendFile("			// Uncomment code to set foreground color of static text\n");
            appendFile("			//staticText"+partList[i].partName+".setForeground(new java.awt.Color("+partList[i].getPartForeColor()+"));\n");
            appendFile("		}\n");
            appendFile("		return staticText"+partList[i].partName+";\n");
            appendFile("	}\n");
            appendFile("\n");
         }else if (partList[i].partType.equals("FVDESComboBox"))
         {
            appendFile("	/**\n");
            appendFile("	 * This method was generated by display file to AWT\n");
            appendFile("	 * converter. Reimporting will overwrite this method.\n");
            appendFile("	 * This method creates comboBox"+partList[i].partName+".\n");
            appendFile("	 * @return java.awt.Choice\n");
            appendFile("	 */\n");
            // The Choice is created empty and filled from the part's line further down.
            appendFile("	private java.awt.Choice getComboBox"+partList[i].partName+"() {\n");
            appendFile("		if (comboBox"+partList[i].partName+" == null) {\n");
            appendFile("			comboBox"+partList[i].partName+" = new java.awt.Choice();\n");
            appendFile("\n");
            if (uiOptions.positioning.equals("Absolute"))
            {
               appendFile("			// Set size and location of component\n");
               appendFile("			comboBox"+partList[i].partName+".setSize("+partList[i].getPartWidth()+","+partList[i].getPartHeight()+");\n");
               appendFile("			comboBox"+partList[i].partName+".setLocation("+partList[i].getPartX()+","+partList[i].getNewY()+");\n");
               appendFile("\n");
            }
            appendFile("			// Enables or disables component depending on value of its parameter\n");
            if (partList[i].getPartEnable() == 1)
               appendFile("			comboBox"+partList[i].partName+".setEnabled(true);\n");
            else
               appendFile("			comboBox"+partList[i].partName+".setEnabled(false);\n");
            appendFile("\n");
            appendFile("			// Uncomment code to set background color of combo box\n");
            appendFile("			//comboBox"+partList[i].partName+".setBackground(new java.awt.Color("+partList[i].getPartBackColor()+"));\n");
            appendFile("			// Uncomment code to set foreground color of combo box\n");
            appendFile("			//comboBox"+partList[i].partName+".setForeground(new java.awt.Color("+partList[i].getPartForeColor()+"));\n");
            appendFile("\n");
            appendFile("			// Add items to the combo box\n");
            // Unlike the entry-field reads, this parse has no fallback, so field 22 must hold an
            // integer or the exception propagates out of writePart. Items are taken from word 37
            // onward: a count of 3 writes words 37, 38 and 39 as addItem calls, and 0 writes none.
            int numberOfStrings = new Integer(partList[i].getOdgLine().getField(22)).intValue();
            for (int j=1; j<=numberOfStrings; j++) 
            {
               appendFile("			comboBox"+partList[i].partName+".addItem(\""+partList[i].getOdgLine().getWord(36+j)+"\");\n");
            }
            appendFile("		}\n");
            appendFile("		return comboBox"+partList[i].partName+";\n");
            appendFile("	}\n");
            appendFile("\n");
         }else if (partList[i].partType.equals("FVDESMultiLineEdit"))
         {
            appendFile("	/**\n");
            appendFile("	 * This method was generated by display file to AWT\n");
            appendFile("	 * converter. Reimporting will overwrite this method.\n");
            appendFile("	 * This method creates multiLine"+partList[i].partName+".\n");
            appendFile("	 * @return java.awt.TextArea\n");
            appendFile("	 */\n");
            appendFile("	private java.awt.TextArea getMultiLine"+partList[i].partName+"() {\n");
            appendFile("		if (multiLine"+partList[i].partName+" == null) {\n");
            appendFile("			multiLine"+partList[i].partName+" = new java.awt.TextArea();\n");
            appendFile("\n");
            // Multi-line edits are always written as editable; no value from the part is
            // consulted.
            appendFile("			// Set the multiline edit box to editable\n");
            appendFile("			multiLine"+partList[i].partName+".setEditable(true);\n");
            appendFile("\n");
            if (uiOptions.positioning.equals("Absolute"))
            {
               appendFile("			// Set size and location of component\n");
               appendFile("			multiLine"+partList[i].partName+".setSize("+partList[i].getPartWidth()+","+partList[i].getPartHeight()+");\n");
               appendFile("			multiLine"+partList[i].partName+".setLocation("+partList[i].getPartX()+","+partList[i].getNewY()+");\n");
               appendFile("\n");
            }
            appendFile("			// Enables or disables component depending on value of its parameter\n");
            if (partList[i].getPartEnable() == 1)
               appendFile("			multiLine"+partList[i].partName+".setEnabled(true);\n");
            else
               appendFile("			multiLine"+partList[i].partName+".setEnabled(false);\n");
            appendFile("\n");
            appendFile("			// Uncomment code to set background color of multiline text\n");
            appendFile("			//multiLine"+partList[i].partName+".setBackground(new java.awt.Color("+partList[i].getPartBackColor()+"));\n");
            appendFile("			// Uncomment code to set foreground color of multiline text\n");
            appendFile("			//multiLine"+partList[i].partName+".setForeground(new java.awt.Color("+partList[i].getPartForeColor()+"));\n");
            appendFile("		}\n");
            appendFile("		return multiLine"+partList[i].partName+";\n");
            appendFile("	}\n");
            appendFile("\n");
         }else if (partList[i].partType.equals("FVDESCheckBox"))
         {
            appendFile("	/**\n");
            appendFile("	 * This method was generated by display file to AWT\n");
            appendFile("	 * converter. Reimporting will overwrite this method.\n");
            appendFile("	 * This method creates checkBox"+partList[i].partName+".\n");
            appendFile("	 * @return java.awt.Checkbox\n");
            appendFile("	 */\n");
            // Check boxes are created with their label and no group.
            appendFile("	private java.awt.Checkbox getCheckBox"+partList[i].partName+"() {\n");
            appendFile("		if (checkBox"+partList[i].partName+" == null) {\n");
            appendFile("			checkBox"+partList[i].partName+" = new java.awt.Checkbox(\""+partList[i].getPartLabel()+"\");\n");
            appendFile("\n");
            if (uiOptions.positioning.equals("Absolute"))
            {
               appendFile("			// Set size and location of component\n");
               appendFile("			checkBox"+partList[i].partName+".setSize("+partList[i].getPartWidth()+","+partList[i].getPartHeight()+");\n");
               appendFile("			checkBox"+partList[i].partName+".setLocation("+partList[i].getPartX()+","+partList[i].getNewY()+");\n");
               appendFile("\n");
            }
            appendFile("			// Enables or disables component depending on value of its parameter\n");
            if (partList[i].getPartEnable() == 1)
               appendFile("			checkBox"+partList[i].partName+".setEnabled(true);\n");
            else
               appendFile("			checkBox"+partList[i].partName+".setEnabled(false);\n");
            appendFile("\n");
            appendFile("			// Uncomment code to set background color of check box\n");
            appendFile("			//checkBox"+partList[i].partName+".setBackground(new java.awt.Color("+partList[i].getPartBackColor()+"));\n");
            appendFile("			// Uncomment code to set foreground color of check box\n");
            appendFile("			//checkBox"+partList[i].partName+".setForeground(new java.awt.Color("+partList[i].getPartForeColor()+"));\n");
            appendFile("		}\n");
            appendFile("		return checkBox"+partList[i].partName+";\n");
            appendFile("	}\n");
            appendFile("\n");
         }else if (partList[i].partType.equals("FVDESRadioButton"))
         {
            appendFile("	/**\n");
            appendFile("	 * This method was generated by display file to AWT\n");
            appendFile("	 * converter. Reimporting will overwrite this method.\n");
            appendFile("	 * This method creates radioButton"+partList[i].partName+".\n");
            appendFile("	 * @return java.awt.Checkbox\n");
            appendFile("	 */\n");
            appendFile("	private java.awt.Checkbox getRadioButton"+partList[i].partName+"() {\n");
            appendFile("		if (radioButton"+partList[i].partName+" == null) {\n");
            // Radio buttons use the same Checkbox class as check boxes; they become radio buttons
            // only when the constructor writers assign their CheckboxGroup.
            appendFile("			radioButton"+partList[i].partName+" = new java.awt.Checkbox(\""+partList[i].getPartLabel()+"\");\n");
            appendFile("\n");
            if (uiOptions.positioning.equals("Absolute"))
            {
               appendFile("			// Set size and location of component\n");
               appendFile("			radioButton"+partList[i].partName+".setSize("+partList[i].getPartWidth()+","+partList[i].getPartHeight()+");\n");
               appendFile("			radioButton"+partList[i].partName+".setLocation("+partList[i].getPartX()+","+partList[i].getNewY()+");\n");
               appendFile("\n");
            }
            appendFile("			// Enables or disables component depending on value of its parameter\n");
            if (partList[i].getPartEnable() == 1)
               appendFile("			radioButton"+partList[i].partName+".setEnabled(true);\n");
            else
               appendFile("			radioButton"+partList[i].partName+".setEnabled(false);\n");
            appendFile("\n");
            appendFile("			// Uncomment code to set background color of radio button\n");
            appendFile("			//radioButton"+partList[i].partName+".setBackground(new java.awt.Color("+partList[i].getPartBackColor()+"));\n");
            appendFile("			// Uncomment code to set foreground color of radio button\n");
            appendFile("			//radioButton"+partList[i].partName+".setForeground(new java.awt.Color("+partList[i].getPartForeColor()+"));\n");
            appendFile("		}\n");
            appendFile("		return radioButton"+partList[i].partName+";\n");
            appendFile("	}\n");
            appendFile("\n");
         }else if (partList[i].partType.equals("FVDESSubfileEntryField"))
         {
            // subfile entry fields get no accessor method here
         }
      }
   }




  /**
   * Write push button methods
   */
  public void writePushButtonMethods(ODGPart parts[],
                                        int numberOfParts)
  throws IOException
   {
    //   Write pushbutton methods
    for (int i = 0; i < numberOfParts; ++i)
    {
      // Writes a synchronized set-enabled wrapper and an is-enabled wrapper for each push button,
      // both delegating to the lazy getPushButton getter written by writePart.
      if (parts[i].partType.equals("FVDESPushButton"))
      {
        appendFile("	/**\n");
        appendFile("	 * This method was generated by display file to AWT\n");
        appendFile("	 * converter. Reimporting will overwrite this method.\n");
        appendFile("	 * This method enables or disables a push button, depending\n");
        appendFile("	 * on the value of its parameter. An enabled push button\n");
        appendFile("	 * can respond to user input and generate events.\n");
        appendFile("	 * @param b boolean\n");
        appendFile("	 */\n");
        appendFile("	public synchronized void pushButton"
                      + parts[i].partName + "SetEnabled(boolean b) {\n");
        appendFile("		getPushButton"
                      + parts[i].partName + "().setEnabled(b);\n");
        appendFile("	}\n");
        appendFile("\n");

        appendFile("	/**\n");
        appendFile("	 * This method was generated by display file to AWT\n");
        appendFile("	 * converter. Reimporting will overwrite this method.\n");
        appendFile("	 * Determines whether this push button is enabled. An\n");
        appendFile("	 * enabled push button can respond to user input and \n");
        appendFile("	 * generate events.\n");
        appendFile("	 * @return boolean\n");
        appendFile("	 */\n");
        appendFile("	public boolean pushButton"
                      + parts[i].partName + "IsEnabled() {\n");
        appendFile("		return getPushButton"
                      + parts[i].partName + "().isEnabled();\n");
        appendFile("	}\n");
        appendFile("\n");
      }
    }
  }

  /**
   * Write radiobutton methods
   */
  public void writeRadiobuttonMethods(int numberOfRadioButtonGroups)
  throws IOException
  {
    // numberOfRadioButtonGroups is the highest index, as in the class-begin writers, so the bound
    // is inclusive and -1 writes nothing; each group gets a getter and a setter for its selected
    // Checkbox.
    for (int i = 0; i <= numberOfRadioButtonGroups; ++i)
    {
      appendFile("	/**\n");
      appendFile("	 * This method was generated by display file to AWT\n");
      appendFile("	 * converter. Reimporting will overwrite this method.\n");
      appendFile("	 * This method retrieves the selected radio button in a group.\n");
      appendFile("	 * @return java.awt.Checkbox\n");
      appendFile("	 */\n");
      appendFile("	public java.awt.Checkbox radioGroup"
                          + i + "GetSelectedButton() {\n");
      appendFile("		return radioGroup"
                          + i + ".getSelectedCheckbox();\n");
      appendFile("	}\n");
      appendFile("\n");

      appendFile("	/**\n");
      appendFile("	 * This method was generated by display file to AWT\n");
      appendFile("	 * converter. Reimporting will overwrite this method.\n");
      appendFile("	 * This method sets the specified radio button in a group.\n");
      appendFile("	 * @param box java.awt.Checkbox\n");
      appendFile("	 */\n");
      appendFile("	public synchronized void radioGroup"
                          + i + "SetSelectedButton(java.awt.Checkbox box) {\n");
      appendFile("		radioGroup"
                          + i + ".setSelectedCheckbox(box);\n");
      appendFile("		return;\n");
      appendFile("	}\n");
      appendFile("\n");
    }
  }

  /**
   * Write setmenubar method
   */
  public void writeSetMenuBar()
  throws IOException
  {
    // Writes setMenuBarToFrame, which the generated main calls for menu bar beans; it reads the
    // menuBar field declared by writeBeanClassBegin and assigned in the bean constructor.
    appendFile("	/**\n");
    appendFile("	 * This method was generated by display file to AWT\n");
    appendFile("	 * converter. Reimporting will overwrite this method.\n");
    appendFile("	 * This method sets the menubar to the specified frame.\n");
    appendFile("	 * @param curFrame java.awt.Frame\n");
    appendFile("	 */\n");
    appendFile("	public void setMenuBarToFrame(Frame curFrame) {\n");
    appendFile("\n");
    appendFile("		curFrame.setMenuBar(menuBar);\n");
    appendFile("		return;\n");
    appendFile("	}\n");
    appendFile("\n");
  }

  /**
   * Writes one addSubfileColumn call for the entry field at index compositeNumber on the subfile
   * at index subfileNumber, reading data type, length, decimals and validation from the same line
   * fields and with the same fallbacks as the entry-field getter in writePart, but with the
   * subfile class's constants. writeWindowPart calls it inside the generated getSubfile body, so
   * the output lands in the subfile's creation block.
   */
  public void writeSubfileEntryField(int subfileNumber,
                                        int compositeNumber,
                                        ODGPart parts[])
  throws IOException
  {
    Object temp = null;
    String datatype = null;
    String validityType = null;
    String comparisonType = null;
    String rangeMin = null;
    String rangeMax = null;
    String compareValue = null;
    int length = -1;
    int decimalPlaces = -1;
    //      we need to handle datatype, length, and decimal places
    //    get the data type
    try
    {
      // A field 22 value of 0 gives numeric; other integers give character, as does any read
      // failure.
      if((int)(new Integer(parts[compositeNumber].getOdgLine().getField(22)).intValue()) == 0)
       {
        datatype = new String("AS400VisualSubfile.data_type_numeric");
      }
      else
      {
        datatype = new String("AS400VisualSubfile.data_type_character");
      }
    }
    catch(Throwable e)
    {
      datatype = new String("AS400VisualSubfile.data_type_character");
    }
    //    get the length
    try
    {
      length = (int)(new Integer(parts[compositeNumber].getOdgLine().getField(23))).intValue();
    }
    catch(Throwable e)
    {
      length = 0;
    }
    //    get the decimal places
    try
    {
      decimalPlaces = (int)(new Integer(parts[compositeNumber].getOdgLine().getField(24))).intValue();
    }
    catch(Throwable e)
    {
      decimalPlaces = 0;
    }
    //    we need to handle the validity checking here
    try
    {
      // Validity is read as in writePart: field 39 selects none, comparison or range, and any
      // failure sets all five values to their none defaults.
      int validityTypeStat = ((int)(new Integer(parts[compositeNumber].getOdgLine().getField(39))).intValue());
      if(validityTypeStat == 0)
      {
        validityType = new String("AS400VisualSubfile.validity_type_none");
        comparisonType = new String("AS400VisualSubfile.comparison_type_none");
        rangeMin = new String("0");
        rangeMax = new String("0");
        compareValue = new String("");
      }
      else if(validityTypeStat == 1)
      {
        validityType = new String("AS400VisualSubfile.validity_type_comparison");
        rangeMin = new String("0");
        rangeMax = new String("0");
        try
        {
          compareValue = new String(parts[compositeNumber].getOdgLine().getField(42));
        }
        catch(Throwable e)
        {
          compareValue = new String("");
        }
        try
        {
          // Operator codes 0 to 7 in field 40 map in order to eq, ne, lt, nl, gt, ng, le and ge.
          int comparisonTypeStat = ((int)(new Integer(parts[compositeNumber].getOdgLine().getField(40))).intValue());
          if(comparisonTypeStat == 0)
          {
            comparisonType = new String("AS400VisualSubfile.comparison_type_eq");
          }
          else if(comparisonTypeStat == 1)
          {
            comparisonType = new String("AS400VisualSubfile.comparison_type_ne");
          }
          else if(comparisonTypeStat == 2)
          {
            comparisonType = new String("AS400VisualSubfile.comparison_type_lt");
          }
          else if(comparisonTypeStat == 3)
          {
            comparisonType = new String("AS400VisualSubfile.comparison_type_nl");
          }
          else if(comparisonTypeStat == 4)
          {
            comparisonType = new String("AS400VisualSubfile.comparison_type_gt");
          }
          else if(comparisonTypeStat == 5)
          {
            comparisonType = new String("AS400VisualSubfile.comparison_type_ng");
          }
          else if(comparisonTypeStat == 6)
          {
            comparisonType = new String("AS400VisualSubfile.comparison_type_le");
          }
          else if(comparisonTypeStat == 7)
          {
            comparisonType = new String("AS400VisualSubfile.comparison_type_ge");
          }
        }
        catch(Throwable e)
        {
          comparisonType = new String("AS400VisualSubfile.comparison_type_none");
        }
      }
      else if(validityTypeStat == 2)
      {
        validityType = new String("AS400VisualSubfile.validity_type_range");
        comparisonType = new String("AS400VisualSubfile.comparison_type_none");
        compareValue = new String("");
        try
        {
          rangeMin = new String(parts[compositeNumber].getOdgLine().getField(44));
        }
        catch(Throwable e)
        {
          rangeMin = new String("0");
        }
        try
        {
          rangeMax = new String(parts[compositeNumber].getOdgLine().getField(46));
        }
        catch(Throwable e)
        {
          rangeMax = new String("0");
        }
      }
    }
    catch(Throwable e)
    {
      validityType = new String("AS400VisualSubfile.validity_type_none");
      comparisonType = new String("AS400VisualSubfile.comparison_type_none");
      rangeMin = new String("0");
      rangeMax = new String("0");
      compareValue = new String("");
    }
    // The part label serves both as the generated comment and as the first heading line; the
    // second and third heading lines are empty strings.
    appendFile("			// Add subfile column "
                      + parts[compositeNumber].getPartLabel() + "\n");
    appendFile("			subfile"
                      + parts[subfileNumber].partName
                      + ".addSubfileColumn(\n");
    appendFile("						// Optional column heading line\n");
    appendFile("						\""
                      + parts[compositeNumber].getPartLabel()
                      + "\",\n");
    appendFile("						// Second optional column heading line\n");
    appendFile("						\"\",\n");
    appendFile("						// Third optional column heading line\n");
    appendFile("						\"\",\n");
    // The hidden, editable and upper-case flags are written as false for every column.
    appendFile("						// Specifies whether this column is to be hidden\n");
    appendFile("						false,\n");
    appendFile("						// Specifies whether the cells in this column can be edited\n");
    appendFile("						false,\n");
    appendFile("						// Specifies whether lower case field data is to be converted to upper case\n");
    appendFile("						false,\n");
    appendFile("						// Specifies whether this field is a numeric, or character field\n");
    appendFile("						" + datatype + ",\n");
    appendFile("						// Specifies the number of numeric digits or characters in this field\n");
    appendFile("						" + length  + ",\n");
    appendFile("						// For numeric fields, specifies the number of decimal places\n");
    appendFile("						" + decimalPlaces + ",\n");
    appendFile("						// For numeric fields, specifies whether an editcode or editword or neither\n");
    appendFile("						AS400VisualSubfile.edit_type_none,\n");
    appendFile("						// For numeric fields, specifies an editword if applicable\n");
    appendFile("						\"0\",\n");
    appendFile("						// For numeric fields, specifies a one letter editcode if applicable\n");
    appendFile("						\"A\",\n");
    appendFile("						// Specifies whether this field is asterisks, or a currency field\n");
    appendFile("						AS400VisualSubfile.editcode_parameter_type_none,\n");
    appendFile("						// For edit word, specifies the symbol used to represent currency\n");
    appendFile("						\"$\",\n");
    appendFile("						// For edit word, specifies the symbol used to represent decimal point\n");
    appendFile("						\".\",\n");
    appendFile("						// For edit word, specifies the symbol used to represent thousand separator\n");
    appendFile("						\",\",\n");
    appendFile("						// Specifies whether validity checking is of type comparison, range, or none\n");
    appendFile("						" + validityType + ",\n");
    appendFile("						// For a comparison validity type, specifies the comparison to be done\n");
    appendFile("						" + comparisonType + ",\n");
    appendFile("						// For a comparison validity type, specifies the value to be compared to\n");
    appendFile("						\"" +  compareValue + "\",\n");
    appendFile("						// For a range validity type, specifies the minimum range value\n");
    appendFile("						\"" +  rangeMin + "\",\n");
    appendFile("						// For a range validity type, specifies the maximum range value\n");
    appendFile("						\"" +  rangeMax + "\");\n");
    appendFile("\n");
  }



        /**
         * Writes the subfile convenience methods for each subfile part.
         */
        public void writeSubfileMethods(ODGPart[] parts, int numberParts)
                throws IOException {

                // Writes public wrappers for each subfile that add, insert, read, validate,
                // select, replace and remove records and report focus and counts, each delegating
                // to the lazy getSubfile getter written by writeWindowPart. key only holds the
                // current generated line before it is appended.
                String key = null;

                //Add Convenience methods for subfile components if any
                for (int i = 0; i < numberParts; i++) {
                        if (parts[i].partType.equals("FVDESSubfile")) {
                                //addSubfileRecord Overloaded byte array
                                appendFile("	/**\n");
                                appendFile(
                                        "	 * This method was generated by display file to AWT\n");
                                appendFile(
                                        "	 * converter. Reimporting will overwrite this method.\n");
                                appendFile(
                                        "	 * Adds a data record to the end of the subfile list.\n");
                                appendFile(
                                        "	 * The data for the record is a byte array. The first\n");
                                appendFile(
                                        "	 * field's data resides at the beginning of the array, \n");
                                appendFile(
                                        "	 * followed by subsequent field data. Field lengths are in\n");
                                appendFile(
                                        "	 * byte units. Character fields are coded in ASCII. Numeric\n");
                                appendFile(
                                        "	 * fields are coded in zoned decimal format.\n");
                                appendFile("	 * @param record byte[]\n");
                                appendFile("	 */\n");
                                // The byte-array and String-array variants share a method name, so
                                // the generated class gets overloads that Java picks between by
                                // argument type.
                                key =
                                        "	public synchronized void subfile"
                                                + parts[i].partName
                                                + "AddRecord(byte[] record) {\n";

                                appendFile(key);
                                key =
                                        "		getSubfile"
                                                + parts[i].partName
                                                + "().addSubfileRecord(record);\n";

                                appendFile(key);

                                appendFile("		return;\n");
                                appendFile("	}\n");
                                appendFile("\n");
                                //addSubfileRecord Overloaded
                                appendFile("	/**\n");
                                appendFile(
                                        "	 * This method was generated by display file to AWT\n");
                                appendFile(
                                        "	 * converter. Reimporting will overwrite this method.\n");
                                appendFile(
                                        "	 * Adds a data record to the end of the subfile list.\n");
                                appendFile(
                                        "	 * The data for a record is in a String array. The first\n");
                                appendFile(
                                        "	 * field's data resides in the first element of the array.\n");
                                appendFile(
                                        "	 * Numeric values are specified by a series of digits followed\n");
                                appendFile(
                                        "	 * by an optional negative sign such as '1234-'. No decimal\n");
                                appendFile(
                                        "	 * point, thousand separator, or currency symbol is allowed\n");
                                appendFile(
                                        "	 * @param record java.lang.String[]\n");
                                appendFile("	 */\n");
                                // Same delegation as the byte-array variant, distinguished only by
                                // the String array parameter.
                                key =
                                        "	public synchronized void subfile"
                                                + parts[i].partName
                                                + "AddRecord(String record[]) {\n";
                                appendFile(key);
                                key =
                                        "		getSubfile"
                                                + parts[i].partName
                                                + "().addSubfileRecord(record);\n";
                                appendFile(key);
                                appendFile("		return;\n");
                                appendFile("	}\n");
                                appendFile("\n");
                                //getFocusColumnNumber
                                appendFile("	/**\n");
                                appendFile(
                                        "	 * This method was generated by display file to AWT\n");
                                appendFile(
                                        "	 * converter. Reimporting will overwrite this method.\n");
                                appendFile(
                                        "	 * Retrieves the index of the column that has focus.\n");
                                appendFile("	 * @return int\n");
                                appendFile("	 */\n");
                                key =
                                        "	public int subfile"
                                                + parts[i].partName
                                                + "GetFocusColumnNumber() {\n";
                                appendFile(key);
                                key =
                                        "		return getSubfile"
                                                + parts[i].partName
                                                + "().getFocusColumnNumber();\n";
                                appendFile(key);
                                appendFile("	}\n");
                                appendFile("\n");
                                //getFocusRecordNumber
                                appendFile("	/**\n");
                                appendFile(
                                        "	 * This method was generated by display file to AWT\n");
                                appendFile(
                                        "	 * converter. Reimporting will overwrite this method.\n");
                                appendFile(
                                        "	 * Retrieves the index of the record that has focus.\n");
                                appendFile("	 * @return int\n");
                                appendFile("	*/\n");
                                key =
                                        "	public int subfile"
                                                + parts[i].partName
                                                + "GetFocusRecordNumber() {\n";
                                appendFile(key);
                                key =
                                        "		return getSubfile"
                                                + parts[i].partName
                                                + "().getFocusRecordNumber();\n";
                                appendFile(key);
                                appendFile("	}\n");
                                appendFile("\n");
                                //getNextSelectedRecordNumber
                                appendFile("	/**\n");
                                appendFile(
                                        "	 * This method was generated by display file to AWT\n");
                                appendFile(
                                        "	 * converter. Reimporting will overwrite this method.\n");
                                appendFile(
                                        "	 * Retrieves the number of the next record that has been\n");
                                appendFile(
                                        "	 * selected after the one specified. Begin the first call\n");
                                appendFile(
                                        "	 * to this function by supplying -1. -1 is returned if \n");
                                appendFile(
                                        "	 * there are no more selected records.\n");
                                appendFile("	 * @param prevRecordNumber int\n");
                                appendFile("	 * @return int\n");
                                appendFile("	*/\n");
                                key =
                                        "	public int subfile"
                                                + parts[i].partName
                                                + "GetNextSelectedRecordNumber(int prevRecordNumber) {\n";
                                appendFile(key);
                                key =
                                        "		return getSubfile"
                                                + parts[i].partName
                                                + "().getNextSelectedRecordNumber(prevRecordNumber);\n";
                                appendFile(key);
                                appendFile("	}\n");
                                appendFile("\n");
                                //getNumberOfRecords
                                appendFile("	/**\n");
                                appendFile(
                                        "	 * This method was generated by display file to AWT\n");
                                appendFile(
                                        "	 * converter. Reimporting will overwrite this method. This\n");
                                appendFile(
                                        "	 * method retrieves the number of records in the subfile list.\n");
                                appendFile("	 * @return int\n");
                                appendFile("	 */\n");
                                key =
                                        "	public int subfile"
                                                + parts[i].partName
                                                + "GetNumberOfRecords() {\n";
                                appendFile(key);
                                key =
                                        "		return getSubfile"
                                                + parts[i].partName
                                                + "().getNumberOfRecords();\n";
                                appendFile(key);
                                appendFile("	}\n");
                                appendFile("\n");
                                //getRecord from Index
                                appendFile("	/**\n");
                                appendFile(
                                        "	 * This method was generated by display file to AWT\n");
                                appendFile(
                                        "	 * converter. Reimporting will overwrite this method. This\n");
                                appendFile(
                                        "	 * method retrieves the record data as a byte array using\n");
                                appendFile(
                                        "	 * the record number. The record is then marked as unchanged.\n");
                                appendFile("	 * @param recordNumber int\n");
                                appendFile("	 * @return byte[]\n");
                                appendFile("	 */\n");
                                key =
                                        "	public byte[] subfile"
                                                + parts[i].partName
                                                + "GetRecord(int recordNumber) {\n";
                                appendFile(key);
                                key =
                                        "		return getSubfile"
                                                + parts[i].partName
                                                + "().getRecord(recordNumber);\n";
                                appendFile(key);
                                appendFile("	}\n");
                                appendFile("\n");
                                //getRecord as strings from Index
                                appendFile("	/**\n");
                                appendFile(
                                        "	 * This method was generated by display file to AWT\n");
                                appendFile(
                                        "	 * converter. Reimporting will overwrite this method. This\n");
                                appendFile(
                                        "	 * method retrieves the record data as a string array using\n");
                                appendFile(
                                        "	 * the record number. The record is then marked as unchanged.\n");
                                appendFile("	 * @param recordNumber int\n");
                                appendFile("	 * @return java.lang.String[]\n");
                                appendFile("	 */\n");
                                key =
                                        "	public String[] subfile"
                                                + parts[i].partName
                                                + "GetRecordAsStrings(int recordNumber) {\n";
                                appendFile(key);
                                key =
                                        "		return getSubfile"
                                                + parts[i].partName
                                                + "().getRecordAsStrings(recordNumber);\n";
                                appendFile(key);
                                appendFile("	}\n");
                                appendFile("\n");
                                //insertRecord overloaded byte array
                                appendFile("	/**\n");
                                appendFile(
                                        "	 * This method was generated by display file to AWT\n");
                                appendFile(
                                        "	 * converter. Reimporting will overwrite this method. This\n");
                                appendFile(
                                        "	 * method adds a data record to the subfile list before the\n");
                                appendFile(
                                        "	 * specified index. Specify an index of 0 to insert a record\n");
                                appendFile(
                                        "	 * at the top of the list. The data for a record is in a byte\n");
                                appendFile(
                                        "	 * array. The first field's data resides at the beginning of \n");
                                appendFile(
                                        "	 * the array, followed by subsequent field data. Field lengths\n");
                                appendFile(
                                        "	 * are in byte units. Character fields are coded in ASCII. Numeric\n");
                                appendFile(
                                        "	 * fields are coded in zoned decimal format. The following example\n");
                                appendFile(
                                        "	 * is for two fields, a character field of three characters 'abc'\n");
                                appendFile(
                                        "	 * followed by a numeric field of four digits '-4321'. The numbers\n");
                                appendFile(
                                        "	 * are shown in hexadecimal format. 41 42 43 34 33 32 71.\n");
                                appendFile("	 * @param index int\n");
                                appendFile("	 * @param record byte[]\n");
                                appendFile("	 */\n");
                                key =
                                        "	public synchronized void subfile"
                                                + parts[i].partName
                                                + "InsertRecord(int index, byte[] record) {\n";
                                appendFile(key);
                                key =
                                        "		getSubfile"
                                                + parts[i].partName
                                                + "().insertSubfileRecord(index, record);\n";
                                appendFile(key);
                                appendFile("		return;\n");
                                appendFile("	}\n");
                                appendFile("\n");
                                //insertRecord overloaded String array
                                appendFile("	/**\n");
                                appendFile(
                                        "	 * This method was generated by display file to AWT\n");
                                appendFile(
                                        "	 * converter. Reimporting will overwrite this method.\n");
                                appendFile(
                                        "	 * Add a data record to the subfile list before the specified\n");
                                appendFile(
                                        "	 * index. pecify an index of 0 to insert a record at the top of\n");
                                appendFile(
                                        "	 * the list. The data for a record is in a String array. The first\n");
                                appendFile(
                                        "	 * field's data resides in the first element of the array. Numeric\n");
                                appendFile(
                                        "	 * values are specified by a series of digits followed by an optional\n");
                                appendFile(
                                        "	 * negative sign such as '1234-'. No decimal point, thousand separator,\n");
                                appendFile(
                                        "	 * or currency symbol is allowed\n");
                                appendFile("	 * @param index int\n");
                                appendFile(
                                        "	 * @param record java.lang.String[]\n");
                                appendFile("	 */\n");
                                key =
                                        "	public synchronized void subfile"
                                                + parts[i].partName
                                                + "InsertRecord(int index, String record[]) {\n";
                                appendFile(key);
                                key =
                                        "		getSubfile"
                                                + parts[i].partName
                                                + "().insertSubfileRecord(index, record);\n";
                                appendFile(key);
                                appendFile("		return;\n");
                                appendFile("	}\n");
                                appendFile("\n");
                                //isCellValid
                                appendFile("	/**\n");
                                appendFile(
                                        "	 * This method was generated by display file to AWT\n");
                                appendFile(
                                        "	 * converter. Reimporting will overwrite this method.\n");
                                appendFile(
                                        "	 * Accomplishes a validity check against a field within\n");
                                appendFile(
                                        "	 * a record, and returns whether the record is valid or not.\n");
                                appendFile("	 * @param columnNumber int\n");
                                appendFile("	 * @param recordNumber int\n");
                                appendFile("	 * @return boolean\n");
                                appendFile("	 */\n");
                                key =
                                        "	public boolean subfile"
                                                + parts[i].partName
                                                + "IsCellValid(int columnNumber, int recordNumber) {\n";
                                appendFile(key);
                                key =
                                        "		return getSubfile"
                                                + parts[i].partName
                                                + "().isCellValid(columnNumber, recordNumber);\n";
                                appendFile(key);
                                appendFile("	}\n");
                                appendFile("\n");
                                //isRecordValid
                                appendFile("	/**\n");
                                appendFile(
                                        "	 * This method was generated by display file to AWT\n");
                                appendFile(
                                        "	 * converter. Reimporting will overwrite this method.\n");
                                appendFile(
                                        "	 * Accomplishes a validity check against a record, and \n");
                                appendFile(
                                        "	 * returns whether the record is valid or not.\n");
                                appendFile("	 * @param recordNumber int\n");
                                appendFile("	 * @return boolean\n");
                                appendFile("	 */\n");
                                key =
                                        "	public boolean subfile"
                                                + parts[i].partName
                                                + "IsRecordValid(int recordNumber) {\n";
                                appendFile(key);
                                key =
                                        "		return getSubfile"
                                                + parts[i].partName
                                                + "().isRecordValid(recordNumber);\n";
                                appendFile(key);
                                appendFile("	}\n");
                                appendFile("\n");
                                //removeAllRecords
                                appendFile("	/**\n");
                                appendFile(
                                        "	 * This method was generated by display file to AWT\n");
                                appendFile(
                                        "	 * converter. Reimporting will overwrite this method.\n");
                                appendFile(
                                        "	 * Removes all data record from the subfile list.\n");
                                appendFile("	 */\n");
                                key =
                                        "	public synchronized void subfile"
                                                + parts[i].partName
                                                + "RemoveAllRecords() {\n";
                                appendFile(key);
                                key =
                                        "		getSubfile"
                                                + parts[i].partName
                                                + "().removeAllSubfileRecords();\n";
                                appendFile(key);
                                appendFile("		return;\n");
                                appendFile("	}\n");
                                appendFile("\n");
                                //removeRecord
                                appendFile("	/**\n");
                                appendFile(
                                        "	 * This method was generated by display file to AWT\n");
                                appendFile(
                                        "	 * converter. Reimporting will overwrite this method.\n");
                                appendFile(
                                        "	 * Removes a data record from the subfile list given\n");
                                appendFile(
                                        "	 * the index of the record.\n");
                                appendFile("	 * @param index int\n");
                                appendFile("	 */\n");
                                key =
                                        "	public synchronized void subfile"
                                                + parts[i].partName
                                                + "RemoveRecord(int index) {\n";
                                appendFile(key);
                                key =
                                        "		getSubfile"
                                                + parts[i].partName
                                                + "().removeSubfileRecord(index);\n";
                                appendFile(key);
                                appendFile("		return;\n");
                                appendFile("	}\n");
                                appendFile("\n");
                                //setSelectedRecord
                                appendFile("	/**\n");
                                appendFile(
                                        "	 * This method was generated by display file to AWT\n");
                                appendFile(
                                        "	 * converter. Reimporting will overwrite this method.\n");
                                appendFile(
                                        "	 * Sets a record to either the selected or deselected\n");
                                appendFile("	 * state.\n");
                                appendFile("	 * @param recordNumber int\n");
                                appendFile("	 * @param selected boolean\n");
                                appendFile("	 * @return boolean\n");
                                appendFile("	 */\n");
                                key =
                                        "	public boolean subfile"
                                                + parts[i].partName
                                                + "SetSelectedRecord(int recordNumber, boolean selected) {\n";
                                appendFile(key);
                                key =
                                        "		return getSubfile"
                                                + parts[i].partName
                                                + "().setSelectedRecord(recordNumber, selected);\n";
                                appendFile(key);
                                appendFile("	}\n");
                                appendFile("\n");
                                //setSubfileRecord
                                appendFile("	/**\n");
                                appendFile(
                                        "	 * This method was generated by display file to AWT\n");
                                appendFile(
                                        "	 * converter. Reimporting will overwrite this method.\n");
                                appendFile(
                                        "	 * This method sets the subfile record field data to new\n");
                                appendFile(
                                        "	 * values. The record is set to the unchanged state.\n");
                                appendFile("	 * @param recordNumber int\n");
                                appendFile("	 * @param record byte[]\n");
                                appendFile("	 * @return boolean\n");
                                appendFile("	 */\n");
                                key =
                                        "	public synchronized boolean subfile"
                                                + parts[i].partName
                                                + "SetRecord(int recordNumber, byte record[]) {\n";
                                appendFile(key);
                                key =
                                        "		return getSubfile"
                                                + parts[i].partName
                                                + "().setSubfileRecord(recordNumber, record);\n";
                                appendFile(key);
                                appendFile("	}\n");
                                appendFile("\n");
                                //setSubfileRecord the String version
                                appendFile("	/**\n");
                                appendFile(
                                        "	 * This method was generated by display file to AWT\n");
                                appendFile(
                                        "	 * converter. Reimporting will overwrite this method.\n");
                                appendFile(
                                        "	 * This method sets the subfile record field data to new\n");
                                appendFile(
                                        "	 * values. The record is set to the unchanged state.\n");
                                appendFile("	 * @param recordNumber int\n");
                                appendFile(
                                        "	 * @param record java.lang.String[]\n");
                                appendFile("	 * @return boolean\n");
                                appendFile("	 */\n");
                                key =
                                        "	public synchronized boolean subfile"
                                                + parts[i].partName
                                                + "SetRecord(int recordNumber, String record[]) {\n";
                                appendFile(key);
                                key =
                                        "		return getSubfile"
                                                + parts[i].partName
                                                + "().setSubfileRecord(recordNumber, record);\n";
                                appendFile(key);
                                appendFile("	}\n");
                                appendFile("\n");

                        }

                }
        }

        /**
         * Writes the multi-line edit convenience methods for each multi-line edit part.
         */
        public void writeTextAreaMethods(ODGPart[] parts, int numberParts)
                throws IOException {

                // Writes append, get text, set text, set enabled and is enabled wrappers for each
                // multi-line edit, each delegating to the lazy getMultiLine getter written by
                // writePart.
                String key = null;

                //Add MultiLine Methods
                for (int i = 0; i < numberParts; i++) {
                        if (parts[i].partType.equals("FVDESMultiLineEdit")) {

                                appendFile("	/**\n");
                                appendFile(
                                        "	 * This method was generated by display file to AWT\n");
                                appendFile(
                                        "	 * converter. Reimporting will overwrite this method.\n");
                                appendFile(
                                        "	 * This method appends text to the multiline edit.\n");
                                appendFile("	 * @param str java.lang.String\n");
                                appendFile("	 */\n");
                                key =
                                        "	public synchronized void multiLine"
                                                + parts[i].partName
                                                + "Append(String str) {\n";
                                appendFile(key);
                                key =
                                        "		getMultiLine"
                                                + parts[i].partName
                                                + "().append(str);\n";
                                appendFile(key);
                                appendFile("	}\n");
                                appendFile("\n");

                                appendFile("	/**\n");
                                appendFile(
                                        "	 * This method was generated by display file to AWT\n");
                                appendFile(
                                        "	 * converter. Reimporting will overwrite this method.\n");
                                appendFile(
                                        "	 * This method retrieves text from the multiline edit.\n");
                                appendFile("	 * @return java.lang.String\n");
                                appendFile("	 */\n");
                                key =
                                        "	public synchronized String multiLine"
                                                + parts[i].partName
                                                + "GetText() {\n";
                                appendFile(key);
                                key =
                                        "		return getMultiLine"
                                                + parts[i].partName
                                                + "().getText();\n";
                                appendFile(key);
                                appendFile("	}\n");
                                appendFile("\n");

                                appendFile("	/**\n");
                                appendFile(
                                        "	 * This method was generated by display file to AWT\n");
                                appendFile(
                                        "	 * converter. Reimporting will overwrite this method.\n");
                                appendFile(
                                        "	 * This method sets text to the multiline edit.\n");
                                appendFile("	 * @param text java.lang.String\n");
                                appendFile("	 */\n");
                                key =
                                        "	public synchronized void multiLine"
                                                + parts[i].partName
                                                + "SetText(String text) {\n";
                                appendFile(key);
                                key =
                                        "		getMultiLine"
                                                + parts[i].partName
                                                + "().setText(text);\n";
                                appendFile(key);
                                appendFile("	}\n");
                                appendFile("\n");

                                appendFile("	/**\n");
                                appendFile(
                                        "	 * This method was generated by display file to AWT\n");
                                appendFile(
                                        "	 * converter. Reimporting will overwrite this method.\n");
                                appendFile(
                                        "	 * This method enables or disables a multiline edit, depending\n");
                                appendFile(
                                        "	 * on the value of its parameter. An enabled multiline edit\n");
                                appendFile(
                                        "	 * can respond to user input and generate events.\n");
                                appendFile("	 * @param b boolean\n");
                                appendFile("	 */\n");
                                key =
                                        "	public synchronized void multiLine"
                                                + parts[i].partName
                                                + "SetEnabled(boolean b) {\n";
                                appendFile(key);
                                key =
                                        "		getMultiLine"
                                                + parts[i].partName
                                                + "().setEnabled(b);\n";
                                appendFile(key);
                                appendFile("	}\n");
                                appendFile("\n");

                                appendFile("	/**\n");
                                appendFile(
                                        "	 * This method was generated by display file to AWT\n");
                                appendFile(
                                        "	 * converter. Reimporting will overwrite this method.\n");
                                appendFile(
                                        "	 * Determines whether this multiline edit is enabled. An\n");
                                appendFile(
                                        "	 * enabled multiline edit can respond to user input and \n");
                                appendFile(
                                        "	 * generate events.\n");
                                appendFile("	 * @return boolean\n");
                                appendFile("	 */\n");
                                key =
                                        "	public boolean multiLine"
                                                + parts[i].partName
                                                + "IsEnabled() {\n";
                                appendFile(key);
                                key =
                                        "		return getMultiLine"
                                                + parts[i].partName
                                                + "().isEnabled();\n";
                                appendFile(key);
                                appendFile("	}\n");
                                appendFile("\n");
                        }
                }
        }




	/**
	 * Writes wrappers for each entry field that read and write its value as bytes or strings,
	 * return the formatted value, check validity and enable or test the field, each through the
	 * lazy getEntryField getter written by writePart. Other part types write nothing.
	 */
	public void writeTextMethods(ODGPart parts[], int partCount) throws IOException {
		for (int partIndex = 0; partIndex < partCount; partIndex++) {
			if (parts[partIndex].partType.equals("FVDESEntryField")) {
				appendFile("	/**\n");
				appendFile("	 * This method was generated by display file to AWT\n");
				appendFile("	 * converter. Reimporting will overwrite this method.\n");
				appendFile("	 * This method retrieves the value of the field as a\n");
				appendFile("	 * byte array. The byte array is either an array of\n");
				appendFile("	 * characters, or an array of zoned decimal digits.\n");
				appendFile("	 * @return byte[]\n");
				appendFile("	 */\n");
				// Each wrapper forwards unchanged to the field class; the formatting rules
				// described in the generated comments belong to that class, not to this writer.
				appendFile("	public synchronized byte[] entryField" + parts[partIndex].partName + "GetByteArrayValue() {\n");
				appendFile("		return getEntryField" + parts[partIndex].partName + "().getByteArrayValue();\n");
				appendFile("	}\n");
				appendFile("\n");
				appendFile("	/**\n");
				appendFile("	 * This method was generated by display file to AWT\n");
				appendFile("	 * converter. Reimporting will overwrite this method.\n");
				appendFile("	 * This method sets the value from a byte array. The byte\n");
				appendFile("	 * array is either an array of characters, or an array of\n");
				appendFile("	 * zoned decimal digits.\n");
				appendFile("	 * @param inData[] byte\n");
				appendFile("	 */\n");
				appendFile("	public synchronized void entryField" + parts[partIndex].partName + "SetByteArrayValue(byte inData[]) {\n");
				appendFile("		getEntryField" + parts[partIndex].partName + "().setByteArrayValue(inData);\n");
				appendFile("		return;\n");
				appendFile("	}\n");
				appendFile("\n");
				appendFile("	/**\n");
				appendFile("	 * This method was generated by display file to AWT\n");
				appendFile("	 * converter. Reimporting will overwrite this method.\n");
				appendFile("	 * This method returns the formatted value of the field.\n");
				appendFile("	 * If the field type is character, there is no formatting\n");
				appendFile("	 * done.\n");
				appendFile("	 * @return java.lang.String\n");
				appendFile("	 */\n");
				appendFile("	public synchronized java.lang.String entryField" + parts[partIndex].partName + "GetFormattedValue() {\n");
				appendFile("		return getEntryField" + parts[partIndex].partName + "().getFormattedValue();\n");
				appendFile("	}\n");
				appendFile("\n");
				appendFile("	/**\n");
				appendFile("	 * This method was generated by display file to AWT\n");
				appendFile("	 * converter. Reimporting will overwrite this method.\n");
				appendFile("	 * This method returns the non-formatted value of the\n");
				appendFile("	 * field. If the field type is numeric, the non-formatted\n");
				appendFile("	 * numeric representation is returned.\n");
				appendFile("	 * @return java.lang.String\n");
				appendFile("	 */\n");
				appendFile("	public synchronized java.lang.String entryField" + parts[partIndex].partName + "GetStringValue() {\n");
				appendFile("		return getEntryField" + parts[partIndex].partName + "().getStringValue();\n");
				appendFile("	}\n");
				appendFile("\n");
				appendFile("	/**\n");
				appendFile("	 * This method was generated by display file to AWT\n");
				appendFile("	 * converter. Reimporting will overwrite this method.\n");
				appendFile("	 * This method sets the value of the field from a string.\n");
				appendFile("	 * If the field is numeric, then a numeric format is expected\n");
				appendFile("	 * without formatting with editcode or editword symbols.\n");
				appendFile("	 * An example of a numeric format is '123456-'. No decimal\n");
				appendFile("	 * point, thousand separator, or currency symbol is allowed.\n");
				appendFile("	 * @param inStr java.lang.String\n");
				appendFile("	 */\n");
				appendFile("	public synchronized void entryField" + parts[partIndex].partName + "SetStringValue(String inStr) {\n");
				appendFile("		getEntryField" + parts[partIndex].partName + "().setStringValue(inStr);\n");
				appendFile("		return;\n");
				appendFile("	}\n");
				appendFile("\n");
				appendFile("	/**\n");
				appendFile("	 * This method was generated by display file to AWT\n");
				appendFile("	 * converter. Reimporting will overwrite this method.\n");
				appendFile("	 * This method returns whether the data in the text \n");
				appendFile("	 * field is valid.\n");
				appendFile("	 * @return boolean\n");
				appendFile("	 */\n");
				appendFile("	public boolean entryField" + parts[partIndex].partName + "IsDataValid() {\n");
				appendFile("		return getEntryField" + parts[partIndex].partName + "().isDataValid();\n");
				appendFile("	}\n");
				appendFile("\n");
				appendFile("	/**\n");
				appendFile("	 * This method was generated by display file to AWT\n");
				appendFile("	 * converter. Reimporting will overwrite this method.\n");
				appendFile("	 * This method enables or disables an entry field, depending\n");
				appendFile("	 * on the value of its parameter. An enabled entry field\n");
				appendFile("	 * can respond to user input and generate events.\n");
				appendFile("	 * @param b boolean\n");
				appendFile("	 */\n");
				appendFile("	public synchronized void entryField" + parts[partIndex].partName + "SetEnabled(boolean b) {\n");
				appendFile("		getEntryField" + parts[partIndex].partName + "().setEnabled(b);\n");
				appendFile("	}\n");
				appendFile("\n");
				appendFile("	/**\n");
				appendFile("	 * This method was generated by display file to AWT\n");
				appendFile("	 * converter. Reimporting will overwrite this method.\n");
				appendFile("	 * Determines whether this entry field is enabled. An\n");
				appendFile("	 * enabled entry field can respond to user input and \n");
				appendFile("	 * generate events.\n");
				appendFile("	 * @return boolean\n");
				appendFile("	 */\n");
				appendFile("	public boolean entryField" + parts[partIndex].partName + "IsEnabled() {\n");
				appendFile("		return getEntryField" + parts[partIndex].partName + "().isEnabled();\n");
				appendFile("	}\n");
				appendFile("\n");
			} // a part is a entryField
		}
	}

	/**
	 * Writes getters for subfiles, menu bars, menus and menu items, skipping frame windows and
	 * canvases. A subfile getter builds the subfile with one column per subfile entry field,
	 * writes the columns from left to right through writeSubfileEntryField, then adds optional
	 * size, rules and selection mode. Menu bar and menu getters are named by array index to match
	 * the constructor writers.
	 */
	public void writeWindowPart(ODGPart parts[], int partCount) throws IOException {
		int colCount;
		int select;
		int row;
		int high;

		for (int partIndex = 0; partIndex < partCount; partIndex++) {
			// Frame windows and canvases produce no getter; the else-if chain inside covers
			// subfiles, menu bars, menus and menu items.
			if (!parts[partIndex].partType.equals("FVDESFrameWindow") && !parts[partIndex].partType.equals("FVDESCanvas")) {
				if (parts[partIndex].partType.equals("FVDESSubfile")) {
					appendFile("	/**\n");
					appendFile("	 * This method was generated by display file to AWT\n");
					appendFile("	 * converter. Reimporting will overwrite this method.\n");
					appendFile("	 * This method creates subfile" + parts[partIndex].partName + ".\n");
					appendFile("	 * @return com.ibm.as400ad.util.AS400VisualSubfile\n");
					appendFile("	 */\n");
					appendFile("	private AS400VisualSubfile getSubfile" + parts[partIndex].partName + "() {\n");
					appendFile("		if (subfile" + parts[partIndex].partName + " == null) {\n");

					// Counts every subfile entry field in the array, so each subfile on the page
					// gets all of them as columns.
					colCount = 0;
					for (int countIndex = 0; countIndex < partCount; countIndex++) {
						if (parts[countIndex].partType.equals("FVDESSubfileEntryField")) {
							colCount++;
						}
					}
					appendFile("			// Constructs a subfile with " + colCount + " columns\n");
					// The column count is written as a literal in both the generated comment and
					// the constructor argument.
					appendFile("			subfile" + parts[partIndex].partName + " = new AS400VisualSubfile(" + colCount + ");\n");
					appendFile("\n");

					row = 0;
					select = 0;
					// Names already written, filled with a single space so the comparisons below
					// never meet a null entry.
					String writtenOut[] = new String[colCount];
					for (int column = 0; column < colCount; column++) {
						writtenOut[column] = " ";
					}

					// Write the columns from left to right: each pass picks the
					// not yet written subfile entry field with the smallest x position
					for (int column = 0; column < colCount; column++) {
						// Selection by smallest x: each pass picks the unwritten entry field with
						// the lowest x below 5000. Example: fields at x 300, 100 and 200 become
						// columns in the order 100, 200, 300. Every entry field's x has to stay
						// below 5000, since a pass in which all remaining fields are at 5000 or
						// more leaves select at -1 and the index below fails.
						high = 5000;
						select = -1;
						for (int candidate = 0; candidate < partCount; candidate++) {
							if (parts[candidate].partType.equals("FVDESSubfileEntryField")) {
								if (parts[candidate].getPartX() < high) {
									// row is reused as a flag: it becomes 1 when the candidate's
									// name is already in writtenOut, which keeps written fields
									// out of later passes.
									row = 0;
									for (int written = 0; written < colCount; written++) {
										if (parts[candidate].getPartName().equals(writtenOut[written])) {
											row = 1;
										}
									}
									if (row == 0) {
										high = parts[candidate].getPartX();
										select = candidate;
									}
								}
							}
						}
						// Recording the chosen name before writing the column keeps it out of the
						// following passes.
						writtenOut[column] = parts[select].getPartName();
						writeSubfileEntryField(partIndex, select, parts);
					}

					if (uiOptions.positioning.equals("Absolute")) {
						int localHeight;
						localHeight = parts[partIndex].getPartHeight();
						// The height is clipped so the subfile's bottom edge does not pass 475.
						// Example: newY 400 and height 120 give a bottom of 520, 45 too far, so
						// the written height is 75; at newY 300 and height 120 nothing changes.
						if ((parts[partIndex].getNewY() + parts[partIndex].getPartHeight()) > 475) {
							localHeight = localHeight - ((parts[partIndex].getNewY() + parts[partIndex].getPartHeight()) - 475);
						}
						appendFile("			// Set size and location of component\n");
						appendFile("			subfile" + parts[partIndex].partName + ".setSize(" + parts[partIndex].getPartWidth() + "," + localHeight + ");\n");
						appendFile("			subfile" + parts[partIndex].partName + ".setLocation(" + parts[partIndex].getPartX() + "," + parts[partIndex].getNewY() + ");\n");
						appendFile("\n");
					}

					appendFile("			// Set display of horizontal lines between subfile records\n");
					appendFile("			subfile" + parts[partIndex].partName + ".setHorizontalRule(true);\n");
					appendFile("			// Set display of vertical lines between subfile records\n");
					appendFile("			subfile" + parts[partIndex].partName + ".setVerticalRule(true);\n");
					appendFile("\n");
					appendFile("			// Set subfile list select mode (choose one of the following\n");
					appendFile("			// modes: single select, multiple select, or extended select)\n");
					// Single selection is written active; the multiple and extended alternatives
					// are written commented out for the user to swap in.
					appendFile("			subfile" + parts[partIndex].partName + ".setSingleSelect();\n");
					appendFile("			//subfile" + parts[partIndex].partName + ".setMultipleSelect();\n");
					appendFile("			//subfile" + parts[partIndex].partName + ".setExtendedSelect();\n");
					appendFile("\n");
					appendFile("			// Uncomment code to set background color of subfile header\n");
					appendFile("			//subfile" + parts[partIndex].partName + ".setHeadingBackgroundColor(new java.awt.Color(" + parts[partIndex].getPartBackColor() + "));\n");
					appendFile("			// Uncomment code to set foreground color of subfile header\n");
					appendFile("			//subfile" + parts[partIndex].partName + ".setHeadingForegroundColor(new java.awt.Color(" + parts[partIndex].getPartForeColor() + "));\n");
					appendFile("\n");
					appendFile("			// Uncomment code to set background color of subfile\n");
					appendFile("			//subfile" + parts[partIndex].partName + ".setBackgroundColor(new java.awt.Color(" + parts[partIndex].getPartBackColor() + "));\n");
					appendFile("			// Uncomment code to set foreground color of subfile\n");
					appendFile("			//subfile" + parts[partIndex].partName + ".setForegroundColor(new java.awt.Color(" + parts[partIndex].getPartForeColor() + "));\n");
					appendFile("		}\n");
					appendFile("		return subfile" + parts[partIndex].partName + ";\n");
					appendFile("	}\n");
					appendFile("\n");
				} else if (parts[partIndex].partType.equals("FVDESMenuBar")) {
					appendFile("	/**\n");
					appendFile("	 * This method was generated by display file to AWT\n");
					appendFile("	 * converter. Reimporting will overwrite this method.\n");
					appendFile("	 * This method creates menubar" + partIndex + ".\n");
					appendFile("	 * @return java.awt.MenuBar\n");
					appendFile("	 */\n");
					// Unlike the item getters, the menu bar and menu getters keep no field and
					// build a new object on every call; each constructor writer calls them once
					// and stores the result in the shared menuBar or menu field.
					appendFile("	private java.awt.MenuBar getMenuBar" + partIndex + "() {\n");
					appendFile("		java.awt.MenuBar menuBar" + partIndex + ";\n");
					appendFile("		menuBar" + partIndex + " = new java.awt.MenuBar();\n");
					appendFile("\n");
					appendFile("		return menuBar" + partIndex + ";\n");
					appendFile("	}\n");
					appendFile("\n");
				} else if (parts[partIndex].partType.equals("FVDESMenu")) {
					appendFile("	/**\n");
					appendFile("	 * This method was generated by display file to AWT\n");
					appendFile("	 * converter. Reimporting will overwrite this method.\n");
					appendFile("	 * This method creates menu" + partIndex + ".\n");
					appendFile("	 * @return java.awt.Menu\n");
					appendFile("	 */\n");
					appendFile("	private java.awt.Menu getMenu" + partIndex + "() {\n");
					appendFile("		java.awt.Menu menu" + partIndex + ";\n");
					// The menu title is the part label pasted into a string literal.
					appendFile("		menu" + partIndex + " = new java.awt.Menu(\"" + parts[partIndex].getPartLabel() + "\");\n");
					appendFile("\n");
					appendFile("		return menu" + partIndex + ";\n");
					appendFile("	}\n");
					appendFile("\n");
				} else if (parts[partIndex].partType.equals("FVDESMenuItem")) {
					appendFile("	/**\n");
					appendFile("	 * This method was generated by display file to AWT\n");
					appendFile("	 * converter. Reimporting will overwrite this method.\n");
					appendFile("	 * This method creates menuItem" + parts[partIndex].partName + ".\n");
					appendFile("	 * @return java.awt.MenuItem\n");
					appendFile("	 */\n");
					appendFile("	private java.awt.MenuItem getMenuItem" + parts[partIndex].partName + "() {\n");
					// Menu items use the lazy field pattern, so the generated actionPerformed can
					// compare the event source with getMenuItem and get the instance that was
					// registered.
					appendFile("		if (menuItem" + parts[partIndex].partName + " == null) {\n");
					appendFile("			menuItem" + parts[partIndex].partName + " = new java.awt.MenuItem(\"" + parts[partIndex].getPartLabel() + "\");\n");
					appendFile("\n");
					appendFile("			// Enables or disables component depending on value of its parameter\n");
					// As for the other components, an enable value of exactly 1 writes
					// setEnabled(true) and any other value writes false.
					if (parts[partIndex].getPartEnable() == 1) {
						appendFile("			menuItem" + parts[partIndex].partName + ".setEnabled(true);\n");
					} else {
						appendFile("			menuItem" + parts[partIndex].partName + ".setEnabled(false);\n");
					}
					appendFile("		}\n");
					appendFile("		return menuItem" + parts[partIndex].partName + ";\n");
					appendFile("	}\n");
					appendFile("\n");
				} 
				else if (parts[partIndex].partType.equals("FVDESSubmenu")) {
				}
			}
		}
	}

}
