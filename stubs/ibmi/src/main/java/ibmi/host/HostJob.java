/*
 * Stand-in for an IBM i host: the job that a signed-on connection runs in on the simulated host.
 * It runs CL commands and calls programs on the host folder (see Host).
 */
package ibmi.host;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HostJob {

    private final String user;

    public HostJob(String user) {
        this.user = user.trim().toUpperCase();
    }

    public String getUser() {
        return user;
    }

    /**
     * Runs one CL command. The messages it sends are added to messages; the answer is false when
     * it ended with an escape message.
     */
    public boolean runCommand(String command, List<HostMessage> messages) {
        try {
            Map<String, String> parms = new LinkedHashMap<>();
            List<String> positional = new ArrayList<>();
            String name = parse(command, parms, positional);
            if (name.equals("CRTJVAPGM"))
                messages.add(crtJvaPgm(parms));
            else {
                messages.add(new HostMessage("CPD0030", "Command " + name + " in library *LIBL not found."));
                throw new HostMessage("CPF0006", "Errors occurred in command.");
            }
            return true;
        } catch (HostMessage escape) {
            messages.add(escape);
            return false;
        }
    }

    /**
     * Calls a program object by its IFS path. The messages it sends are added to messages; the
     * answer is false when it ended with an escape message.
     */
    public boolean callProgram(String path, byte[][] parameters, List<HostMessage> messages) {
        try {
            program(path).call(this, parameters);
            return true;
        } catch (HostMessage escape) {
            messages.add(escape);
            return false;
        }
    }

    /** The behaviour of a program object, from the class its object file names. */
    static HostProgram program(String path) throws HostMessage {
        File file = Host.resolve(path);
        String name = file.getName().replaceFirst("\\.[^.]*$", "");
        if (!file.isFile())
            throw new HostMessage("MCH3401", "Cannot resolve to object " + name.toUpperCase() + ". Type and Subtype X'0201' Authority X'0000'.");
        try {
            for (String line : Files.readAllLines(file.toPath()))
                if (line.startsWith("class="))
                    return (HostProgram) Class.forName(line.substring(6).trim()).getDeclaredConstructor().newInstance();
        } catch (IOException | ReflectiveOperationException | ClassCastException e) {
            throw new HostMessage("MCH4431", "Program " + name.toUpperCase() + " damaged: " + e);
        }
        throw new HostMessage("MCH4431", "Program " + name.toUpperCase() + " damaged: no program class.");
    }

    /** CRTJVAPGM: attaches a Java program object to a class file of the IFS. */
    private HostMessage crtJvaPgm(Map<String, String> parms) throws HostMessage {
        String classFile = required(parms, "CLSF");
        File file = Host.resolve(classFile);
        if (!file.isFile())
            throw new HostMessage("CPFA0A9", "Object not found.  Object is " + classFile + ".");
        File program = new File(file.getParentFile(), file.getName().replaceFirst("\\.[^.]*$", "") + ".JVAPGM");
        if (program.exists() && parms.getOrDefault("REPLACE", "*YES").equals("*NO"))
            throw new HostMessage("CPF9870", "Object " + program.getName() + " already exists.  REPLACE(*NO) specified.");
        try {
            Files.write(program.toPath(), List.of("CLSF=" + classFile,
                    "OPTIMIZE=" + parms.getOrDefault("OPTIMIZE", "10"),
                    "ENBPFRCOL=" + parms.getOrDefault("ENBPFRCOL", "*NONE")));
        } catch (IOException e) {
            throw new HostMessage("CPFA0A7", "Path name " + classFile + " not allowed: " + e.getMessage());
        }
        return new HostMessage("JVAC001", "Java program created for class file " + classFile + ".");
    }

    private static String required(Map<String, String> parms, String keyword) throws HostMessage {
        String value = parms.get(keyword);
        if (value == null || value.isEmpty())
            throw new HostMessage("CPD0071", "Value for parameter " + keyword + " required.");
        return value;
    }

    /**
     * Splits a CL command into its name, its KEYWORD(value) parameters (quotes taken off) and its
     * positional values; a qualified name LIB/CMD gives CMD.
     */
    static String parse(String command, Map<String, String> parms, List<String> positional) throws HostMessage {
        List<String> tokens = new ArrayList<>();
        StringBuilder token = new StringBuilder();
        int depth = 0;
        boolean quoted = false;
        for (char c : command.trim().toCharArray()) {
            if (c == '\'')
                quoted = !quoted;
            else if (!quoted && c == '(')
                depth++;
            else if (!quoted && c == ')')
                depth--;
            if (!quoted && depth == 0 && Character.isWhitespace(c)) {
                if (token.length() > 0)
                    tokens.add(token.toString());
                token.setLength(0);
            } else
                token.append(c);
        }
        if (token.length() > 0)
            tokens.add(token.toString());
        if (tokens.isEmpty() || quoted || depth != 0)
            throw new HostMessage("CPF0001", "Error found on command " + command.trim() + ".");
        String name = tokens.get(0).toUpperCase();
        name = name.substring(name.lastIndexOf('/') + 1);
        for (String t : tokens.subList(1, tokens.size())) {
            int open = t.indexOf('(');
            if (open > 0 && t.endsWith(")"))
                parms.put(t.substring(0, open).toUpperCase(), unquote(t.substring(open + 1, t.length() - 1).trim()));
            else
                positional.add(unquote(t));
        }
        return name;
    }

    private static String unquote(String value) {
        if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'"))
            return value.substring(1, value.length() - 1).replace("''", "'");
        return value.toUpperCase();
    }
}
