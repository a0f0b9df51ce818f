/*
 * Binds eight views of a MessageActivity layout into the activity's fields and clears them again.
 * The constructor looks up each view by id in the given source view and writes it straight into
 * the target's fields. unbind() nulls the same fields and drops the target, so it may run only
 * once per binding.
 */
package com.torvodor.yoop.zdb.business.message.mscm.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

/**
 * Generic over the activity type so subclasses of MessageActivity can share this binding.
 */
public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {

    protected T target;

    @UiThread
    public MessageActivity_ViewBinding(T target, View source) {
        // Stored so unbind() can reach the same instance later.
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not of the stated type;
        // the quoted field name appears in that error.
        target.tv_allMessMarkRead = Utils.findRequiredViewAsType(source, R.id.message_tv_allMessMarkRead, "field 'tv_allMessMarkRead'", TextView.class);
        target.linlayout_msg = Utils.findRequiredViewAsType(source, R.id.message_linlayout_msg, "field 'linlayout_msg'", LinearLayout.class);
        target.tv_selectMessType = Utils.findRequiredViewAsType(source, R.id.message_tv_selectMessType, "field 'tv_selectMessType'", TextView.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.message_header, "field 'mHeader'", Header.class);
        target.templet = Utils.findRequiredViewAsType(source, R.id.message_templet, "field 'templet'", LinearLayout.class);
        target.img_msg = Utils.findRequiredViewAsType(source, R.id.message_img_msg, "field 'img_msg'", ImageView.class);
        target.message_swipeLayout = Utils.findRequiredViewAsType(source, R.id.message_swipeLayout, "field 'message_swipeLayout'", SwipeRefreshLayout.class);
        target.message_recyclerview = Utils.findRequiredViewAsType(source, R.id.message_recyclerview, "field 'message_recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() call fails here, since the target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field lets the views be released once the activity is done with
        // them.
        target.tv_allMessMarkRead = null;
        target.linlayout_msg = null;
        target.tv_selectMessType = null;
        target.mHeader = null;
        target.templet = null;
        target.img_msg = null;
        target.message_swipeLayout = null;
        target.message_recyclerview = null;

        // Marks this binding as cleared, which the check above relies on.
        this.target = null;
    }
}
