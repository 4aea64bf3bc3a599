package com.ibm.as400ad.imports;

public class ODGUniqueVector 
  {
  //*********************************************************************
  //***
  //***   This collection class can have two exclusive purposes:
  //***   1. To make a unique listing of elements only or
  //***   2. Store a unique grouping of Elements and get the index of the element.
  //***   Sort function is a part of this collection.
  //***   Other functions are added as needed
  //***
  //*********************************************************************
  public int[] value;
  private int size;
  public int[] newValue;
 
  /**
   * Both arrays get the same fixed capacity; adding more than tmpSize distinct values throws
   * ArrayIndexOutOfBoundsException.
   */
  public ODGUniqueVector(int tmpSize)
    {  // constructor
    value = new int[tmpSize];
    size =0;
    newValue = new int[tmpSize];
    }
 
  
  public void addElement(int item)
    throws ArrayIndexOutOfBoundsException 
    {
    // This method assumes that the referenced array has sufficient space
    //***************************************************************
    //***   Add a new element into the collection ONLY if the
    //***   element is not already there.
    //***   Sort the collection from lowest to highest.
    //***   Check and setup the old index to new index counterpart
    //***************************************************************
    int counter, tmpOldValue;
    int tmpNewIndex;
    boolean isUnique;
    // Despite its name, isUnique becomes true when the item is already present, and then nothing
    // is added.
    isUnique=false; 
    tmpNewIndex = -1; 
    // brand new element immediately added to the collection
    if (size==0) 
       {
       value[0] = item;
       newValue[0] = -1;
       size += 1;
       }
    else 
       {
       // OK, add the brand new value . . . and make sure it is unique
       // First we check to make sure the value is unique
       for (counter=0; counter<size; counter++) 
         {
         if (value[counter]==item) 
            {
            isUnique = true; 
            break;
            }
         }
       if (!isUnique) 
          {
          // add the new element
          // We get the index of the first value that is higher
          // Insert it into the proper place
          for (counter=0; counter<size; counter++) 
              {
              // The first larger value marks the insert slot, which keeps value[] sorted
              // ascending, e.g. inserting 5 into {2,7,9} gives index 1.
              if (value[counter]>item) 
                 {
                 tmpNewIndex = counter; 
                 break;
                 }
              }
          if (tmpNewIndex==-1) 
              {
              // we need to add element immediately to end of collection
              value[size]=item;
              // newValue is reset to -1 whenever a slot is written, so any earlier mapping at that
              // slot is lost.
              newValue[size]=-1;
              size += 1;
              }
          else 
              {
              // insert the new element immediately in correct position
              // and shift the following elements up by one
              size += 1;
              // Each pass stores the carried item and carries the displaced value onward, so
              // {2,7,9}+5 becomes {2,5,7,9}. Every shifted slot's newValue resets to -1.
              for (counter=tmpNewIndex; counter<size; counter++) 
                 {
                 tmpOldValue = value[counter];
                 value[counter]=item;
                 newValue[counter]=-1; // setup areas for later use
                 item=tmpOldValue;
                 }
              } //if (tmpNewIndex==-1)
         } //if (!isUnique)
     } // if for initial value flag
  }


  // Gets the array index of a particular value
  // Returns -1 if can't find element
  public int getElementIndex(int item) throws ArrayIndexOutOfBoundsException 
    {
    int counter;
    // Indices come from sorted order, so adding a smaller value later moves the index of every
    // larger value up by one.
    for (counter=0; counter<size; counter++) 
        {
        if (value[counter]==item) 
           {
           return counter;
           }
        }
    return -1;
    }


  /**
   * Starts from 0, so an empty collection or one holding only negatives returns 0.
   */
  public int maxElement() throws ArrayIndexOutOfBoundsException 
    {
    int counter; 
    // Because tmpValue starts at 0, a negative element is never reported as the maximum.
    int tmpValue=0;
    for (counter=0; counter<size; counter++) 
        {
        if (value[counter]>tmpValue) 
           {
           tmpValue = value[counter];
           }
        }
    return tmpValue;
    }



  public void printElements(String tmpstr) throws ArrayIndexOutOfBoundsException 
    {
    int counter; 
    System.out.println("The total unique elements in "+tmpstr+" are: "+size);
    for (counter=0; counter<size; counter++) 
       {
       System.out.println("Element["+counter+"]="+value[counter]);
       }
    }

  }
