/*
 * Searches by name and lists the results, each with its logo, member count, flags, contact, intro
 * and a join-related action button. The starting key comes from the "searchKey" extra and is
 * placed in the input box. MGMallPresenter is created in onCreate; it runs a search on every
 * onResume with the stored key and again whenever the keyboard's search action fires. Results come
 * back through the MGSearchView callbacks: showData fills or empties the adapter, and showMessage
 * shows a toast. Row buttons either start JoinApplyActivity, open MGHomeActivity, or show a
 * pending toast, passing the row's MgInfo under the "mgInfo" extra.
 */
package com.torvodor.yoop.zdb.business.mg.mgmall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.recyclerviewadapter.BaseSingleAdapter;
import com.torvodor.yoop.zdb.business.mg.mghome.MGHomeActivity;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MGMallInfo;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.SearchMGResponse;
import com.torvodor.yoop.zdb.business.mg.mgmall.presenter.MGMallPresenter;
import com.torvodor.yoop.zdb.business.mg.mgmall.view.MGSearchView;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.ArrayList;
import java.util.List;

public class MGSearchActivity extends BaseActivity implements MGSearchView, BaseQuickAdapter.RequestLoadMoreListener {

    private final String TAG = MGSearchActivity.class.getName();

    @BindView(R.id.mgsearch_header)
    Header mgsearch_header;
    @BindView(R.id.mgsearch_edit_mgname)
    ClearEditText edit_mgname;
    @BindView(R.id.mgsearch_recyclerview)
    RecyclerView mgsearch_recyclerview;

    private BaseSingleAdapter<MGMallInfo> mgSearchAdapter;
    private View notDataView;
    /**
     * Handed to the adapter as its first, empty data; showData later points this field at each new
     * result list.
     */
    private List<MGMallInfo> list_mginfo = new ArrayList<>();

    private MGMallPresenter presenter;

