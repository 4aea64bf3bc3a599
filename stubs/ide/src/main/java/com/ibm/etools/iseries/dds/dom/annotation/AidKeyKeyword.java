/*
 * Stand-in for the IDE's DDS model: a command key in the order of keys of a page, and whether it
 * drops or folds a subfile.
 */
package com.ibm.etools.iseries.dds.dom.annotation;

import org.eclipse.emf.ecore.impl.EObjectImpl;

public class AidKeyKeyword extends EObjectImpl {

    private AidKey aidKey;
    private boolean sflDrop, sflFold;

    public AidKey getAidKey() {
        return aidKey;
    }

    public void setAidKey(AidKey aidKey) {
        this.aidKey = aidKey;
    }

    public boolean isSflDrop() {
        return sflDrop;
    }

    public void setSflDrop(boolean sflDrop) {
        this.sflDrop = sflDrop;
    }

    public boolean isSflFold() {
        return sflFold;
    }

    public void setSflFold(boolean sflFold) {
        this.sflFold = sflFold;
    }
}
