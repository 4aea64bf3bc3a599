/*
 * Mutable record for one visual builder part: its type, name and label, its size and position, a
 * second Y value, a group name, colours, an enable flag, an overlap code, a placement flag and an
 * attached ODGLine. Type, name and label are public fields and also have getters. The other values
 * are reached only through accessors. setValues fills the core geometry in one call, while group,
 * colours, overlap, placement and line each have their own setter.
 */
package com.ibm.as400ad.imports;

public class ODGPart
{

  //**********************************************************************
  //***                                                                **
  //***  Object for VisualGUIBuilder Part.                             **
  //***  partType would be javaUI Type                                 **
  //***  partName would be variableName                                **
  //***  partLabel would be Label or Text attribute                    **
  //***                                                                **
  //**********************************************************************
  // add the members associated with this class
  public String partType;
  public String partName;
  public String partLabel;

  private String partGroup;
  private int partWidth;
  private int partHeight;
  private int partX;
  private int partY;
  private int newY;
  private ODGLine odgLine;
  /**
   * The two colour fields are never set by the constructor, so both getters return null until
   * setColors is called.
   */
  private String partForeColor;
  private String partBackColor;
  /**
   * This starts at 1 through its initializer, and the constructor leaves it alone, so a new part
   * reports enabled until setValues overwrites it.
   */
  private int partEnable = 1;
  private int overlapIndicator; // 0 = no overlap, 1 = Xoverlap, 2 = Yoverlap, 3 = X&Y overlap
  private boolean partPlaced = false; // did I place this part in the hopper?
  /**
   *  Methods associated with class
   */
  public ODGPart()
   {   // constructor
    // A new part always holds a line object, so getOdgLine returns non-null until setOdgLine
    // replaces it.
    odgLine = new ODGLine(null);
    partType = new String();
    partName = new String();
    partLabel = new String();
    partGroup = new String();
    // The chained assignment sets all five geometry fields to 0.
    partWidth = partHeight = partX = partY = newY = 0;
    partPlaced = false;
    overlapIndicator = 0;
   }

  public int getNewY()
   {
    return newY;
   }

  public ODGLine getOdgLine()
   {
    return odgLine;
   }

  public int getOverlap()
   {
    return overlapIndicator;
   }

  public String getPartBackColor()
   {
    return partBackColor;
   }

  public int getPartEnable()
   {
    return partEnable;
   }

  public String getPartForeColor()
   {
    return partForeColor;
   }

  public String getPartGroup()
   {
    return partGroup;
   }

  public int getPartHeight()
   {
    return partHeight;
   }

  public String getPartLabel()
   {
    return partLabel;
   }

  public String getPartName()
   {
    return partName;
   }

  public boolean getPartPlaced()
   {
    return partPlaced;
   }

  public String getPartType()
   {
    return partType;
   }

  public int getPartWidth()
   {
    return partWidth;
   }

  public int getPartX()
   {
    return partX;
   }

  public int getPartY()
   {
    return partY;
   }

  /**
   * Argument order matters: the first argument becomes the foreground colour and the second the
   * background colour.
   */
  public void setColors(String clr1, String clr2)
   {
    partForeColor = clr1;
    partBackColor = clr2;
   }

  /**
   * Changes only newY; partY keeps its own value.
   */
  public void setNewY(int tmpAmount)
   {
    newY = tmpAmount;
   }

  public void setOdgLine(ODGLine tmpOdgLine)
   {
    odgLine = tmpOdgLine;
   }

  public void setOverlap(int tmpIndicator)
   {
    overlapIndicator = tmpIndicator;
   }

  public void setPartGroup(String tmpStr)
   {
    partGroup = tmpStr;
   }

  public void setPartPlaced(boolean tmpPlaced)
   {
    partPlaced = tmpPlaced;
   }

  public void setPartWidth(int tmpAmount)
   {
    partWidth = tmpAmount;
   }

  public void setPartX(int tmpAmount)
   {
    partX = tmpAmount;
   }

  /**
   * Overwrites nine fields together, including partEnable. Height and Y have no separate setters,
   * so only this method changes them. Group, colours, overlap, placement and line are left as they
   * were.
   */
  public void setValues(String tmpType, String tmpName, String tmpLabel,
                        int tmpWidth, int tmpHeight, int tmpX, int tmpY,
                        int tmpNewY, int tmpEnable)
   {
    partType = tmpType;
    partName = tmpName;
    partLabel = tmpLabel;
    partWidth = tmpWidth;
    partHeight = tmpHeight;
    partX = tmpX;
    partY = tmpY;
    newY = tmpNewY;
    partEnable = tmpEnable;
   }

}
