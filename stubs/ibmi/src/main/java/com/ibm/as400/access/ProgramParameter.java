/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.ProgramParameter: the input data
 * and the output length of one parameter of a program call, and the output data after the call.
 */
package com.ibm.as400.access;

public class ProgramParameter implements java.io.Serializable {

    public static final int PASS_BY_VALUE = 1;
    public static final int PASS_BY_REFERENCE = 2;

    private byte[] inputData;
    private int outputDataLength;
    private byte[] outputData;
    private int parameterType = PASS_BY_REFERENCE;

    public ProgramParameter() {
    }

    public ProgramParameter(int outputDataLength) {
        this.outputDataLength = outputDataLength;
    }

    public ProgramParameter(byte[] inputData) {
        this.inputData = inputData;
    }

    public ProgramParameter(byte[] inputData, int outputDataLength) {
        this.inputData = inputData;
        this.outputDataLength = outputDataLength;
    }

    public void setInputData(byte[] inputData) throws java.beans.PropertyVetoException {
        this.inputData = inputData;
    }

    public void setParameterType(int parameterType) throws java.beans.PropertyVetoException {
        this.parameterType = parameterType;
    }

    public byte[] getOutputData() {
        return outputData;
    }

    /** The buffer that the host program gets: the input data, as long as the larger of both. */
    byte[] buffer() {
        int length = Math.max(inputData == null ? 0 : inputData.length, outputDataLength);
        byte[] buffer = new byte[length];
        if (inputData != null)
            System.arraycopy(inputData, 0, buffer, 0, inputData.length);
        return buffer;
    }

    void setOutput(byte[] buffer) {
        outputData = outputDataLength == 0 ? null : java.util.Arrays.copyOf(buffer, outputDataLength);
    }
}
