/*
 * Builds its content in code: a white ListView above a shaded view that fills the rest of the
 * window, with the adapter showing mList. changeData replaces the rows and setData marks the
 * current one. A tap on a row reports its ListPopupBean to the listener and then dismisses.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of choices under a tab bar. A tapped row goes to the listener and the window
 * closes; the shaded space under the list closes it too.
 */
public class ListPopupWindow extends PopupWindow {
    /**
     * The one list the adapter was given; it is changed in place and never replaced, so the
     * adapter keeps seeing it.
     */
    private List<ListPopupBean> mList = new ArrayList<ListPopupBean>();
    private ListPopupAdapter mAdapter;
    private OnPopupWindowClickListener mListener;

    public ListPopupWindow(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(context);
        listView.setBackgroundColor(0xffffffff);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        View shade = new View(context);
        shade.setBackgroundColor(0x80000000);
        shade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Height 0 with weight 1 gives the shade all the height the list leaves, so a tap below
        // the last row lands on it.
        root.addView(shade, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        mAdapter = new ListPopupAdapter(context, mList);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener runs first, so the dismiss listener sees the tab it has noted.
                if (mListener != null) {
                    mListener.onPopupWindowItemClick(mList.get(position));
                }
                // Runs with or without a listener.
                dismiss();
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // With a background drawable and focusable set, a touch outside the window or the back key
        // dismisses it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // As in the other drop-downs, from API 24 the window ends at the bottom of the screen.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // A 1920 px display and an anchor ending at 400 give 1520.
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Shows these rows from now on.
     */
    public void changeData(List<ListPopupBean> list) {
        // Rows are copied into mList, so later changes to the caller's list do not show; null
        // leaves no rows.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the row whose pId is the current value and gives it middleText as its note; the other
     * rows lose mark and note.
     */
    public void setData(int pId, String middleText) {
        // Matches by pId alone: every row with that pId is marked, and a pId not in the list
        // clears all marks and notes.
        for (ListPopupBean lpb : mList) {
            boolean chosen = lpb.getpId() == pId;
            lpb.setSelect(chosen);
            lpb.setMiddleText(chosen ? middleText : "");
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setOnPopupWindowClickListener(OnPopupWindowClickListener listener) {
        mListener = listener;
    }

    public interface OnPopupWindowClickListener {
        void onPopupWindowItemClick(ListPopupBean lpb);
    }
}
