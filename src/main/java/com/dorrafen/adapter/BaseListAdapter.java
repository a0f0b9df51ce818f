/*
 * Base for the payment list adapters: wraps ArrayAdapter and routes dimension, drawable and
 * row-inflation lookups through ViewWrapper with the adapter's context, so subclasses only bind
 * data in getView.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.dorrafen.superpayment.utils.ViewWrapper;

import java.util.List;

public abstract class BaseListAdapter<T> extends ArrayAdapter<T> {

    public BaseListAdapter(final Context context, @LayoutRes final int res, @NonNull final List<T> items) {
        // Passes 0 as the TextView id, so ArrayAdapter's own row binding would treat the whole row
        // as a TextView; the subclasses here override getView instead.
        super(context, res, 0, items);
    }

    public BaseListAdapter(final Context context, final List<T> items) {
        super(context, 0, items);
    }

    public int getDimen(final int id) {
        return ViewWrapper.getDimen(getContext(), id);
    }

    public View inflateItem(final int layout, final ViewGroup parent) {
        // Attaches to the parent only when one is given.
        return this.inflateItem(layout, parent, parent != null);
    }

    public View inflateItem(final int layout, final ViewGroup parent, final boolean attachToRoot) {
        final View view = ViewWrapper.inflate(getContext(), layout, parent, attachToRoot);
        // 列表项需要 AbsListView 的布局参数
        if (null != view.getLayoutParams()) {
            // Only width and height are carried over, so margins or other params of the inflated
            // root are dropped; a view without params is returned unchanged.
            view.setLayoutParams(new AbsListView.LayoutParams(view.getLayoutParams().width, view.getLayoutParams().height));
        }
        return view;
    }

    public Drawable getDrawableRes(final int res) {
        return ViewWrapper.getDrawable(getContext(), res);
    }
}
