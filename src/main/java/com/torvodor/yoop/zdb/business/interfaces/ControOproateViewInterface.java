/*
 * Callback contract for controlling a view from a number and a position.
 */
package com.torvodor.yoop.zdb.business.interfaces;

public interface ControOproateViewInterface {
    void controlOperateView(int number, int position);
}
