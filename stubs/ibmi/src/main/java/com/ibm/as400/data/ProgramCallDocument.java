/*
 * Stand-in for the IBM i client API class com.ibm.as400.data.ProgramCallDocument: a PCML document
 * (NAME.pcml on the class path) describing host programs and their parameters. Values are set and
 * read by qualified name (PROGRAM.PARM, PROGRAM.STRUCT.FIELD) and array index; callProgram
 * marshals the parameters to host bytes, calls the program (or the entrypoint of a service
 * program) through ProgramCall, and converts the output bytes back. Data types: char, int, packed,
 * zoned, float, byte and struct, with a numeric count for arrays.
 */
package com.ibm.as400.data;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400PackedDecimal;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.AS400ZonedDecimal;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.ServiceProgramCall;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ProgramCallDocument {

    private final AS400 system;
    private final Element pcml;
    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, AS400Message[]> messages = new HashMap<>();

    public ProgramCallDocument(AS400 system, String docName) throws PcmlException {
        this.system = system;
        String resource = docName.replace('.', '/') + ".pcml";
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        InputStream in = loader == null ? null : loader.getResourceAsStream(resource);
        if (in == null)
            in = ProgramCallDocument.class.getClassLoader().getResourceAsStream(resource);
        if (in == null)
            throw new PcmlException("PCML document " + docName + " not found on the class path as " + resource + ".");
        try (InputStream stream = in) {
            pcml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream).getDocumentElement();
        } catch (Exception e) {
            throw new PcmlException("PCML document " + docName + " is not valid: " + e.getMessage());
        }
    }

    /** The element of a qualified name: a program, or a data or struct element within one. */
    private Element element(String name) throws PcmlException {
        String[] parts = name.split("\\.");
        Element node = child(pcml, "program", parts[0]);
        for (int i = 1; i < parts.length && node != null; i++)
            node = child(node, null, parts[i]);
        if (node == null)
            throw new PcmlException("Document element " + name + " not found.");
        return node;
    }

    private Element child(Element parent, String tag, String name) {
        for (Element e : children(parent))
            if ((tag == null || e.getTagName().equals(tag)) && name.equals(e.getAttribute("name")))
                return e;
        return null;
    }

    /** The data and struct elements within an element; a data of type struct holds its struct's. */
    private Element[] children(Element parent) {
        if (parent.getTagName().equals("data") && parent.getAttribute("type").equals("struct"))
            parent = child(pcml, "struct", parent.getAttribute("struct"));
        java.util.List<Element> list = new java.util.ArrayList<>();
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element)
                list.add((Element) n);
        return list.toArray(new Element[0]);
    }

    private static String key(String name, int[] indices) {
        return name + Arrays.toString(indices);
    }

    public void setValue(String name, Object value) throws PcmlException {
        setValue(name, new int[0], value);
    }

    public void setValue(String name, int[] indices, Object value) throws PcmlException {
        element(name);
        values.put(key(name, indices), value);
    }

    public Object getValue(String name) throws PcmlException {
        return getValue(name, new int[0]);
    }

    public Object getValue(String name, int[] indices) throws PcmlException {
        Element data = element(name);
        Object value = values.get(key(name, indices));
        if (value == null && data.hasAttribute("init"))
            value = convert(data, data.getAttribute("init"));
        if (value == null)
            throw new PcmlException("Value is not set. Processing <data> element '" + name + "'.");
        return value;
    }

    public int getIntValue(String name) throws PcmlException {
        return ((Number) getValue(name)).intValue();
    }

    public int getIntValue(String name, int[] indices) throws PcmlException {
        return ((Number) getValue(name, indices)).intValue();
    }

    public AS400Message[] getMessageList(String program) throws PcmlException {
        element(program);
        AS400Message[] list = messages.get(program);
        return list == null ? new AS400Message[0] : list;
    }

    /** Calls the program; false when it ended with an escape message (see getMessageList). */
    public boolean callProgram(String program) throws PcmlException {
        Element pgm = element(program);
        Element[] parms = children(pgm);
        ProgramParameter[] parameters = new ProgramParameter[parms.length];
        for (int i = 0; i < parms.length; i++) {
            String name = program + "." + parms[i].getAttribute("name");
            String usage = usage(parms[i], "inputoutput");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            marshal(parms[i], name, new int[0], usage, bytes);
            // The passby attribute is not read here, so every parameter goes by reference, while
            // PCML can pass a service program parameter by value.
            parameters[i] = usage.equals("output") ? new ProgramParameter(bytes.size())
                    : new ProgramParameter(bytes.toByteArray(), usage.equals("input") ? 0 : bytes.size());
            PcmlMessageLog.trace(name + " sent " + java.util.HexFormat.of().formatHex(bytes.toByteArray()));
        }
        ProgramCall call;
        if (pgm.hasAttribute("entrypoint")) {
            ServiceProgramCall service = new ServiceProgramCall(system, pgm.getAttribute("path"), parameters);
            try {
                service.setProcedureName(pgm.getAttribute("entrypoint"));
            } catch (java.beans.PropertyVetoException e) {
                throw new PcmlException(e.getMessage());
            }
            call = service;
        } else {
            call = new ProgramCall(system);
            call.setProgram(pgm.getAttribute("path"), parameters);
        }
        boolean ended;
        try {
            ended = call.run();
        } catch (Exception e) {
            throw new PcmlException("Program " + program + " could not be called: " + e);
        }
        messages.put(program, call.getMessageList());
        if (ended)
            for (int i = 0; i < parms.length; i++) {
                byte[] out = parameters[i].getOutputData();
                if (out != null)
                    unmarshal(parms[i], program + "." + parms[i].getAttribute("name"), new int[0], usage(parms[i], "inputoutput"), out, new int[1]);
            }
        return ended;
    }

    private static String usage(Element e, String inherited) {
        String usage = e.getAttribute("usage");
        return usage.isEmpty() || usage.equals("inherit") ? inherited : usage;
    }

    private static int count(Element e) {
        // Here count must be a number; a count that names another data element, which PCML allows,
        // ends in a NumberFormatException.
        return e.hasAttribute("count") ? Integer.parseInt(e.getAttribute("count")) : 0;
    }

    private static int[] with(int[] indices, int index) {
        int[] more = Arrays.copyOf(indices, indices.length + 1);
        more[indices.length] = index;
        return more;
    }

    private boolean isStruct(Element e) {
        return e.getTagName().equals("struct") || e.getAttribute("type").equals("struct");
    }

    private void marshal(Element e, String name, int[] indices, String usage, ByteArrayOutputStream out) throws PcmlException {
        int count = count(e);
        for (int i = 0; i < Math.max(count, 1); i++) {
            int[] at = count > 0 ? with(indices, i) : indices;
            if (isStruct(e))
                for (Element c : children(e))
                    marshal(c, name + "." + c.getAttribute("name"), at, usage(c, usage), out);
            else {
                Object value = values.get(key(name, at));
                if (value == null && e.hasAttribute("init"))
                    value = convert(e, e.getAttribute("init"));
                if (value == null && !usage.equals("output"))
                    throw new PcmlException("Value is not set. Processing <data> element '" + name + "'.");
                out.writeBytes(value == null ? new byte[length(e)] : toBytes(e, value));
            }
        }
    }

    private void unmarshal(Element e, String name, int[] indices, String usage, byte[] bytes, int[] offset) throws PcmlException {
        int count = count(e);
        for (int i = 0; i < Math.max(count, 1); i++) {
            int[] at = count > 0 ? with(indices, i) : indices;
            if (isStruct(e))
                for (Element c : children(e))
                    unmarshal(c, name + "." + c.getAttribute("name"), at, usage(c, usage), bytes, offset);
            else {
                if (!usage.equals("input"))
                    values.put(key(name, at), toObject(e, bytes, offset[0]));
                offset[0] += length(e);
            }
        }
    }

    private static int length(Element e) throws PcmlException {
        // Here length must also be a number, where PCML lets it name another data element.
        int length = Integer.parseInt(e.getAttribute("length"));
        switch (e.getAttribute("type")) {
        case "packed":
            return length / 2 + 1;
        case "char": case "int": case "zoned": case "float": case "byte":
            return length;
        default:
            throw new PcmlException("Data type " + e.getAttribute("type") + " of " + e.getAttribute("name") + " is not supported.");
        }
    }

    private static int precision(Element e, int fallback) {
        return e.hasAttribute("precision") ? Integer.parseInt(e.getAttribute("precision")) : fallback;
    }

    private static Object convert(Element e, String text) throws PcmlException {
        switch (e.getAttribute("type")) {
        case "char":
            return text;
        case "byte":
            return text.getBytes();
        default:
            return toObject(e, toBytes(e, text), 0);
        }
    }

    /** The host bytes of a value given as the field's Java type, another Number, or text. */
    private static byte[] toBytes(Element e, Object value) throws PcmlException {
        int length = Integer.parseInt(e.getAttribute("length"));
        String text = value.toString().trim();
        try {
            switch (e.getAttribute("type")) {
            case "char":
                // A ccsid attribute on the element is ignored here: char data always uses the host
                // job's code page, while PCML converts with the element's ccsid.
                return new AS400Text(length).toBytes(value.toString());
            case "packed":
                return new AS400PackedDecimal(length, precision(e, 0)).toBytes(new BigDecimal(text));
            case "zoned":
                return new AS400ZonedDecimal(length, precision(e, 0)).toBytes(new BigDecimal(text));
            case "float":
                return length == 4 ? ByteBuffer.allocate(4).putFloat(Float.parseFloat(text)).array()
                        : ByteBuffer.allocate(8).putDouble(Double.parseDouble(text)).array();
            case "byte":
                return Arrays.copyOf((byte[]) value, length);
            default: // int, signed or unsigned
                long number = new BigDecimal(text).longValueExact();
                ByteBuffer buffer = ByteBuffer.allocate(length);
                if (length == 2)
                    buffer.putShort((short) number);
                else if (length == 4)
                    buffer.putInt((int) number);
                else
                    buffer.putLong(number);
                return buffer.array();
            }
        } catch (RuntimeException x) {
            throw new PcmlException("Value " + value + " is not valid for <data> element '" + e.getAttribute("name") + "': " + x.getMessage());
        }
    }

    private static Object toObject(Element e, byte[] bytes, int offset) throws PcmlException {
        int length = Integer.parseInt(e.getAttribute("length"));
        ByteBuffer buffer = ByteBuffer.wrap(bytes, offset, length(e));
        switch (e.getAttribute("type")) {
        case "char":
            return ((String) new AS400Text(length).toObject(bytes, offset)).replaceFirst("\\s+$", "");
        case "packed":
            return new AS400PackedDecimal(length, precision(e, 0)).toObject(bytes, offset);
        case "zoned":
            return new AS400ZonedDecimal(length, precision(e, 0)).toObject(bytes, offset);
        case "float":
            return length == 4 ? (Object) buffer.getFloat() : (Object) buffer.getDouble();
        case "byte":
            return Arrays.copyOfRange(bytes, offset, offset + length);
        default: // int: precision 16 or 32 is unsigned, and then needs the next larger Java type
            int precision = precision(e, length * 8 - 1);
            if (length == 2)
                return precision == 16 ? (Object) (buffer.getShort() & 0xFFFF) : (Object) buffer.getShort();
            if (length == 4)
                return precision == 32 ? (Object) (buffer.getInt() & 0xFFFFFFFFL) : (Object) buffer.getInt();
            return buffer.getLong();
        }
    }
}
