/*
 * Looks up each view the detail screen needs in a given root view and stores it in that screen's
 * package-private fields. unbind later clears those fields and drops the screen reference. The
 * calls must run in order: the constructor once, then unbind once, since a second unbind finds
 * target null and throws.
 */
package com.torvodor.yoop.zdb.business.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class RedPacketDetailActivity_ViewBinding<T extends RedPacketDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RedPacketDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup requires a view with this id and type under source; the quoted field name
        // labels the failure if it is absent.
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
        target.mAmount = Utils.findRequiredViewAsType(source, R.id.rdepacket_amount, "field 'mAmount'", TextView.class);
        target.mType = Utils.findRequiredViewAsType(source, R.id.rdepacket_type, "field 'mType'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.rdepacket_time, "field 'mTime'", TextView.class);
        target.mVenderName = Utils.findRequiredViewAsType(source, R.id.rdepacket_vendername, "field 'mVenderName'", TextView.class);
        target.mRefSheetid = Utils.findRequiredViewAsType(source, R.id.rdepacket_refsheetid, "field 'mRefSheetid'", TextView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.rdepacket_status, "field 'mStatus'", TextView.class);
        target.mPurVal = Utils.findRequiredViewAsType(source, R.id.rdepacket_purVal, "field 'mPurVal'", TextView.class);
        target.mCount = Utils.findRequiredViewAsType(source, R.id.rdepacket_count, "field 'mCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second call after target has been cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeader = null;
        target.mAmount = null;
        target.mType = null;
        target.mTime = null;
        target.mVenderName = null;
        target.mRefSheetid = null;
        target.mStatus = null;
        target.mPurVal = null;
        target.mCount = null;

        // Dropping the reference releases the screen from this object and arms the guard above for
        // repeat calls.
        this.target = null;
    }
}
