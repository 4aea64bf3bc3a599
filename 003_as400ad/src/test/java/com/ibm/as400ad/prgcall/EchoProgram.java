package com.ibm.as400ad.prgcall;

import java.math.BigDecimal;
import java.nio.ByteBuffer;

import com.ibm.as400.access.AS400PackedDecimal;
import com.ibm.as400.access.AS400Text;

import ibmi.host.HostJob;
import ibmi.host.HostMessage;
import ibmi.host.HostProgram;

/**
 * The host program of the tests: takes CHAR(10), PACKED(7,2) and a 4-byte integer, and gives back
 * the text in upper case, the amount plus one and the integer doubled.
 */
public class EchoProgram implements HostProgram {

    public void call(HostJob job, String procedure, byte[][] parameters) throws HostMessage {
        AS400Text text = new AS400Text(10);
        byte[] upper = text.toBytes(((String) text.toObject(parameters[0])).toUpperCase());
        System.arraycopy(upper, 0, parameters[0], 0, 10);
        AS400PackedDecimal packed = new AS400PackedDecimal(7, 2);
        BigDecimal amount = (BigDecimal) packed.toObject(parameters[1]);
        System.arraycopy(packed.toBytes(amount.add(BigDecimal.ONE)), 0, parameters[1], 0, 4);
        ByteBuffer.wrap(parameters[2]).putInt(ByteBuffer.wrap(parameters[2]).getInt() * 2);
    }
}
