package com.dorrafen.superpayment.ui.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrafen.page.PageIdentifier;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.utils.ViewWrapper;

/**
 * A page of the SDK's screens. The page builds its view in initView (or initViews) from one of
 * the SDK's layouts (setContentLayout) and finds its pieces with findView. Pages follow each other
 * in the screen's container (FragmentHostActivity): forwardFragment opens a page over this one,
 * back (or popFragment) returns to the one before.
 */
public abstract class BaseActivityFragment extends Fragment {

    private View contentView;

    /**
     * Builds the page's view.
     */
    public void initView() {
    }

    /**
     * The same step as initView, under the name some pages use.
     */
    public void initViews() {
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initViews();
        return contentView;
    }

    protected void setContentLayout(int layout) {
        contentView = ViewWrapper.inflate(getContext(), layout, null, false);
    }

    public View findView(int id) {
        return contentView.findViewById(id);
    }

    public String getResString(int id) {
        return ResStrings.getString(id);
    }

    public String getStringRes(int id) {
        return getResString(id);
    }

    public int getResColor(int id) {
        return ResColors.getColor(id);
    }

    /**
     * Opens the page over this one; back returns here, and the page's result (setResultCode)
     * comes here.
     */
    public void forwardFragment(Fragment page) {
        if (getFragmentManager() == getActivity().getSupportFragmentManager()) {
            page.setTargetFragment(this, 0);
        }
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(FragmentHostActivity.CONTAINER, page)
                .addToBackStack(page.getClass().getName())
                .commit();
    }

    public void startFragment(Fragment page) {
        forwardFragment(page);
    }

    /**
     * Back to the page before; the first page closes the screen.
     */
    public void popFragment() {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Back to the last page of the given class; to the screen's first page when none is open.
     */
    public void navigateTo(PageIdentifier page) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        String name = page.getPageClass().getName();
        for (int i = manager.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (name.equals(manager.getBackStackEntryAt(i).getName())) {
                manager.popBackStack(name, 0);
                return;
            }
        }
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * The page's result, for the page that opened it (onActivityResult).
     */
    public void setResultCode(int resultCode) {
        Fragment opener = getTargetFragment();
        if (opener != null) {
            opener.onActivityResult(getTargetRequestCode(), resultCode, null);
        }
    }

    /**
     * Called on back; true when the page has handled it.
     */
    public boolean handleBackPressed() {
        return false;
    }
}
