/*
 * Gives the store screen tests access to what a screen shows and what it sent. Lists are laid out
 * at a fixed size so their rows exist before lookup, choice lists are read from the latest popup
 * window, and requests under SHOP are read back as parsed JSON bodies.
 */
package com.torvodor.yoop.zdb.business.storemanager;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.StandInServer;

/**
 * The store screens' rows, choice lists and the requests they send to the trade mall's store
 * paths.
 */
public final class StoreScreens {

    /** The trade mall's store paths, as the stand-in server's dataset names them. */
    public static final String SHOP = "bdmall-mobile/mall/bd/shop/";

    /**
     * The class holds only static helpers and is never instantiated.
     */
    private StoreScreens() {
    }

    /** Row i of a list that has the refresh header in front of its rows. */
    public static View row(Activity activity, int listId, int i) {
        return row(activity.getWindow().getDecorView(), listId, i);
    }

    public static View row(View root, int listId, int i) {
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        // The list is measured and laid out at 480 by 1600 px so its layout manager has child
        // views. findViewByPosition finds only laid-out positions, so a row beyond that height
        // comes back null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // Position 0 holds the refresh header, so row i sits at position i + 1. For example, row 0
        // is position 1.
        return list.getLayoutManager().findViewByPosition(i + 1);
    }

    /** The popup window shown last (the choice lists). */
    public static View popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The JSON body of the last request to the path. */
    public static JsonObject sent(StandInServer server, String path) {
        StandInServer.Request request = server.last(SHOP + path);
        // Gives null when no request reached the path, so callers can assert that nothing was
        // sent. Otherwise the body must parse as a JSON object.
        return request == null ? null : JsonParser.parseString(request.body).getAsJsonObject();
    }
}
