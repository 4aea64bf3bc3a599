package com.ibm.as400ad.util;

import java.util.Vector;

/**************************************************************************
*<B>TemplateFileStruct</B>
*<br>
* Is used by the <b>TemplateFile</b> class to house a list of lines of characters.
* <p>
* Responsible for creating, manipulating, and retrieving the 
* list  of defines and relates them to a central structurefrom the
* <b>PrintFile</b> perspective.<br>
*<br>
*<br>
*<br>
**************************************************************************/
public class TemplateFileStruct
{
/** Used to define a SINGLE_LINE&#58 Used in TemplateParser - determine if define type is single line 
template.<br>*/
public boolean single_line = true;

/** Used to define a SINGLE_REPLACE&#58 Used in TemplateParser - determine if define type is single 
line template.<br>*/
public boolean single_replace = false;

/** Used to define a MULTIPLE_REPLACE&#58 Used in TemplateParser - determine if define type is multi-
line templated.<br>*/
public boolean multi_replace = false;

/** Used to define a VARIABLE line or lines + name of variable.<br>*/
public boolean variable_present = false;

/**
 * The Vector starts with room for 5 lines and grows by 2 at a time; the lines are kept in the
 * order they were added.
 */
private Vector lines = new Vector( 5, 2);

/*************************************************************************
 * Class constructor.
 **************************************************************************/
public TemplateFileStruct() {}

/*************************************************************************
 * Add a line to the list of elements in the Vector for this field.
* @param line_add&#58 line to add to vector.
 */
public void addLine ( String line_add )
{
	this.lines.addElement( line_add );
}

/*************************************************************************
 * Get the first line from the list of elements in the Vector for this field.
* @return The first line collected in the field template as a String.
 **************************************************************************/
public String getLine()
{
	// This throws if no line has been added yet.
	return (String) lines.elementAt( 0 );
}

/*************************************************************************
 * Get a specific line from the list of elements in the Vector for this field.
 **************************************************************************/
public String getLine( int index )
{
	// The index must lie between 0 and getNumberOfLines() minus 1, or the Vector throws.
	return( (String) lines.elementAt( index ) );
}

/*************************************************************************
 * Get the number of lines from the list of elements in the Vector for this field.
* @return the number of lines as an int.
 **************************************************************************/
public int getNumberOfLines()
{
	return lines.size();
}

/*************************************************************************
 * Replace line a defined index.
 **************************************************************************/
public void replaceLine ( String line , int index )
{
	// Removing and then inserting at the same index keeps the line count and the positions of all
	// other lines unchanged; the index must already exist.
	lines.removeElementAt( index );
	lines.insertElementAt( line, index );
}
	
}  // OF CLASS TemplateFileStruct