    /**
     * Holds the last submitted key, so that onResume repeats the same search. It becomes null if
     * the intent has extras but no "searchKey" entry.
     */
    private String searchKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgsearch);
        ButterKnife.bind(this);
        // receiveData must come before initData, which copies searchKey into the input box and
        // creates the presenter.
        receiveData();
        initUi();
        initData();
        initListener();
    }

    private void receiveData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            searchKey = bundle.getString("searchKey");
        }
    }

    private void initUi() {

        mgSearchAdapter = new BaseSingleAdapter<MGMallInfo>(R.layout.item_searchmg, list_mginfo) {
            @Override
            public void convertCallback(BaseViewHolder helper, MGMallInfo item) {
                ImageView image_logo = helper.getView(R.id.item_searchmg_image_logo);
                TextView text_mgname = helper.getView(R.id.item_searchmg_text_mgname);
                ImageView image_hot = helper.getView(R.id.item_searchmg_image_hot);
                ImageView image_new = helper.getView(R.id.item_searchmg_image_new);
                TextView text_venderqty = helper.getView(R.id.item_searchmg_text_venderqty);
                TextView text_wideareaflag = helper.getView(R.id.item_searchmg_text_wideareaflag);
                TextView text_contact = helper.getView(R.id.item_searchmg_text_contact);
                TextView text_contacttele = helper.getView(R.id.item_searchmg_text_contacttele);
                TextView text_intro = helper.getView(R.id.item_searchmg_text_intro);
                Button button_action = helper.getView(R.id.item_searchmg_button_action);


                MgInfo mgInfo = item.getOperattr();
                // Rows without operattr skip all of the binding below.
                if (mgInfo != null) {
                    //logo
                    String imgUrl = FileServiceUtil.getImgUrl(mgInfo.getLogo(), null, 0);
                    DisplayImageUtils.display(imgUrl, image_logo, R.drawable.img_area_default);
                    //商圈名称
                    text_mgname.setText(mgInfo.getAliasname());
                    //商圈成员数量
                    text_venderqty.setText(mgInfo.getDealernum() + "家");
                    //新开商圈
                    if (item.getNewflag() == 1) {
                        // Visibility is set in both branches because row views are reused, so an
                        // icon shown for one row must be hidden again for the next.
                        image_new.setVisibility(View.VISIBLE);
                    } else {
                        image_new.setVisibility(View.GONE);
                    }
                    //局域和广域
                    if (item.getWideareaflag() == 0) {
                        // Here the type flag is read from the list item itself, not from its
                        // operattr, and values other than 0 or 1 leave the text unchanged.
                        text_wideareaflag.setText("局域商圈");
                    } else if (item.getWideareaflag() == 1) {
                        text_wideareaflag.setText("广域商圈");
                    }
                    //热门商圈
                    if (item.getScaleflag() == 1) {
                        image_hot.setVisibility(View.VISIBLE);
                    } else {
                        image_hot.setVisibility(View.GONE);
                    }
                    //判断是否可入圈，并设置可入圈申请按钮
                    if (mgInfo.getJointype().equals("notallow")) {
                        // Only the exact value "notallow" hides the button; any other join type
                        // shows it.
                        button_action.setVisibility(View.GONE);
                    } else {
                        button_action.setVisibility(View.VISIBLE);
                        //申请入圈标识
                        final int action = item.getJoinflag();
                        // joinflag 0 is labelled as apply, 1 as visit and 2 as pending. The final
                        // copy captured here decides what the click does, so a click always
                        // matches the label set at bind time.
                        if (action == 0) {
                            button_action.setText("申请加入");
                        } else if (action == 1) {
                            button_action.setText("去逛逛");
                        } else if (action == 2) {
                            button_action.setText("申请中");
                        }
                        // A new listener is set on every bind, so a reused button never keeps the
                        // previous row's action.
                        button_action.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (action == 0) {//执行申请入圈操作
                                    MgInfo mgInfo = item.getOperattr();
                                    if (mgInfo != null) {
                                        joinApply(mgInfo);
                                    }
                                } else if (action == 1) {//进入商圈主页
                                    MgInfo mgInfo = item.getOperattr();
                                    if (mgInfo != null) {
                                        Intent intent = new Intent(MGSearchActivity.this, MGHomeActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("mgInfo", mgInfo);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                } else if (action == 2) {//正在申请中
                                    ToastShow.showToast(MGSearchActivity.this, "正在申请中", Toast.LENGTH_SHORT);
                                }
                            }
                        });
                    }
                    //联系人
                    text_contact.setText(mgInfo.getContact() + "-");
                    //联系电话
                    text_contacttele.setText(mgInfo.getContacttele());
                    //简介
                    if (StringUtil.isBlank(mgInfo.getIntro())) {
                        // Text that StringUtil.isBlank reports as blank is replaced by a fixed
                        // placeholder intro.
                        text_intro.setText("主人比较懒，还没有编辑简介~");
                    } else {
                        text_intro.setText(mgInfo.getIntro());
                    }
                }
            }
        };

        // 配置布局管理器、适配器
        mgsearch_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mgsearch_recyclerview.setAdapter(mgSearchAdapter);
        // 设置空布局
        notDataView = getLayoutInflater().inflate(R.layout.mgmall_view_emptyview, (ViewGroup) mgsearch_recyclerview.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.emptyview_tv_norecord)).setText("没有找到符合条件的商圈");
        ((TextView) notDataView.findViewById(R.id.emptyview_tv_norecord1)).setVisibility(View.GONE);
        // Shown whenever the adapter has no rows, including after showData passes null for an
        // empty result.
        mgSearchAdapter.setEmptyView(notDataView);
    }

    private void initData() {
        // Only fills the box; the search itself runs later in onResume.
        edit_mgname.setText(searchKey);

        // Created here, during onCreate, so it already exists when onResume calls search.
        presenter = new MGMallPresenter(this);
    }

    private void initListener() {
        //标题栏点击事件
        mgsearch_header.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        //键盘搜索事件
        edit_mgname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a search; other editor actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed, so for example "  abc " is searched and stored as "abc".
                    searchKey = edit_mgname.getText().toString().trim();
                    //调用presenter中搜索方法
                    presenter.search(searchKey);
                    ((InputMethodManager) getSystemService(MGSearchActivity.this.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * 申请加入商圈
     */
    private void joinApply(MgInfo mgInfo) {
        // Uses the same "mgInfo" extra key as the visit branch that opens MGHomeActivity.
        Intent intent = new Intent(MGSearchActivity.this, JoinApplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("mgInfo", mgInfo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        ToastShow.showToast(MGSearchActivity.this, message, 2000);
    }

    @Override
    public void showData(SearchMGResponse response) {
        // A null or empty result clears the adapter, which then shows the empty view.
        list_mginfo = response.getResult();
        if (list_mginfo != null && list_mginfo.size() > 0) {
            mgSearchAdapter.setNewData(list_mginfo);
        } else {
            mgSearchAdapter.setNewData(null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after onCreate and each return from a
        // started screen, so the rows and their join buttons reflect the latest response.
        presenter.search(searchKey);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
