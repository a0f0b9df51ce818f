/*
 * Reply of a message pull. result holds the highest message id now handed out and the messages as
 * raw JSON texts, so each entry has to be parsed again to read its fields. result is null when the
 * reply omits it.
 */
package com.torvodor.yoop.zdb.business.message.mscm.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.util.List;

/**
 * The message center's answer to a pull: the highest message id now handed out, and the messages,
 * each a JSON text with msgTitle, msgSource, topicId, msgId and msgData.
 */
public class PullMessageResponse extends BaseNewResponse {

    private PullMessageBean result;

    public PullMessageBean getResult() {
        return result;
    }

    public static class PullMessageBean {

        /**
         * A long here, while PullMessageRequest takes maxMsgId as a String.
         */
        private long maxMsgId;
        /**
         * Each entry is a JSON string rather than an object, so it is parsed separately.
         */
        private List<String> data;

        public long getMaxMsgId() {
            return maxMsgId;
        }

        public List<String> getData() {
            return data;
        }
    }
}
