/*
 * Holds only the path: every print opens the file in append mode, writes one line and closes it,
 * so no handle stays open between calls.
 */
package com.qualenor.msg_client.message.service;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends time-stamped lines to a log file.
 */
public class LogWriter {

    private final String path;

    private LogWriter(String path) {
        this.path = path;
    }

    /**
     * A writer for the file at path; the file is made when missing.
     */
    public static LogWriter open(String path) throws IOException {
        // Append mode creates a missing file without truncating an existing one, and an unwritable
        // path fails here rather than at the first print.
        new FileWriter(path, true).close();
        return new LogWriter(path);
    }

    /**
     * Appends one line: the time, then msg.
     */
    public void print(String msg) throws IOException {
        // A new SimpleDateFormat per call, since that class is not thread-safe and a shared
        // instance would need locking.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        Writer out = new FileWriter(path, true);
        try {
            out.write(time + " " + msg + "\n");
        } finally {
            out.close();
        }
    }
}
