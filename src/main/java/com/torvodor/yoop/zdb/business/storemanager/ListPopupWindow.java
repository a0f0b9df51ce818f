/*
 * Overrides only the one-argument showAsDropDown, resizing the window before it is shown on API 24
 * and later.
 */
package com.torvodor.yoop.zdb.business.storemanager;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The drop-down of the filter bars (dates, types, suppliers): the caller sets its content and
 * size. A full-height window dropped under a view ends at the bottom of the screen, as it does
 * before API 24, instead of covering the screen from the top.
 */
public class ListPopupWindow extends PopupWindow {

    public ListPopupWindow() {
        super();
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Example: on a display 1920 pixels high with the anchor's visible bottom at 300, the
            // height becomes 1620; below API 24 the caller's height is kept.
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom);
        }
        super.showAsDropDown(anchor);
    }
}
