/*
 * Connects MyOboutActivity's annotated view fields and its upgrade click handler to the views
 * under a given root, and disconnects them again. The constructor fills each field by id and
 * attaches the click listener; unbind clears the same fields and listener and may run only once
 * per binding.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class MyOboutActivity_ViewBinding<T extends MyOboutActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View upgradeView;

  /**
   * Each lookup is required: Utils.findRequiredViewAsType fails when the id is absent or the view
   * has another type, and the description string names the field in that error. Fields are
   * assigned directly, so the target's fields must not be private.
   */
  @UiThread
  public MyOboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_serverVersion = Utils.findRequiredViewAsType(source, R.id.tv_serverVersion, "field 'tv_serverVersion'", TextView.class);
    target.ll_serverArea = Utils.findRequiredViewAsType(source, R.id.ll_serverArea, "field 'll_serverArea'", LinearLayout.class);
    target.tv_recent_news = Utils.findRequiredViewAsType(source, R.id.tv_recent_news, "field 'tv_recent_news'", TextView.class);
    target.tv_call_servicetel = Utils.findRequiredViewAsType(source, R.id.tv_call_servicetel, "field 'tv_call_servicetel'", TextView.class);
    target.link_service_ydxl = Utils.findRequiredViewAsType(source, R.id.link_service_ydxl, "field 'link_service_ydxl'", TextView.class);
    target.link_service_zdb = Utils.findRequiredViewAsType(source, R.id.link_service_zdb, "field 'link_service_zdb'", TextView.class);
    target.tv_companey_introduction = Utils.findRequiredViewAsType(source, R.id.tv_companey_introduction, "field 'tv_companey_introduction'", TextView.class);
    target.about_weixin_img = Utils.findRequiredViewAsType(source, R.id.about_weixin_img, "field 'about_weixin_img'", ImageView.class);
    target.about_share_weixin_priends = Utils.findRequiredViewAsType(source, R.id.about_share_weixin_priends, "field 'about_share_weixin_priends'", ImageView.class);
    target.about_share_qq = Utils.findRequiredViewAsType(source, R.id.about_share_qq, "field 'about_share_qq'", ImageView.class);
    target.about_share_qq_zone = Utils.findRequiredViewAsType(source, R.id.about_share_qq_zone, "field 'about_share_qq_zone'", ImageView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "method 'doUpgrade'");
    upgradeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not start
    // doUpgrade twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUpgrade(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_version = null;
    target.tv_serverVersion = null;
    target.ll_serverArea = null;
    target.tv_recent_news = null;
    target.tv_call_servicetel = null;
    target.link_service_ydxl = null;
    target.link_service_zdb = null;
    target.tv_companey_introduction = null;
    target.about_weixin_img = null;
    target.about_share_weixin_priends = null;
    target.about_share_qq = null;
    target.about_share_qq_zone = null;
    target.mHeader = null;

    // Listener removed before the reference is dropped so the view no longer calls into the
    // target.
    upgradeView.setOnClickListener(null);
    upgradeView = null;

    this.target = null;
  }
}
