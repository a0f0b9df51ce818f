package com.torvodor.yoop.zdb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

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
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("a focused box with text shows the button", edit.getCompoundDrawables()[2]);

        long t = SystemClock.uptimeMillis();
        float y = edit.getHeight() / 2f;
        Touch.send(edit, t, MotionEvent.ACTION_DOWN, 2, y);
        Touch.send(edit, t + 10, MotionEvent.ACTION_UP, 2, y);
        assertEquals("可口可乐", edit.getText().toString());

        float onButton = edit.getWidth() - edit.getPaddingRight() - 2;
        Touch.send(edit, t + 20, MotionEvent.ACTION_DOWN, onButton, y);
        Touch.send(edit, t + 30, MotionEvent.ACTION_UP, onButton, y);
        assertEquals("", edit.getText().toString());
        assertNull("an empty box hides the button", edit.getCompoundDrawables()[2]);
    }
}
