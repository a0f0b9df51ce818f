/*
 * Connects PublicNumberPicActivity's image field and its closeSelf click handler to views found in
 * the given source view. unbind releases them again. It may run only once: a second call throws
 * IllegalStateException because target has been cleared.
 */
package com.torvodor.yoop.zdb.business.message.mscm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.yoop.zdb.R;

public class PublicNumberPicActivity_ViewBinding<T extends PublicNumberPicActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View publicNumLlView;

  @UiThread
  public PublicNumberPicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.public_number_pic = Utils.findRequiredViewAsType(source, R.id.public_number_pic, "field 'public_number_pic'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.public_num_ll, "method 'closeSelf'");
    publicNumLlView = view;
    // Taps on public_num_ll pass through a debouncing listener to closeSelf.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeSelf(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this detects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.public_number_pic = null;

    publicNumLlView.setOnClickListener(null);
    publicNumLlView = null;

    this.target = null;
  }
}
