/*
 * Wires SetMessageActivity's view fields and three click handlers to the views inside a source
 * view, and later undoes that wiring. The constructor looks up each view id in source, casts the
 * view to the field's type and stores it on the target. Three of those views also get a
 * DebouncingOnClickListener that forwards to setTime, showPublicNumPic or clearMsg, and they are
 * kept in private fields for later cleanup. unbind may run once after construction: it nulls every
 * bound field, detaches the three listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.torvodor.yoop.zdb.business.message.mscm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

/**
 * Typing target as T lets a subclass of SetMessageActivity be bound, with its fields assigned
 * without casts.
 */
public class SetMessageActivity_ViewBinding<T extends SetMessageActivity> implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the binding as cleared, which unbind
   * checks first.
   */
  protected T target;

  /**
   * This and the next two fields exist only so unbind can detach the click listeners that the
   * constructor set on these views.
   */
  private View setTimeView;

  private View showPublicNumPicView;

  private View clearMsgView;

  /**
   * Every lookup here is required: Butter Knife's Utils throws when an id is absent from source or
   * the view has another class, so the layout must contain every id listed.
   */
  @UiThread
  public SetMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the three views that need both a field and a listener, so one View object is
    // stored on the target and also kept here for unbind.
    View view;
    target.setmsg_acpmsg_icon = Utils.findRequiredViewAsType(source, R.id.setmsg_acpmsg_icon, "field 'setmsg_acpmsg_icon'", CheckBox.class);
    target.setmsg_bill_icon = Utils.findRequiredViewAsType(source, R.id.setmsg_bill_icon, "field 'setmsg_bill_icon'", CheckBox.class);
    target.setmsg_event_reminder_icon = Utils.findRequiredViewAsType(source, R.id.setmsg_event_reminder_icon, "field 'setmsg_event_reminder_icon'", CheckBox.class);
    target.setmsg_event_notice_icon = Utils.findRequiredViewAsType(source, R.id.setmsg_event_notice_icon, "field 'setmsg_event_notice_icon'", CheckBox.class);
    target.act_setmsg_start_time = Utils.findRequiredViewAsType(source, R.id.act_setmsg_start_time, "field 'act_setmsg_start_time'", TextView.class);
    target.act_setmsg_end_time = Utils.findRequiredViewAsType(source, R.id.act_setmsg_end_time, "field 'act_setmsg_end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_setmsg_set_acp_time, "field 'act_setmsg_set_acp_time' and method 'setTime'");
    target.act_setmsg_set_acp_time = Utils.castView(view, R.id.act_setmsg_set_acp_time, "field 'act_setmsg_set_acp_time'", RelativeLayout.class);
    setTimeView = view;
    // Butter Knife's debouncing listener ignores a further click until its reset has run on the
    // main thread, so a quick double tap calls setTime once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, the same RelativeLayout just stored in act_setmsg_set_acp_time.
        target.setTime(p0);
      }
    });
    target.act_setmsg_bill_state = Utils.findRequiredViewAsType(source, R.id.act_setmsg_bill_state, "field 'act_setmsg_bill_state'", RelativeLayout.class);
    target.act_setmsg_event_reminder = Utils.findRequiredViewAsType(source, R.id.act_setmsg_event_reminder, "field 'act_setmsg_event_reminder'", RelativeLayout.class);
    target.act_setmsg_notice = Utils.findRequiredViewAsType(source, R.id.act_setmsg_notice, "field 'act_setmsg_notice'", RelativeLayout.class);
    target.act_setmsg_no_acp = Utils.findRequiredViewAsType(source, R.id.act_setmsg_no_acp, "field 'act_setmsg_no_acp'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.act_public_number_rl, "field 'act_public_number_rl' and method 'showPublicNumPic'");
    target.act_public_number_rl = Utils.castView(view, R.id.act_public_number_rl, "field 'act_public_number_rl'", RelativeLayout.class);
    showPublicNumPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPublicNumPic(p0);
      }
    });
    target.act_divider_line_under_acpmsg = Utils.findRequiredViewAsType(source, R.id.act_divider_line_under_acpmsg, "field 'act_divider_line_under_acpmsg'", ImageView.class);
    target.act_divider_line_under_bill = Utils.findRequiredViewAsType(source, R.id.act_divider_line_under_bill, "field 'act_divider_line_under_bill'", ImageView.class);
    target.act_divider_line_under_reminder = Utils.findRequiredViewAsType(source, R.id.act_divider_line_under_reminder, "field 'act_divider_line_under_reminder'", ImageView.class);
    target.act_divider_line_under_notice = Utils.findRequiredViewAsType(source, R.id.act_divider_line_under_notice, "field 'act_divider_line_under_notice'", ImageView.class);
    target.act_divider_line_no_acp = Utils.findRequiredViewAsType(source, R.id.act_divider_line_no_acp, "field 'act_divider_line_no_acp'", ImageView.class);
    target.act_divider_line_set_time = Utils.findRequiredViewAsType(source, R.id.act_divider_line_set_time, "field 'act_divider_line_set_time'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_setmsg_clear_msg, "field 'btn_setmsg_clear_msg' and method 'clearMsg'");
    target.btn_setmsg_clear_msg = Utils.castView(view, R.id.btn_setmsg_clear_msg, "field 'btn_setmsg_clear_msg'", Button.class);
    clearMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMsg(p0);
      }
    });
    // The field name mHeader differs from the layout id message_set_header; the quoted string
    // names the field and only appears in the error message.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.message_set_header, "field 'mHeader'", Header.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The check makes unbind one-shot, because the last step sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setmsg_acpmsg_icon = null;
    target.setmsg_bill_icon = null;
    target.setmsg_event_reminder_icon = null;
    target.setmsg_event_notice_icon = null;
    target.act_setmsg_start_time = null;
    target.act_setmsg_end_time = null;
    target.act_setmsg_set_acp_time = null;
    target.act_setmsg_bill_state = null;
    target.act_setmsg_event_reminder = null;
    target.act_setmsg_notice = null;
    target.act_setmsg_no_acp = null;
    target.act_public_number_rl = null;
    target.act_divider_line_under_acpmsg = null;
    target.act_divider_line_under_bill = null;
    target.act_divider_line_under_reminder = null;
    target.act_divider_line_under_notice = null;
    target.act_divider_line_no_acp = null;
    target.act_divider_line_set_time = null;
    target.btn_setmsg_clear_msg = null;
    target.mHeader = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable after unbind.
    setTimeView.setOnClickListener(null);
    setTimeView = null;
    showPublicNumPicView.setOnClickListener(null);
    showPublicNumPicView = null;
    clearMsgView.setOnClickListener(null);
    clearMsgView = null;

    // Cleared last, so a later call fails the null check above instead of touching fields again.
    this.target = null;
  }
}
