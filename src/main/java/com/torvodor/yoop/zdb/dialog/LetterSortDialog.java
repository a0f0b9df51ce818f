/*
 * Keeps two lists: mData holds the names as given, and mShown is the list the ArrayAdapter reads.
 * Each mode refills mShown from mData and notifies the adapter, so switching back and forth never
 * loses or doubles a name, and taps index mShown so they return what is on screen. The sort, the
 * letter bar and the jump all go through firstLetter, so they always agree.
 */
package com.torvodor.yoop.zdb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.MySideBar;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Picks one name (a vendor, type 1, or a brand, type 2) from a list. The names come in the given
 * order; the pinyin button sorts them by the first letter of their pinyin and shows a letter bar
 * that jumps to a letter. A tapped name goes to the listener and the dialog closes.
 */
public class LetterSortDialog extends Dialog {
    /** The first GB2312 code of each pinyin initial; the common characters are in pinyin order. */
    private static final int[] GB_BOUNDS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * There are 23 letters against 24 bounds. Letter i covers codes from GB_BOUNDS[i] up to, but
     * not including, GB_BOUNDS[i + 1], so GB_BOUNDS[i + 1] never runs past the array.
     */
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /**
     * The caller's list is kept as given, with null turned into an empty list, and is only read;
     * the sort reorders mShown, not this list.
     */
    private final List<String> mData;
    /**
     * The adapter is built on this very list, so it must be changed in place and never replaced.
     */
    private final List<String> mShown = new ArrayList<String>();
    private final ArrayAdapter<String> mAdapter;
    private final ListView mListView;
    private final MySideBar mSideBar;
    private OnItemSelectenerLister onItemSelLister;

    public LetterSortDialog(Context context, int theme, ArrayList<String> data, String title, int type) {
        super(context, theme);
        setContentView(R.layout.dlg_letter_sort);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        mData = data == null ? new ArrayList<String>() : data;
        ((TextView) findViewById(R.id.dlg_letter_title)).setText(title);
        findViewById(R.id.dlg_letter_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mListView = (ListView) findViewById(R.id.dlg_letter_listview);
        mAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, mShown);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemSelLister != null) {
                    onItemSelLister.OnItemClick(mShown.get(position));
                }
                dismiss();
            }
        });
        mSideBar = (MySideBar) findViewById(R.id.dlg_letter_sidebar);
        mSideBar.setOnTouchingLetterChangedListener(new MySideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // Jumps to the first name with the touched letter; a letter with no name leaves
                // the list where it is.
                for (int i = 0; i < mShown.size(); i++) {
                    if (firstLetter(mShown.get(i)).equals(letter)) {
                        mListView.setSelection(i);
                        break;
                    }
                }
            }
        });
        ((Button) findViewById(R.id.dlg_letter_btn_default)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDefaultOrder();
            }
        });
        ((Button) findViewById(R.id.dlg_letter_btn_pinyin)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPinYinBtn();
            }
        });
        // Starts in the given order with the letter bar hidden.
        showDefaultOrder();
    }

    private void showDefaultOrder() {
        mShown.clear();
        mShown.addAll(mData);
        mAdapter.notifyDataSetChanged();
        mSideBar.setVisibility(View.GONE);
    }

    /**
     * Hides the buttons that choose the order.
     */
    public void hideTypeChooseItem() {
        findViewById(R.id.dlg_letter_type_lyt).setVisibility(View.GONE);
    }

    /**
     * Sorts the names by pinyin initial (names of the same initial keep their order; names with
     * no letter, "#", come last) and shows the letters present on the letter bar.
     */
    public void clickPinYinBtn() {
        mShown.clear();
        mShown.addAll(mData);
        // Collections.sort is stable, so returning 0 for equal letters keeps the given order
        // within a letter. "#" goes after every letter, and letters otherwise compare
        // alphabetically.
        Collections.sort(mShown, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                String la = firstLetter(a);
                String lb = firstLetter(b);
                if (la.equals(lb)) {
                    return 0;
                }
                return "#".equals(la) ? 1 : "#".equals(lb) ? -1 : la.compareTo(lb);
            }
        });
        mAdapter.notifyDataSetChanged();
        // Letters are gathered from the already sorted list, so the bar lists them in the same
        // order as the names, with "#" last when present.
        List<String> letters = new ArrayList<String>();
        for (String name : mShown) {
            String letter = firstLetter(name);
            if (!letters.contains(letter)) {
                letters.add(letter);
            }
        }
        mSideBar.setData(letters.toArray(new String[letters.size()]));
        mSideBar.setVisibility(View.VISIBLE);
    }

    /**
     * "B" for "北京" or "beer", "#" when the name starts with neither a letter nor a common
     * Chinese character.
     */
    static String firstLetter(String name) {
        // Null, empty and blank names go to "#"; leading spaces are skipped before the first
        // character is read.
        if (name == null || name.trim().length() == 0) {
            return "#";
        }
        char c = name.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        // In GB2312 a common Chinese character is two bytes, each 0xA0 above its zone and its
        // position. A digit or other single-byte character, or one the charset cannot encode, does
        // not give two bytes and ends at "#".
        byte[] gb = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (gb.length == 2) {
            // Zone times 100 plus position: the bytes 0xB0 0xA1 give 16 * 100 + 1 = 1601, the
            // first bound, so that character maps to "A".
            int code = ((gb[0] & 0xff) - 0xa0) * 100 + ((gb[1] & 0xff) - 0xa0);
            // Codes below the first bound, or at or past the last one, fall through the loop to
            // "#".
            for (int i = 0; i < GB_LETTERS.length(); i++) {
                if (code >= GB_BOUNDS[i] && code < GB_BOUNDS[i + 1]) {
                    return String.valueOf(GB_LETTERS.charAt(i));
                }
            }
        }
        return "#";
    }

    public void setOnItemSelLister(OnItemSelectenerLister onItemSelLister) {
        this.onItemSelLister = onItemSelLister;
    }

    public interface OnItemSelectenerLister {
        void OnItemClick(String sel);
    }
}
