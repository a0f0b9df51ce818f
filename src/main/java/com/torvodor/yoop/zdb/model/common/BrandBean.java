package com.torvodor.yoop.zdb.model.common;

import java.io.Serializable;

/**
 * The brand of a search query (SQRValue). No member is read by the app.
 */
public class BrandBean implements Serializable {
}
