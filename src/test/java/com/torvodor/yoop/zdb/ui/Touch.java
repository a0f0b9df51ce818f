package com.torvodor.yoop.zdb.ui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * A finger drag for widget tests: down at fromY, moves in ten steps, up at toY.
 */
public final class Touch {
    private Touch() {
    }

    public static void drag(View view, float x, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        send(view, t, MotionEvent.ACTION_DOWN, x, fromY);
        for (int i = 1; i <= 10; i++) {
            send(view, t + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10);
        }
        send(view, t + 120, MotionEvent.ACTION_UP, x, toY);
    }

    static void send(View view, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
