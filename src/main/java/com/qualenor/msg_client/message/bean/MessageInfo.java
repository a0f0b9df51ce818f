/*
 * Mutable bean with no validation; it is Serializable so that a whole message can be put into an
 * Intent or Bundle extra.
 */
package com.qualenor.msg_client.message.bean;

import java.io.Serializable;

/**
 * One message kept on the device: object_id is its row in the local store, ref_id the message
 * center's msgId; status 0 is unread, 1 read. mUser is the owner as "eid@userId".
 */
public class MessageInfo implements Serializable {

    /**
     * Starts at 0 until setObject_id is called.
     */
    private int object_id;
    private int ref_id;
    private String title;
    /**
     * Kept as text just as given; nothing here parses it or orders by it.
     */
    private String create_time;
    private String mUser;
    private String topic_id;
    /**
     * The message payload as unparsed text; the *MessageDataDto classes describe the shapes it
     * takes.
     */
    private String msg_data;
    /**
     * Primitive, so a new instance starts unread at 0; setStatus accepts any int.
     */
    private int status;

    public int getObject_id() {
        return object_id;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public int getRef_id() {
        return ref_id;
    }

    public void setRef_id(int ref_id) {
        this.ref_id = ref_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getmUser() {
        return mUser;
    }

    public void setmUser(String mUser) {
        this.mUser = mUser;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getMsg_data() {
        return msg_data;
    }

    public void setMsg_data(String msg_data) {
        this.msg_data = msg_data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
