/*
 * Write-only body of a message pull: the token, the consumer id, the user's eid and id, the last
 * message id already received, a page size and the topics to read. Fields that are never set keep
 * their defaults, 0 or null. maxMsgId and pageSize are Strings, while PullMessageResponse returns
 * maxMsgId as a long, so feeding a reply back means turning, for example, 1523 into "1523".
 */
package com.torvodor.yoop.zdb.business.message.mscm.bean;

import java.util.List;

/**
 * Asks the message center for the consumer's messages after maxMsgId, pageSize at a time, of the
 * given topics. Sent as the JSON body, one key per field.
 */
public class PullMessageRequest {

    private String appToken;
    /** "zdb:userId@eid" */
    private String consumerId;
    /**
     * The eid and userId ints should agree with the numbers written into consumerId.
     */
    private int eid;
    private int userId;
    private String maxMsgId;
    private String pageSize;
    /**
     * The topics to pull from, stored by reference.
     */
    private List<String> topicIds;

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setMaxMsgId(String maxMsgId) {
        this.maxMsgId = maxMsgId;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setTopicIds(List<String> topicIds) {
        this.topicIds = topicIds;
    }
}
