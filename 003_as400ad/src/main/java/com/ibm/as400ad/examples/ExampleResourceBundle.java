/*
 * Supplies fixed key-value strings for a tree view: a title, a root path and three sub-node names.
 */
package com.ibm.as400ad.examples;

import java.util.ListResourceBundle;

public class ExampleResourceBundle extends ListResourceBundle 
{
  static final Object[][] contents =
  {{"TreeTitle", "ツリーの例"},
   {"RootNode", "C:\\"},
   {"SubNode1", "TempDoc1"},
   {"SubNode2", "TempDoc2"},
   {"SubNode3", "TempDoc3"}
  };
  /**
   * ListResourceBundle calls this to read the key-value pairs.
   */
  public Object[][] getContents() 
  {return contents;}
};
