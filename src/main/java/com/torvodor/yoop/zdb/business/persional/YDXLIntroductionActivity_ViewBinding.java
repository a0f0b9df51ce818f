/*
 * Binds the web view and header of the introduction screen into the target's fields by id, with
 * type checks. unbind nulls both fields before clearing the target, so a repeated call throws
 * IllegalStateException.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.Header;

public class YDXLIntroductionActivity_ViewBinding<T extends YDXLIntroductionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YDXLIntroductionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required, and a missing id fails binding with the quoted field name in the
    // message.
    target.recentnews_webview = Utils.findRequiredViewAsType(source, R.id.recentnews_webview, "field 'recentnews_webview'", WebView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recentnews_webview = null;
    target.mHeader = null;

    this.target = null;
  }
}
