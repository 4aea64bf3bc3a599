package com.ibm.as400ad.webfacing.runtime.controller;

import com.ibm.as400ad.webfacing.common.WFAppProperties;
import com.ibm.as400ad.webfacing.runtime.core.WFException;
import com.ibm.as400ad.webfacing.runtime.view.AIDKeyDictionary;
import com.ibm.as400ad.webfacing.runtime.view.def.AIDKey;
import com.ibm.etools.iseries.webfacing.runtime.platform.J2eeLevel;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletContext;

/**
 * WFApplication is used to store static application data that is not dependent
 * on user or screen - for example, application properties.
 */
public class WFApplication implements Serializable {

  public static final String copyRight = new String(
      "(c) Copyright Northwind Systems 1999-2003, all rights reserved");

  private static final String ACTION_PROPERTY_KEY = "_Action";
  private static final String URI_PROPERTY_KEY = "_URI";
  private static final String TARGET_PROPERTY_KEY = "_TargetFrame";
  private static final String LABEL_PROPERTY_KEY = "_Label";
  private static final String ENABLED_PROPERTY_KEY = "_EnabledWhenKeyActive";

  private WFAppProperties wfAppProp = null;
  private boolean cmdKeysJspAvailable;

  // app command key overrides are stored in a map
  private HashMap appCmdKeyOvrs;
  private Collection appCmdKeyList;

  // page overrides are stored separately from application overrides
  private HashMap pageCmdKeyOvrs;

  private J2eeLevel j2eeLevel;

  public WFApplication() throws WFException {
    super();
  }

  /**
   * After reset the getters return null until initCmdKeyOverrides runs again.
   */
  public void reset() {
    appCmdKeyOvrs = null;
    pageCmdKeyOvrs = null;
    appCmdKeyList = null;
  }

  // store overridden keys in a map indexed by keycode
  public void initCmdKeyOverrides(ServletContext sc) {
    // Keys F1 to F24 are scanned in turn; ii and keyLabel must stay in step, with keyLabel always
    // "F" followed by ii.
    int ii = 1;
    String keyLabel = "F1";
    String keyName = "CA01";
    String action = null;
    String uri = null;
    String target = null;
    String label = null;
    appCmdKeyOvrs = new HashMap();
    appCmdKeyList = new Vector();

    pageCmdKeyOvrs = new HashMap();
    
    while (ii < 25) {
      // A key is only overridden when its "_URI" init parameter exists; keys without one are
      // skipped entirely.
      if (null != sc.getInitParameter(keyLabel + URI_PROPERTY_KEY)) {
        String isEnabled = sc.getInitParameter(keyLabel + ENABLED_PROPERTY_KEY);
        boolean enabledBeforeKeyUp = false;
        // The "_EnabledWhenKeyActive" parameter may be omitted; a missing value or any value
        // other than "true" in any case counts as false.
        if (isEnabled != null && isEnabled.toLowerCase().equals("true")) {
          enabledBeforeKeyUp = true;
        }
        // Pads single-digit keys to two digits, so F5 becomes "CA05" and F12 becomes "CA12".
        if (ii < 10) {
          keyName = "CA0" + keyLabel.substring(1);
        } else {
          keyName = "CA" + keyLabel.substring(1);
        }
        action = sc.getInitParameter(keyLabel + ACTION_PROPERTY_KEY);
        uri = sc.getInitParameter(keyLabel + URI_PROPERTY_KEY);
        target = sc.getInitParameter(keyLabel + TARGET_PROPERTY_KEY);
        label = sc.getInitParameter(keyLabel + LABEL_PROPERTY_KEY);

        // Keys enabled before key-up go only into the page map as CmdKeyOverride; all others go
        // into the application map and list as AIDKey, so a key never appears in both.
        if (enabledBeforeKeyUp) {
          CmdKeyOverride cmdKeyOvrd = new CmdKeyOverride(ii,
              keyName, action, uri, target,
              label, enabledBeforeKeyUp);
          // Key always available - store override data in page map
          pageCmdKeyOvrs.put(new Byte(AIDKeyDictionary.getKeyCode(keyName)),
              cmdKeyOvrd);
        } else {
          AIDKey aidKey = new AIDKey(keyName, label);
          aidKey.setOverridingInfo(uri, target, label);
          // Both maps are keyed by the byte key code, so a repeated key code replaces the earlier
          // entry while the list keeps both.
          appCmdKeyOvrs.put(new Byte(AIDKeyDictionary.getKeyCode(keyName)),
              aidKey);
          appCmdKeyList.add(aidKey);
        }
      }

      ii++;
      keyLabel = "F" + Integer.toString(ii);
    }
  }

  public WFAppProperties getWfAppProp() {
    return wfAppProp;
  }

  public void setWfAppProp(WFAppProperties properties) {
    wfAppProp = properties;
  }

  /**
   * @return Returns the cmdKeysJspAvailable.
   */
  public boolean isCmdKeysJspAvailable() {
    return cmdKeysJspAvailable;
  }
  /**
   * @param cmdKeysJspAvailable
   *            The cmdKeysJspAvailable to set.
   */
  public void setCmdKeysJspAvailable(boolean cmdKeysJspAvailable) {
    this.cmdKeysJspAvailable = cmdKeysJspAvailable;
  }

  public HashMap getAppCmdKeyOvrs() {
    return appCmdKeyOvrs;
  }

  /**
   * @return the pageCmdKeyOvrs
   */
  public HashMap getPageCmdKeyOvrs() {
    return pageCmdKeyOvrs;
  }

  public void setAppCmdKeyOvrs(HashMap appCmdKeys) {
    appCmdKeyOvrs = appCmdKeys;
  }
  
  public void setPageCmdKeyOvrs(HashMap cmdKeys) {
    pageCmdKeyOvrs = cmdKeys;
  }

  /**
   * @return Returns the j2eeLevel.
   */
  public J2eeLevel getJ2eeLevel() {
    return j2eeLevel;
  }
  /**
   * @param j2eeLevel
   *            The j2eeLevel to set.
   */
  public void setJ2eeLevel(J2eeLevel j2eeLevel) {
    this.j2eeLevel = j2eeLevel;
  }

  public Collection getAppCmdKeyList() {
    return appCmdKeyList;
  }

  public void setAppCmdKeyList(Collection appCmdKeyList) {
    this.appCmdKeyList = appCmdKeyList;
  }
}
