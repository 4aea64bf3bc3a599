/*
 * Stand-in for an IBM i host: the simulated system that the com.ibm.as400.access stand-in talks to.
 * The host lives in one folder, named by the system property "ibmi.root" (default: the folder
 * "ibmi" in the working directory):
 *   hosts    the system names that answer, one per line
 *   users    the user profiles, one "USER PASSWORD" line each; "USER PASSWORD *EXPIRED" marks a
 *            password that has expired (a password change clears the mark)
 *   anything else is the integrated file system; /QSYS.LIB/LIB.LIB/OBJ.TYPE objects are files or
 *   folders under QSYS.LIB.
 */
package ibmi.host;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public final class Host {

    private Host() {
    }

    /** The folder that holds the simulated host. */
    public static File root() {
        return new File(System.getProperty("ibmi.root", new File(System.getProperty("user.dir"), "ibmi").getPath()));
    }

    /**
     * Maps an IFS path to its file. Names are matched without regard to case, as the host does,
     * so "/qsys.lib/qgpl.lib" finds "QSYS.LIB/QGPL.LIB"; a missing name keeps the case it was given.
     */
    public static File resolve(String path) {
        File file = root();
        for (String name : path.replace('\\', '/').split("/")) {
            if (name.isEmpty() || name.equals("."))
                continue;
            if (name.equals("..")) {
                file = file.equals(root()) ? file : file.getParentFile();
                continue;
            }
            File next = new File(file, name);
            if (!next.exists()) {
                String[] names = file.list();
                for (int i = 0; names != null && i < names.length; i++)
                    if (names[i].equalsIgnoreCase(name))
                        next = new File(file, names[i]);
            }
            file = next;
        }
        return file;
    }

    /** The file of a QSYS object, such as object("QGPL", "VAJAVALIB", "PGM"). */
    public static File object(String library, String name, String type) {
        return resolve("/QSYS.LIB/" + library + ".LIB/" + name + "." + type);
    }

    /** True when the system name is one the host answers to. */
    public static boolean answers(String systemName) throws IOException {
        for (String line : lines("hosts"))
            if (line.trim().equalsIgnoreCase(systemName.trim()))
                return true;
        return false;
    }

    /** Checks a sign-on against the users file, returning the message that refuses it, or null. */
    public static HostMessage signOn(String user, String password) throws IOException {
        return signOn(user, password, false);
    }

    private static HostMessage signOn(String user, String password, boolean expiredTaken) throws IOException {
        if (user == null || user.trim().isEmpty())
            return new HostMessage("CPF2204", "User profile not found.");
        for (String line : lines("users")) {
            String[] fields = line.trim().split("\\s+");
            if (fields.length >= 2 && fields[0].equalsIgnoreCase(user.trim())) {
                if (password != null && fields[1].equalsIgnoreCase(password))
                    return expiredTaken || fields.length == 2 || !fields[2].equalsIgnoreCase("*EXPIRED") ? null
                            : new HostMessage("CPF22E4", "Password for user profile " + user.trim().toUpperCase() + " has expired.");
                return new HostMessage("CPF2234", "Password not correct for user profile " + user.trim().toUpperCase() + ".");
            }
        }
        return new HostMessage("CPF2204", "User profile " + user.trim().toUpperCase() + " not found.");
    }

    /** The return codes of a refused password change, by the message that refuses it. */
    public static final java.util.Map<String, Integer> PASSWORD_RETURN_CODES = java.util.Map.of("CPF2204", 8, "CPF2234", 8, "CPF22C3", 13, "CPF22C5", 15);

    /**
     * Changes a user's password in the users file. Answers null, or the message that refuses it:
     * the current password is not correct, the new one is longer than 10 characters or is the
     * current one.
     */
    public static HostMessage changePassword(String user, String current, String next) throws IOException {
        HostMessage refused = signOn(user, current, true);
        if (refused != null)
            return refused;
        if (next.length() > 10)
            return new HostMessage("CPF22C3", "New password longer than 10 characters.");
        if (next.equalsIgnoreCase(current))
            return new HostMessage("CPF22C5", "New password same as current password.");
        List<String> users = lines("users");
        for (int i = 0; i < users.size(); i++)
            if (users.get(i).trim().split("\\s+")[0].equalsIgnoreCase(user.trim()))
                users.set(i, user.trim().toUpperCase() + " " + next);
        Files.write(new File(root(), "users").toPath(), users);
        return null;
    }

    /** The host's EBCDIC code page: CCSID 37, or the one the system property "ibmi.ccsid" names. */
    public static int ccsid() {
        return Integer.getInteger("ibmi.ccsid", 37);
    }

    public static Charset charset() {
        return Charset.forName("IBM" + String.format("%03d", ccsid()));
    }

    /** Text as fixed-length EBCDIC, blank-padded or cut on the right. */
    public static byte[] text(String value, int length) {
        byte[] bytes = new byte[length];
        Arrays.fill(bytes, charset().encode(" ").get());
        byte[] text = value.getBytes(charset());
        System.arraycopy(text, 0, bytes, 0, Math.min(text.length, length));
        return bytes;
    }

    /** EBCDIC text of a parameter, blanks on the right taken off. */
    public static String text(byte[] bytes, int offset, int length) {
        return new String(bytes, offset, Math.min(length, bytes.length - offset), charset()).replaceFirst("\\s+$", "");
    }

    /** A 4-byte binary number, high byte first, as the host stores it. */
    public static int binary(byte[] bytes, int offset) {
        return java.nio.ByteBuffer.wrap(bytes, offset, 4).getInt();
    }

    public static void binary(int value, byte[] bytes, int offset) {
        java.nio.ByteBuffer.wrap(bytes, offset, 4).putInt(value);
    }

    static List<String> lines(String name) throws IOException {
        File file = new File(root(), name);
        if (!file.isFile())
            throw new IOException("The simulated host has no " + name + " file: " + file);
        return Files.readAllLines(file.toPath());
    }
}
