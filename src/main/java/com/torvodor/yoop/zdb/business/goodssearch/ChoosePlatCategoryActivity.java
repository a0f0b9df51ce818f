/*
 * Screen that lets the user pick a platform goods category from a two-level picker and hands the
 * choice back to its caller. On creation it reads a SearchBean from the launching intent and
 * fetches the top-level categories into the left ListView. It then highlights the first one and
 * fetches that one's sub-categories into the ExpandableListView; tapping another top-level row
 * repeats this second fetch. Before each sub-category list is shown, children whose id matches the
 * SearchBean's catId are flagged as selected. The header's right button resets the SearchBean's
 * category and returns it with RESULT_OK under the extra key it arrived with, while the left
 * button closes the screen without a result.
 */
package com.torvodor.yoop.zdb.business.goodssearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.goodssearch.adapter.PlatBigCategoryAdapter;
import com.torvodor.yoop.zdb.business.goodssearch.adapter.PlatMidCategoryAdapter;
import com.torvodor.yoop.zdb.business.goodssearch.bean.QueryPlatCateGoryRequest;
import com.torvodor.yoop.zdb.business.goodssearch.bean.QueryPlatCateGoryResponse;
import com.torvodor.yoop.zdb.business.goodssearch.bean.QueryPlatMidCateRequest;
import com.torvodor.yoop.zdb.business.goodssearch.bean.QueryPlatMidCateResponse;
import com.torvodor.yoop.zdb.business.goodssearch.bean.SearchBean;
import com.torvodor.yoop.zdb.business.storemanager.model.ShopManagementService;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ChoosePlatCategoryActivity extends BaseActivity {

    private final String TAG = "ChoosePlatCategoryActivity";
    @BindView(R.id.chooseplatcategory_header)
    Header chooseplatcategory_header;
    @BindView(R.id.chooseplatcategory_listview)
    ListView chooseplatcategory_listview;
    @BindView(R.id.chooseplatcategory_expandablelistview)
    ExpandableListView chooseplatcategory_expandablelistview;

    /**
     * Category choice passed in by the caller: setSelect reads its catId, the sub-category adapter
     * receives it, and doFinish returns it.
     */
    private SearchBean searchBean;
    /**
     * Sub-categories of the currently highlighted top-level row, replaced by every successful
     * sub-category response; each entry holds its own list of child categories.
     */
    private List<QueryPlatMidCateResponse.PlatMidCateBean> list_pmb;
    /**
     * Top-level categories from the last successful load; the ListView click handler indexes this
     * list by row position, so it must match the adapter's rows.
     */
    private List<QueryPlatCateGoryResponse.BigPlatCateGory> list_bpc;
    private PlatBigCategoryAdapter platBigCategoryAdapter;
    private PlatMidCategoryAdapter platMidCategoryAdapter;
    /**
     * References to the most recently issued calls; each new request overwrites the previous
     * reference.
     */
    Call<QueryPlatCateGoryResponse> bigCategoryCall;
    Call<QueryPlatMidCateResponse> midCategoryCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseplatcategory);
        // Views must be bound before initListener attaches handlers to them. receiveData must run
        // before initData because the response handlers read searchBean.
        ButterKnife.bind(this);
        receiveData();
        initUi();
        initData();
        initListener();
    }

    private void receiveData() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // Without extras, searchBean stays null.
            searchBean = (SearchBean) bundle.getSerializable("key_searchcategory");
        }
    }

    private void initUi() {
    }

    private void initData() {
        //初始化左侧一级分类信息
        queryPlatCateGory();
    }

    private void initListener() {
        chooseplatcategory_header.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                // Closing without setResult leaves the caller with RESULT_CANCELED.
                finish();
            }

            @Override
            public void onRightButtonClick() {
                // Resets the chosen category to id -1 with an empty name, then returns it to the
                // caller.
                searchBean.setCatId(-1);
                searchBean.setCatStr("");
                doFinish();
            }
        });
        chooseplatcategory_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps directly into list_bpc, which is the same list given to
                // platBigCategoryAdapter.
                QueryPlatCateGoryResponse.BigPlatCateGory bigPlatCateGory = list_bpc.get(position);
                if (bigPlatCateGory != null) {
                    // Highlights the tapped row, then loads its children into the right-hand list.
                    platBigCategoryAdapter.setSelectItem(position);
                    queryPlatMidCate(bigPlatCateGory);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 作    用：请求左侧一级分类数据
     */
    private void queryPlatCateGory() {
        QueryPlatCateGoryRequest request = new QueryPlatCateGoryRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        bigCategoryCall = Engine.getRetrofitMGInstance().
                create(ShopManagementService.class).queryPlatBigCategory();

        // Only the success callback is implemented here, and the response body is cast to
        // QueryPlatCateGoryResponse.
        Engine.request(this, bigCategoryCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                QueryPlatCateGoryResponse queryPlatCateGoryResponse = (QueryPlatCateGoryResponse) response.body();
                if (queryPlatCateGoryResponse.isSuccess()) {
                    list_bpc = queryPlatCateGoryResponse.getResult();
                    // A successful response with a null or empty list is treated as a failure: it
                    // only shows a toast and leaves both lists without an adapter.
                    if (list_bpc != null && list_bpc.size() > 0) {
                        platBigCategoryAdapter = new PlatBigCategoryAdapter(ChoosePlatCategoryActivity.this, list_bpc);
                        chooseplatcategory_listview.setAdapter(platBigCategoryAdapter);
                        // The first top-level category is highlighted and its sub-categories are
                        // requested at once, so the right pane fills without a tap.
                        platBigCategoryAdapter.setSelectItem(0);
                        queryPlatMidCate(list_bpc.get(0));
                    } else {
                        ToastShow.showToast(ChoosePlatCategoryActivity.this, "获取分类数据失败!", 2000);
                    }
                } else {
                    ToastShow.showToast(ChoosePlatCategoryActivity.this, queryPlatCateGoryResponse.getRetMsg(), 2000);
                }
            }
        });
    }

    /**
     * 作    用：根据一级分类请求二级子列表数据
     */
    private void queryPlatMidCate(final QueryPlatCateGoryResponse.BigPlatCateGory bigPlatCateGory) {
        QueryPlatMidCateRequest request = new QueryPlatMidCateRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setEid(Session.getInstance().getUser().getUserId());
        // Only this category id reaches the service call below; it selects which top-level
        // category's children are loaded.
        request.setCatId(bigPlatCateGory.getCatId());
        midCategoryCall = Engine.getRetrofitMGInstance().
                create(ShopManagementService.class).queryPlatMidCategory(request.getCatId());

        Engine.request(this, midCategoryCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                QueryPlatMidCateResponse queryPlatMidCateResponse = (QueryPlatMidCateResponse) response.body();
                if (queryPlatMidCateResponse.isSuccess()) {
                    list_pmb = queryPlatMidCateResponse.getResult();
                    // A top-level category with id 0 gets one extra group appended: a sub-category
                    // that copies its id and name, holding one child that copies them too, so that
                    // category itself can be picked. If the server returned no list, a new list is
                    // created to hold this entry.
                    if (bigPlatCateGory.getCatId() == 0) {
                        QueryPlatMidCateResponse.PlatMidCateBean platMidCateBean = new QueryPlatMidCateResponse.PlatMidCateBean();
                        platMidCateBean.setCatId(bigPlatCateGory.getCatId());
                        platMidCateBean.setCatName(bigPlatCateGory.getCatName());
                        List<QueryPlatMidCateResponse.PlatMidCateBean.PlatSmallCateBean> childs = new ArrayList<>();
                        QueryPlatMidCateResponse.PlatMidCateBean.PlatSmallCateBean platSmallCateBean =
                                new QueryPlatMidCateResponse.PlatMidCateBean.PlatSmallCateBean();
                        platSmallCateBean.setCatId(bigPlatCateGory.getCatId());
                        platSmallCateBean.setCatName(bigPlatCateGory.getCatName());
                        childs.add(platSmallCateBean);
                        platMidCateBean.setChilds(childs);
                        if (list_pmb == null) {
                            list_pmb = new ArrayList<>();
                        }
                        list_pmb.add(platMidCateBean);
                    }
                    // Example: catId 0 with a null server result still yields one group, so the
                    // list is shown.
                    if (list_pmb != null && list_pmb.size() > 0) {
                        // Selection flags are set before the adapter receives the data, so the
                        // rows render with them.
                        setSelect();
                        // The adapter is created on the first response and reused afterwards,
                        // receiving the new list and the top-level name through setData.
                        if(platMidCategoryAdapter==null) {
                            platMidCategoryAdapter = new PlatMidCategoryAdapter(ChoosePlatCategoryActivity.this,
                                    list_pmb, searchBean, bigPlatCateGory.getCatName());
                            chooseplatcategory_expandablelistview.setAdapter(platMidCategoryAdapter);
                        }else{
                            platMidCategoryAdapter.setData(list_pmb, bigPlatCateGory.getCatName());
                        }
                        // Every group is expanded so all children are visible without tapping the
                        // group headers.
                        for (int i = 0; i < platMidCategoryAdapter.getGroupCount(); i++) {
                            chooseplatcategory_expandablelistview.expandGroup(i);
                        }
                    }
                } else {
                    // A failed response leaves the previous sub-category list and adapter
                    // untouched on screen.
                    ToastShow.showToast(ChoosePlatCategoryActivity.this, queryPlatMidCateResponse.getRetMsg(), 2000);
                }
            }
        });
    }

    //根据传过来的用户上次的选择项 设置为已选择过
    private void setSelect() {
        // For each sub-category, this flags the first child whose id equals searchBean's catId.
        // The break leaves only the inner loop, so a matching child is flagged in every group that
        // has one. Example: with catId 12, group A children [5, 12] and group B children [12], A's
        // second child and B's only child are flagged.
        int catId = searchBean.getCatId();
        if(list_pmb!=null && list_pmb.size()>0){
            //先遍历中分类
            for(int i=0;i<list_pmb.size();i++){
                QueryPlatMidCateResponse.PlatMidCateBean platMidCateBean = list_pmb.get(i);
                List<QueryPlatMidCateResponse.PlatMidCateBean.PlatSmallCateBean> list_psc
                        = platMidCateBean.getChilds();
                if(list_psc != null && list_psc.size()>0){
                    //再遍历小分类
                    for(int j=0;j<list_psc.size();j++){
                        if(list_psc.get(j).getCatId() == catId){
                            list_pmb.get(i).getChilds().get(j).setSelect(true);
                            break;
                        }
                    }
                }
            }
        }
    }

    /***
     * 作    用：返回所选分类并关闭页面
     */
    private void doFinish() {
        // The SearchBean goes back under the same key receiveData read it from, and RESULT_OK
        // marks it as a chosen result.
        Intent intent = new Intent();
        intent.putExtra("key_searchcategory", searchBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
