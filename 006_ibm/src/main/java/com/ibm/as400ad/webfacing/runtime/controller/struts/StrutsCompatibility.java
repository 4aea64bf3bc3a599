package com.ibm.as400ad.webfacing.runtime.controller.struts;

import java.util.Iterator;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

public class StrutsCompatibility implements IStrutsCompatibility { 
  
  public static final String copyRight =
    new String("(C) Copyright Acme Software 2008 all rights reserved");
  
  /**
   * Instance form of prepErrors, so the conversion can be reached through IStrutsCompatibility.
   */
  public ActionErrors prepareErrors(ActionErrors errors)
  {
    return prepErrors(errors);
  }
  
  /**
   * Never returns null: null or empty input gives an empty set. Every message is re-added under
   * the single property "logon" with the same key and values, so the original property names are
   * lost.
   */
  public static ActionErrors prepErrors(ActionErrors errors) {
    // Prepare new ActionErrors
    ActionErrors errors1 = new ActionErrors();

    // If errors exist, copy them to the new "errors1" under the "logon" property
    if (null != errors && false == errors.isEmpty()) {
 
      Iterator iterator = errors.get();
      // loop through all error entries

      while (iterator.hasNext()) {
        ActionMessage message = (ActionMessage) iterator.next();
        errors1.add("logon", new ActionError(message.getKey(), message.getValues()));
      }
    }
    return errors1;
  }

}
