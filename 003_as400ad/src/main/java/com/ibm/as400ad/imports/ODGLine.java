package com.ibm.as400ad.imports;

import java.util.ResourceBundle;

public class ODGLine
{
  private String odgLine ;
  
  public ODGLine (String line)
  {
    odgLine = line;
  }
  
  /**
   * Returns the word after the fieldIndex-th standalone V or D marker, counting from zero.
   */
  public String getField(int fieldIndex){
    
    int fieldCount = 0, index = 0;
    int end = -1;
    ImportResourceBundle importResource = (ImportResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.imports.ImportResourceBundle");
    
    // The upper bound check compares against line length, not field count, so it does not ensure
    // enough markers exist.
    if (fieldIndex < 0) {
      try {
        ImportTaskGuide.errorLog.appendLog((String) importResource.handleGetObject("getFieldErr1"));
      } catch (Throwable e) {
          System.out.println((String) importResource.handleGetObject("getFieldErr1"));	    
      }
      return null; 
    } else if (fieldIndex > odgLine.length()) {
      try {
        ImportTaskGuide.errorLog.appendLog((String) importResource.handleGetObject("getFieldErr2"));
      } catch (Throwable e) {
          System.out.println((String) importResource.handleGetObject("getFieldErr2"));
      }  
      return null;
    }
    
    /*
     * Count the standalone 'V' and 'D' markers up to the requested field
     */
    while (fieldCount <= fieldIndex) {
      // A marker must have a space on both sides; at the start of the line only the following
      // space is needed.
      if (odgLine.charAt(index) == 'V' && odgLine.charAt(index+1) == ' ' && (index == 0 || odgLine.charAt(index - 1) == ' ')) {
        fieldCount++;
      }
      if (odgLine.charAt(index) == 'D' && odgLine.charAt(index+1) == ' ' && (index == 0 || odgLine.charAt(index-1) == ' ')) {
        fieldCount++;
      } 
      index ++;
    }
    // The field runs to the next space, or to the end of the line when there is no later space.
    end = odgLine.indexOf(' ', index + 1);
    if (end == -1)
      end = odgLine.length();
    return odgLine.substring( index+1, end);
  }
  
  /**
   * Returns the wordIndex-th space-separated word counting from zero; runs of spaces are skipped.
   */
  public String getWord (int wordIndex) {
    
    int index = 1, start = -1, end = -1, i;
    ImportResourceBundle importResource = (ImportResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.imports.ImportResourceBundle");
    
    if (wordIndex < 0) {
      try {
        ImportTaskGuide.errorLog.appendLog((String) importResource.handleGetObject("getWordErr1"));
      } catch (Throwable e) {
          System.out.println((String) importResource.handleGetObject("getWordErr1"));	    
      }
    	return null;
    }        
    if (wordIndex > odgLine.length()) {
      try {
        ImportTaskGuide.errorLog.appendLog((String) importResource.handleGetObject("getWordErr2"));
      } catch (Throwable e) {
          System.out.println((String) importResource.handleGetObject("getWordErr2"));	    
      }
      return null;
    }
    /*
     * Find out the first non blank word
     */
    for (i = 0; odgLine.charAt(i) == ' '; i++)
      ;     
    start = i;
    if (wordIndex == 0) {  
      end = odgLine.indexOf(' ', start);
      // A single word with no trailing space runs to the end of the line.
      if (end == -1)
        end = odgLine.length();
      return odgLine.substring(start, end);      
    } else if (wordIndex == 1) {
      end = odgLine.indexOf(' ', start);
      start = end;
      while (start + 1 < odgLine.length() && odgLine.charAt(start + 1) == ' ')
        start ++;
      end = odgLine.indexOf(" ", start+1);
      if (end == -1)
        end = odgLine.length();
      return odgLine.substring(start + 1, end);              
    } else
    {
      end = odgLine.indexOf(" ", i);
      // Each pass skips extra spaces and advances one word, so word 3 needs three passes from the
      // end of word 0.
      while (index <= wordIndex) {
        start = end;
        while (odgLine.charAt(start + 1) == ' ')
          start ++;
        end = odgLine.indexOf(" ", start + 1);
        if (end == -1)
          end = odgLine.length();  
        index++;
      }
      if (start >= end) {
        try {
          ImportTaskGuide.errorLog.appendLog((String) importResource.handleGetObject("getWordErr3"));
        } catch (Throwable e) {
            System.out.println((String) importResource.handleGetObject("getWordErr3"));
        }
        return null;
      }  
      return odgLine.substring(start + 1, end);
    }
  }  
}
