/*
 * Receives click and long-click callbacks with the view and position.
 */
package com.torvodor.yoop.zdb.ui.lrecyclerview.interfaces;

import android.view.View;

public interface OnItemClickListener
{
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
