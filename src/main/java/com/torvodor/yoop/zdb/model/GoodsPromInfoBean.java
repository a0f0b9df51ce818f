package com.torvodor.yoop.zdb.model;

import java.io.Serializable;

/**
 * The promotion of an order's goods line (OrderDetailsGoodsBean). No member is read by the app.
 */
public class GoodsPromInfoBean implements Serializable {
}
