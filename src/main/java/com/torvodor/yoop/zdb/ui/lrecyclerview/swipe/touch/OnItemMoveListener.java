package com.torvodor.yoop.zdb.ui.lrecyclerview.swipe.touch;

/**
 * Callback listener interface to notify an item being dragged is moved to a new position.
 */
public interface OnItemMoveListener
{


    /**
     * Moves the data item from fromPosition to toPosition while it is being dragged.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * 删除时移除对应数据
     *
     * @param position
     */
    void onItemDismiss(int position);


}
