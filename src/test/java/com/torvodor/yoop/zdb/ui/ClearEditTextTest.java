/*
 * Checks ClearEditText's clear button in a bare activity: a tap at the box's left edge leaves the
 * text, and a tap 2 pixels left of the right padding clears it and hides the button.
 */
package com.torvodor.yoop.zdb.ui;

import static com.torvodor.yoop.zdb.start.StandIn.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClearEditTextTest {

    @Test
    public void clearButtonEmptiesTheBoxAndTapsOnTheTextDoNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClearEditText edit = new ClearEditText(activity);
        activity.setContentView(edit);
        edit.requestFocus();
        edit.setText("可口可乐");
        // Idling lets changes posted by the focus and text settings run before the drawable is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2 of getCompoundDrawables is the right-hand drawable, in the order left, top,
        // right, bottom.
        assertNotNull("a focused box with text shows the button", edit.getCompoundDrawables()[2]);

        // Both taps fall at the vertical middle of the box.
        float y = edit.getHeight() / 2f;
        tap(edit, 2, y);
        assertEquals("可口可乐", edit.getText().toString());

        tap(edit, edit.getWidth() - edit.getPaddingRight() - 2, y);
        assertEquals("", edit.getText().toString());
        assertNull("an empty box hides the button", edit.getCompoundDrawables()[2]);
    }
}
