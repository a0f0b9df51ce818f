/*
 * Callback that SetMessageActivity calls after deleting all messages, so a list can reload.
 */
package com.torvodor.yoop.zdb.business.message.mscm;

/**
 * Description : 删除消息后刷新消息列表数据的回调接口
 */
public interface RefreshMessageDataListener {
    void refreshData();
}
