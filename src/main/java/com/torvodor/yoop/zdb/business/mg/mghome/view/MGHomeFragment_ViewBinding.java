/*
 * Connects an MGHomeFragment to its inflated layout: the constructor looks up twenty views by
 * resource id in the given root view, checks each against its widget type and writes it straight
 * into a field of the fragment. unbind() later sets the same twenty fields, and the binding's own
 * target reference, back to null. Between the two calls the binding holds the fragment in target,
 * so unbind() can succeed only once after construction. The constructor is marked for the UI
 * thread, and unbind() carries @CallSuper, so any overriding subclass must call it.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.gongwen.marqueen.MarqueeView;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.ClearEditText;

/**
 * 说明：MGHomeFragment的ButterKnife加载viewid
 */

public class MGHomeFragment_ViewBinding<T extends MGHomeFragment> implements Unbinder {
    /**
     * Holds the bound fragment from construction until unbind(); null afterwards, which is how
     * unbind() detects a repeated call.
     */
    protected T target;

    /**
     * Each findRequiredViewAsType call throws if the id is missing from source or the view is of
     * another type, and the quoted field text appears in that error, so a layout change surfaces
     * here at bind time rather than as a later null field.
     */
    @UiThread
    public MGHomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.edit_mgname = Utils.findRequiredViewAsType(source, R.id.mghome_edit_mgname, "field 'edit_mgname'", ClearEditText.class);
        target.mghome_convenientBanner = Utils.findRequiredViewAsType(source, R.id.mghome_convenientBanner, "field 'mghome_convenientBanner'", ConvenientBanner.class);
        target.rellayout_announce = Utils.findRequiredViewAsType(source, R.id.mghome_rellayout_announce, "field 'rellayout_announce'", RelativeLayout.class);
        target.marqueeview_announce = Utils.findRequiredViewAsType(source, R.id.mghome_marqueeview_announce, "field 'marqueeview_announce'", MarqueeView.class);
        target.text_more = Utils.findRequiredViewAsType(source, R.id.mghome_text_more, "field 'text_more'", TextView.class);
        target.text_contact = Utils.findRequiredViewAsType(source, R.id.mghome_text_contact, "field 'text_contact'", TextView.class);
        target.linlayout_advmain = Utils.findRequiredViewAsType(source, R.id.mghome_linlayout_advmain, "field 'linlayout_advmain'", LinearLayout.class);

        target.linlayout_advone = Utils.findRequiredViewAsType(source, R.id.mghome_linlayout_advone, "field 'linlayout_advone'", LinearLayout.class);
        target.text_advnotesone = Utils.findRequiredViewAsType(source, R.id.mghome_text_advnotesone, "field 'text_advnotesone'", TextView.class);
        target.image_advone = Utils.findRequiredViewAsType(source, R.id.mghome_image_advone, "field 'image_advone'", ImageView.class);

        target.linlayout_advtwo = Utils.findRequiredViewAsType(source, R.id.mghome_linlayout_advtwo, "field 'linlayout_advtwo'", LinearLayout.class);
        target.text_advnotestwo = Utils.findRequiredViewAsType(source, R.id.mghome_text_advnotestwo, "field 'text_advnotestwo'", TextView.class);
        target.image_advtwo = Utils.findRequiredViewAsType(source, R.id.mghome_image_advtwo, "field 'image_advtwo'", ImageView.class);

        target.linlayout_advthree = Utils.findRequiredViewAsType(source, R.id.mghome_linlayout_advthree, "field 'linlayout_advthree'", LinearLayout.class);
        target.text_advnotesthree = Utils.findRequiredViewAsType(source, R.id.mghome_text_advnotesthree, "field 'text_advnotesthree'", TextView.class);
        target.image_advthree = Utils.findRequiredViewAsType(source, R.id.mghome_image_advthree, "field 'image_advthree'", ImageView.class);

        target.linlayout_advfour = Utils.findRequiredViewAsType(source, R.id.mghome_linlayout_advfour, "field 'linlayout_advfour'", LinearLayout.class);
        target.text_advnotesfour = Utils.findRequiredViewAsType(source, R.id.mghome_text_advnotesfour, "field 'text_advnotesfour'", TextView.class);
        target.image_advfour = Utils.findRequiredViewAsType(source, R.id.mghome_image_advfour, "field 'image_advfour'", ImageView.class);
        // The field name and the resource id differ here (ll_layoutOrder against
        // mghome_linlayout_order), so renaming either one means updating this line and the
        // matching line in unbind().
        target.ll_layoutOrder = Utils.findRequiredViewAsType(source, R.id.mghome_linlayout_order, "field 'll_layoutOrder'", LinearLayout.class);
     }

    /**
     * Clears every view reference so the fragment holds no views after its layout is gone; any
     * field added to the constructor needs a matching null here.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already null and fails fast instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edit_mgname = null;
        target.mghome_convenientBanner = null;
        target.rellayout_announce = null;
        target.marqueeview_announce = null;
        target.text_more = null;
        target.text_contact = null;
        target.linlayout_advmain = null;
        target.linlayout_advone = null;
        target.text_advnotesone = null;
        target.image_advone = null;
        target.linlayout_advtwo = null;
        target.text_advnotestwo = null;
        target.image_advtwo = null;
        target.linlayout_advthree = null;
        target.text_advnotesthree = null;
        target.image_advthree = null;
        target.linlayout_advfour = null;
        target.text_advnotesfour = null;
        target.image_advfour = null;
        target.ll_layoutOrder = null;
        this.target = null;
    }
}
