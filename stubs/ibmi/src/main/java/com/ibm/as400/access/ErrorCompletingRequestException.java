/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.ErrorCompletingRequestException: the host ended a request with an error.
 */
package com.ibm.as400.access;

public class ErrorCompletingRequestException extends Exception {

    ErrorCompletingRequestException(String message) {
        super(message);
    }
}
