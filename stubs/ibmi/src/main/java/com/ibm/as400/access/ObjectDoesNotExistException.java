/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.ObjectDoesNotExistException: a host object that a request names does not exist.
 */
package com.ibm.as400.access;

public class ObjectDoesNotExistException extends Exception {

    ObjectDoesNotExistException(String message) {
        super(message);
    }
}
