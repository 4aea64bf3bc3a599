/*
 * Stand-in for the IBM i host's interactive server, which the web runtime (WFConnection) signs on
 * to. It listens on this machine's loopback address and runs each connection as a job of the
 * simulated host (ibmi.host, the folder that the system property "ibmi.root" names, with its
 * users file):
 *   sign-on    int protocol level, UTF user, password, CL command and HTTP session id; answered
 *              with int return code (0 signed on, 1 the server is of a lower level, 123 wrong
 *              password, 125 expired password, 128 unknown user, 129 other refusals), UTF text
 *              (the job name, else the host's reason) and int CCSID
 *   the job    runs the command CALL PGM(LIB/PGM) PARM('value') as an interactive program of the
 *              host folder; its screens and their answers go through its Display, in the
 *              extended data stream when the object has the line "datastream=extended"; block 08
 *              (hex) if the command can't run, 0C when the program ends
 *   sign-off   message type 3: the job ends and the server answers block 12 (hex)
 * Blocks go to the runtime as int length and bytes; messages come as type byte, int length and
 * bytes.
 */
package ibmi.hostserver;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import ibmi.host.Host;
import ibmi.host.HostJob;
import ibmi.host.HostMessage;

public final class InteractiveServer {

    public static final int PROTOCOL_LEVEL = 1;
    /** The return codes of a refused sign-on, by the message that refuses it. */
    private static final Map<String, Integer> REFUSALS = Map.of("CPF2234", 123, "CPF22E4", 125, "CPF2204", 128);
    private static final Set<String> ACTIVE_JOBS = ConcurrentHashMap.newKeySet();

    private InteractiveServer() {
    }

    /** Serves on the port that the web runtime's setting WFAppPortName names: the argument, or 4004. */
    public static void main(String[] args) throws Exception {
        ServerSocket server = start(args.length > 0 ? Integer.parseInt(args[0]) : 4004);
        System.out.println("Interactive host server on " + server.getLocalSocketAddress() + " for the host folder " + Host.root());
        Thread.currentThread().join();
    }

    /** Listens on the loopback port (0: any free one) and serves each connection in a thread of its own. */
    public static ServerSocket start(int port) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accepting = new Thread(() -> {
            while (!server.isClosed())
                try {
                    Socket connection = server.accept();
                    Thread job = new Thread(() -> serve(connection));
                    job.setDaemon(true);
                    job.start();
                } catch (IOException closed) {
                    // the server was closed
                }
        });
        accepting.setDaemon(true);
        accepting.start();
        return server;
    }

    /** The names of the jobs that run now. */
    public static Set<String> activeJobs() {
        return Set.copyOf(ACTIVE_JOBS);
    }

    private static void serve(Socket connection) {
        try (Socket socket = connection) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            int level = in.readInt();
            String user = in.readUTF(), password = in.readUTF(), command = in.readUTF();
            in.readUTF();
            if (level > PROTOCOL_LEVEL) {
                answer(out, 1, "The server is at protocol level " + PROTOCOL_LEVEL + ".");
                return;
            }
            HostMessage refused = Host.signOn(user, password);
            if (refused != null) {
                answer(out, REFUSALS.getOrDefault(refused.getId(), 129), refused.getText());
                return;
            }
            HostJob job = new HostJob(user);
            String name = job.getQualifiedName();
            answer(out, 0, name);
            run(job, name, new Display(in, out), command);
        } catch (IOException e) {
            System.out.println("Connection ended: " + e);
        }
    }

    private static void answer(DataOutputStream out, int returnCode, String text) throws IOException {
        out.writeInt(returnCode);
        out.writeUTF(text);
        out.writeInt(Host.ccsid());
        out.flush();
    }

    /** Runs the job's command, then waits for the sign-off; the job ends at the sign-off or when the connection goes. */
    private static void run(HostJob job, String name, Display display, String command) throws IOException {
        ACTIVE_JOBS.add(name);
        System.out.println("Job " + name + " started: " + command);
        try {
            try {
                Map<String, String> parms = new LinkedHashMap<>();
                InteractiveProgram program = program(job, command, parms, display);
                program.run(job, display, parms.containsKey("PARM") ? new String[] { parms.get("PARM") } : new String[0]);
                display.send(new byte[] { Display.PROGRAM_END });
            } catch (HostMessage escape) {
                System.out.println("Job " + name + ": " + escape.getMessage());
                display.send(new byte[] { Display.COMMAND_FAILED });
            }
            while (true)
                display.receive();
        } catch (Display.SignOff | EOFException end) {
            // the runtime signed the job off, or went
        } finally {
            job.end();
            ACTIVE_JOBS.remove(name);
            System.out.println("Job " + name + " ended.");
            try {
                display.send(new byte[] { Display.JOB_END });
            } catch (IOException gone) {
                // nobody waits for the answer
            }
        }
    }

    /**
     * The interactive program that a CALL command names, with the data stream that its object asks
     * of the display; the command's keyword parameters go into parms.
     */
    static InteractiveProgram program(HostJob job, String command, Map<String, String> parms, Display display) throws HostMessage, IOException {
        List<String> positional = new ArrayList<>();
        if (!HostJob.parse(command, parms, positional).equals("CALL"))
            throw new HostMessage("CPD0030", "Command " + command.trim().split("\\s+")[0].toUpperCase() + " can't run as an interactive job here.");
        String program = parms.getOrDefault("PGM", positional.isEmpty() ? "" : positional.get(0));
        String library = program.contains("/") ? program.substring(0, program.indexOf('/')) : "%LIBL%";
        File object = job.resolve("/QSYS.LIB/" + library + ".LIB/" + program.substring(program.indexOf('/') + 1) + ".PGM");
        InteractiveProgram interactive = HostJob.program(object, InteractiveProgram.class);
        display.extended = Files.readAllLines(object.toPath()).contains("datastream=extended");
        return interactive;
    }
}
