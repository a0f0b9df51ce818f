/*
 * Bottom tab bar that inflates a four-tab layout and keeps each tab's TextView alongside parallel
 * lists of pressed and normal top icons. A tap maps the tapped view's id to a tab index and hands
 * it to setSelectedState. That method restyles every tab so only that index shows its pressed icon
 * and red text, then reports the index and view id to the registered OnItemChangedListener. The
 * unread-count badge view is kept in a static field with static accessors, so it refers to the
 * badge from whichever bar ran init last.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout implements OnClickListener {

    public static final String TAG = "BottomBar";
    public static final int TAG_0 = 0;
    public static final int TAG_1 = 1;
    public static final int TAG_2 = 2;
    public static final int TAG_3 = 3;
    public static final int TAG_4 = 4;
    private Context mContext;
    /**
     * tvList, pressBgList and nomalBgList are parallel lists: index i holds tab i's view, pressed
     * icon and normal icon, all appended in the same order by init.
     */
    private List<TextView> tvList = new ArrayList();
    private List<Integer> pressBgList = new ArrayList();
    private List<Integer> nomalBgList = new ArrayList();
    ImageView img;
    int startLeft = 0;
    int imgw;
    View layout;
    private OnItemChangedListener onItemChangedListener;
    /**
     * Static, so every BottomBar shares one badge reference, and each init overwrites it with its
     * own badge view.
     */
    public static TextView msgnum;

    /**
     * Returns the badge's current text, or null while no bar has assigned the badge.
     */
    public static String getMsgnum() {
        if (null != msgnum)
            return msgnum.getText().toString();
        return null;
    }

    /**
     * Zero hides the badge but leaves its old text in place. Any other value, negatives included,
     * shows the number as decimal text, e.g. 5 gives "5". Does nothing before a bar has assigned
     * the badge.
     */
    public static void setMsgnum(int msgnums) {
        if (null != msgnum) {
            if (msgnums == 0) {
                msgnum.setVisibility(View.INVISIBLE);
            } else {
                msgnum.setVisibility(View.VISIBLE);
                msgnum.setText(msgnums + "");
            }
        }
    }

    public BottomBar(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Inflates without attaching so that addView can append the layout at the end. In the layout
     * editor, the lookups and list setup are skipped and only the bare layout is added.
     */
    public void init() {
        layout = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.bottom_bar, this, false);
        if (!isInEditMode()) {
            TextView tvOne = (TextView) layout.findViewById(R.id.frm_bbtm_tv_txt0);
            TextView tvTwo = (TextView) layout.findViewById(R.id.frm_bbtm_tv_txt1);
            TextView tvThree = (TextView) layout.findViewById(R.id.frm_bbtm_tv_txt2);
            TextView tvFour = (TextView) layout.findViewById(R.id.frm_bbtm_tv_txt3);
            msgnum = (TextView) layout.findViewById(R.id.frm_bbtm_tv_txt3_msgnum);
            tvList = new ArrayList<>();
            tvList.add(tvOne);
            tvList.add(tvTwo);
            tvList.add(tvThree);
            tvList.add(tvFour);
            // Tags mirror list positions TAG_0 to TAG_3, but onClick dispatches on view id rather
            // than on these tags.
            tvOne.setTag(TAG_0);
            tvTwo.setTag(TAG_1);
            tvThree.setTag(TAG_2);
            tvFour.setTag(TAG_3);
            tvOne.setOnClickListener(this);
            tvTwo.setOnClickListener(this);
            tvThree.setOnClickListener(this);
            tvFour.setOnClickListener(this);
            // Icon order must match tvList order, because setItemStadus picks both icons by the
            // same index.
            pressBgList.add(R.drawable.bar_icon_area_highlight);
            pressBgList.add(R.drawable.tab_icon_manager_highlight);
            pressBgList.add(R.drawable.skyline_btmbar_order_press);
            pressBgList.add(R.drawable.skyline_btmbar_personal_press);
            nomalBgList.add(R.drawable.bar_icon_area);
            nomalBgList.add(R.drawable.tab_icon_manager);
            nomalBgList.add(R.drawable.skyline_btmbar_order_normal);
            nomalBgList.add(R.drawable.skyline_btmbar_personal_normal);
            RelativeLayout rlyt_line = (RelativeLayout) layout
                    .findViewById(R.id.frm_bbtm_rlyt_line);
            // The indicator line is loaded with its image and then hidden.
            img = (ImageView) rlyt_line.findViewById(R.id.frm_bbtm_iv_line);
            img.setImageResource(R.drawable.skyline_btmbar_orangeline);
            img.setVisibility(View.GONE);
        }

        addView(layout);
    }

    /**
     * Maps the four tab ids to indices 0 to 3; a click from any other view falls through and
     * changes nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frm_bbtm_tv_txt0:
                setSelectedState(TAG_0);
                break;
            case R.id.frm_bbtm_tv_txt1:
                setSelectedState(TAG_1);
                break;
            case R.id.frm_bbtm_tv_txt2:
                setSelectedState(TAG_2);
                break;
            case R.id.frm_bbtm_tv_txt3:
                setSelectedState(TAG_3);
                break;
        }
    }

    /**
     * Inverse of the onClick mapping: returns the tab TextView id for tags 0 to 3, and 0 for any
     * other tag such as TAG_4.
     */
    public int tagToId(int tag) {
        int id = 0;
        switch (tag) {
            case TAG_0:
                id = R.id.frm_bbtm_tv_txt0;
                break;
            case TAG_1:
                id = R.id.frm_bbtm_tv_txt1;
                break;
            case TAG_2:
                id = R.id.frm_bbtm_tv_txt2;
                break;
            case TAG_3:
                id = R.id.frm_bbtm_tv_txt3;
                break;
        }
        return id;
    }

    /**
     * A tag of -1 means no selection and is ignored. With no listener registered the call does
     * nothing, so tabs are not restyled either. A tag above the tab count (over 4) throws.
     * Otherwise, tag 2 restyles tab 2 as pressed and calls onItemChanged(2, id of
     * frm_bbtm_tv_txt2).
     */
    public void setSelectedState(int tag) {
        if (tag == -1)
            return;
        if (null != onItemChangedListener) {
            if (tag > tvList.size()) {
                throw new RuntimeException(
                        "the value of default bar item can not bigger than string array's length");
            }
            int id = tagToId(tag);
            setItemStadus(tag);
            onItemChangedListener.onItemChanged(tag, id);
        }
    }

    /**
     * Walks every tab. The index equal to tag gets the pressed icon and color_ea1c1c text, and all
     * others get the normal icon and color_666666, so a tag outside 0 to 3 leaves every tab in the
     * normal style.
     */
    public void setItemStadus(int tag) {
        if (tvList != null && tvList.size() > 0) {
            for (int i = 0; i < tvList.size(); i++) {
                TextView tv = tvList.get(i);
                if (tv != null) {
                    if (i == tag) {
                        tv.setCompoundDrawablesWithIntrinsicBounds(0, pressBgList.get(i), 0, 0);
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_ea1c1c));
                    } else {
                        tv.setCompoundDrawablesWithIntrinsicBounds(0, nomalBgList.get(i), 0, 0);
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    }
                }
            }
        }
    }

    /**
     * setSelectedState has no effect until a listener is set here.
     */
    public void setOnItemChangedListener(
            OnItemChangedListener onItemChangedListener) {
        this.onItemChangedListener = onItemChangedListener;
    }

    public interface OnItemChangedListener {
        void onItemChanged(int index, int id);
    }
}
