/*
 * Shows a pull-to-refresh list of MG mall entries and lets the user search, open order history,
 * open an entry's home page, or swipe a row to exit that mall. onResume and onRefresh both show
 * the shared progress dialog and call presenter.search(searchKey). Results come back through
 * showMGDataList, which closes the dialog, replaces the adapter's data and stops the refresh
 * spinner. The exit flow passes mRestTime to ExitMGMallDialog. The dialog's time callback can
 * start a one-second scheduler that counts mRestTime down, so a later dialog receives the time
 * still remaining.
 */
package com.torvodor.yoop.zdb.business.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.base.recyclerviewadapter.BaseSingleAdapter;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.home.ui.HomeMGMallView;
import com.torvodor.yoop.zdb.business.mg.mghome.MGHomeActivity;
import com.torvodor.yoop.zdb.business.mg.mgmall.ExitMGMallDialog;
import com.torvodor.yoop.zdb.business.mg.mgmall.MGSearchActivity;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MGMallInfo;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.SearchMGResponse;
import com.torvodor.yoop.zdb.business.mg.mgmall.presenter.MGMallPresenter;
import com.torvodor.yoop.zdb.business.mg.mgorder.view.TradeAreaOrderActivity;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.ui.EasySwipeMenuLayout;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import framework.utils.bitmapcache.BitmapCacheManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 首页 MG商圈 fragment
 */

