package com.torvodor.yoop.zdb.business.analysis.response;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

/**
 * A ranked vendor as gson reads it from the server's JSON: its promotions carry their titles as
 * text.
 */
public class RankVenderBeanTest {

    @Test
    public void aPromotionKeepsItsTextTitle() {
        RankVenderBean vender = new Gson().fromJson("{\"venderId\":9001,\"venderName\":\"城东食品批发\","
                + "\"proms\":[{\"proId\":7001,\"title\":\"农夫山泉特价\",\"promType\":1}]}", RankVenderBean.class);
        assertEquals(9001, vender.getVenderId());
        assertEquals("农夫山泉特价", vender.getProms().get(0).getTitle());
    }
}
