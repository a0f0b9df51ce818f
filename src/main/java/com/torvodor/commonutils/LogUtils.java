/*
 * Sends debug and error messages to logcat and appends them to a text file named after the
 * package, inside the directory chosen by iniLogPath. The dBug overloads and e turn varargs into
 * ';[i]=value' pairs through objsToDebugStr, log them, then pass the text to printSDcard, which
 * opens the file in append mode on each call. LOG_PATH and PACKAGE_NAME are shared static state
 * read by printSDcard, so iniLogPath must run before any write.
 */
package com.torvodor.commonutils;

import android.app.Application;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class LogUtils {
    public static String TAG = "LogUtil";
    /**
     * 程序存放的SD卡的路径
     */
    public static String LOG_PATH;
    public static String PACKAGE_NAME = "";

    /**
     * Until this runs, LOG_PATH is null and string concatenation turns the file path into one
     * starting with "null/".
     */
    public static void iniLogPath(Application context) {
        LOG_PATH = FileUtil.getSdcardPath(context);
        PACKAGE_NAME = context.getPackageName();
    }

    /**
     * 写入日志，并将字符串打印出来
     *
     * @param dugtag
     * @param message
     */
    public static void dBug(String dugtag, String message) {
        if (message != null) {
            String d = DateUtil.getCurTime();
            String s = d + ":" + message;
            // Logcat and the file both receive message exactly as given; a null message is skipped
            // entirely.
            Log.i(dugtag, message);
            printSDcard(message);
        }
    }

    /**
     * 写入日志，并将参数拼接后打印出来
     *
     * @param dugtag
     * @param objs
     */
    public static void dBug(String dugtag, Object... objs) {
        // Java picks this overload only when the arguments are not a single String. A call such as
        // dBug(tag, "x") binds to the String version instead.
        String str = objsToDebugStr(objs);
        String d = DateUtil.getCurTime();
        d += " " + dugtag;
        String s = d + ":" + str;
        Log.i(dugtag, str);
        printSDcard(str);
    }


    /**
     * Example: ("a", null, 3) gives ";[0]=a;[1]=null;[2]=3". A null or empty array gives "".
     */
    private static String objsToDebugStr(Object... objs) {
        String msg = "";
        if (objs == null || objs.length == 0) {
            msg = "";
        } else {
            for (int i = 0; i < objs.length; i++) {
                if (objs[i] == null)
                    msg += ";[" + i + "]=null";
                else
                    msg += ";[" + i + "]=" + objs[i];
            }
        }
        return msg;
    }

    /**
     * 写入日志，Log到SD卡上
     *
     * @param dugtag
     * @param throwable
     * @param objs
     */
    public static void e(String dugtag, Throwable throwable, Object... objs) {

        // The file line is built as time, space, tag, colon, argument string, then a colon and the
        // stack trace when a throwable is given. Logcat receives only the argument string plus the
        // throwable.
        String debugStr = objsToDebugStr(objs);
        String d = DateUtil.getCurTime();
        d += " " + dugtag;
        d += ":" + debugStr;
        if (throwable != null) {
            Writer writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            throwable.printStackTrace(printWriter);

            // Walks the cause chain and prints each cause's own trace after the top-level one, all
            // into the same StringWriter.
            Throwable cause = throwable.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            // Closing the PrintWriter flushes it, so writer.toString() holds the complete trace
            // text.
            printWriter.close();
            String result = writer.toString();
            d += ":" + result;
            Log.e(dugtag, debugStr, throwable);
        } else
            Log.e(dugtag, debugStr);
        printSDcard(d);

    }

    /**
     * 将字符串写入到文本文件中
     */
    public static void printSDcard(String message) {
        if (message == null) {
            Log.w(TAG, "print str is null");
            return;
        }
        // The file is named after the package, with a .txt extension, directly under LOG_PATH.
        String sdpath = LOG_PATH + "/" + PACKAGE_NAME + ".txt";
        try {
            File f = new File(sdpath);
            if (f == null) {
                Log.w(TAG, "not path:" + sdpath);
            } else {
                if (!f.isFile()) {
                    f.createNewFile();
                }
                // The true flag appends, so each call adds to the end of the existing log instead
                // of replacing it.
                FileWriter fw = new FileWriter(f, true);
                // Every entry ends with a space, newline and space, so the next entry starts on a
                // new line.
                message += " \n ";

                if (fw == null) {
                    Log.w(TAG, "not write:" + sdpath);
                } else {
                    fw.write(message);
                    fw.flush();
                    fw.close();
                }

            }

        } catch (IOException e) {

        }
    }
}