public class HomeMGMallFragment extends BaseFragment implements HomeMGMallView, View.OnTouchListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * 获取搜索框的输入内容
     */
    @BindView(R.id.homemgmall_edit_mgname)
    ClearEditText edit_mgname;
    @BindView(R.id.homemgmall_linlauout_search)
    LinearLayout linlauout_search;
    /**
     * MG订单的点击事件
     */
    @BindView(R.id.homemgmall_linlayout_order)
    LinearLayout linlayout_order;
    /**
     * 内容列表
     */
    @BindView(R.id.homemgmall_recyclerview)
    RecyclerView homemgmall_recyclerview;
    /**
     * Pulling this down calls onRefresh; the spinner is only stopped in showMGDataList.
     */
    @BindView(R.id.homemgmall_swiperefreshlayout)
    SwipeRefreshLayout homemgmall_swiperefreshlayout;

    /**
     * Adapter built in initUi over list_mginfo; later loads swap its contents through setNewData.
     */
    private BaseSingleAdapter<MGMallInfo> mgSearchAdapter;

    private final String TAG = HomeMGMallFragment.class.getName();

    //搜索的内容
    private String searchKey = "";
    /**
     * Starts as the adapter's backing list; showMGDataList reassigns it to each response's result,
     * and item clicks read from it by adapter position.
     */
    private List<MGMallInfo> list_mginfo = new ArrayList<>();

    /**
     * Empty view the adapter shows when it has no rows, for example after setNewData(null).
     */
    private View notDataView;

    /**
     * 适配器的数据获取方式接口 协议层
     */
    private MGMallPresenter presenter;
    /**
     * Single-thread scheduler that ticks mRestTime; it is shut down before a new one starts, when
     * the exit menu is tapped, and in onDestroy.
     */
    private ScheduledExecutorService mNewScheduledThreadPool;
    /**
     * Remaining wait handed to ExitMGMallDialog; -1 means none. If the dialog reports time(60),
     * this becomes 60 and drops by one per second, so it is 57 after three more ticks.
     */
    private int mRestTime = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_homemgmall, container, false);
        // onTouch always returns true, so touches on empty parts of this root are consumed and do
        // not reach views behind the fragment.
        view.setOnTouchListener(this);
        // Binding must come before initUi and initListener, which use the bound fields.
        ButterKnife.bind(this, view);
        initUi();
        // Creates the presenter that onResume and onRefresh depend on, so it must run before the
        // fragment resumes.
        initData();
        initListener();
        return view;
    }

    private void initUi() {
        //代码设置刷新视图
        homemgmall_swiperefreshlayout.setProgressBackgroundColorSchemeResource(R.color.color_ffffff);
        homemgmall_swiperefreshlayout.setColorSchemeResources(R.color.color_ec4a3c);
        // convertCallback runs for each visible row and fills it from that item's MgInfo
        // (getOperattr).
        mgSearchAdapter = new BaseSingleAdapter<MGMallInfo>(R.layout.item_mgmall, list_mginfo) {
            @Override
            public void convertCallback(final BaseViewHolder helper, MGMallInfo item) {
                //获取logo
                ImageView image_logo = (ImageView) helper.getView(R.id.item_mgmall_image_logo);
                //获取MG名字
                TextView text_mgname = (TextView) helper.getView(R.id.item_mgmall_text_mgname);
                //获取热销标识符
                ImageView image_hot = (ImageView) helper.getView(R.id.item_mgmall_image_hot);
                //获取是否新品
                ImageView image_new = (ImageView) helper.getView(R.id.item_mgmall_image_new);
                //获取商户数量
                TextView text_venderqty = (TextView) helper.getView(R.id.item_mgmall_text_venderqty);
                //获取广域商圈或者局域商圈
                TextView text_wideareaflag = (TextView) helper.getView(R.id.item_mgmall_text_wideareaflag);
                //获取MG简介
                TextView text_intro = (TextView) helper.getView(R.id.item_mgmall_text_intro);
                //获取申请按钮
                Button button_action = (Button) helper.getView(R.id.item_mgmall_button_action);

                //设置图片--mg的图片-
                final MgInfo mgInfo = item.getOperattr();

                // The cancel button only closes the row's swipe menu.
                helper.getView(R.id.right_menu_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) helper.getView(R.id.item_mgmall_es);
                        easySwipeMenuLayout.resetStatus();
                    }
                });


                // The exit button needs both the row's MgInfo and the session organisation's
                // manager mobile before it opens ExitMGMallDialog.
                helper.getView(R.id.right_menu_exit).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mgInfo == null) {
                            return;
                        }
                        // An empty or null mobile shows the toast below instead of opening the
                        // dialog.
                        final String managerMobile = Session.getInstance().getOrg().getManagermobile();
                        if (!TextUtils.isEmpty(managerMobile)) {
                            EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) helper.getView(R.id.item_mgmall_es);
                            easySwipeMenuLayout.resetStatus();
                            // The current mRestTime is passed so the dialog can continue a wait
                            // that is still counting down.
                            ExitMGMallDialog exitMGMallDialog = new ExitMGMallDialog(getActivity(), managerMobile, mgInfo.getMgid(), mRestTime);
                            exitMGMallDialog.show();
                            // Stopping the scheduler freezes mRestTime while the dialog is open;
                            // counting resumes only when the dialog reports a new time.
                            if (mNewScheduledThreadPool != null) {
                                mNewScheduledThreadPool.shutdownNow();
                            }
                            exitMGMallDialog.setExitMGMallCallback(new ExitMGMallDialog.ExitMGMallCallback() {
                                @Override
                                public void callback(boolean isSuccess, String msg) {
                                    showMessage(msg);
                                    if (isSuccess) {
                                        // getAdapterPosition is read when the callback fires, so
                                        // the row is found by its current position, not the one it
                                        // had when bound.
                                        mgSearchAdapter.remove(helper.getAdapterPosition());
                                        mgSearchAdapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void time(int restTime) {
                                    // Hides the keyboard twice: through closeInput for the focused
                                    // view, then through the decor view's token in case nothing
                                    // has focus.
                                    closeInput();
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (imm != null) {
                                        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                                    }
                                    // A positive time restarts the countdown from that value; zero
                                    // or less resets to -1.
                                    if (restTime > 0) {
                                        mRestTime = restTime;
                                        startCountdown();
                                    } else {
                                        mRestTime = -1;
                                    }
                                }
                            });


                        } else {
                            ToastShow.showToast(getActivity(), "管理员手机号为空!", 2000);
                        }

                    }
                });
                // Rows without MgInfo get no new view values.
                if (mgInfo != null) {
                    // The logo URL comes from FileServiceUtil; img_area_default shows until it
                    // loads or if it fails.
                    DisplayImageUtils.display(FileServiceUtil.getImgUrl(mgInfo.getLogo(), null, 0), image_logo, R.drawable.img_area_default);
                    text_mgname.setText(mgInfo.getAliasname());
                    text_venderqty.setText(mgInfo.getDealernum() + "家");
                    // The "new" badge shows only when newflag is 1.
                    if (item.getNewflag() == 1) {
                        image_new.setVisibility(View.VISIBLE);
                    } else {
                        image_new.setVisibility(View.GONE);
                    }
                    // wideareaflag 0 shows the local-area label and 1 the wide-area label; any
                    // other value leaves the text as it was.
                    if (item.getWideareaflag() == 0) {
                        text_wideareaflag.setText("局域商圈");
                    } else if (item.getWideareaflag() == 1) {
                        text_wideareaflag.setText("广域商圈");
                    }
                    // The hot badge shows only when scaleflag is 1.
                    if (item.getScaleflag() == 1) {
                        image_hot.setVisibility(View.VISIBLE);
                    } else {
                        image_hot.setVisibility(View.GONE);
                    }

                    // A blank intro is replaced by a fixed placeholder text.
                    if (StringUtil.isBlank(mgInfo.getIntro())) {
                        text_intro.setText("主人比较懒，还没有编辑简介~");
                    } else {
                        text_intro.setText(mgInfo.getIntro());
                    }
                    // joinflag 2 is the state in which item clicks show the "applying" toast; the
                    // action button shows only in that state.
                    if (item.getJoinflag() == 2) {
                        button_action.setVisibility(View.VISIBLE);
                    } else {
                        button_action.setVisibility(View.GONE);
                    }
                }
            }
        };
        /**
         布局类型 线性的
         */
        homemgmall_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turns on swipe support in the adapter so rows can reveal the cancel/exit menu.
        mgSearchAdapter.enableSwipeItem();
        /**
         *  适配数据
         */
        homemgmall_recyclerview.setAdapter(mgSearchAdapter);
        /**
         缺省图片属性
         */
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.mgmall_view_emptyview, (ViewGroup) homemgmall_recyclerview.getParent(), false);
        // Registered after setAdapter; it shows whenever the adapter has no data.
        mgSearchAdapter.setEmptyView(notDataView);
    }

    /**
     * getCurrentFocus may return null when nothing has focus, in which case the keyboard is not
     * hidden here; it is only reached from the dialog's time callback.
     */
    private void closeInput() {
        // Hides the search field's cursor as well as the keyboard.
        edit_mgname.setCursorVisible(false);
        // The input manager comes from the static BitmapCacheManager.mContext, not from the
        // activity.
        InputMethodManager im = (InputMethodManager) BitmapCacheManager.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getActivity().getCurrentFocus();
        if (focus != null) {
            im.hideSoftInputFromWindow(focus.getApplicationWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initData() {
        presenter = new MGMallPresenter(this);
    }

    /**
     * Creates a fresh single-thread scheduler on each call; the previous one is stopped first.
     */
    private void startCountdown() {
        if (mNewScheduledThreadPool != null) {
            mNewScheduledThreadPool.shutdownNow();
        }
        // A new pool is needed each time because a pool that has been shut down cannot take new
        // tasks.
        mNewScheduledThreadPool = Executors.newScheduledThreadPool(1);
        // 第二个参数为首次执行的延时时间，第三个参数为定时执行的间隔时间
        mNewScheduledThreadPool.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {

                // Runs on the scheduler thread; with an initial delay of 0 the first decrement
                // happens right away, then once every 1000 ms.
                mRestTime--;

            }
        }, 0, 1000, TimeUnit.MILLISECONDS);

    }

    /**
     * Wires pull-to-refresh, the keyboard search action, the order entry and row clicks.
     */
    private void initListener() {
        //swiperefreshlayout 监听下拉刷新
        homemgmall_swiperefreshlayout.setOnRefreshListener(this);

        /**
         * 监听输入的键盘
         */
        edit_mgname.setOnEditorActionListener(new TextView.OnEditorActionListener(
        ) {
            // Only IME_ACTION_SEARCH opens MGSearchActivity, with the trimmed field text under
            // "searchKey". Returning false lets the default editor action handling run as well.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 1 当EditText绑定为search时 1.1 获取输入法键盘对应的imeOptions值为3
                // 1.2
                // 通过对比，判断是否为用户真正输入完毕的动作 （此处为输入完搜索按键）
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 2 点该事件时要做的事情（此处为跳转到搜索）

                    // 把要传递的参数放到 Bundle
                    Intent intent = new Intent(getActivity(), MGSearchActivity.class);
                    Bundle bundle = new Bundle();
                    // 将value 放到bundle 根据key 取出对应 的value
                    bundle.putString("searchKey", edit_mgname.getText().toString().trim());
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                    // 3 当点完搜索后对应的事件（此处为隐藏输入法键盘）
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard's current state rather than forcing it
                    // hidden.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                }
                // 4 返回false
                return false;
            }
        });
        linlayout_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 把要传递的参数放到 Bundle
                Bundle bundle = new Bundle();
                // The order screen is always opened with the fixed mgId 0, not a row's id.
                bundle.putInt("mgId", 0);
                Intent intent = new Intent(getActivity(), TradeAreaOrderActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Row taps: joinflag 2 only shows a toast; otherwise a row with MgInfo opens
        // MGHomeActivity with that MgInfo as the serializable "mgInfo" extra.
        homemgmall_recyclerview.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        /*条目的点击事件*/
        /*传递参数*/
                MGMallInfo mgMallInfo = list_mginfo.get(position);
                if (mgMallInfo != null) {
                    if (mgMallInfo.getJoinflag() == 2) {
                        ToastShow.showToast(getActivity(), "正在申请中", Toast.LENGTH_SHORT);
                    } else {
                        //实例化mgInfo
                        MgInfo mgInfo = list_mginfo.get(position).getOperattr();
                        if (mgInfo != null) {
                            Intent intent = new Intent(getActivity(), MGHomeActivity.class);
                            // 把要传递的参数放到 Bundle
                            Bundle bundle = new Bundle();
                            // 将value 放到bundle 根据key 取出对应 的value
                            bundle.putSerializable("mgInfo", mgInfo);
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                        }
                    }
                }

            }
        });
    }

    @Override
    public void showMessage(String error) {
        // Every message, success or error, is shown as a toast lasting 2000 ms.
        ToastShow.showToast(getActivity(), error, 2000);
    }


    /*
    * searchMG
    * */
    @Override
    public void showMGDataList(SearchMGResponse response) {
        // Closes the progress dialog opened by onResume or onRefresh.
        Base.getInstance().closeProgressDialog();
        // The field now points at the response list, so later position lookups read the same data
        // the adapter shows.
        list_mginfo = response.getResult();
        // Turns load-more back on after onRefresh turned it off.
        mgSearchAdapter.setEnableLoadMore(true);
        //结束刷新
        homemgmall_swiperefreshlayout.setRefreshing(false);

        // A null or empty result clears the adapter with setNewData(null), which brings up the
        // empty view.
        if (list_mginfo != null && list_mginfo.size() > 0
                ) {
            //返回数据不为空，加载数据，隐藏空提示
            mgSearchAdapter.setNewData(list_mginfo);

        } else {
            //返回数据为空，显示空提示，移除所有数据
            mgSearchAdapter.setNewData(null);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every resume, using whatever searchKey currently holds.
        Base.getInstance().showProgressDialog(getActivity());
        presenter.search(searchKey);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown thread so it does not keep running after the fragment is gone.
        if (mNewScheduledThreadPool != null) {
            mNewScheduledThreadPool.shutdownNow();
        }
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Consumes every touch on the root view that child views do not handle.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Load-more stays off until showMGDataList turns it back on.
        mgSearchAdapter.setEnableLoadMore(false);
        //初始化参数
        searchKey = "";
        // Reloads with the search key reset to empty.
        Base.getInstance().showProgressDialog(getActivity());
        presenter.search(searchKey);
    }
}
