/*
 * Serializes a QuickOrderStoreGoodsBean with plain Gson and reads eid, userId and vid back from
 * the JSON tree, checking that fields set directly on the bean come out under those names with
 * their values.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * Requests to the shop server go out as gson's JSON of the whole request ("param"), as the
 * screens send them: the shop (eid) and user come from BaseRequest, also for the filter dialogs'
 * vendor filter, which sets them directly.
 */
public class RequestJsonTest {

    @Test
    public void requestsCarryTheShopAndUserOfBaseRequest() {
        // The vendor filter sets the fields directly; a second eid or userId field would make
        // gson refuse the request.
        QuickOrderStoreGoodsBean vendors = new QuickOrderStoreGoodsBean();
        vendors.eid = 1001;
        vendors.userId = 7;
        JsonObject json = new Gson().toJsonTree(vendors).getAsJsonObject();
        assertEquals(1001, json.get("eid").getAsLong());
        assertEquals(7, json.get("userId").getAsInt());
        // vid is never set here, yet the tree holds 0 for it, so an unset vid goes out as 0 rather
        // than being left out.
        assertEquals(0, json.get("vid").getAsInt());
    }
}
