/*
 * Connects MyChangeShopInfoActivity to its layout for a shop details form. The constructor looks
 * up each required view in source by id, checks its type, stores it in a field of target and wires
 * the confirm button to the activity's confirm method. unbind reverses this by nulling every field
 * it set, removing the click listener and clearing target. After that the binding cannot be used
 * again.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.ui.Header;

public class MyChangeShopInfoActivity_ViewBinding<T extends MyChangeShopInfoActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Holds the confirm button so unbind can remove its listener even after the target field has
   * been nulled.
   */
  private View view2131757085;

  @UiThread
  public MyChangeShopInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The login name is bound as a plain EditText, while most of the other inputs use
    // ClearEditText. A view of a different type in the layout fails the lookup, and the quoted
    // field name appears in that error.
    target.edittext_loginname = Utils.findRequiredViewAsType(source, R.id.frm_mychangeshopinfo_edittext_loginname, "field 'edittext_loginname'", EditText.class);
    target.edittext_phone = Utils.findRequiredViewAsType(source, R.id.frm_mychangeshopinfo_edittext_phone, "field 'edittext_phone'", ClearEditText.class);
    target.edittext_shopname = Utils.findRequiredViewAsType(source, R.id.frm_mychangeshopinfo_edittext_shopname, "field 'edittext_shopname'", ClearEditText.class);
    target.text_area = Utils.findRequiredViewAsType(source, R.id.frm_mychangeshopinfo_text_area, "field 'text_area'", TextView.class);
    target.rellayout_info_baiduAddr = Utils.findRequiredViewAsType(source, R.id.rellayout_info_baiduAddr, "field 'rellayout_info_baiduAddr'", RelativeLayout.class);
    target.image_baiduAddr = Utils.findRequiredViewAsType(source, R.id.frm_mychangeshopinfo_image_baiduAddr, "field 'image_baiduAddr'", ImageView.class);
    target.text_baiduAddr = Utils.findRequiredViewAsType(source, R.id.frm_mychangeshopinfo_text_baiduAddr, "field 'text_baiduAddr'", TextView.class);
    target.edittext_ardess = Utils.findRequiredViewAsType(source, R.id.frm_mychangeshopinfo_edittext_ardess, "field 'edittext_ardess'", ClearEditText.class);
    target.edittext_manager = Utils.findRequiredViewAsType(source, R.id.frm_mychangeshopinfo_edittext_manager, "field 'edittext_manager'", ClearEditText.class);
    target.edittext_linkman = Utils.findRequiredViewAsType(source, R.id.frm_mychangeshopinfo_edittext_linkman, "field 'edittext_linkman'", ClearEditText.class);
    target.edittext_tel = Utils.findRequiredViewAsType(source, R.id.frm_mychangeshopinfo_edittext_tel, "field 'edittext_tel'", ClearEditText.class);
    target.edittext_email = Utils.findRequiredViewAsType(source, R.id.frm_mychangeshopinfo_edittext_email, "field 'edittext_email'", ClearEditText.class);
    target.image_photo = Utils.findRequiredViewAsType(source, R.id.frm_mychangeshopinfo_image_photo, "field 'image_photo'", CustomView.class);
    // The lookup and the cast are split so the same view can be stored in the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.frm_mychangeshopinfo_button_confirm, "field 'button_confirm' and method 'confirm'");
    target.button_confirm = Utils.castView(view, R.id.frm_mychangeshopinfo_button_confirm, "field 'button_confirm'", Button.class);
    view2131757085 = view;
    // Taps that arrive right after one another are dropped by the debouncing listener, so confirm
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
    // These lookups come after the click wiring, but they still run inside the constructor, so
    // every field is set before the constructor returns.
    target.linearLayout_area = Utils.findRequiredViewAsType(source, R.id.frm_mychangeshopinfo_linearLayout_area, "field 'linearLayout_area'", RelativeLayout.class);
    target.frmMychangeshopinfoEdittextQq = Utils.findRequiredViewAsType(source, R.id.frm_mychangeshopinfo_edittext_qq, "field 'frmMychangeshopinfoEdittextQq'", ClearEditText.class);
    target.frmMychangeshopinfoEdittextHomephone = Utils.findRequiredViewAsType(source, R.id.frm_mychangeshopinfo_edittext_homephone, "field 'frmMychangeshopinfoEdittextHomephone'", ClearEditText.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    target.rl_shopinfoLy2 = Utils.findRequiredViewAsType(source, R.id.frm_mychangeshopinfo_ly2, "field 'rl_shopinfoLy2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.edittext_loginname = null;
    target.edittext_phone = null;
    target.edittext_shopname = null;
    target.text_area = null;
    target.rellayout_info_baiduAddr = null;
    target.image_baiduAddr = null;
    target.text_baiduAddr = null;
    target.edittext_ardess = null;
    target.edittext_manager = null;
    target.edittext_linkman = null;
    target.edittext_tel = null;
    target.edittext_email = null;
    target.image_photo = null;
    target.button_confirm = null;
    target.linearLayout_area = null;
    target.frmMychangeshopinfoEdittextQq = null;
    target.frmMychangeshopinfoEdittextHomephone = null;
    target.rlBottom = null;
    target.mHeader = null;
    target.rl_shopinfoLy2 = null;

    // Detaching the listener drops its captured reference to target.
    view2131757085.setOnClickListener(null);
    view2131757085 = null;

    // Clearing target last lets the check at the top of unbind catch any later call.
    this.target = null;
  }
}
