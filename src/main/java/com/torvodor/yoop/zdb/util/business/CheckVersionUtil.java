/*
 * Splits both names at dots and compares the parts from the left as integers; the first part that
 * differs decides.
 */
package com.torvodor.yoop.zdb.util.business;

/**
 * Compares dotted version names part by part as numbers.
 */
public class CheckVersionUtil {

    /**
     * 1 when the server version is newer than the local one ("1.2" against "1.3", "1.9" against
     * "1.10"), -1 when it is older, 0 when both are the same; a missing part counts as 0 and a part
     * that is no number as 0.
     */
    public static int checkVersion(String localVersion, String serverVersion) {
        // A null version throws here.
        String[] local = localVersion.trim().split("\\.");
        String[] server = serverVersion.trim().split("\\.");
        // Runs to the length of the longer name, so "1.2" and "1.2.0" compare equal and "1.2"
        // against "1.2.1" gives 1.
        for (int i = 0; i < Math.max(local.length, server.length); i++) {
            int l = part(local, i);
            int s = part(server, i);
            if (s != l) {
                return s > l ? 1 : -1;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            // An empty part, as from "" or "1..2", fails to parse and counts as 0.
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
