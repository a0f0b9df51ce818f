/*
 * Screen callbacks: show a message, or report a successful order-status change.
 */
package com.torvodor.yoop.zdb.business.mg.mgpay.view;

public interface ToAccountsView {
    void showMesaage(String message);

    void changeOrderStatusSuccess();
}
