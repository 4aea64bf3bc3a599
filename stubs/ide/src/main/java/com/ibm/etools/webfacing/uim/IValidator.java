/*
 * Stand-in for the UIM conversion engine, which turns the help panel groups of UIM source into
 * help pages: the validator, which checks the order of the tags.
 */
package com.ibm.etools.webfacing.uim;

public interface IValidator {

    /** The message of a tag out of order, or null. */
    String check(String tag);
}
