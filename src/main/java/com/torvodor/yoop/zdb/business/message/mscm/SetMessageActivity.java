/*
 * Settings screen for the current user's message preferences, stored in one record per
 * "eid@userId" key through MsgSettingService. onCreate loads the record into four checkboxes and
 * two hour labels. Every checkbox change writes the whole record back, and the master checkbox
 * also shows or hides the dependent rows. The time dialog updates the labels and the record, and
 * the clear button deletes every message, refreshes unread counts and notifies the static
 * listener. When no record exists, the lookups return null and nothing is loaded or saved.
 */
package com.torvodor.yoop.zdb.business.message.mscm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.dialog.ChooseDialog;
import com.torvodor.yoop.zdb.dialog.SetTimeDialog;
import com.torvodor.yoop.zdb.shortcutbadger.ShortcutBadger;
import com.torvodor.yoop.zdb.ui.BottomBar;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.qualenor.msg_client.message.bean.MsgSettingInfo;
import com.qualenor.msg_client.message.sqlite.MessageService;
import com.qualenor.msg_client.message.sqlite.MsgSettingService;

/**
 * Description : 消息设置界面
 */
public class SetMessageActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Message store, used here only to delete all messages and recount the unread ones.
     */
    private MessageService _ms;
    /**
     * Static and replaced on every onCreate; it serves the record lookups and updates in
     * initCheckBox, the time dialog and onCheckedChanged.
     */
    private static MsgSettingService _mss;

    @BindView(R.id.act_divider_line_under_notice)
    ImageView act_divider_line_under_notice;
    @BindView(R.id.act_divider_line_under_reminder)
    ImageView act_divider_line_under_reminder;
    @BindView(R.id.act_divider_line_under_bill)
    ImageView act_divider_line_under_bill;
    @BindView(R.id.act_divider_line_under_acpmsg)
    ImageView act_divider_line_under_acpmsg;
    @BindView(R.id.act_divider_line_no_acp)
    ImageView act_divider_line_no_acp;
    @BindView(R.id.act_divider_line_set_time)
    ImageView act_divider_line_set_time;
    @BindView(R.id.act_setmsg_end_time)
    TextView act_setmsg_end_time;
    @BindView(R.id.act_setmsg_start_time)
    TextView act_setmsg_start_time;
    @BindView(R.id.act_setmsg_set_acp_time)
    RelativeLayout act_setmsg_set_acp_time;
    @BindView(R.id.act_setmsg_bill_state)
    RelativeLayout act_setmsg_bill_state;
    @BindView(R.id.act_setmsg_event_reminder)
    RelativeLayout act_setmsg_event_reminder;
    @BindView(R.id.act_setmsg_notice)
    RelativeLayout act_setmsg_notice;
    @BindView(R.id.act_setmsg_no_acp)
    RelativeLayout act_setmsg_no_acp;


    @BindView(R.id.setmsg_event_notice_icon)
    CheckBox setmsg_event_notice_icon;
    @BindView(R.id.setmsg_event_reminder_icon)
    CheckBox setmsg_event_reminder_icon;
    @BindView(R.id.setmsg_bill_icon)
    CheckBox setmsg_bill_icon;
    @BindView(R.id.setmsg_acpmsg_icon)
    CheckBox setmsg_acpmsg_icon;

    @BindView(R.id.btn_setmsg_clear_msg)
    Button btn_setmsg_clear_msg;

    @BindView(R.id.act_public_number_rl)
    RelativeLayout act_public_number_rl;

    @BindView(R.id.message_set_header)
    Header mHeader;

    public static final String HAS_INIT = "has_init";
    /**
     * Default hours read by MessageSetUtil.initSettingParam through Integer.valueOf when it seeds
     * a new record.
     */
    public static final String START_TIME = "22";
    public static final String END_TIME = "8";

    /**
     * Static, so it outlives any single instance. It is set only through
     * setRefreshMessageDataListener and is called only after a successful delete-all.
     */
    private static RefreshMessageDataListener refreshMessageDataListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_message);
        ButterKnife.bind(this);


        _ms = new MessageService(this);
        // Both stores must exist before initCheckBox, which reads the settings record right away.
        _mss = new MsgSettingService(this);

        initHeader();
        initCheckBox();
    }

    /**
     * 初始化 Header
     */
    private void initHeader() {
        mHeader.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

    private void initCheckBox() {
        String msUser = Session.getInstance().getUser().getEid() + "@" + Session.getInstance().getUser().getUserId();
        // Listeners are attached before the setChecked calls below. Any box whose state changes
        // while loading therefore fires onCheckedChanged, which writes the record back.
        setmsg_acpmsg_icon.setOnCheckedChangeListener(SetMessageActivity.this);
        setmsg_bill_icon.setOnCheckedChangeListener(SetMessageActivity.this);
        setmsg_event_reminder_icon.setOnCheckedChangeListener(SetMessageActivity.this);
        setmsg_event_notice_icon.setOnCheckedChangeListener(SetMessageActivity.this);

        MsgSettingInfo info = _mss.findMsgSettingByUser(msUser);
        if (info != null) {
            // Only the value 1 counts as accepted; any other stored value shows the box unchecked.
            boolean is_accept_message = info.getRecmsg() == 1 ? true : false;
            setmsg_acpmsg_icon.setChecked(is_accept_message);
            act_setmsg_set_acp_time.setClickable(is_accept_message);
            // Hides or shows the dependent rows to match the stored master flag, so the screen
            // opens in the right layout.
            handleLinkEvent(info.getRecmsg() == 1 ? true : false);

            boolean is_accept_bill_state = info.getRecbussiness() == 1 ? true : false;

            setmsg_bill_icon.setChecked(is_accept_bill_state);
            boolean is_accept_event = info.getRecsystem() == 1 ? true : false;
            setmsg_event_reminder_icon.setChecked(is_accept_event);
            boolean is_accept_notice = info.getRecnotice() == 1 ? true : false;
            setmsg_event_notice_icon.setChecked(is_accept_notice);
            // Hours appear with ":00" appended, so a stored 22 shows as "22:00" and 8 as "8:00".
            String startTime = "" + info.getStartime();
            act_setmsg_start_time.setText(startTime + ":00");
            String endTime = "" + info.getEndtime();
            act_setmsg_end_time.setText(endTime + ":00");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Opens the hour picker; its callback gets the chosen start and end hours as strings.
     */
    @OnClick(R.id.btn_setmsg_set_time)
    void setTime(View view) {
        SetTimeDialog dlg = new SetTimeDialog(SetMessageActivity.this);
        dlg.setOnItemOKDateLister(new SetTimeDialog.OnItemOKDate() {
            @Override
            public void onItemOKDate(String start_time, String endTime) {
                String msUser = Session.getInstance().getUser().getEid() + "@" + Session.getInstance().getUser().getUserId();
                // The labels change even when no record exists, so the screen can then show hours
                // that were never saved.
                act_setmsg_start_time.setText(start_time + ":00");
                act_setmsg_end_time.setText(endTime + ":00");

                // Nothing is stored when no record exists for this user.
                MsgSettingInfo info = _mss.findMsgSettingByUser(msUser);
                if (info != null) {
                    // Both hours are parsed with Integer.valueOf and saved together in one
                    // upgradeMsgSetting call.
                    info.setEndtime(Integer.valueOf(endTime));
                    info.setStartime(Integer.valueOf(start_time));
                    _mss.upgradeMsgSetting(info);
                }


            }
        });
        dlg.show();
    }

    /**
     * Starts PublicNumberPicActivity with no "code_content" extra, so it shows the bundled
     * picture.
     */
    @OnClick(R.id.btn_public_num)
    void showPublicNumPic(View view) {
        Intent intent = new Intent();
        intent.setClass(this,PublicNumberPicActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_setmsg_clear_msg)
    void clearMsg(View view) {
        // A confirmation dialog guards the delete. Only a result of 0 deletes; any other result
        // does nothing.
        ChooseDialog cd = new ChooseDialog(SetMessageActivity.this, "您确定要删除所有的消息吗？");
        cd.setOnClickChooseLister(new ChooseDialog.OnClickChoose() {
            @Override
            public void onClickChoose(int reuslt) {
                String msUser = Session.getInstance().getUser().getEid() + "@" + Session.getInstance().getUser().getUserId();

                if (reuslt == 0) {
                    boolean deleted = _ms.deleteAllMessageInfo(msUser);
                    if (deleted) {
                        // The unread count is read back after deleting instead of being set to
                        // zero. That count then drives both the bottom bar number and the launcher
                        // badge.
                        int qty = _ms.getUnreadMessageInfoCount(msUser);
                        BottomBar.setMsgnum(qty);
                        ShortcutBadger.applyCount(SetMessageActivity.this, qty);
                        ToastShow.showToast(SetMessageActivity.this, "删除所有消息成功!", 2000);
                        // Lets another screen reload its list; skipped when no listener is set.
                        if(refreshMessageDataListener != null) {
                            refreshMessageDataListener.refreshData();
                        }

                    } else
                        ToastShow.showToast(SetMessageActivity.this, "删除所有消息失败!", 2000);
                }

            }
        });
        cd.show();
    }

    /**
     * Reads the three sub-checkbox states first. The master case writes all four flags, so the
     * sub-choices are saved along with it. For example, turning the master off while bill is
     * checked stores recmsg 0 and recbussiness 1. The other cases change only their own flag
     * before the shared save.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //0拒绝，1同意
        String msUser = Session.getInstance().getUser().getEid() + "@" + Session.getInstance().getUser().getUserId();

        boolean is_accept_bill_state = setmsg_bill_icon.isChecked();
        boolean is_accept_event = setmsg_event_reminder_icon.isChecked();
        boolean is_accept_notice = setmsg_event_notice_icon.isChecked();

        MsgSettingInfo info = _mss.findMsgSettingByUser(msUser);
        // With no record the method returns before the switch, so toggling the master box then
        // leaves the dependent rows as they were.
        if (info == null) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.setmsg_acpmsg_icon:
                if (buttonView.isChecked()) {
                    handleLinkEvent(true);
                    info.setRecmsg(1);
                    info.setRecnotice(is_accept_notice?1:0);
                    info.setRecsystem(is_accept_event?1:0);
                    info.setRecbussiness(is_accept_bill_state?1:0);
                } else {
                    handleLinkEvent(false);
                    info.setRecmsg(0);
                    info.setRecnotice(is_accept_notice?1:0);
                    info.setRecsystem(is_accept_event?1:0);
                    info.setRecbussiness(is_accept_bill_state?1:0);
                }
                break;
            case R.id.setmsg_bill_icon:
                if (buttonView.isChecked()) {
                    info.setRecbussiness(1);
                } else {
                    info.setRecbussiness(0);
                }
                break;
            case R.id.setmsg_event_reminder_icon:
                if (buttonView.isChecked()) {
                    info.setRecsystem(1);
                } else {
                    info.setRecsystem(0);
                }
                break;
            case R.id.setmsg_event_notice_icon:
                if (buttonView.isChecked()) {
                    info.setRecnotice(1);
                } else {
                    info.setRecnotice(0);
                }
                break;
        }
        // Saves the whole record, including fields this change did not touch.
        _mss.upgradeMsgSetting(info);//更新设置
    }

    /**
     * Switches five setting rows and six divider lines together. GONE removes them from layout
     * rather than only hiding them, so the screen collapses to the master row.
     */
    private void handleLinkEvent(boolean state) {
        if (!state) {
            act_setmsg_set_acp_time.setVisibility(View.GONE);
            act_setmsg_bill_state.setVisibility(View.GONE);
            act_setmsg_event_reminder.setVisibility(View.GONE);
            act_setmsg_notice.setVisibility(View.GONE);
            act_setmsg_no_acp.setVisibility(View.GONE);

            act_divider_line_under_acpmsg.setVisibility(View.GONE);
            act_divider_line_under_bill.setVisibility(View.GONE);
            act_divider_line_under_reminder.setVisibility(View.GONE);
            act_divider_line_under_notice.setVisibility(View.GONE);
            act_divider_line_no_acp.setVisibility(View.GONE);
            act_divider_line_set_time.setVisibility(View.GONE);

        } else {
            act_setmsg_set_acp_time.setVisibility(View.VISIBLE);
            act_setmsg_bill_state.setVisibility(View.VISIBLE);
            act_setmsg_event_reminder.setVisibility(View.VISIBLE);
            act_setmsg_notice.setVisibility(View.VISIBLE);
            act_setmsg_no_acp.setVisibility(View.VISIBLE);


            act_divider_line_under_acpmsg.setVisibility(View.VISIBLE);
            act_divider_line_under_bill.setVisibility(View.VISIBLE);
            act_divider_line_under_reminder.setVisibility(View.VISIBLE);
            act_divider_line_under_notice.setVisibility(View.VISIBLE);
            act_divider_line_no_acp.setVisibility(View.VISIBLE);
            act_divider_line_set_time.setVisibility(View.VISIBLE);

        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Replaces the shared listener for every instance; passing null stops the notification after
     * deletes.
     */
    public static void setRefreshMessageDataListener(RefreshMessageDataListener refreshMessageDataListener) {
        SetMessageActivity.refreshMessageDataListener = refreshMessageDataListener;
    }

}
