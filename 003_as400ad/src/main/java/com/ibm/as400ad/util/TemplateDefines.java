package com.ibm.as400ad.util;

/**************************************************************************
 *  <B>TemplateDefines </B>
 *<br>
 * Defines constants used for parsing and determining object type in a 
 * spooftemplate&reg;.  Although this is a class, only static members. 
 * <br>
 *<br>
 * Rules to follow:<br>
 * <ul>
 * <li>SINGLE_LINE results where field data exists on a single line, multiple places.</li>
 * <li>SINGLE_LINE's defined by beginning delimiter, followed by name, then ends with close delimiter.</li>
 * <li>MULTIPLE_LINES results where field data spans multiple lines. </li>
 * <li>MULTIPLE_LINES are defined by a beginning delimiter, followed by <br>
 * / and a name as in &lt/Name&gt; and ends with a close single delimiter. </li>
 * <li>Any SINGLE_LINE or SINGLE_LINE can define a place holder called PlaceHolder.</li>
 * <li>PlaceHolder allows the demension and positioning to be defined for what eventually becomes a field.</li>
 * <li>PlaceHolder or SINGLE_LINE and MULTIPLE_LINES are defined as a byte array with a start array index.</li>
 * <li>All definitions must be on a single line and must be unique in the templates file. </li>
 * </ul>
 * <br>
 *<br>
**************************************************************************/

public class TemplateDefines
{

/** Single Line Start Delimiter (static).
*/
public static final String BEGIN_SINGLE_DELIMATE = "<*";

/** Single Line End Delimiter (static).
*/
public static final String END_SINGLE_DELIMATE = "*>";

/** Multiple Lines&#58 Start Delimiter (static).
*/
public static final String BEGIN_MULTIPLE_DELIMATE = "<**";

/** Multiple Lines&#58 End Delimiter (static).
*/
public static final String END_MULTIPLE_DELIMATE = "**>";

/** Begin Delimster to mark a variable (Public, Static, Final, String).
*/
public static final String BEGIN_VARIABLE = "<<";

/** END Delimster to mark a variable (Public, Static, Final, String).
*/
public static final String END_VARIABLE = ">>";

/** Used in MULTIPLE_LINE&#58 Delimiter Name defines end of line (public, static, final, String).
*/
public static final String LINE_END = ";";

/** Used in MULTIPLE_LINE&#58 Delimiter Name defines that a block follows this character 
(public, static, final, String).
*/
public static final String BLOCK_BEGIN = "{";

/** Used in MULTIPLE_LINE&#58 Delimiter Name defines end of block (public, static, final, String).
*/
public static final String BLOCK_END = "}";
}  // OF CLASS TemplateDefines
