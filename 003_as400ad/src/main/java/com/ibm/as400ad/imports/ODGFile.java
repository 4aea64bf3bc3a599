/*
 * Reads a file byte by byte and returns it one line at a time.
 */
package com.ibm.as400ad.imports;

import java.io.FileInputStream;
import java.io.IOException;

public class ODGFile
{
  public FileInputStream fis;
  
  public ODGFile (String fileName) throws IOException {
    fis = new FileInputStream(fileName);
  }
  
  public String getLine() throws IOException {
    
    int c;
    StringBuffer line = new StringBuffer();
    
    while ((c = fis.read()) != -1){
      if (c == 10){
        return line.toString();
      } else {
        line.append((char)c);
      }
    }
    
    // Text after the last line feed is not returned; reaching end of file gives null.
    return null;
  }

  
}
