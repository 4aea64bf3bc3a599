/*
 * Copies the sample host folder tree into a fresh temporary folder, points the ibmi.root property
 * at it and starts the interactive server on a free port. Tests share both through static fields,
 * and port() works only after start().
 */
package webruntime;

import ibmi.hostserver.InteractiveServer;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/** The interactive host server stand-in on a copy of the sample host folder, on a free loopback port. */
class SampleHost {

    static Path folder;
    static ServerSocket server;

    static void start() throws Exception {
        folder = Files.createTempDirectory("host");
        Path sample = Paths.get("../stubs/ibmi/host");
        try (Stream<Path> files = Files.walk(sample)) {
            for (Path file : (Iterable<Path>) files::iterator)
                if (!file.equals(sample))
                    Files.copy(file, folder.resolve(sample.relativize(file).toString()));
        }
        System.setProperty("ibmi.root", folder.toString());
        server = InteractiveServer.start(0);
    }

    static String port() {
        return Integer.toString(server.getLocalPort());
    }
}
