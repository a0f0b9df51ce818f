package com.torvodor.yoop.zdb.ui.lrecyclerview.interfaces;

/**
 * Receives taps on a button inside a swipe menu.
 */
public interface OnSwipeMenuItemClickListener
{
    /**
     * @param closeable 可关闭的SwipeMenuLayout接口
     * @param adapterPosition RecyclerView的Position
     * @param menuPosition Menu的position
     * @param direction 侧滑菜单方向
     */
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
