/*
 * Boxed Long, so a missing id stays null instead of becoming 0; getter only.
 */
package com.qualenor.msg_client.message.bean;

/**
 * The msgData of an order message (topics sl.zdb.work.order...): the order's sheet id, null when
 * the message has none.
 */
public class OrderMessageDataDto {

    private Long sheet_id;

    public Long getSheet_id() {
        return sheet_id;
    }
}
