/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.CharacterFieldDescription: a field of EBCDIC text.
 */
package com.ibm.as400.access;

public class CharacterFieldDescription extends FieldDescription {

    public CharacterFieldDescription(AS400Text dataType, String fieldName) {
        super(dataType, fieldName);
    }
}
