/*
 * Binds a RecentNewsActivity's WebView and header from its layout into the activity's fields, and
 * clears them again through unbind(). The constructor must run first, and unbind() only once,
 * because a second call throws.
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

public class RecentNewsActivity_ViewBinding<T extends RecentNewsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecentNewsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recentnews_webview = Utils.findRequiredViewAsType(source, R.id.recentnews_webview, "field 'recentnews_webview'", WebView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling both fields and then the target lets the activity and its views be released once
    // binding ends.
    target.recentnews_webview = null;
    target.mHeader = null;

    this.target = null;
  }
}
