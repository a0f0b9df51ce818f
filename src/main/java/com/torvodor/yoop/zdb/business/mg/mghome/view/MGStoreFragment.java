/*
 * Shows a searchable, paged list of supplier stores for the MgInfo passed in through the fragment
 * arguments. onCreateView binds the views, reads the MgInfo, builds the adapter and wires the
 * listeners; onActivityCreated then creates the presenter and loads page one. A search, a
 * pull-to-refresh or a returned search word all restart at page one through doSearch, while
 * scrolling to the list end asks for the next page through onLoadMoreRequested. The presenter
 * answers through showStoreList or showMesaage, which close the progress dialog, stop the refresh
 * spinner, re-enable load-more, and either fill the list or roll back a failed page. Tapping a row
 * opens that supplier's page with the MgInfo's id and name attached.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.base.recyclerviewadapter.BaseSingleAdapter;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierInfoBean;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierRequest;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierResponse;
import com.torvodor.yoop.zdb.business.mg.mgstore.presenter.MGSupplierPresenter;
import com.torvodor.yoop.zdb.business.mg.mgstore.view.SupplierActivity;
import com.torvodor.yoop.zdb.business.persional.BeeMoneyActivity;
import com.torvodor.yoop.zdb.ui.GoCartAndToTopView;
import com.torvodor.yoop.zdb.ui.RecycleViewDivider;
import com.torvodor.yoop.zdb.ui.SearchScanBar;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.ArrayList;
import java.util.List;

//商城首页中的店铺界面
public class MGStoreFragment extends BaseFragment implements MGStoreView, View.OnTouchListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.fragment_mgstore_searchscanbar)
    SearchScanBar mgstore_searchscanbar;
    @BindView(R.id.fragment_mgstore_recyclerview)
    RecyclerView fragment_mgstore_recyclerview;
    @BindView(R.id.fragment_mgstore_gocart)
    GoCartAndToTopView fragment_mgstore_gocart;
    @BindView(R.id.fragment_mgstore_swiperefreshlayout)
    SwipeRefreshLayout sr_freshlayout;
    private View notDataView;
    /**
     * Adapter over the store rows: page one replaces its data with setNewData, and later pages
     * append through addData.
     */
    private BaseSingleAdapter<SupplierInfoBean> venderInfoBeanBaseSingleAdapter;
    private final String TAG = "MGStoreFragment";
    /**
     * The click handler reads the tapped row from this list by position.
     */
    private List<SupplierInfoBean> list_vib = new ArrayList<>();
    private MGSupplierPresenter mgVenderPresenter;
    /**
     * Created once by setRequest and then reused, with its page number and search word overwritten
     * before each call.
     */
    private SupplierRequest request;
    private MgInfo mgInfo;
    /**
     * pageNum is the page last requested: it starts at 1, each search resets it, and each
     * load-more raises it by one.
     */
    private int pageSize = 10, pageNum = 1;
    private String searchWord = "";
    /**
     * Total record count from the last response; load-more stops once the adapter holds this many
     * rows.
     */
    private long total_counter = 0;
    private int mCurrentCounter = 0;
    /**
     * Passed to loadMoreEnd; false keeps the end-of-list footer visible rather than hiding it.
     */
    private boolean mLoadMoreEndGone=false;
    @BindView(R.id.fragment_mgstore_beelayout)
    RelativeLayout fragment_mgstore_beelayout;
    @BindView(R.id.fragment_mgstore_beeimage)
    ImageView fragment_mgstore_beeimage;
    @BindView(R.id.fragment_mgstore_closebee)
    ImageView fragment_mgstore_closebee;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mgstore, container,false);
        view.setOnTouchListener(this);
        // Views must be bound before initUi and initListener use them.
        ButterKnife.bind(this, view);
        // receiveData runs before the adapter exists, so a missing MgInfo only shows a toast;
        // showMesaage skips the refresh and paging reset while the adapter is null.
        receiveData();
        initUi();
        initListener();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page is requested only after the views and adapter exist, since the response
        // handlers update them.
        initData();
    }

    private void receiveData(){
        Bundle bundle = getArguments();
        if(bundle!=null){
            // The MgInfo arrives serialized under "key_mginfo"; setRequest and the row click both
            // read its id, so every request depends on it.
            mgInfo = (MgInfo) bundle.getSerializable("key_mginfo");
        }
        if(mgInfo==null){
            showMesaage("获取商圈信息失败!");
        }
    }

    private void initUi() {
        //初始化下拉刷新
        sr_freshlayout.setProgressBackgroundColorSchemeResource(R.color.color_ffffff);
        sr_freshlayout.setColorSchemeResources(R.color.color_ec4a3c);
        //初始化emptyview
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.layout_view_emptyview, (ViewGroup) fragment_mgstore_recyclerview.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.emptyview_tv_norecord)).setText("没有找到符合条件的供应商");
        mgstore_searchscanbar.getEditTextView().setHint("店铺名称/助记码");
        mgstore_searchscanbar.getRightImageView().setVisibility(View.GONE);
        fragment_mgstore_gocart.initView(fragment_mgstore_recyclerview,1);
        venderInfoBeanBaseSingleAdapter = new BaseSingleAdapter<SupplierInfoBean>(R.layout.item_store,list_vib) {
            @Override
            public void convertCallback(BaseViewHolder helper, SupplierInfoBean item) {
                ImageView image_logo = (ImageView) helper.getView(R.id.item_store_image_logo);
                TextView text_ename = (TextView) helper.getView(R.id.item_store_text_ename);
                ImageView image_rpactmark = (ImageView) helper.getView(R.id.item_store_image_rpactmark);
                LinearLayout linlayout_sendMoney = (LinearLayout) helper.getView(R.id.item_store_linlayout_sendMoney);
                TextView text_sendMoney = (TextView) helper.getView(R.id.item_store_text_sendMoney);

                TextView text_itemCount = (TextView) helper.getView(R.id.item_store_text_itemCount);

                LinearLayout layout_prom = (LinearLayout) helper.getView(R.id.item_store_layout_prom);
                TextView text_promcount = (TextView) helper.getView(R.id.item_store_text_promcount);

                ImageView image_cooperation = (ImageView) helper.getView(R.id.item_store_image_cooperation);
                ImageView image_payment = (ImageView) helper.getView(R.id.item_store_image_payment);

                ImageView image_redpacket = (ImageView) helper.getView(R.id.item_store_image_redpacket);
                TextView text_businessScope = (TextView) helper.getView(R.id.item_store_text_businessScope);
                TextView text_contact = (TextView) helper.getView(R.id.item_store_text_contact);
                TextView text_contactMobile = (TextView) helper.getView(R.id.item_store_text_contactMobile);
                TextView text_address = (TextView) helper.getView(R.id.item_store_text_address);
                if(item!=null){
                    String picUrl = FileServiceUtil.getImgUrl(item.getElogo(), null, 0);
                    DisplayImageUtils.display(picUrl,image_logo, R.drawable.logo_store);
                    text_ename.setText(item.getEname());

                    // A minimum delivery sum of 0 hides the row; any other value is shown
                    // formatted.
                    if(item.getMindeliversum()==0){
                        linlayout_sendMoney.setVisibility(View.GONE);
                    }else{
                        linlayout_sendMoney.setVisibility(View.VISIBLE);
                        text_sendMoney.setText(FormatUtil.formatDoubleValueUselessZero(item.getMindeliversum()));
                    }

                    text_itemCount.setText(String.valueOf(item.getGoodscount()));

                    // A zero or negative promotion count hides the promotion block; a count of 3
                    // shows "3".
                    if(item.getPromcount()<=0){
                        layout_prom.setVisibility(View.GONE);
                    }else{
                        layout_prom.setVisibility(View.VISIBLE);
                        text_promcount.setText(String.valueOf(item.getPromcount()));
                    }

                    //合作标识暂时不显示
                    image_cooperation.setVisibility(View.GONE);
                    if(item.getCoopmark()==1){
                        //true合作过
                        image_cooperation.setBackgroundResource(R.drawable.supplier_icon_cooperation);
                    }else{
                        //false未合作过
                        image_cooperation.setBackgroundResource(R.drawable.supplier_icon_not_cooperation);
                    }
                    // Paymark, supportrpact and redpackmark each show their icon only for the
                    // value 1; any other value hides it.
                    if(item.getPaymark()==1){
                        image_payment.setVisibility(View.VISIBLE);
                    }else{
                        image_payment.setVisibility(View.GONE);
                    }
                    if(item.getSupportrpact()==1){
                        image_rpactmark.setVisibility(View.VISIBLE);
                    }else{
                        image_rpactmark.setVisibility(View.GONE);
                    }
                    if(item.getRedpackmark()==1){
                        image_redpacket.setVisibility(View.VISIBLE);
                        image_redpacket.setImageResource(R.drawable.supplier_icon_red);
                    }else{
                        image_redpacket.setVisibility(View.GONE);
                    }
                    text_contact.setText("联系方式: "+item.getContact());
                    text_contactMobile.setText(item.getContactmobile());
                    text_address.setText("地址: "+item.getAddress());
                    // Blank intro text falls back to a grey placeholder, and real text uses the
                    // darker colour; the colour is set each time because rows are recycled.
                    if(StringUtil.isBlank(item.getEintro())){
                        text_businessScope.setTextColor(getResources().getColor(R.color.color_999999));
                        text_businessScope.setText("卖家比较懒,暂无介绍~");
                    }else{
                        text_businessScope.setTextColor(getResources().getColor(R.color.color_585858));
                        text_businessScope.setText(item.getEintro());
                    }
                }
            }
        };
        // The adapter shows this view whenever its data is empty, for example after page one
        // returns no rows.
        venderInfoBeanBaseSingleAdapter.setEmptyView(notDataView);
        // Hooks this fragment's onLoadMoreRequested to scrolling near the end of the list.
        venderInfoBeanBaseSingleAdapter.setOnLoadMoreListener(this, fragment_mgstore_recyclerview);

        fragment_mgstore_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragment_mgstore_recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1,getResources().getColor(R.color.color_d9d9d9)));
        fragment_mgstore_recyclerview.setAdapter(venderInfoBeanBaseSingleAdapter);
        mCurrentCounter = venderInfoBeanBaseSingleAdapter.getData().size();
    }

    private void initData() {
        // The presenter is given this fragment as its MGStoreView, so its results come back
        // through showStoreList and showMesaage.
        mgVenderPresenter = new MGSupplierPresenter(this);
        //加载第一页数据
        doSearch();
    }

    private void doSearch(){
        // The dialog is closed by showStoreList or showMesaage, whichever the presenter calls.
        Base.getInstance().showProgressDialog(getActivity());
        // Every fresh search restarts at page one, so showStoreList replaces the list instead of
        // appending to it.
        pageNum = 1;
        setRequest();
        mgVenderPresenter.searchMerchant(request);
    }

    private void initListener() {
        sr_freshlayout.setOnRefreshListener(this);
        //搜索按钮
        mgstore_searchscanbar.getEditTextView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter or Search triggers a search. A key press also sends a
                // key-up, so this check makes one press search once.
                if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)&& event.getAction() == KeyEvent.ACTION_DOWN) {
                    //关闭键盘
                    ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                    //调用搜索操作
                    searchWord = mgstore_searchscanbar.getEditTextView().getText().toString().trim();
                    doSearch();
                }
                // Returning false lets the edit text still handle the key as usual.
                return false;
            }
        });

        fragment_mgstore_recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the list shared with the adapter, so the tapped row and the
                // bean match.
                SupplierInfoBean supplierInfoBean = list_vib.get(position);
                if(supplierInfoBean!=null){
                    // The bean is tagged with the MgInfo's id and alias name before being passed
                    // to SupplierActivity, serialized under "key_supplierinfo".
                    supplierInfoBean.setMgid(mgInfo.getMgid());
                    supplierInfoBean.setMgName(mgInfo.getAliasname());
                    Intent intent = new Intent(getActivity(), SupplierActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key_supplierinfo",supplierInfoBean);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }
            }
        });

        fragment_mgstore_closebee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the layout; nothing in this fragment shows it again.
                fragment_mgstore_beelayout.setVisibility(View.GONE);
            }
        });

        fragment_mgstore_beeimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BeeMoneyActivity.class);
                startActivity(intent);
            }
        });

    }

    private void setRequest(){
        // Reuses one request object. mgInfo must be non-null here, since its id is read on every
        // call.
        if(request==null){
            request = new SupplierRequest();
        }
        request.setMgid(mgInfo.getMgid());
        request.setSearchword(searchWord);
        request.setPageNum(pageNum);
        request.setPageSize(pageSize);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consumes every touch that reaches the root view, so taps on empty areas do not pass
        // through to views behind the fragment.
        return true;
    }


    @Override
    public void showMesaage(String message) {
        // Also handles failures: it closes the progress dialog, stops the spinner and re-enables
        // load-more so the user can retry.
        Base.getInstance().closeProgressDialog();
        if (venderInfoBeanBaseSingleAdapter != null) {
            sr_freshlayout.setRefreshing(false);
            venderInfoBeanBaseSingleAdapter.setEnableLoadMore(true);
            // A failed later page is rolled back. For example, if page 3 fails, pageNum returns to
            // 2 and the adapter shows its retry footer, so the next load-more asks for page 3
            // again.
            if (pageNum > 1) {
                pageNum--;
                venderInfoBeanBaseSingleAdapter.loadMoreFail();
            }
        }
        ToastShow.showToast(getActivity(),message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showStoreList(SupplierResponse response) {
        Base.getInstance().closeProgressDialog();
        sr_freshlayout.setRefreshing(false);
        venderInfoBeanBaseSingleAdapter.setEnableLoadMore(true);
        // Page one replaces the list, and the same result list is set into the adapter below.
        if (pageNum == 1) {
            list_vib = response.getResult();
        }else {
            // On later pages the rows are appended through the adapter, whose data is the shared
            // list, so the new rows are also notified; no setNewData call is needed.
            venderInfoBeanBaseSingleAdapter.addData(response.getResult());
        }
        total_counter = response.getTotalRecord();
        // A short page ends paging: with pageSize 10, a page of 7 rows shows the end footer, while
        // a page of 10 rows leaves load-more active.
        if(response.getResult().size()<pageSize){
            venderInfoBeanBaseSingleAdapter.loadMoreEnd();
        }else {
            venderInfoBeanBaseSingleAdapter.loadMoreComplete();
        }
        if(response.getResult()!=null && pageNum == 1){
            if(response.getResult().size()==0){
                // An empty first page clears the adapter so the empty view appears.
                venderInfoBeanBaseSingleAdapter.setNewData(null);
            }else{
                venderInfoBeanBaseSingleAdapter.setNewData(response.getResult());
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Fewer rows than one page means the first page already held everything. Worked example
        // with a total of 25: at 10 rows it requests page 2, and at 20 rows page 3. Page 3 returns
        // 5 rows, and showStoreList then ends paging.
        if (venderInfoBeanBaseSingleAdapter.getData().size() < pageSize) {
            venderInfoBeanBaseSingleAdapter.loadMoreEnd(mLoadMoreEndGone);
        } else {
            // Stops once the loaded rows reach the server's total; with a total of 20, two full
            // pages end here without a third request.
            if (venderInfoBeanBaseSingleAdapter.getData().size() >= total_counter) {
                venderInfoBeanBaseSingleAdapter.loadMoreEnd(mLoadMoreEndGone);
            } else {
                // pageNum is raised before the call and rolled back in showMesaage if the page
                // fails.
                pageNum++;
                setRequest();
                mgVenderPresenter.searchMerchant(request);
            }
        }
    }

    private void onScan(){
        // Starts a scan intent limited to this app's own package, with request code 1.
        Intent intentScan = new Intent("com.google.zxing.client.android.SCAN");
        intentScan.addCategory(Intent.CATEGORY_DEFAULT);
        intentScan.setPackage(getActivity().getApplicationContext().getPackageName());
        startActivityForResult(intentScan, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1006 carries a new search word under "edit_str" and reruns the search from
        // page one; a null intent leaves the search unchanged.
        if(requestCode==1006){
            // 按返回的关键字重新搜索
            if (null != data) {
                searchWord = data.getStringExtra("edit_str");
                doSearch();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off during a refresh so no next-page request runs while the list
        // is being reset; the response handlers switch it back on.
        venderInfoBeanBaseSingleAdapter.setEnableLoadMore(false);
        doSearch();
    }
}
