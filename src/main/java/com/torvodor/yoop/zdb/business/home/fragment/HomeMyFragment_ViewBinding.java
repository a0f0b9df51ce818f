/*
 * Connects HomeMyFragment's seven view fields to views found by id in an inflated layout, and sets
 * them back to null on unbind.
 */
package com.torvodor.yoop.zdb.business.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.ListViewForScrollView;

public class HomeMyFragment_ViewBinding<T extends HomeMyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeMyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name goes into that error.
    target.mImageViewHeader = Utils.findRequiredViewAsType(source, R.id.my_page_iv_header, "field 'mImageViewHeader'", ImageView.class);
    target.mImageViewMessage = Utils.findRequiredViewAsType(source, R.id.my_page_iv_message, "field 'mImageViewMessage'", ImageView.class);
    target.mTextViewCompanyName = Utils.findRequiredViewAsType(source, R.id.my_page_tv_company_name, "field 'mTextViewCompanyName'", TextView.class);
    target.mTextViewUserName = Utils.findRequiredViewAsType(source, R.id.my_page_tv_user_name, "field 'mTextViewUserName'", TextView.class);
    target.mListViewTop = Utils.findRequiredViewAsType(source, R.id.my_page_list_top, "field 'mListViewTop'", ListViewForScrollView.class);
    target.mListViewMid = Utils.findRequiredViewAsType(source, R.id.my_page_list_mid, "field 'mListViewMid'", ListViewForScrollView.class);
    target.mListViewBottom = Utils.findRequiredViewAsType(source, R.id.my_page_list_bottom, "field 'mListViewBottom'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once: target is set to null at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageViewHeader = null;
    target.mImageViewMessage = null;
    target.mTextViewCompanyName = null;
    target.mTextViewUserName = null;
    target.mListViewTop = null;
    target.mListViewMid = null;
    target.mListViewBottom = null;

    // Dropping the reference means the binder no longer holds on to the fragment.
    this.target = null;
  }
}
