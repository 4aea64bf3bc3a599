/*
 * Stand-in for an IBM i host: the display of an interactive job. A program puts text and input
 * fields on a screen and reads it; the screen goes to the web runtime as a 5250 write-to-display
 * data stream (block type 29: the job's CCSID, then the stream; on an extended display, block type
 * 31: header length 15, one parameter, opcode put-get, two bytes of special request, the CCSID,
 * then the stream), and the answer comes back as an inbound 5250 data stream (message type 1:
 * cursor row and column, AID, then each changed field as SBA row column data).
 */
package ibmi.hostserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import ibmi.host.Host;

public class Display {

    /** The AID keys that the programs read. */
    public static final int ENTER = 0xF1, F3 = 0x33;
    /** Block types to the runtime: a screen, a command that can't run, the program's end, the job's end. */
    static final int SCREEN = 29, EXTENDED_SCREEN = 31, COMMAND_FAILED = 8, PROGRAM_END = 12, JOB_END = 18;
    private static final int PUT_GET = 0xF3;
    /** Message types from the runtime: input data, sign-off. */
    static final int INPUT = 1, SIGN_OFF = 3;
    private static final int ESC = 0x04, CLEAR_UNIT = 0x40, WRITE_TO_DISPLAY = 0x11, SBA = 0x11, IC = 0x13, SF = 0x1D;

    /** The runtime signed the job off. */
    static class SignOff extends IOException {
    }

    private final DataInputStream in;
    private final DataOutputStream out;
    /** Whether the screens go in the extended data stream. */
    boolean extended;
    private final ByteArrayOutputStream screen = new ByteArrayOutputStream();
    /** The input fields of the screen: name, then row, column and length. */
    private final Map<String, int[]> fields = new LinkedHashMap<>();
    private final Map<String, String> values = new LinkedHashMap<>();

    Display(DataInputStream in, DataOutputStream out) {
        this.in = in;
        this.out = out;
    }

    /** Starts a new screen. */
    public void clear() {
        screen.reset();
        fields.clear();
        values.clear();
    }

    public void text(int row, int column, String text) {
        address(row, column);
        screen.writeBytes(text.getBytes(Host.charset()));
    }

    /** An input field whose first character is at the row and column. */
    public void field(String name, int row, int column, int length, String value) {
        address(row, column - 1);
        screen.writeBytes(new byte[] { SF, 0x40, 0x00, 0x24, (byte) (length >> 8), (byte) length });
        screen.writeBytes(Host.text(value, length));
        fields.put(name, new int[] { row, column, length });
        values.put(name, value.trim());
    }

    /** What the field holds: its value, or what the user typed into it. */
    public String value(String name) {
        return values.get(name);
    }

    /** Shows the screen, with the cursor in its first field, and waits for the user: the AID key. */
    public int read() throws IOException {
        ByteArrayOutputStream block = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(block);
        if (extended) {
            data.writeByte(EXTENDED_SCREEN);
            data.writeInt(15);
            data.writeInt(1);
            data.write(new byte[] { (byte) PUT_GET, 0, 0 });
        } else
            data.writeByte(SCREEN);
        data.writeInt(Host.ccsid());
        data.write(new byte[] { ESC, CLEAR_UNIT, ESC, WRITE_TO_DISPLAY, 0x00, 0x18 });
        screen.writeTo(data);
        for (int[] field : fields.values()) {
            data.write(new byte[] { IC, (byte) field[0], (byte) field[1] });
            break;
        }
        send(block.toByteArray());
        byte[] answer = receive();
        for (int at = 3; at < answer.length;) {
            if (answer[at] != SBA || at + 2 >= answer.length)
                throw new IOException("Inbound data stream not valid at byte " + at + ": " + Arrays.toString(answer));
            int end = at + 3;
            while (end < answer.length && answer[end] != SBA)
                end++;
            for (Map.Entry<String, int[]> field : fields.entrySet())
                if (field.getValue()[0] == answer[at + 1] && field.getValue()[1] == answer[at + 2])
                    values.put(field.getKey(), Host.text(answer, at + 3, end - at - 3).trim());
            at = end;
        }
        return answer[2] & 0xFF;
    }

    private void address(int row, int column) {
        screen.writeBytes(new byte[] { SBA, (byte) row, (byte) column });
    }

    void send(byte[] block) throws IOException {
        out.writeInt(block.length);
        out.write(block);
        out.flush();
    }

    /** The data of the runtime's next input message; a sign-off throws SignOff. */
    byte[] receive() throws IOException {
        int type = in.readUnsignedByte();
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        if (type == SIGN_OFF)
            throw new SignOff();
        if (type != INPUT || data.length < 3)
            throw new IOException("Input message of type " + type + " and " + data.length + " bytes not expected");
        return data;
    }
}
