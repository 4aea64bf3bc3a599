/*
 * Stand-in for the host-access class com.ibm.eNetwork.ECL.tn5250.bidi.PS5250BIDI: a bidirectional
 * 5250 presentation space, asked whether its text runs right to left.
 */
package com.ibm.eNetwork.ECL.tn5250.bidi;

public class PS5250BIDI {

    private final boolean rightToLeft;

    public PS5250BIDI(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    public boolean isCHECKRLTB() {
        return rightToLeft;
    }
}
