/*
 * Stand-in for the IBM i client API class com.ibm.as400.data.PcmlException: a PCML document or a
 * value set or read through it is not valid, or its program could not be called.
 */
package com.ibm.as400.data;

public class PcmlException extends Exception {

    PcmlException(String message) {
        super(message);
    }
}
