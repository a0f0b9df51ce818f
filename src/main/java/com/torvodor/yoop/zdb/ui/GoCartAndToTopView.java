/*
 * A floating control with a back-to-top button, a cart button with a count label, and a
 * current/total page indicator. initView attaches it to a scrollable view, which it keeps in
 * mView. Touch events on that view, and scroll-state callbacks from a ListView or RecyclerView, go
 * through setShowType. Moving or flinging swaps the back-to-top button for the page indicator, and
 * the button comes back when scrolling stops. The back-to-top click scrolls whatever type mView
 * holds to its start, so initView must be called before that button does anything.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;

public class GoCartAndToTopView extends LinearLayout implements View.OnTouchListener {
    public static final String TAG = GoCartAndToTopView.class.getSimpleName();
    /**
     * Modes for initView choosing which button groups are visible.
     */
    public static final int TO_TOP = 1;
    public static final int GO_CART = 2;
    public static final int BOTH = 3;

    private ImageButton mViewToTop;
    private ImageButton mViewGoCart;
    private LinearLayout mViewShowPage;
    private TextView mViewCurrentPage;
    private TextView mViewTotalPage;
    private TextView mViewCartTotal;

    private RelativeLayout mViewGoCartRl;
    private RelativeLayout mViewToToptRl;

    private Context mContext;
    /**
     * -1 means the total page count is unknown; in that state setShowType keeps the back-to-top
     * button instead of showing the page indicator.
     */
    private int mTotalPage = -1;
    /**
     * Shares the value 2 with GO_CART. setShowType treats it as the page indicator, while passing
     * 2 to initView selects cart-only.
     */
    public static final int SHOW_CURRENT_PAGE = 2;


    public ImageButton getmViewGoCart() {
        return mViewGoCart;
    }

    public void setmViewGoCart(ImageButton mViewGoCart) {
        this.mViewGoCart = mViewGoCart;
    }

    public GoCartAndToTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setFocusable(true);
        View view = LayoutInflater.from(context).inflate(
                R.layout.gocart_and_showpage_view, null);
        mViewToTop = (ImageButton) view.findViewById(R.id.show_to_top);
        mViewShowPage = (LinearLayout) view.findViewById(R.id.show_page);
        mViewCurrentPage = (TextView) view.findViewById(R.id.current_page);
        mViewTotalPage = (TextView) view.findViewById(R.id.total_page);
        mViewGoCart = (ImageButton) view.findViewById(R.id.go_cart);

        mViewCartTotal = (TextView) view.findViewById(R.id.cart_total);

        mViewGoCartRl = (RelativeLayout) view.findViewById(R.id.go_cart_rl);
        mViewToToptRl = (RelativeLayout) view.findViewById(R.id.to_top_rl);
        init();
        addView(view);
    }

    /**
     * The scrollable target set by initView. While it is null, or a type not checked below, the
     * back-to-top click does nothing.
     */
    private View mView;

    private void init() {
        // 去购物车
        mViewGoCart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // 返回顶部
        mViewToTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lists, grids and RecyclerView animate to position 0, while ScrollView jumps to
                // its top through fullScroll.
                if (mView instanceof ListView) {
                    ListView listview = (ListView) mView;
                    listview.smoothScrollToPosition(0);
                } else if (mView instanceof ScrollView) {
                    ScrollView scrollView = (ScrollView) mView;
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                }else if (mView instanceof GridView) {
                    GridView gridview = (GridView) mView;
                    gridview.smoothScrollToPosition(0);
                }else if (mView instanceof RecyclerView) {
                    RecyclerView recyclerView = (RecyclerView) mView;
                    recyclerView.smoothScrollToPosition(0);
                }
            }
        });
    }

    public TextView getCartCountText() {
        return mViewCartTotal;
    }



    /**
     * Any exception from setting the text is printed and swallowed, so the caller is never
     * interrupted.
     */
    public void setCurrentPage(int currentPage) {
        try {
            mViewCurrentPage.setText(String.valueOf(currentPage));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTotalPage(int totalPage) {
        mTotalPage = totalPage;
        mViewTotalPage.setText(String.valueOf(mTotalPage));
    }

    public void initView(View needScrollView, int mode) {
        // Registering this as the touch listener lets onTouch switch between the indicator and the
        // back-to-top button while the user drags.
        this.mView = needScrollView;
        mView.setLongClickable(true);
        mView.setOnTouchListener(this);
        if (mView instanceof ListView) {
            final ListView listView = (ListView) mView;
            // This replaces any scroll listener already on the list. A fling shows the page
            // indicator and idle restores back-to-top. Touch-scroll is left to onTouch.
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view,
                                                 int scrollState) {
                    switch (scrollState) {
                        case SCROLL_STATE_FLING:
                            setShowType(SHOW_CURRENT_PAGE);
                            break;
                        case SCROLL_STATE_IDLE:
                            setShowType(TO_TOP);
                            break;
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem,
                                     int visibleItemCount, int totalItemCount) {

                }
            });
        } else if (mView instanceof ScrollView) {
            final ScrollView scroll = (ScrollView) mView;
            scroll.fling(getScrollY());
        } else if (mView instanceof ScrollView) {
            final ScrollView scroll = (ScrollView) mView;
            scroll.fling(0);
        }else if (mView instanceof RecyclerView) {
            final RecyclerView recyclerView = (RecyclerView) mView;
            // Settling (momentum after release) shows the page indicator and idle restores
            // back-to-top; dragging is handled by onTouch.
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            setShowType(SHOW_CURRENT_PAGE);
                            break;
                        case RecyclerView.SCROLL_STATE_IDLE:
                            setShowType(TO_TOP);
                            break;
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        }
        // INVISIBLE keeps the hidden group's space, so the visible button keeps its position. BOTH
        // and any unknown mode show both groups.
        switch (mode) {
            case TO_TOP:
                mViewToToptRl.setVisibility(View.VISIBLE);
                mViewGoCartRl.setVisibility(View.INVISIBLE);
                break;
            case GO_CART:
                mViewToToptRl.setVisibility(View.INVISIBLE);
                mViewGoCartRl.setVisibility(View.VISIBLE);
                break;
            case BOTH:
            default:
                mViewToToptRl.setVisibility(View.VISIBLE);
                mViewGoCartRl.setVisibility(View.VISIBLE);
                break;

        }
    }

    private void setShowType(int mode) {
        switch (mode) {
            case SHOW_CURRENT_PAGE:
                if (mTotalPage == -1) {
                    mViewShowPage.setVisibility(View.GONE);
                    mViewToTop.setVisibility(View.VISIBLE);
                } else {
                    mViewShowPage.setVisibility(View.VISIBLE);
                    mViewToTop.setVisibility(View.GONE);
                }
                break;
            case TO_TOP:
            default:
                mViewShowPage.setVisibility(View.GONE);
                mViewToTop.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Only ACTION_MOVE shows the page indicator; down, up, cancel and every other action bring
        // back back-to-top.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                setShowType(SHOW_CURRENT_PAGE);
                break;
            default:
                setShowType(TO_TOP);
                break;
        }
        // Returning false leaves the event unconsumed, so the scrolled view still handles its own
        // scrolling.
        return false;
    }
}
