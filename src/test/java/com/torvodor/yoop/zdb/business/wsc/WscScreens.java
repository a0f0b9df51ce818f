/*
 * Reads back the JSON requests that the micro shop screens post to micromall/jsonsrv, parsed from
 * the form field param.
 */
package com.torvodor.yoop.zdb.business.wsc;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.StandInServer;

/**
 * What the micro shop screens send to the micro mall (micromall/jsonsrv, the command in "cmd",
 * the request in the form field "param").
 */
public final class WscScreens {

    private WscScreens() {
    }

    /** The request sent last to the micro mall's command, or null. */
    public static JsonObject sent(StandInServer server, String cmd) {
        return param(server.last("micromall/jsonsrv?cmd=" + cmd));
    }

    public static JsonObject param(StandInServer.Request request) {
        // A null request, when the command was never called, gives null instead of a parse
        // failure; otherwise param must hold a JSON object.
        return request == null ? null : JsonParser.parseString(request.form.get("param")).getAsJsonObject();
    }
}
