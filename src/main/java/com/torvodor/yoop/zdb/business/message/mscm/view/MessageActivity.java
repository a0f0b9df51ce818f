package com.torvodor.yoop.zdb.business.message.mscm.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.recyclerviewadapter.BaseSingleAdapter;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.message.mscm.BussinessOfMessageUtil;
import com.torvodor.yoop.zdb.business.message.mscm.RefreshMessageDataListener;
import com.torvodor.yoop.zdb.business.message.mscm.SetMessageActivity;
import com.torvodor.yoop.zdb.business.message.mscm.bean.PullMessageRequest;
import com.torvodor.yoop.zdb.business.message.mscm.bean.PullMessageResponse;
import com.torvodor.yoop.zdb.dialog.ChooseDialog;
import com.torvodor.yoop.zdb.dialog.ListViewDialog;
import com.torvodor.yoop.zdb.dialog.bean.DialogParam;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.shortcutbadger.ShortcutBadger;
import com.torvodor.yoop.zdb.ui.BottomBar;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.RecycleViewDivider;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.ui.pulltorefresh.custom.GridEmptyValue;
import com.torvodor.yoop.zdb.ui.pulltorefresh.custom.SelectItem;
import com.qualenor.msg_client.message.bean.MaxIndexInfo;
import com.qualenor.msg_client.message.bean.MessageInfo;
import com.qualenor.msg_client.message.bean.MsgSettingInfo;
import com.qualenor.msg_client.message.config.MessageConfig;
import com.qualenor.msg_client.message.sqlite.MaxIndexSqliteHelperService;
import com.qualenor.msg_client.message.sqlite.MessageService;
import com.qualenor.msg_client.message.sqlite.MsgSettingService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Message list screen: shows locally stored messages page by page, pulls new ones from the message
 * center on swipe refresh, and keeps the launcher badge in step with the unread count.
 */
