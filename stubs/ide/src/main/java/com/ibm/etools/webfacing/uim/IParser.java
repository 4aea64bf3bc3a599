/*
 * Stand-in for the UIM conversion engine, which turns the help panel groups of UIM source into
 * help pages: the parser of a UIM source, which hands its tags to a converter and a validator.
 */
package com.ibm.etools.webfacing.uim;

import java.io.IOException;

public interface IParser {

    void parse(String fileName, IConverter converter, IValidator validator) throws IOException;
}
