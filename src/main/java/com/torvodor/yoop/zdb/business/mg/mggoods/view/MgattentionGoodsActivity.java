/*
 * onCreate binds the views, puts an adapter with no data on the list and installs the header and
 * group listeners, then loads with requerry. requerry keeps one request object, refreshes the
 * user's ids from Session, shows a progress dialog and enqueues searchAttention. Either callback
 * closes the dialog, and success passes the malls to showGoods. showGoods hands them to the
 * adapter, swaps between the list and the empty text, and opens every group.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.mg.mggoods.MGGoodsService;
import com.torvodor.yoop.zdb.business.mg.mggoods.adapter.MgAttentionGoodsAdapter;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.MgattentionGoodsRequest;
import com.torvodor.yoop.zdb.business.mg.mggoods.bean.MgattentionGoodsResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;

import java.util.List;

/**
 * 关注商品: the goods that the logged-in user follows, grouped by trade mall (opened from the
 * store management tab's "关注商品"). A row opens the goods, adds it to the cart or asks for an
 * arrival notice, or unfollows it, after which the adapter calls requerry() to load the list again.
 */
public class MgattentionGoodsActivity extends BaseActivity {

    @BindView(R.id.mgattention_header)
    Header mgattention_header;
    @BindView(R.id.mgattention_listview)
    ExpandableListView mgattention_listview;
    @BindView(R.id.mgattention_text_empty)
    TextView text_empty;

    /**
     * Created in initUi before the first requerry, so showGoods always has an adapter to fill.
     */
    private MgAttentionGoodsAdapter adapter;
    /**
     * Built on the first requerry and reused after that, so filter "", page size 100 and page 1
     * stay fixed across reloads; only eid and userid change.
     */
    private MgattentionGoodsRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgattention_goods);
        // Needs the content view set first so the ids resolve, and must come before initUi, which
        // uses the bound views.
        ButterKnife.bind(this);
        initUi();
        initListener();
        requerry();
    }

    private void initUi() {
        mgattention_listview.setGroupIndicator(null);
        // Starts with no data; the list view is passed in as well.
        adapter = new MgAttentionGoodsAdapter(this, null, mgattention_listview);
        mgattention_listview.setAdapter(adapter);
    }

    private void initListener() {
        mgattention_header.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        // Groups stay open: a tap on a mall's name does not fold its goods away.
        mgattention_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the click as handled, so the list view's own expand and
                // collapse never run.
                return true;
            }
        });
    }

    /**
     * 查询关注列表: the first page of up to 100 followed goods of the logged-in user.
     */
    public void requerry() {
        if (request == null) {
            request = new MgattentionGoodsRequest();
            request.setFilter("");
            request.setPagesize(100);
            request.setPagenum(1);
        }
        // Read on every call rather than once, so a reload always asks for the current session
        // user.
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserid(Session.getInstance().getUser().getUserId());
        // Both callbacks close this dialog, so it does not stay up after a failure.
        Base.getInstance().showProgressDialog(this);
        Engine.getRetrofitMGInstance().create(MGGoodsService.class)
                .searchAttention(request.getEid(), request.getUserid(), request.getFilter(), request.getPagesize(), request.getPagenum())
                .enqueue(new HttpCallback<MgattentionGoodsResponse>() {
                    @Override
                    public void onSuccess(MgattentionGoodsResponse response) {
                        Base.getInstance().closeProgressDialog();
                        // The result may be null; showGoods treats null like an empty list.
                        showGoods(response.getResult());
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        Base.getInstance().closeProgressDialog();
                        ToastShow.showToast(MgattentionGoodsActivity.this, errorMsg, Toast.LENGTH_SHORT);
                    }
                });
    }

    private void showGoods(List<MgattentionGoodsResponse.AttrntionGoodsBean> malls) {
        adapter.setBeanList(malls);
        // For example, a result of 0 malls gives empty = true, so text_empty shows and the list is
        // hidden; 3 malls hide the text and show the list with 3 groups.
        boolean empty = malls == null || malls.isEmpty();
        text_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
        mgattention_listview.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Runs after setBeanList, so it opens the groups of the new data; together with the group
        // click listener, every mall's goods stay listed.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            mgattention_listview.expandGroup(i);
        }
    }
}
