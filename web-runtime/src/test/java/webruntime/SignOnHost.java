package webruntime;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

/** An interactive host server on a loopback port that answers every sign-on with one return code and text. */
class SignOnHost implements AutoCloseable {

    private final ServerSocket socket = new ServerSocket(0);
    volatile String user;

    SignOnHost(int returnCode, String text) throws Exception {
        Thread thread = new Thread(() -> {
            try {
                while (true)
                    try (Socket client = socket.accept()) {
                        DataInputStream in = new DataInputStream(client.getInputStream());
                        in.readInt();
                        user = in.readUTF();
                        in.readUTF();
                        in.readUTF();
                        in.readUTF();
                        DataOutputStream out = new DataOutputStream(client.getOutputStream());
                        out.writeInt(returnCode);
                        out.writeUTF(text);
                        out.writeInt(37);
                        out.flush();
                    }
            } catch (Exception closed) {
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    int port() {
        return socket.getLocalPort();
    }

    public void close() throws Exception {
        socket.close();
    }
}
