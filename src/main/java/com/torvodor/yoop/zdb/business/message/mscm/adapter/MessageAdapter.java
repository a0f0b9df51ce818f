/*
 * Supplies a list view with rows built from a list of MessageInfo and lets the user delete a
 * message from a row. getView reuses recycled rows through a ContactItemView holder stored as the
 * view tag, shows an unread dot by status, and picks an icon and label from the topic id. The
 * delete icon opens a confirmation dialog; on confirmation the message is removed from the
 * MessageService store, the BottomBar unread count is refreshed, the row is dropped from the
 * in-memory list and the RefreshMessageDataListener is told. setData replaces or extends the list
 * without notifying the adapter.
 */
package com.torvodor.yoop.zdb.business.message.mscm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.message.mscm.RefreshMessageDataListener;
import com.torvodor.yoop.zdb.dialog.ChooseDialog;
import com.torvodor.yoop.zdb.ui.BottomBar;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.qualenor.msg_client.message.bean.MessageInfo;
import com.qualenor.msg_client.message.sqlite.MessageService;

import java.util.List;

/**
 * 功能：消息列表的适配器
 *
 */
public class MessageAdapter extends BaseAdapter {

  /**
   * Holder for a row's child views, so findViewById runs only when a row is first inflated.
   */
  class ContactItemView {
    public ImageView img_type;

    public TextView text_subTypeName;

    public TextView Text_opTime;

    public TextView Text_context;

    public ImageView img_delete;

    public ImageView img_dot;// 红色点
  }

  private Context _context;

  /**
   * Holds the caller's list object itself, not a copy, so removals made in deleteMessage also
   * change the caller's list; when null, getCount reports 0.
   */
  private List<MessageInfo> _msgList = null;

  private MessageService _ms = null;

  private RefreshMessageDataListener _listener;

  public MessageAdapter(Context c, List<MessageInfo> msgList, RefreshMessageDataListener listener) {
    super();
    _context = c;
    _msgList = msgList;
    // One service per adapter, created with the adapter's context and used only by deleteMessage.
    _ms = new MessageService(_context);
    _listener = listener;
  }

  @Override
  public int getCount() {
    return this._msgList == null ? 0 : this._msgList.size();
  }

  @Override
  public Object getItem(int pos) {
    return _msgList.get(pos);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so ids of later rows shift after a deletion.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    final MessageInfo info;
    ContactItemView tag;
    if (convertView == null) {
      convertView = LayoutInflater.from(_context).inflate(R.layout.frm_message_lv_row, null);
      tag = new ContactItemView();
      tag.img_type = (ImageView) convertView.findViewById(R.id.iv_type);
      tag.img_dot = (ImageView) convertView.findViewById(R.id.iv_warn_dot);
      tag.text_subTypeName = (TextView) convertView.findViewById(R.id.tv_subTypeName);
      tag.Text_opTime = (TextView) convertView.findViewById(R.id.tv_createTime);
      tag.Text_context = (TextView) convertView.findViewById(R.id.tv_content);
      tag.img_delete = (ImageView) convertView.findViewById(R.id.tv_del);
      convertView.setTag(tag);
    } else {
      tag = (ContactItemView) convertView.getTag();
    }
    // info is final so this row's delete listener refers to the message bound now; a recycled row
    // gets a new listener each time, replacing the old one.
    info = _msgList.get(position);
    if (info != null) {
      // Only status 0 or 1 changes the dot; any other value leaves whatever visibility the
      // recycled row last had.
      if (info.getStatus() == 0) {// 未阅读
        tag.img_dot.setVisibility(View.VISIBLE);
      } else if (info.getStatus() == 1) {// 已读
        tag.img_dot.setVisibility(View.GONE);
      }

      tag.Text_opTime.setText(info.getCreate_time());
      tag.Text_context.setText(info.getTitle());
      tag.img_delete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          deleteMessage(info.getObject_id());
        }
      });
      // 类型
      setTypeUI(info.getTopic_id(), tag.text_subTypeName, tag.img_type);
    }

    return convertView;
  }

  private void setTypeUI(String mstype, TextView tv_subTypeName, ImageView iv_type) {
    // Matches by substring in this order, so a topic id containing "sl.zdb.notice" gets the notice
    // icon even if it also contains "sl.zdb.sys", and any id matching neither is shown as a
    // business message.
    if (mstype.contains("sl.zdb.notice")) {
      iv_type.setImageResource(R.drawable.ic_notification);
      tv_subTypeName.setText("公告消息");
    } else if (mstype.contains("sl.zdb.sys")) {
      iv_type.setImageResource(R.drawable.ic_notification_system);
      tv_subTypeName.setText("系统消息");
    } else {
      iv_type.setImageResource(R.drawable.ic_notification_order);
      tv_subTypeName.setText("业务消息");
    }
  }

  private void deleteMessage(final int msid) {
    ChooseDialog cd = new ChooseDialog(_context, "您确定要删除吗？");
    cd.setOnClickChooseLister(new ChooseDialog.OnClickChoose() {
      @Override
      public void onClickChoose(int reuslt) {
        // Only result 0 counts as confirmation; any other value closes the dialog with nothing
        // changed.
        if (reuslt == 0) {
          // The stored message is deleted first, and the in-memory list is touched only on
          // success; on failure the row stays and a toast with duration 1000 is shown.
          boolean deleted = _ms.deleteMessageInfo(msid);
          if (!deleted) {
            ToastShow.showToast(_context, "删除消息失败!", 1000);
          } else {
            // The unread count key is eid and user id joined by "@", for example "e1" and "u7"
            // give "e1@u7".
            final String vid = Session.getInstance().getUser().getEid() + "@" + Session.getInstance().getUser().getUserId();
            int qty = _ms.getUnreadMessageInfoCount(vid);
            BottomBar.setMsgnum(qty);

            if (_msgList.size() > 0) {
              MessageInfo m;
              for (int i = 0; i < _msgList.size(); i++) {
                m = _msgList.get(i);
                if (msid == m.getObject_id()) {
                  _msgList.remove(i);
                }
              }
            }

            // Needed after changing the list so the list view redraws without the deleted row.
            MessageAdapter.this.notifyDataSetChanged();

            if (_listener != null) {
              _listener.refreshData();
            }
          }
        }
      }
    });
    cd.show();
  }

  /**
   * Page 0 swaps in the new list object; any other page appends to the current list, so page 0
   * must come first, and the caller must call notifyDataSetChanged afterwards.
   */
  public void setData(List newItems, int pageno) {
    if (pageno == 0) {
      _msgList = newItems;
    } else {
      _msgList.addAll(newItems);
    }
  }

}
