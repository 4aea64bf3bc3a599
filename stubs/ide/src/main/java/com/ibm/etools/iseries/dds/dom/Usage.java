/*
 * Stand-in for the IDE's DDS model: the usage of a field (position 38 of its source line).
 */
package com.ibm.etools.iseries.dds.dom;

public final class Usage {

    public static final int INPUT = 1, OUTPUT = 2, BOTH = 3, HIDDEN = 4, PROGRAM = 5, MESSAGE = 6;

    private final int value;

    private Usage(int value) {
        this.value = value;
    }

    /** The usage of the letter: I, O (or blank), B, H, P or M. */
    public static Usage get(char letter) {
        return new Usage("IOBHPM".indexOf(letter == ' ' ? 'O' : Character.toUpperCase(letter)) + 1);
    }

    public int getValue() {
        return value;
    }
}
