/*
 * Getters only: sheet_id is boxed so it can stay null, while status is a primitive int and reads 0
 * until filled.
 */
package com.qualenor.msg_client.message.bean;

/**
 * The msgData of a WeChat order message (sl.zdb.work.wechatorder): the order's sheet id, null when
 * the message has none, and the order status.
 */
public class WechatMessageDataDto {

    private Long sheet_id;
    private int status;

    public Long getSheet_id() {
        return sheet_id;
    }

    public int getStatus() {
        return status;
    }
}
