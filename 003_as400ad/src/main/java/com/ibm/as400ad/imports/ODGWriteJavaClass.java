package com.ibm.as400ad.imports;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * Generates Java source for a display file: layout passes that adjust ODGPart positions in place,
 * then emitters that append applet code through appendFile.
 */
public class ODGWriteJavaClass extends WriteJavaClass
{

	public UIInfoStruct uiOptions;
	private int gridWeight = 8;

	public ODGWriteJavaClass(Frame f, File o, int maxX, int maxY,
	  int panelId, int imageId, String file2genName, UIInfoStruct uiOpts,
	  boolean isEventHandlerRequired) throws IOException
	{
		super(f, o, maxX, maxY, panelId, imageId, file2genName, uiOpts,
		  isEventHandlerRequired);
		uiOptions =  uiOpts;
	}

	public void adjustSubfileA(ODGPart[] allParts, int numParts)
	  throws IOException
	{
		//
		// Adjust the width and y pos of subfile to line up correctly with the
		// subfile entry fields if an entry field runs past or is not
		// lined up with the subfile
		//

		int x = 0;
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
						// y ends as the newY of the last entry field in array order, whether or
						// not it changed the width. The subfile takes that row; with no entry
						// fields, y stays 0 and the subfile moves to row 0.
						y = allParts[j].getNewY();
						// The subfile must reach 20 pixels past the entry field's x. For example,
						// a field at x=300 needs width 320. Fields that already fit leave x
						// unchanged.
						if (x < (allParts[j].getPartX() + 20)) // 20 extra pixels
						{
							// The widened subfile is held inside the frame. With frameWidth=800
							// and subfile x=600, the width stops at 200 even when the field asks
							// for more.
							if ((allParts[j].getPartX() + 20) < (frameWidth -
							  allParts[i].getPartX()))
								x = allParts[j].getPartX() + 20;
							else
								x = frameWidth - allParts[i].getPartX();
						}
					}
				}
				allParts[i].setPartWidth(x);
				allParts[i].setNewY(y);
			}
		}
	}

	public void adjustSubfileR(ODGPart[] allParts, int numParts)
	  throws IOException
	{
		//
		// Adjust the width and y pos of subfile to line up correctly with the
		// subfile entry fields if an entry field runs past or is not
		// lined up with the subfile
		//
		int x = 0;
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
				allParts[i].setPartWidth(x);
				allParts[i].setNewY(y);
			}
		}
	}

	public void adjustXOverlap(ODGPart[] allParts, int numParts)
	  throws IOException
	{
		//
		// Adjust all components that share the same row and overlap with each
		// other
		//

		for (int i = 0; i < numParts; i++)
		{
			for (int j = 0; j < numParts; j++)
			{
				// Buttons, windows, canvases, subfile entry fields and menu parts are never
				// shifted and never push others aside.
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
				if (allParts[i].getNewY() == allParts[j].getNewY())
				{
					// Only a part starting strictly inside j's span moves, to j's right edge.
					// Parts at the same x are left for indicateYOverlap. A single pass in index
					// order can let a shifted part overlap one already checked, so the result
					// depends on array order.
					if ((allParts[i].getPartX() > allParts[j].getPartX()) &&
					    (allParts[i].getPartX() < (allParts[j].getPartX() +
					      allParts[j].getPartWidth())))
					{
						allParts[i].setPartX(allParts[j].getPartX() +
						  allParts[j].getPartWidth());
					}
				}
			}
		}
	}

	public void indicateYOverlap(ODGPart[] allParts, int numParts)
	  throws IOException
	{   
		//
		// Checks to see if the fields could be on the same line, if so
		// it places a 'flag' to the Entity that can be used later to check if
		// this entity has already been placed
		//

		int flagCnt = 1;

		for (int i = 0; i < numParts; i++)
		{
			// Unlike adjustXOverlap, FVDESMenu is skipped here and push buttons are not.
			if ((allParts[i].partType.equals("FVDESFrameWindow")) ||
			    (allParts[i].partType.equals("FVDESCanvas")) ||
			    (allParts[i].partType.equals("FVDESSubfileEntryField")) ||
				(allParts[i].partType.equals("FVDESMenuBar")) ||
				(allParts[i].partType.equals("FVDESMenu")) ||
				(allParts[i].partType.equals("FVDESMenuItem")) ||
				(allParts[i].partType.equals("FVDESSubMenu")))
				continue;
			Vector v = new Vector();
			// Only later parts are scanned, so every group starts at its lowest index and each
			// pair is seen once.
			for (int j = (i + 1); j < numParts; j++)
			{
				if (allParts[i].getNewY() == allParts[j].getNewY())
				{
					if (allParts[i].getPartX() == allParts[j].getPartX())
					{
						// A part that already carries a flag is not pulled into a second group. A
						// subfile never collects partners, and a subfile entry field is never
						// collected.
						if ((allParts[j].getOverlap() == 0) && (!allParts[i].
						  partType.equals("FVDESSubfile")) &&
						  (!allParts[j].partType.equals(
						  "FVDESSubfileEntryField")))
							v.addElement(new Integer(j));
					}
				}
			}
			// Every member of a group, starter included, gets the same flag number. 0 means no
			// overlap, so the first group is 1.
			if (v.size() > 0)
			{
				allParts[i].setOverlap(flagCnt);
				for (int j = 0; j < v.size(); j++)
				{
					// The index goes through toString and back because the Vector holds untyped
					// Objects.
					Integer partId = new Integer(v.elementAt(j).toString());
					allParts[partId.intValue()].setOverlap(flagCnt);
				}
				flagCnt++;
			}
		}
	}

	public void printYOverlap(ODGPart[] allParts, int numParts)
	  throws IOException
	{
		//
		// Prints out the overlapping fields
		//
		int overlaps = 0;
		System.out.println("Checking for overlap parts");
		for (int i = 0; i < numParts; i++)
		{
			// A flagged part that is already placed is not reported. The total counts reported
			// parts, not groups.
			if ((allParts[i].getOverlap() != 0) && (!allParts[i].getPartPlaced()))
			{
				System.out.println("Part " + allParts[i].getPartName() +
				  " overlaps with:");
				overlaps++;
				for (int j = 0; j < numParts; j++)
				{
					// Parts share a group exactly when they share a flag value. The starter's own
					// flag is non-zero, so unflagged parts never match.
					if ((allParts[i].getOverlap() == allParts[j].getOverlap()) &&
					    (i != j))
					{
						System.out.println("Part " + allParts[j].getPartName());
					}
				}
				System.out.println("");
			}
		}
		System.out.println("Total overlapping fields is: " + overlaps);
		System.out.println("");
	}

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

		for (int i = 0; i < numParts; i++)
		{
			if (allParts[i].partType.equals("FVDESPushButton"))
			{
				// The generated getter names use partName, which has to be a valid Java identifier
				// fragment. partLabel lands inside a string literal without escaping.
				appendFile("		if ((evt.getSource() == getPushButton" +
				  allParts[i].partName + "()) ) {\n");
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
		appendFile("	}\n");
		appendFile("\n");
	}

	public void writeAppletClassBegin(String className, ODGPart[] allParts,
	  int numParts, int numRadioButtonGroups) throws IOException
	{
		Object component = null;
		// newFile, when set, overrides className as the generated class name.
		String classFileName = (newFile == null) ? className : newFile;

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
		appendFile(" *  Type of Java code     : "+uiOptions.create+"\n");
		appendFile(" *  Component Positioning : "+uiOptions.positioning+"\n");
		appendFile(" *  Background Color      : "+uiOptions.bgColor+"\n");
		appendFile(" *  Foreground Color      : "+uiOptions.fgColor+"\n");
		appendFile(" *  Source directory      : "+uiOptions.javaSourceDir+"\n");
		appendFile(" */\n");
		appendFile("public class " + classFileName + " extends java.applet.Applet " +
		  "implements java.awt.event.ActionListener, java.awt.event.ItemListener  "
		  + "{\n");
		appendFile("\n");
		appendFile("	// Declare the main panel\n");
		appendFile("	java.awt.Panel mainPanel = null;\n");
		appendFile("\n");
		appendFile("	// Declare the button panel\n");
		appendFile("	java.awt.Panel buttonPanel = null;\n");
		appendFile("\n");
		appendFile("	// Declare the main frame\n");
		appendFile("	java.awt.Frame mainFrame = null;\n");
		appendFile("\n");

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
			if (allParts[i].partType.equals("FVDESMenuBar"))
			{
				// Each menu bar part emits fields with the same names. A second menu bar would
				// produce duplicate declarations in the generated class.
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
			if (allParts[i].partType.equals("FVDESSubfile"))
			{
				appendFile("	// Declare subfile \"" + allParts[i].partLabel +
				  "\"\n");
				appendFile("	com.ibm.as400ad.util.AS400VisualSubfile subfile" +
				  allParts[i].partName + " = null;\n");
				appendFile("\n");
			}
			// Subfile entry fields get no field of their own.
			if (allParts[i].partType.equals("FVDESSubfileEntryField"))
			{
			}
		}
		// -1 means no radio groups. Otherwise the count is treated as the highest group index, so
		// a value of 2 declares radioGroup0 to radioGroup2.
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

}
