/*
 * Declares the contract for turning one Struts ActionErrors collection into another.
 */
package com.ibm.as400ad.webfacing.runtime.controller.struts;

import org.apache.struts.action.ActionErrors;

public interface IStrutsCompatibility {
  public static String copyRight = new String("(C) Copyright Acme Software 2008 all rights reserved");
  /**
   * StrutsCompatibility returns a new collection, empty on null input, with each message under
   * "logon".
   */
  public ActionErrors prepareErrors(ActionErrors errors);
}
