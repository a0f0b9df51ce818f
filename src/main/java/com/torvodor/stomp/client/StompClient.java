/*
 * One socket and its two streams serve the whole session, and connect must run first to fill them.
 * subscribe writes SUBSCRIBE and starts a daemon reader on the input, and disconnect writes
 * DISCONNECT and closes the socket. All writes go through the synchronized send. The closed flag
 * is set once and stops the reader.
 */
package com.torvodor.stomp.client;

import com.torvodor.stomp.client.handler.MessageHandler;
import com.torvodor.stomp.client.message.ErrorMessage;
import com.torvodor.stomp.client.message.StompMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * A STOMP 1.2 connection over TCP to a message broker: connect with a login and passcode, then
 * subscribe one handler to a destination; a reader thread hands each MESSAGE frame of the
 * subscription to the handler's onStompMessage and each ERROR frame to its onErrorMessage.
 * connect and subscribe block on the network, so they are called off the main thread.
 */
public class StompClient {

    private final String host;
    private final int port;
    private Socket socket;
    private InputStream in;
    private OutputStream out;
    /**
     * Volatile, because disconnect sets it on the caller's thread while the reader thread checks
     * it.
     */
    private volatile boolean closed;

    public StompClient(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * Opens the connection and logs in; an ERROR answer or a lost connection is an IOException.
     */
    public void connect(String login, String passcode) throws IOException {
        socket = new Socket();
        // The connection attempt waits at most 15000 ms; no read timeout is set, so the answer
        // below is awaited without limit.
        socket.connect(new InetSocketAddress(host, port), 15000);
        in = socket.getInputStream();
        out = socket.getOutputStream();
        send("CONNECT\naccept-version:1.2\nhost:" + host + "\nlogin:" + login + "\npasscode:" + passcode + "\n\n");
        Frame answer = Frame.read(in);
        // Any answer but CONNECTED, including an ERROR frame, ends the session; the frame body
        // becomes the exception text.
        if (answer == null || !"CONNECTED".equals(answer.command)) {
            // closed stays true after this, so on this instance a later reader loop stops at once
            // and disconnect does nothing; a new StompClient is needed to retry.
            disconnect();
            throw new IOException("not connected: " + (answer == null ? "connection closed" : answer.body));
        }
    }

    /**
     * Subscribes to destination and starts delivering its frames to handler, until the connection
     * ends.
     */
    public void subscribe(String destination, final MessageHandler handler) throws IOException {
        // The subscription id is fixed at 0; with ack:auto the client sends no ACK frames.
        send("SUBSCRIBE\nid:0\ndestination:" + destination + "\nack:auto\n\n");
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Frame frame;
                    // closed is checked before each read; a read that is already waiting ends when
                    // disconnect closes the socket, which throws into the catch below.
                    while (!closed && (frame = Frame.read(in)) != null) {
                        if ("MESSAGE".equals(frame.command)) {
                            handler.onStompMessage(new StompMessage(frame.body));
                        } else if ("ERROR".equals(frame.command)) {
                            handler.onErrorMessage(new ErrorMessage(frame.body));
                        }
                    }
                } catch (IOException e) {
                    // An exception after disconnect is only the closed socket, so only a loss that
                    // was not asked for reaches the handler.
                    if (!closed) {
                        handler.onErrorMessage(new ErrorMessage(String.valueOf(e.getMessage())));
                    }
                }
            }
        }, "stomp-reader");
        reader.setDaemon(true);
        reader.start();
    }

    /**
     * Says goodbye to the broker and closes the connection.
     */
    public void disconnect() {
        if (closed) {
            return;
        }
        closed = true;
        try {
            if (out != null) {
                // DISCONNECT is sent without waiting for a receipt; if it fails, the socket is
                // still closed below.
                send("DISCONNECT\n\n");
            }
        } catch (IOException ignored) {
        }
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Synchronized so that frames from the caller and other threads do not interleave; the NUL
     * byte ends each frame.
     */
    private synchronized void send(String frame) throws IOException {
        out.write(frame.getBytes(StandardCharsets.UTF_8));
        out.write(0);
        out.flush();
    }

    /**
     * One frame's command and body (its headers are not read); a frame ends with a NUL byte, and
     * line ends between frames are heart-beats.
     */
    static class Frame {
        String command;
        String body;

        /**
         * The next frame, or null when the connection has ended.
         */
        static Frame read(InputStream in) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int b;
            // Skips the heart-beat line ends; b is left holding the frame's first byte, or -1 at
            // the end of the stream.
            while ((b = in.read()) == '\n' || b == '\r') {
                // heart-beat
            }
            while (b > 0) {
                bytes.write(b);
                b = in.read();
            }
            // An end of stream in the middle of a frame drops the partial bytes and reports the
            // end.
            if (b < 0) {
                return null;
            }
            String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            // The first blank line splits head from body: "MESSAGE\nid:1\n\nhi" gives command
            // MESSAGE and body "hi".
            int split = text.indexOf("\n\n");
            String head = split < 0 ? text : text.substring(0, split);
            Frame frame = new Frame();
            frame.body = split < 0 ? "" : text.substring(split + 2);
            frame.command = head.split("\r?\n")[0].trim();
            return frame;
        }
    }
}
