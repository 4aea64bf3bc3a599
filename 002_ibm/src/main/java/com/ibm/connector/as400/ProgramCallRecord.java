package com.ibm.connector.as400;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

import java.util.Vector;

/**
 * Get values and or set values for Program Call through a PCML document.
 */
public class ProgramCallRecord {

    /**
     * These three vectors are parallel: entry i of each describes one queued value, so they must
     * always grow together.
     */
    private Vector _inputFieldList = new Vector();

    private Vector _inputValueList = new Vector();

    private Vector _inputIndexList = new Vector();

    private ProgramCallDocument _pcml = null;

    /**
     * Protected constructor for subclasses.
     */
    protected ProgramCallRecord() {
    }

    /*
     * Returns an integer from the document, or -1 on error.
     */
    protected int getIntValue(String name) {
        try {
            return _pcml.getIntValue(name);
        } catch (PcmlException e) {
            System.out.println(e.getLocalizedMessage());
            e.printStackTrace();
        }
        // -1 cannot be told apart from a real value of -1.
        return -1;
    }

    /*
     * Returns an integer array element from the document, or -1 on error.
     */
    protected int getIntValue(String name, int index) {
        try {
            return _pcml.getIntValue(name, new int[] { index });
        } catch (PcmlException e) {
            System.out.println(e.getLocalizedMessage());
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Retrieves data field value object from PCML document.
     * 
     * @param name Data field name
     */
    protected Object getValue(String name) {
        try {
            return _pcml.getValue(name);
        } catch (PcmlException e) {
            System.out.println(e.getLocalizedMessage());
            e.printStackTrace();
        }
        // Null on error; typed callers such as getData then fail on it.
        return null;
    }

    /*
     * Returns a scalar array element from the document.
     * 
     * @param name The name of the field to return.
     * 
     * @param index Array index
     */
    protected Object getValue(String name, int index) {
        try {
            return _pcml.getValue(name, new int[] { index });
        } catch (PcmlException e) {
            System.out.println(e.getLocalizedMessage());
            e.printStackTrace();
        }
        return null;
    }

    /*
     * Prepare input data to fill PCML data object.
     */
    protected void prepareCall() {
        try {
            for (int i = 0; i < _inputFieldList.size(); i++) {
                Integer index = (Integer) _inputIndexList.elementAt(i);
                // A null index marks a scalar field; otherwise a one-element index path is used.
                if (index == null) {
                    _pcml.setValue((String) (_inputFieldList.elementAt(i)), _inputValueList
                            .elementAt(i));
                } else {
                    _pcml.setValue((String) (_inputFieldList.elementAt(i)), new int[] { index
                            .intValue() }, _inputValueList.elementAt(i));
                }
            }
        } catch (PcmlException e) {
            System.out.println(e.getLocalizedMessage());
            e.printStackTrace();
            throw new RuntimeException(e.getLocalizedMessage(), e);
        }
    }

    /*
     * Sets pcml document.
     */
    protected void setPCML(ProgramCallDocument pcml) {
        // Must be set before any get or prepareCall, otherwise they throw NullPointerException.
        _pcml = pcml;
    }

    /*
     * Queues a value for an array element; it is applied to the document by
     * prepareCall.
     * 
     * @param fieldName Name of the field to set.
     * 
     * @param index Array element index.
     * 
     * @param value Value to save.
     */
    protected void setValue(String fieldName, int index, Object value) {
        _inputFieldList.addElement(fieldName);
        _inputValueList.addElement(value);
        _inputIndexList.addElement(new Integer(index));
    }

    /*
     * Queues a value; it is applied to the document by prepareCall.
     * 
     * @param fieldName Name of the field to set.
     * 
     * @param value Value to save.
     */
    protected void setValue(String fieldName, Object value) {
        _inputFieldList.addElement(fieldName);
        _inputValueList.addElement(value);
        _inputIndexList.addElement(null);
    }
}
