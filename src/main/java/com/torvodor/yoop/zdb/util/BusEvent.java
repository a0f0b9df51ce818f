/*
 * Plain holder for one bus event: the sender fills the id and message through the setters and
 * receivers read them back. Nothing is checked or copied on the way.
 */
package com.torvodor.yoop.zdb.util;

/**
 * An event posted on {@link AppBus}: an id saying what happened and a message, mostly JSON.
 */
public class BusEvent {

    private int eventId;
    private String eventMsg;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getEventMsg() {
        return eventMsg;
    }

    public void setEventMsg(String eventMsg) {
        this.eventMsg = eventMsg;
    }
}
