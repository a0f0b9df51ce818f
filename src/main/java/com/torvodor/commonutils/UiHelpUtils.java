/*
 * View helpers. One moves an EditText cursor to the end. One sizes a ListView to its first rows so
 * that it does not need to scroll on its own. One reads the status bar height from the system
 * resources.
 */
package com.torvodor.commonutils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Small view helpers.
 */
public class UiHelpUtils {

    /**
     * Puts the cursor behind the last character.
     */
    public static void setEditCursorEnd(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    /**
     * Makes a list inside a scrolling page as tall as its first count rows and their dividers.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView, int count) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // At most count rows are measured: count 3 with 5 items gives 3, and count 10 with 2 items
        // gives 2.
        int rows = Math.min(count, adapter.getCount());
        int height = 0;
        for (int i = 0; i < rows; i++) {
            View item = adapter.getView(i, null, listView);
            // Specs of 0 are UNSPECIFIED, so each row reports its natural height.
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n rows have n-1 dividers between them, so 3 rows of 50px with 2px dividers give 154.
        params.height = height + listView.getDividerHeight() * Math.max(rows - 1, 0);
        listView.setLayoutParams(params);
    }

    /**
     * The height of the status bar in pixels, 0 when the system names none.
     */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
