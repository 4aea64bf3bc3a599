/*
 * Stand-in for an IBM i host: the job that a signed-on connection runs in on the simulated host.
 * It has a library list and its own QTEMP library, runs CL commands (CRTJVAPGM, ADDLIBLE, RMVLIBLE), calls
 * program and service program objects, and answers the system APIs that the clients call
 * (QWCRTVCA job attributes; QUSCRTUS, QUSRTVUS, QUSCHGUS, QUSRUSAT, QUSDLTUS user spaces).
 */
package ibmi.host;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class HostJob {

    private static final AtomicInteger numbers = new AtomicInteger((int) (System.currentTimeMillis() / 1000 % 800000) + 100000);
    private static final Pattern OBJECT = Pattern.compile("/QSYS\\.LIB/(?:([^/]+)\\.LIB/)?([^/]+)\\.([^/.]+)(/.*)?", Pattern.CASE_INSENSITIVE);

    private final String user;
    private final String number = String.valueOf(numbers.getAndIncrement() % 1000000);
    /** The user part of the library list, first searched first; QTEMP leads it. */
    private final List<String> libraryList = new ArrayList<>(List.of("QTEMP", "QGPL"));
    private File qtemp;

    public HostJob(String user) {
        this.user = user.trim().toUpperCase();
    }

    public String getUser() {
        return user;
    }

    /** The qualified job name: job, user and number, 10, 10 and 6 characters. */
    public String getQualifiedName() {
        return String.format("%-10s%-10s%6s", "QZRCSRVS", user, number);
    }

    /** Ends the job: its QTEMP library goes. */
    public void end() {
        if (qtemp != null)
            try (Stream<java.nio.file.Path> files = Files.walk(qtemp.toPath())) {
                files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            } catch (IOException e) {
                // a QTEMP that can't be removed stays in the temporary folder
            }
        qtemp = null;
    }

    /**
     * Maps an IFS path to its file as this job sees it: QTEMP is the job's own library and the
     * library %LIBL% is the first library of the library list (QSYS, then the user part) that
     * holds the object.
     */
    public File resolve(String path) {
        Matcher object = OBJECT.matcher(path.replace('\\', '/'));
        if (object.matches() && object.group(1) != null) {
            String rest = object.group(2) + "." + object.group(3) + (object.group(4) == null ? "" : object.group(4));
            if (object.group(1).equalsIgnoreCase("QTEMP"))
                return new File(qtemp(), rest);
            if (object.group(1).equalsIgnoreCase("%LIBL%")) {
                List<String> search = new ArrayList<>(List.of("QSYS"));
                search.addAll(libraryList);
                for (String library : search) {
                    File file = library.equals("QTEMP") ? new File(qtemp(), rest) : Host.resolve("/QSYS.LIB/" + library + ".LIB/" + rest);
                    if (file.exists())
                        return file;
                }
            }
        }
        return Host.resolve(path);
    }

    private File qtemp() {
        if (qtemp == null)
            try {
                qtemp = Files.createTempDirectory("QTEMP" + number).toFile();
            } catch (IOException e) {
                throw new IllegalStateException("QTEMP of job " + number + " can't be made", e);
            }
        return qtemp;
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
            else if (name.equals("ADDLIBLE"))
                messages.add(addLible(parms.getOrDefault("LIB", positional.isEmpty() ? null : positional.get(0))));
            else if (name.equals("RMVLIBLE"))
                messages.add(rmvLible(parms.getOrDefault("LIB", positional.isEmpty() ? null : positional.get(0))));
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
     * Calls a program object by its IFS path, or a procedure of a service program. The messages
     * it sends are added to messages; the answer is false when it ended with an escape message.
     */
    public boolean callProgram(String path, String procedure, byte[][] parameters, List<HostMessage> messages) {
        try {
            Matcher object = OBJECT.matcher(path.replace('\\', '/'));
            String name = object.matches() ? object.group(2).toUpperCase() : "";
            boolean inQsys = object.matches() && (object.group(1) == null || object.group(1).equalsIgnoreCase("QSYS"));
            if (procedure == null && inQsys && SYSTEM_APIS.contains(name))
                systemApi(name, parameters);
            else
                program(resolve(path), HostProgram.class).call(this, procedure, parameters);
            return true;
        } catch (HostMessage escape) {
            messages.add(escape);
            return false;
        }
    }

    /** The behaviour of a program object, from the class of the given kind that its object file names. */
    public static <T> T program(File file, Class<T> kind) throws HostMessage {
        String name = file.getName().replaceFirst("\\.[^.]*$", "").toUpperCase();
        if (!file.isFile())
            throw new HostMessage("MCH3401", "Cannot resolve to object " + name + ". Type and Subtype X'0201' Authority X'0000'.");
        try {
            for (String line : Files.readAllLines(file.toPath()))
                if (line.startsWith("class="))
                    return kind.cast(Class.forName(line.substring(6).trim(), true, Thread.currentThread().getContextClassLoader())
                            .getDeclaredConstructor().newInstance());
        } catch (IOException | ReflectiveOperationException | ClassCastException e) {
            throw new HostMessage("MCH4431", "Program " + name + " damaged: " + e);
        }
        throw new HostMessage("MCH4431", "Program " + name + " damaged: no program class.");
    }

    /** ADDLIBLE: puts an existing library first in the user part of the library list. */
    private HostMessage addLible(String library) throws HostMessage {
        if (library == null || library.isEmpty())
            throw new HostMessage("CPD0071", "Value for parameter LIB required.");
        if (libraryList.contains(library))
            throw new HostMessage("CPF2103", "Library " + library + " already exists in library list.");
        if (!Host.resolve("/QSYS.LIB/" + library + ".LIB").isDirectory())
            throw new HostMessage("CPF2110", "Library " + library + " not found.");
        libraryList.add(1, library);
        return new HostMessage("CPC2196", "Library " + library + " added to library list.");
    }

    private HostMessage rmvLible(String library) throws HostMessage {
        if (library == null || !libraryList.remove(library))
            throw new HostMessage("CPF2104", "Library " + library + " not removed from the library list.");
        return new HostMessage("CPC2197", "Library " + library + " removed from library list.");
    }

    /** CRTJVAPGM: attaches a Java program object to a class file of the IFS. */
    private HostMessage crtJvaPgm(Map<String, String> parms) throws HostMessage {
        String classFile = required(parms, "CLSF");
        File file = resolve(classFile);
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

    private static final List<String> SYSTEM_APIS = List.of("QWCRTVCA", "QUSCRTUS", "QUSRTVUS", "QUSCHGUS", "QUSRUSAT", "QUSDLTUS");

    /** The system APIs, with their parameters as the host documents them; errors are escapes. */
    private void systemApi(String name, byte[][] p) throws HostMessage {
        switch (name) {
        case "QWCRTVCA": { // receiver, its length, format RTVC0100, number of keys, keys
            if (!Host.text(p[2], 0, 8).equals("RTVC0100"))
                throw new HostMessage("CPF3C21", "Format name " + Host.text(p[2], 0, 8) + " is not valid.");
            byte[] receiver = new byte[Host.binary(p[1], 0)];
            int count = 0, at = 4;
            for (int k = 0; k < Host.binary(p[3], 0); k++) {
                int key = Host.binary(p[4], k * 4);
                if (key != 1009)
                    throw new HostMessage("CPF3C82", "Key " + key + " not valid for API QWCRTVCA.");
                byte[] data = Host.text(getQualifiedName(), 26);
                if (at + 16 + data.length <= receiver.length) {
                    Host.binary(16 + data.length, receiver, at);
                    Host.binary(key, receiver, at + 4);
                    receiver[at + 8] = Host.text("C", 1)[0];
                    Host.binary(data.length, receiver, at + 12);
                    System.arraycopy(data, 0, receiver, at + 16, data.length);
                    at += 16 + data.length;
                    count++;
                }
            }
            Host.binary(count, receiver, 0);
            System.arraycopy(receiver, 0, p[0], 0, Math.min(receiver.length, p[0].length));
            return;
        }
        case "QUSCRTUS": { // name, extended attribute, size, initial value, authority, text, replace
            File space = userSpace(p[0], false);
            boolean replace = p.length > 6 && Host.text(p[6], 0, 10).equals("*YES");
            if (space.exists() && !replace)
                throw new HostMessage("CPF9870", "Object " + Host.text(p[0], 0, 10) + " type *USRSPC already exists in library " + Host.text(p[0], 10, 10) + ".");
            byte[] contents = new byte[Host.binary(p[2], 0)];
            Arrays.fill(contents, p[3][0]);
            write(space, 0, contents, true);
            return;
        }
        case "QUSRTVUS": { // name, starting position (from 1), length, receiver
            File space = userSpace(p[0], true);
            int start = Host.binary(p[1], 0) - 1, length = Host.binary(p[2], 0);
            if (start < 0 || length < 0 || start + length > space.length())
                throw new HostMessage("CPF3C14", "Starting position " + (start + 1) + " and length " + length + " exceed the user space.");
            try (RandomAccessFile file = new RandomAccessFile(space, "r")) {
                file.seek(start);
                file.readFully(p[3], 0, length);
            } catch (IOException e) {
                throw new HostMessage("CPF3C1E", "User space " + space.getName() + " can't be read: " + e.getMessage());
            }
            return;
        }
        case "QUSCHGUS": { // name, starting position (from 1), length, data, force; the space grows
            File space = userSpace(p[0], true);
            write(space, Host.binary(p[1], 0) - 1, Arrays.copyOf(p[3], Host.binary(p[2], 0)), false);
            return;
        }
        case "QUSRUSAT": { // receiver, its length, format SPCA0100, name
            File space = userSpace(p[3], true);
            byte[] receiver = new byte[24];
            Host.binary(24, receiver, 0);
            Host.binary(24, receiver, 4);
            Host.binary((int) space.length(), receiver, 8);
            receiver[12] = Host.text("1", 1)[0];
            System.arraycopy(Host.text(Host.text(p[3], 10, 10), 10), 0, receiver, 14, 10);
            System.arraycopy(receiver, 0, p[0], 0, Math.min(Math.min(24, Host.binary(p[1], 0)), p[0].length));
            return;
        }
        default: // QUSDLTUS: name
            if (!userSpace(p[0], true).delete())
                throw new HostMessage("CPF2117", "User space " + Host.text(p[0], 0, 10) + " not deleted.");
        }
    }

    /** The file of the user space that a qualified name (object and library, 10 characters each) names. */
    private File userSpace(byte[] qualifiedName, boolean mustExist) throws HostMessage {
        String name = Host.text(qualifiedName, 0, 10), library = Host.text(qualifiedName, 10, 10);
        if (library.equals("*LIBL"))
            library = "%LIBL%";
        File space = resolve("/QSYS.LIB/" + library + ".LIB/" + name + ".USRSPC");
        if (!space.getParentFile().isDirectory())
            throw new HostMessage("CPF9810", "Library " + library + " not found.");
        if (mustExist && !space.isFile())
            throw new HostMessage("CPF9801", "Object " + name + " in library " + library + " not found.");
        return space;
    }

    private static void write(File space, long at, byte[] data, boolean create) throws HostMessage {
        try (RandomAccessFile file = new RandomAccessFile(space, "rw")) {
            if (create)
                file.setLength(0);
            file.seek(at);
            file.write(data);
        } catch (IOException e) {
            throw new HostMessage("CPF3C1E", "User space " + space.getName() + " can't be changed: " + e.getMessage());
        }
    }

    /**
     * Splits a CL command into its name, its KEYWORD(value) parameters (quotes taken off) and its
     * positional values; a qualified name LIB/CMD gives CMD.
     */
    public static String parse(String command, Map<String, String> parms, List<String> positional) throws HostMessage {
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
