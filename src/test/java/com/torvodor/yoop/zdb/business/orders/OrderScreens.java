/*
 * Lets order-screen tests prefix a trade-mall path with MG, read back the form a screen last sent
 * to that path on the StandInServer, and load that path's JSON answer so a test can edit it and
 * hand it back with server.put.
 */
package com.torvodor.yoop.zdb.business.orders;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import server.StandInServer;

/**
 * The cart and order screens' requests to the trade mall: what a screen sent to a path, and the
 * stand-in server's dataset answer for a path, for a test to change.
 */
public final class OrderScreens {

    /** The trade mall's paths, as the stand-in server's dataset names them. */
    public static final String MG = "bdmall-mobile/";

    private OrderScreens() {
    }

    /** The form fields of the last request to the trade mall's path. */
    public static Map<String, String> sent(StandInServer server, String path) {
        StandInServer.Request request = server.last(MG + path);
        // Null when nothing has reached the path yet, so a caller that reads a field from the
        // result fails with a NullPointerException rather than an assertion.
        return request == null ? null : request.form;
    }

    /** The dataset's answer for the trade mall's path, to be changed by a test. */
    public static String data(String path) throws Exception {
        // The path resolves against the working directory: data("mall/pay/query/paydetail") reads
        // stubs/server/data/bdmall-mobile/mall/pay/query/paydetail.json.
        return new String(Files.readAllBytes(Paths.get("stubs/server/data/" + MG + path + ".json")), StandardCharsets.UTF_8);
    }
}
