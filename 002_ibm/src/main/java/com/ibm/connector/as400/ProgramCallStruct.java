package com.ibm.connector.as400;

/**
 * This class is the main class used to represent or create new structures
 * in the Program Call Component.
 */
public class ProgramCallStruct
{
  /**
   * Every field read or write in this struct goes through this record. A null record leads to a
   * NullPointerException on the first access, not at construction.
   */
  protected ProgramCallRecord _parentPgmCallRecord = null;
  protected int               _count = 0;
  /**
   * Set only through setIndex. The getters and setters shown here take their index as an argument
   * and do not read this field.
   */
  protected int               _idx;

  /** constructor of a <b>ProgramCallStruct</b> object. 
   * @param c The parent container for this struct.
   */
  public ProgramCallStruct(ProgramCallRecord c)
  {
    _parentPgmCallRecord = c;
  }
  
  /**
   * This method returns the integer representation of the value kept in
   * one of the structure's sub-fields.
   * @param name is the fully qualified name of the field.
   * @return An integer value describing the value of the field.
   */
  protected int getIntValue(String name)
  {
    // The name must be the fully qualified field name. A short name inside the struct is not
    // resolved here.
    return    _parentPgmCallRecord.getIntValue(name);
  }
  
  /**
   * This method returns the integer representation of the value kept in
   * one of the structure's sub-fields. If referenced variable has occurs
   * property, use the fully qualified name and the correct index in struct to
   * retrieve the field value.
   * @param name is the fully qualified name of the field.
   * @param idx The index of the referenced field in a given struct.
   * @return An integer value describing the value of the field.
   */
  protected int getIntValue(String name, int idx)
  {
    // The idx argument picks the occurrence of a field that has an occurs property. Its valid
    // range is decided by the parent record.
    return    _parentPgmCallRecord.getIntValue(name, idx);
  }
    
  /**
   * This method returns the value kept in one of the structure's
   * sub-fields.
   * @param name is the fully qualified name of the field.
   * @return An Object value describing the value of the field. The
   *   basic value types are:<br>
   *   <span compact>TYPE_INTEGER</span>
   *   <span compact>TYPE_DATE</span>
   *   <span compact>TYPE_TIME</span>
   *   <span compact>TYPE_TIMESTAMP</span>
   *   <span compact>TYPE_BOOLEAN</span>
   *   <span compact>TYPE_STRING</span>
   *   <span compact>TYPE_BIGINT</span>
   *   <span compact>TYPE_ECHAR</span>
   *   <span compact>TYPE_FLOAT</span>
   *   <span compact>TYPE_BIGDECIMAL</span>
   *   <span compact>TYPE_BYTE</span>
   *   <span compact>TYPE_BYTEARRAY</span>
   *   <span compact>TYPE_BINARY</span>
   *   <span compact>TYPE_RECORD</span>
   *   <span compact>TYPE_STRUCT</span>
   *   <span compact>TYPE_HEX_STRING</span>
   * @see ProgramCallRecord 
   */
  protected Object getValue(String name)
  {
    // Returns whatever object the parent record holds, typed per the list above. Callers cast it
    // to the type they expect.
    return    _parentPgmCallRecord.getValue(name);
  }
  
  /**
   * This method returns the value kept in one of the structure's
   * sub-fields. If referenced variable has occurs
   * property, use the fully qualified name and the correct index in struct to
   * retrieve the field value.
   * @param name is the fully qualified name of the field.
   * @param idx The index of the referenced field in a given struct.
   * @return An Object value describing the value of the field. The
   *   basic value types are:<br>
   *   <span compact>TYPE_INTEGER</span>
   *   <span compact>TYPE_DATE</span>
   *   <span compact>TYPE_TIME</span>
   *   <span compact>TYPE_TIMESTAMP</span>
   *   <span compact>TYPE_BOOLEAN</span>
   *   <span compact>TYPE_STRING</span>
   *   <span compact>TYPE_BIGINT</span>
   *   <span compact>TYPE_ECHAR</span>
   *   <span compact>TYPE_FLOAT</span>
   *   <span compact>TYPE_BIGDECIMAL</span>
   *   <span compact>TYPE_BYTE</span>
   *   <span compact>TYPE_BYTEARRAY</span>
   *   <span compact>TYPE_BINARY</span>
   *   <span compact>TYPE_RECORD</span>
   *   <span compact>TYPE_STRUCT</span>
   *   <span compact>TYPE_HEX_STRING</span>
   * @see ProgramCallRecord 
   */
  protected Object getValue(String name, int idx)
  {
    return    _parentPgmCallRecord.getValue(name, idx);
  }
  
  /**
   * This method stores the index number of the field occurrence to use
   * in this structure. The user of this method is responsible to know
   * what the correct numbers should be.
   * @param i The index to use in retrieving the correct Ith occurrence
   * of the field.
   */
  public void setIndex(int i)
  {
    // No range check is done here. Any int is stored, and a bad value only fails where some caller
    // later uses it as an index.
    _idx = i;
  }
  
  /**
   * This method is used to set one of the structure's
   * sub-fields.
   * @param name is the fully qualified name of the field.
   * @param o The value (scalar) to be set.
   * @see ProgramCallRecord 
   */
  protected void setValue(String name, Object o)
  {
    // Writes straight into the parent record, so other structs sharing that record see the change.
    _parentPgmCallRecord.setValue(name, o);
  }  
  
  /**
   * This method is used to set one of the structure's
   * sub-fields. If referenced variable has occurs
   * property, use the fully qualified name and the correct index in struct to
   * set the field value.
   * @param name is the fully qualified name of the field.
   * @param idx The index of the referenced field in a given struct.
   * @param o The value (scalar) to be set in the field identified.
   * @see ProgramCallRecord 
   */
  protected void setValue(String name, int idx, Object o)
  {
    // The same occurrence rules as getValue(name, idx) apply to idx here.
    _parentPgmCallRecord.setValue(name, idx, o);
  }  
}
