/*
 * Callbacks the join-application screen receives from MGMallPresenter.
 */
package com.torvodor.yoop.zdb.business.mg.mgmall.view;

public interface JoinApplyView {
    public void showMessage(String message);
    public void joinSeccess();

}
