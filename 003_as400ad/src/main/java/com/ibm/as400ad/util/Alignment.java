/*
 * Three fixed alignment values, each holding an index into TAGS that toString and the editor use.
 */
package com.ibm.as400ad.util;

public class Alignment implements java.io.Serializable {

  private int value;
  public static final String [] TAGS = {"LEFT","CENTER","RIGHT"};
  public static final Alignment LEFT = new Alignment(0);
  public static final Alignment CENTER = new Alignment(1);
  public static final Alignment RIGHT = new Alignment(2);
  public static final Alignment [] ALIGNMENTS = {Alignment.LEFT,Alignment.CENTER,Alignment.RIGHT};

  private Alignment(int index) {
    // An index outside TAGS leaves value at 0, which equals LEFT.
    if (index >= 0 && index < TAGS.length)
      value = index;
  }

  public boolean isLeft() {
    return this.equals(LEFT);
  }
  public boolean isCenter() {
    return this.equals(CENTER);
  }
  public boolean isRight() {
    return this.equals(RIGHT);
  }
  protected int getValue() {
    return value;
  }
  /**
   * Compares only the index; o must be an Alignment.
   */
  public boolean equals(Object o) {
    if (value != ((Alignment) o).getValue())
      return false;
    return true;
  }
  public int hashCode() {
    return value;
  }
  public String toString() {
    return TAGS[value];
  }
}