public class MessageActivity extends BaseActivity implements RefreshMessageDataListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public final String TAG = MessageActivity.class.getName();

    @BindView(R.id.message_recyclerview)
    RecyclerView message_recyclerview;
    @BindView(R.id.message_swipeLayout)
    SwipeRefreshLayout message_swipeLayout;
    @BindView(R.id.message_tv_selectMessType)
    TextView tv_selectMessType;
    @BindView(R.id.message_tv_allMessMarkRead)
    TextView tv_allMessMarkRead;
    @BindView(R.id.message_linlayout_msg)
    LinearLayout linlayout_msg;
    @BindView(R.id.message_img_msg)
    ImageView img_msg;
    @BindView(R.id.message_templet)
    LinearLayout templet;
    @BindView(R.id.message_header)
    Header mHeader;


    /**
     * The adapter starts out backed by _msgList; showData later swaps both together, so a position
     * handed to the item click listener indexes into _msgList.
     */
    private BaseSingleAdapter<MessageInfo> messageInfoBaseSingleAdapter;
    private MessageService _ms;
    private MsgSettingService _mss;
    private List<MessageInfo> _msgList = null;
    /**
     * Zero-based page index. doSearch always resets it to 0, and onLoadMoreRequested advances it
     * by one per extra page.
     */
    private int _pageno = 0;
    private int _pagesize = 10;
    private boolean _endPage = false;
    /**
     * -1 in _msgtype or _msstatus means no filter. showMsgTypes maps the chosen menu entry onto
     * these two fields before each query.
     */
    private int _msgtype = -1;
    private int _msstatus = -1;
    /**
     * Stays "" when there is no session user, so every query keyed by this value then runs against
     * an empty user key.
     */
    private String msUser = "";
    private long total_counter = 10000;
    private int mCurrentCounter = 0;

    private boolean mLoadMoreEndGone = false;
    private MessageReceiver mMessageReceiver;
    public static String ACTION_INSIDE_RECEIVER = "com.torvodor.yoop.zdb.MSG.INSIDE";
    private BussinessOfMessageUtil bMessageUtil;
    private View view;
    private GridEmptyValue gridEmptyValue;
    private Integer status;
    /**
     * Value of the chosen menu entry (-1, 1, 10, 30 or 50). getTopicIds also reads it, so the
     * filter picked in the menu narrows which topics a refresh pulls.
     */
    private Integer type;
    private Call<PullMessageResponse> pullMessage;

    private MaxIndexSqliteHelperService maxIndexService;
    private int unReadMess;
    private View notDataView;
    ListViewDialog listdlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Binding has to come before initUi, because initUi uses the bound views straight away.
        ButterKnife.bind(this);
        initUi();
        // initData ends with doSearch, which calls showData and uses the adapter, so initUi has to
        // run first.
        initData();
        // initListener sets the item click listener on the adapter, so it has to follow initUi.
        initListener();
        registerMessageReceiver();
    }

    private void initUi() {
        message_swipeLayout.setProgressBackgroundColorSchemeResource(R.color.color_ffffff);
        message_swipeLayout.setColorSchemeResources(R.color.color_ec4a3c);

        notDataView = getLayoutInflater().inflate(
                R.layout.layout_view_emptyview, (ViewGroup) message_recyclerview.getParent(), false);
        TextView tv_none= (TextView) notDataView.findViewById(R.id.emptyview_tv_norecord);
        // Placeholder shown when the list is empty. showData passes null to setNewData on an empty
        // first page so this view appears.
        tv_none.setText("暂无最新消息");
        messageInfoBaseSingleAdapter = new BaseSingleAdapter<MessageInfo>(R.layout.frm_message_lv_row, _msgList) {
            @Override
            public void convertCallback(BaseViewHolder helper, final MessageInfo item) {
                ImageView img_type = helper.getView(R.id.iv_type);
                ImageView img_dot = helper.getView(R.id.iv_warn_dot);
                TextView text_subTypeName = helper.getView(R.id.tv_subTypeName);
                TextView Text_opTime = helper.getView(R.id.tv_createTime);
                TextView Text_context = helper.getView(R.id.tv_content);
                ImageView img_delete = helper.getView(R.id.tv_del);
                if (item != null) {
                    // 0 is unread and shows the dot, 1 is read and hides it. Any other status
                    // leaves the dot as it was on the recycled view.
                    if (item.getStatus() == 0) {
                        img_dot.setVisibility(View.VISIBLE);
                    } else if (item.getStatus() == 1) {
                        img_dot.setVisibility(View.GONE);
                    }
                    Text_opTime.setText(item.getCreate_time());
                    Text_context.setText(item.getTitle());
                    img_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteMessage(item.getObject_id());
                        }
                    });
                    setTypeUI(item.getTopic_id(), text_subTypeName, img_type);
                }
            }
        };
        messageInfoBaseSingleAdapter.setEmptyView(notDataView);
        messageInfoBaseSingleAdapter.setOnLoadMoreListener(this, message_recyclerview);
        message_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        message_recyclerview.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.color_d9d9d9)));
        message_recyclerview.setAdapter(messageInfoBaseSingleAdapter);
        // _msgList is still null here, so this reads the adapter's own data list. mCurrentCounter
        // is not read again.
        mCurrentCounter = messageInfoBaseSingleAdapter.getData().size();
    }

    /**
     * Topic ids are matched by substring, so the check for "sl.zdb.sys" also catches
     * "sl.zdb.sys.goods.arrival". Any topic that contains neither prefix is shown as a business
     * message.
     */
    private void setTypeUI(String mstype, TextView tv_subTypeName, ImageView iv_type) {
        if (mstype.contains("sl.zdb.notice")) {//公告消息
            iv_type.setImageResource(R.drawable.ic_notification);
            tv_subTypeName.setText("公告消息");
        } else if (mstype.contains("sl.zdb.sys")) {//系统消息
            iv_type.setImageResource(R.drawable.ic_notification_system);
            tv_subTypeName.setText("系统消息");
        } else {
            iv_type.setImageResource(R.drawable.ic_notification_order);
            tv_subTypeName.setText("业务消息");
        }
    }

    /**
     * Removes the row from the database first. Only after that succeeds are the bottom-bar count
     * and the in-memory list updated.
     */
    private void deleteMessage(final int msid) {
        ChooseDialog cd = new ChooseDialog(this, "您确定要删除吗？");
        cd.setOnClickChooseLister(new ChooseDialog.OnClickChoose() {
            @Override
            public void onClickChoose(int reuslt) {
                // 0 is the confirm choice. Any other result leaves everything unchanged.
                if (reuslt == 0) {
                    boolean deleted = _ms.deleteMessageInfo(msid);
                    if (!deleted) {
                        ToastShow.showToast(MessageActivity.this, "删除消息失败!", 1000);
                    } else {
                        // Built again here from the session instead of using the field, so this
                        // code needs a session user.
                        String msUser = Session.getInstance().getUser().getEid() + "@" + Session.getInstance().getUser().getUserId();
                        int qty = _ms.getUnreadMessageInfoCount(msUser);
                        BottomBar.setMsgnum(qty);
                        if (_msgList.size() > 0) {
                            for (int i = 0; i < _msgList.size(); i++) {
                                // After a removal the loop still moves on to the next index, so it
                                // skips the element that slid into slot i. Only one match per id
                                // is expected.
                                if (msid == _msgList.get(i).getObject_id()) {
                                    _msgList.remove(i);
                                }
                            }
                        }
                        messageInfoBaseSingleAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        cd.show();
    }

    private void initData() {
        // Without a session user msUser stays "". pullMsgCenterMsgs and getMessageInfo still read
        // the session user directly.
        if (Session.getInstance().getUser() != null)
            msUser = (Session.getInstance().getUser().getEid() + "@" + Session.getInstance().getUser().getUserId());
        _mss = new MsgSettingService(this);
        bMessageUtil = new BussinessOfMessageUtil(this);
        maxIndexService = new MaxIndexSqliteHelperService(this);
        _ms = new MessageService(this);

        doSearch();
    }


    private void initListener() {
        message_swipeLayout.setOnRefreshListener(this);

        tv_allMessMarkRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askAllMessMarkRead();
            }
        });
        linlayout_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMsgTypes();

            }
        });
        mHeader.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                goToMessageSet();
            }
        });

        // This works on the list position, so _msgList and the adapter data must be the same list,
        // as showData keeps them.
        messageInfoBaseSingleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final MessageInfo info = _msgList.get(position);
                if (info != null) {
                    boolean markedRead = _ms.singleMessageInfoMarkRead(info.getObject_id());
                    if (!markedRead) {
                        ToastShow.showToast(MessageActivity.this, "消息标记为已读失败!", 2000);
                    } else {
                        int qty = _ms.getUnreadMessageInfoCount(msUser);
                        ShortcutBadger.applyCount(MessageActivity.this, qty);

                        _msgList.get(position).setStatus(1);
                        messageInfoBaseSingleAdapter.notifyDataSetChanged();
                        goToHistorySheetDetail(info);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // If the list is shorter than one page, there cannot be another page, so loading ends
        // without a query.
        if (messageInfoBaseSingleAdapter.getData().size() < _pagesize) {
            messageInfoBaseSingleAdapter.loadMoreEnd(mLoadMoreEndGone);
        } else {
            _pageno++;
            // Page read from the local database, not the network. Example: with _pagesize 10,
            // _pageno 2 asks for the third block of ten.
            List<MessageInfo> msgList = _ms.getPageMessageInfo(_pageno, _pagesize, _msgtype, _msstatus, msUser);
            showData(msgList);
        }
    }


    /**
     * Asks the message center for messages newer than the stored max index for this user, in
     * batches of 10, limited to the topics the settings allow.
     */
    private void pullMsgCenterMsgs(MsgSettingInfo info) {

        PullMessageRequest request = new PullMessageRequest();

        String appToken = getSharedPreferences("messageseting", Context.MODE_PRIVATE).getString("appToken", "");
        int eid = Session.getInstance().getUser().getEid();
        int userId = Session.getInstance().getUser().getUserId();
        // Needs a MaxIndexInfo for every user, even one never stored before; getMessageInfo treats
        // a null mUser on it as "no row yet".
        long maxMsgId = (maxIndexService.getMaxIndexByMuser(msUser)).getMax_index();
        int pageSize = 10;
        // Example: userId 7 in eid 3 gives "zdb:7@3". This is the reverse of the eid@userId order
        // used for msUser.
        String consumerId = "zdb:" + userId + "@" + eid;

        request.setAppToken(appToken);
        request.setConsumerId(consumerId);
        request.setEid(eid);
        request.setUserId(userId);
        request.setMaxMsgId(String.valueOf(maxMsgId));
        request.setPageSize(String.valueOf(pageSize));
        request.setTopicIds(getTopicIds(info));

        pullMessage = Engine.getRetrofitMGInstance().create(com.torvodor.yoop.zdb.business.message.mscm.model.MessageService.class)
                .pullMessage(request);
        Engine.request(MessageActivity.this, pullMessage, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                try {
                    // Any exception, including a null body, is caught and printed, and then the
                    // swipe spinner is not reset here.
                    PullMessageResponse pullMessageResponse = (PullMessageResponse) response.body();
                    if (pullMessageResponse.isSuccess() && pullMessageResponse.getResult() != null) {
                        // Order matters: the new rows are stored first, then the list is requeried
                        // from the database, then the badge is set again.
                        recordMessage(getMessageInfo(pullMessageResponse.getResult()));
                        doSearch();
                        int qty = _ms.getUnreadMessageInfoCount(msUser);
                        ShortcutBadger.applyCount(MessageActivity.this, qty);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Inserts only messages whose ref_id is not already stored, so pulling the same batch twice
     * does not create duplicates.
     */
    private void recordMessage(List<MessageInfo> infos) {
        for (int i = 0; i < infos.size(); i++) {
            List<MessageInfo> l_infos = _ms.findMessageInfoByMsgId(infos.get(i).getRef_id());
            int size = l_infos.size();
            if (size == 0) {
                _ms.insertMessageInfo(infos.get(i));
            }
        }
        int msgNum = _ms.getUnreadMessageInfoCount(msUser);
        ShortcutBadger.applyCount(this, msgNum);
    }

    private List<MessageInfo> getMessageInfo(PullMessageResponse.PullMessageBean pullResult) {
        // The max index is moved forward before the items are parsed, so a message that fails to
        // parse below is not fetched again.
        String mUser = maxIndexService.getMaxIndexByMuser(msUser).getmUser();
        if (mUser == null) {
            MaxIndexInfo info = new MaxIndexInfo();
            info.setMax_index(pullResult.getMaxMsgId());
            info.setmUser(msUser);
            maxIndexService.insertMaxIndex(info);
        } else {
            maxIndexService.updateMaxIndex(pullResult.getMaxMsgId(), mUser);
        }
        List<MessageInfo> infos = new ArrayList<>();
        List<String> messages = pullResult.getData();
        if (messages != null) {
            for (int i = 0; i < messages.size(); i++) {
                MessageInfo info = new MessageInfo();
                // A bad JSON entry or a missing field only drops that one message. The other
                // messages are still returned.
                try {
                    JSONObject data = new JSONObject(messages.get(i));
                    String msgTitle = data.getString("msgTitle");
                    String msgSource = data.getString("msgSource");
                    String topicId = data.getString("topicId");
                    int msgId = data.getInt("msgId");
                    String msgData = data.getString("msgData");
                    info.setRef_id(msgId);
                    info.setTitle(msgTitle);
                    // msgData is itself a JSON string and has to contain "optime", which becomes
                    // the create time.
                    JSONObject msg_data = new JSONObject(msgData);
                    String datetime = msg_data.getString("optime");
                    info.setCreate_time(datetime);
                    String msUser = Session.getInstance().getUser().getEid() + "@" + Session.getInstance().getUser().getUserId();
                    info.setmUser(msUser);
                    info.setTopic_id(topicId);
                    info.setMsg_data(msgData);
                    info.setStatus(0);
                    infos.add(info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return infos;
    }

    /**
     * Always reloads from the first page with the current filters. This is the common path after
     * any change to the data.
     */
    private void doSearch() {
        _pageno = 0;
        List<MessageInfo> msgList = _ms.getPageMessageInfo(_pageno, _pagesize, _msgtype, _msstatus, msUser);
        showData(msgList);
    }

    /**
     * Handles both a new first page and appended pages. The load-more state depends on whether
     * this batch was a full page.
     */
    private void showData(List<MessageInfo> msgList) {
        messageInfoBaseSingleAdapter.setEnableLoadMore(true);
        message_swipeLayout.setRefreshing(false);
        if (_pageno == 0)
            _msgList = msgList;
        else
            _msgList.addAll(msgList);
        // Reads msgList.size() before the null check below, so a null list would fail here
        // already.
        if (msgList.size() < _pagesize) {
            messageInfoBaseSingleAdapter.loadMoreEnd(mLoadMoreEndGone);
        } else {
            messageInfoBaseSingleAdapter.loadMoreComplete();
        }
        if (msgList != null && _pageno == 0) {
            if (msgList.size() == 0) {
                // Passing null makes the adapter show the empty view registered in initUi.
                messageInfoBaseSingleAdapter.setNewData(null);
            } else {
                messageInfoBaseSingleAdapter.setNewData(msgList);
            }
        }

    }


    private void showMsgTypes() {
        final List<SelectItem> datas = getTypeList();
        // Entry "-1" goes to the front so that index 0 is "all messages". The dialog's positions
        // line up with datas.
        datas.add(0, new SelectItem("-1", "所有消息"));
        final DialogParam dlgparam = new DialogParam();
        dlgparam.direction = 5;
        dlgparam.y = templet.getBottom();
        for (int i = 0; i < datas.size(); i++) {
            String title = datas.get(i).getText();
            // The currently selected entry is found by comparing the label shown in
            // tv_selectMessType.
            if (title != null && title.equals(tv_selectMessType.getText().toString()))
                dlgparam.selPos = i;
            dlgparam.alist_content.add(datas.get(i).getText());
        }
        listdlg = new ListViewDialog(this, R.style.DialogListView, false, false, dlgparam, null
                , new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int postion, long arg3) {

                // A value that cannot be parsed gives a null type, and the switch below would then
                // throw when unboxing it.
                type = strToInt((datas.get(postion)).getValue());
                tv_selectMessType.setText(datas.get(postion).getText());
                dlgparam.selPos = postion;
                // 1 means unread messages of any type. 10, 30 and 50 choose message types 1, 2 and
                // 3 with any status.
                switch (type) {
                    case -1:
                        _msgtype = -1;
                        _msstatus = -1;
                        break;
                    case 1:
                        _msgtype = -1;
                        _msstatus = 0;
                        break;
                    case 10:
                        _msgtype = MessageConfig.MSGTYPE_NOTICE;
                        _msstatus = -1;
                        break;
                    case 30:
                        _msgtype = MessageConfig.MSGTYPE_SYSTEM;
                        _msstatus = -1;
                        break;
                    case 50:
                        _msgtype = MessageConfig.MSGTYPE_ORDER;
                        _msstatus = -1;
                        break;
                    default:
                        break;
                }
                doSearch();
                listdlg.dismiss();
            }
        }, null);
        listdlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                img_msg.setBackgroundResource(R.drawable.skyline_icon_down);
            }
        });
        listdlg.show();
        img_msg.setBackgroundResource(R.drawable.skyline_icon_up);

    }

    /**
     * Values 10, 30, 50 and 1 must match the cases in showMsgTypes and getTopicIds.
     */
    private List<SelectItem> getTypeList() {
        List<SelectItem> datas = new ArrayList<>();
        datas.add(new SelectItem("10", "公告消息"));
        datas.add(new SelectItem("30", "系统消息"));
        datas.add(new SelectItem("50", "业务消息"));
        datas.add(new SelectItem("1", "未读消息"));

        return datas;
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is registered in onCreate and has to be unregistered here, or the activity
        // would leak.
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void askAllMessMarkRead() {
        ChooseDialog cd = new ChooseDialog(this, "您确定设置所有消息为已读吗？");
        cd.setOnClickChooseLister(new ChooseDialog.OnClickChoose() {
            @Override
            public void onClickChoose(int reuslt) {
                if (reuslt == 0) {
                    allMessMarkRead();
                }
            }
        });
        cd.show();
    }

    private void allMessMarkRead() {
        boolean markedRead = _ms.allMessageInfoMarkRead(msUser);
        if (!markedRead) {
            ToastShow.showToast(this, "消息全部标为已读失败!", 2000);
        } else {
            doSearch();
            int qty = _ms.getUnreadMessageInfoCount(msUser);
            ShortcutBadger.applyCount(MessageActivity.this, qty);
        }
    }

    private List<String> getTopicIds(MsgSettingInfo info) {
        List<String> topicIds = new ArrayList<>();
        // A refresh that runs before any filter is chosen is treated as "all messages".
        if (type == null) {
            type = -1;
        }
        switch (type) {
            case -1:
                topicIds.addAll(getAllTopids(info));
                break;

            // For the unread filter, all permitted topics are pulled, because the unread filter is
            // applied locally.
            case 1:
                topicIds.addAll(getAllTopids(info));
                break;
            case 10:
                // If the setting for a type is off, no topic ids are sent for it, so the request
                // goes out with an empty list.
                if (info.getRecnotice() == 1)
                    topicIds.addAll(getNoticeTopicId());
                break;
            case 30:
                if (info.getRecsystem() == 1)
                    topicIds.addAll(getSysTopicId());
                break;
            case 50:
                if (info.getRecbussiness() == 1)
                    topicIds.addAll(getWorkTopic());
                break;
            // Falls through to all topics only when receiving is turned on overall.
            default:
                if (info.getRecmsg() == 1) {
                    topicIds.addAll(getAllTopids(info));
                }

        }
        return topicIds;
    }

    private List<String> getNoticeTopicId() {
        List<String> topicIds = new ArrayList<>();
        topicIds.add("sl.zdb.notice");
        return topicIds;
    }

    private List<String> getSysTopicId() {
        List<String> topicIds = new ArrayList<>();
        topicIds.add("sl.zdb.sys");
        topicIds.add("sl.zdb.sys.coorg.invalid");
        topicIds.add("sl.zdb.sys.goods.arrival");
        return topicIds;
    }

    private List<String> getWorkTopic() {
        List<String> topicIds = new ArrayList<>();
        topicIds.add("sl.zdb.work.order.agenteid");
        topicIds.add("sl.zdb.work.order.audit");
        topicIds.add("sl.zdb.work.coorg.creat");
        topicIds.add("sl.zdb.work.order.fetch");
        topicIds.add("sl.zdb.work.promotion");
        topicIds.add("sl.zdb.work.order.send");
        topicIds.add("sl.zdb.work.wechatorder");
        return topicIds;
    }

    /**
     * Adds topic groups only for the categories whose receive flag is 1 in the user's settings.
     */
    private List<String> getAllTopids(MsgSettingInfo info) {
        List<String> topicIds = new ArrayList<>();
        if (info.getRecnotice() == 1) {
            topicIds.addAll(getNoticeTopicId());
        }
        if (info.getRecsystem() == 1) {
            topicIds.addAll(getSysTopicId());
        }
        if (info.getRecbussiness() == 1) {
            topicIds.addAll(getWorkTopic());
        }

        return topicIds;
    }

    /**
     * 交给 BussinessOfMessageUtil 处理点击的消息.
     */
    private void goToHistorySheetDetail(MessageInfo info) {
        bMessageUtil.dealMessageInfo(info);
    }

    private void goToMessageSet() {
        // Registers this activity as a static listener, so SetMessageActivity can call refreshData
        // once the settings change.
        SetMessageActivity.setRefreshMessageDataListener(this);
        Intent mess = new Intent(this, SetMessageActivity.class);
        startActivity(mess);
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_INSIDE_RECEIVER);
        registerReceiver(mMessageReceiver, filter);
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off during the refresh so it cannot run at the same time. showData
        // turns it back on.
        messageInfoBaseSingleAdapter.setEnableLoadMore(false);
        MsgSettingInfo info = _mss.findMsgSettingByUser(msUser);
        // If receiving messages is turned off, the network is skipped and the spinner is stopped
        // right away. The settings row is assumed to be present.
        if (info.getRecmsg() == 1) {
            pullMsgCenterMsgs(info);
        } else {
            message_swipeLayout.setRefreshing(false);
            Toast.makeText(this, "暂无最新的消息", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void refreshData() {
        doSearch();
    }

    class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with no action would throw here before the try block.
            if (intent.getAction().equals(ACTION_INSIDE_RECEIVER)) {
                try {
                    doSearch();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }

    private Integer strToInt(String str) {
        Integer integer = null;
        if (str != null) {
            try {
                if (!"".equals(str)) {
                    integer = Integer.parseInt(str);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return integer;
    }
}
