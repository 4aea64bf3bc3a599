/*
 * Stand-in for an IBM i host: the simulated system that the com.ibm.as400.access stand-in talks to.
 * The host lives in one folder, named by the system property "ibmi.root" (default: the folder
 * "ibmi" in the working directory):
 *   hosts    the system names that answer, one per line
 *   users    the user profiles, one "USER PASSWORD" line each
 *   anything else is the integrated file system; /QSYS.LIB/LIB.LIB/OBJ.TYPE objects are files or
 *   folders under QSYS.LIB.
 */
package ibmi.host;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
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
        if (user == null || user.trim().isEmpty())
            return new HostMessage("CPF2204", "User profile not found.");
        for (String line : lines("users")) {
            String[] fields = line.trim().split("\\s+");
            if (fields.length == 2 && fields[0].equalsIgnoreCase(user.trim())) {
                if (password != null && fields[1].equalsIgnoreCase(password))
                    return null;
                return new HostMessage("CPF2234", "Password not correct for user profile " + user.trim().toUpperCase() + ".");
            }
        }
        return new HostMessage("CPF2204", "User profile " + user.trim().toUpperCase() + " not found.");
    }

    static List<String> lines(String name) throws IOException {
        File file = new File(root(), name);
        if (!file.isFile())
            throw new IOException("The simulated host has no " + name + " file: " + file);
        return Files.readAllLines(file.toPath());
    }
}
