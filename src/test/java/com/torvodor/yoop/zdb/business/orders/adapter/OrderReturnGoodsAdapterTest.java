/*
 * Tests OrderReturnGoodsAdapter rows inside a bare Robolectric activity. setUp builds a
 * LinearLayout as the parent and an adapter over the lines list, then passes it two TextViews and
 * a CheckBox that no test reads. line() appends a priced line to the list, and row() gets a row
 * view and attaches it to the parent once. The cases cover bulk minus with a fractional quantity,
 * bulk plus with a pack unit of 0, typing only ".", rebinding a row whose bulk field has focus,
 * and clearing a note.
 */
package com.torvodor.yoop.zdb.business.orders.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.model.common.OrderReturnValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderReturnGoodsAdapterTest {

    private LinearLayout list;
    /**
     * This is the list handed to the adapter, and line() appends to it after the adapter is built.
     */
    private List<OrderReturnValue> lines;
    private OrderReturnGoodsAdapter adapter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new LinearLayout(activity);
        activity.setContentView(list);
        lines = new ArrayList<>();
        adapter = new OrderReturnGoodsAdapter(activity, lines, new TextView(activity), new TextView(activity), new CheckBox(activity));
    }

    /** A line of bulk at 2 and packs of packUnitQty at 20, with up to totalBulkQty to return. */
    private OrderReturnValue line(double bulk, int packs, int packUnitQty, double totalBulkQty) {
        OrderReturnValue value = new OrderReturnValue();
        value.setBulkPrice(2.0);
        value.setPackPrice(20.0);
        value.setBulkQty(bulk);
        value.setPackQty(packs);
        value.setPackUnitQty(packUnitQty);
        value.setTotalBulkQty(totalBulkQty);
        // The pay value is 2 per bulk plus 20 per pack, so line(3, 2, 12, 27) pays 2*3 + 20*2 = 46
        // and line(1, 0, 12, 1) pays 2.
        value.setPayValue(2.0 * bulk + 20.0 * packs);
        lines.add(value);
        return value;
    }

    private View row(int position, View convertView) {
        View row = adapter.getView(position, convertView, list);
        // A reused convertView is already in the layout, and adding a view that has a parent again
        // would throw.
        if (row.getParent() == null) {
            list.addView(row);
        }
        return row;
    }

    @Test
    public void bulkMinusStopsAtZeroForAFraction() {
        // Taking one from 0.5 would go below zero, so the quantity is expected to stay 0.5.
        OrderReturnValue value = line(0.5, 1, 12, 12.5);
        row(0, null).findViewById(R.id.item_frm_orderreturn_iv_blukMinus).performClick();
        assertEquals(0.5, value.getBulkQty(), 0);
    }

    @Test
    public void bulkPlusWithoutPackUnitAddsOneBulkAndNoPack() {
        // With packUnitQty 0 the plus raises bulk from 0 to 1 and leaves the packs at 0.
        OrderReturnValue value = line(0, 0, 0, 5);
        row(0, null).findViewById(R.id.item_frm_orderreturn_iv_bulkPlus).performClick();
        assertEquals(1.0, value.getBulkQty(), 0);
        assertEquals(0, value.getPackQty());
    }

    @Test
    public void typingTheDecimalPointFirstIsTakenAsZero() {
        OrderReturnValue value = line(1, 0, 12, 5);
        EditText bulk = row(0, null).findViewById(R.id.item_frm_orderreturn_edit_bulkQty);
        // Focus is given to the field before the text is set, as a user's typing would have it.
        bulk.requestFocus();
        bulk.setText(".");
        // A lone "." is read as 0.0, not rejected.
        assertEquals(0.0, value.getBulkQty(), 0);
    }

    @Test
    public void rebindingARowWithFocusInBulkLeavesTheNewLineAsItWas() {
        line(3, 2, 12, 27);
        OrderReturnValue next = line(1, 0, 12, 1);
        View row = row(0, null);
        // Row 0's bulk field holds 3 and has focus when the same view is rebound to the next line.
        row.findViewById(R.id.item_frm_orderreturn_edit_bulkQty).requestFocus();
        row(1, row);
        // Rebinding puts the next line's own values into the focused field, and they must not be
        // written back as an edit: bulk stays 1 and pay stays 2*1 + 20*0 = 2.
        assertEquals(1.0, next.getBulkQty(), 0);
        assertEquals(2.0, next.getPayValue(), 0);
    }

    @Test
    public void clearingTheNoteClearsItInTheLine() {
        OrderReturnValue value = line(1, 0, 12, 1);
        value.setNotes("破损");
        EditText note = row(0, null).findViewById(R.id.item_frm_orderreturn_edit_note);
        note.requestFocus();
        note.setText("");
        // Clearing the note gives an empty string in the line, not null.
        assertEquals("", value.getNotes());
    }
}
