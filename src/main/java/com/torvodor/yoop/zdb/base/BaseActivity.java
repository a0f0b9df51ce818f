/*
 * Activity base. onCreate registers each screen with ZdbActivityManager and onDestroy takes it out
 * of that manager's stack. setContentView calls the setStatusBar hook after the layout is set.
 * Each screen keeps its own stack of BaseFragments, whose top is the current one.
 */
package com.torvodor.yoop.zdb.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torvodor.commonutils.PermissionUtil;

import java.util.Stack;

/**
 * Base of the app's screens: registers each screen with {@link ZdbActivityManager}, keeps the
 * fragments shown on top of the screen in a stack, and colours the status bar.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Uses the runtime subclass's name, so each screen logs under its own tag.
     */
    public String TAG = getClass().getSimpleName();

    private final Stack<BaseFragment> stackFragments = new Stack<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZdbActivityManager.getInstance().pushActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Called after super.setContentView, so an override finds the content view already in
        // place.
        setStatusBar();
    }

    /**
     * Colours the status bar; screens override it for their own colour.
     */
    protected void setStatusBar() {
    }

    public Stack<BaseFragment> getStackFragments() {
        return stackFragments;
    }

    /**
     * The fragment on top of the stack, or null when none is shown.
     */
    public BaseFragment getCurrentFragment() {
        return stackFragments.isEmpty() ? null : stackFragments.peek();
    }

    /**
     * Puts the fragment on top of the stack, as the one now shown (a home tab reports itself when
     * it shows).
     */
    public void setCurrentFragment(BaseFragment fragment) {
        // Removing first keeps each fragment in the stack only once: showing A, B, then A again
        // leaves B under A.
        stackFragments.remove(fragment);
        stackFragments.push(fragment);
    }

    /**
     * Tells the user that a permission was refused and offers the app's system settings.
     */
    public void showPermissionSetDialog(Context context) {
        PermissionUtil.showPermissionSetDialog(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a manager without a stack; remove does nothing when this screen is
        // not in it.
        Stack<BaseActivity> activities = ZdbActivityManager.getInstance().getActivityStack();
        if (activities != null) {
            activities.remove(this);
        }
    }
}
