/*
 * Unlike a STOMP 1.2 broker, it accepts only the one account given to the constructor and routes
 * no SEND frame from a client; only send delivers messages.
 */
package broker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the message center's push broker (the STOMP message queue whose host, port, login
 * and password the message center's register answer hands out), which can't be had here. A small
 * STOMP server on 127.0.0.1: it takes CONNECT with the login and passcode it was made with
 * (CONNECTED; any other account gets an ERROR frame and is closed), SUBSCRIBE to a destination, and
 * DISCONNECT. A test sends a message through it with {@link #send}: each client subscribed to the
 * destination gets it as a MESSAGE frame.
 */
public class StompBroker {

    private final String login;
    private final String passcode;
    private final ServerSocket server;
    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();
    private int messageId;

    /** Starts the broker on 127.0.0.1 at port (0: any free port), for the one given account. */
    public StompBroker(int port, String login, String passcode) throws IOException {
        this.login = login;
        this.passcode = passcode;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!server.isClosed()) {
                    try {
                        final Socket socket = server.accept();
                        Thread t = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(socket);
                            }
                        }, "stomp-broker-client");
                        t.setDaemon(true);
                        t.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        }, "stomp-broker");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
        for (Subscriber s : subscribers) {
            s.socket.close();
        }
    }

    /** Waits up to millis for a client to subscribe to destination; true when one has. */
    public boolean awaitSubscriber(String destination, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            for (Subscriber s : subscribers) {
                if (s.destination.equals(destination)) {
                    return true;
                }
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Sends body to each client subscribed to destination; the number of clients it went to. */
    public int send(String destination, String body) throws IOException {
        int sent = 0;
        for (Subscriber s : subscribers) {
            if (s.destination.equals(destination)) {
                write(s.socket.getOutputStream(), "MESSAGE\nsubscription:" + s.id + "\nmessage-id:" + (++messageId)
                        + "\ndestination:" + destination + "\ncontent-type:text/plain\n\n" + body);
                sent++;
            }
        }
        return sent;
    }

    private void serve(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            boolean connected = false;
            String frame;
            while ((frame = read(in)) != null) {
                String command = frame.split("\r?\n", 2)[0].trim();
                if (command.equals("CONNECT") || command.equals("STOMP")) {
                    if (login.equals(header(frame, "login")) && passcode.equals(header(frame, "passcode"))) {
                        connected = true;
                        write(out, "CONNECTED\nversion:1.2\n\n");
                    } else {
                        write(out, "ERROR\nmessage:login refused\n\nlogin or passcode wrong");
                        break;
                    }
                } else if (command.equals("SUBSCRIBE") && connected) {
                    subscribers.add(new Subscriber(socket, header(frame, "destination"), header(frame, "id")));
                } else if (command.equals("DISCONNECT")) {
                    // Closes without a RECEIPT frame even when the client asks for one with a
                    // receipt header, whereas STOMP 1.2 has the server send one.
                    break;
                } else if (!connected) {
                    write(out, "ERROR\nmessage:not connected\n\n");
                    break;
                }
            }
        } catch (IOException ignored) {
        } finally {
            for (Subscriber s : subscribers) {
                if (s.socket == socket) {
                    subscribers.remove(s);
                }
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String header(String frame, String name) {
        // Header values are taken as written, without the backslash unescaping that STOMP 1.2
        // requires in frames other than CONNECT and CONNECTED.
        String head = frame.split("\r?\n\r?\n", 2)[0];
        for (String line : head.split("\r?\n")) {
            if (line.startsWith(name + ":")) {
                return line.substring(name.length() + 1);
            }
        }
        return "";
    }

    private static synchronized void write(OutputStream out, String frame) throws IOException {
        out.write(frame.getBytes(StandardCharsets.UTF_8));
        out.write(0);
        out.flush();
    }

    /** The next frame's text, or null when the client has gone. */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) == '\n' || b == '\r') {
            // heart-beat
        }
        // A frame ends at its first NUL byte whatever its content-length header says, whereas
        // STOMP lets that header carry bodies that contain NUL.
        while (b > 0) {
            bytes.write(b);
            b = in.read();
        }
        return b < 0 ? null : new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static class Subscriber {
        final Socket socket;
        final String destination;
        final String id;

        Subscriber(Socket socket, String destination, String id) {
            this.socket = socket;
            this.destination = destination;
            this.id = id;
        }
    }
}
