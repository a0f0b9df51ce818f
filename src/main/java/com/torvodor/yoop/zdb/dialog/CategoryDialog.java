/*
 * Abstract two-pane category picker dialog: the left list holds top-level categories, and the
 * right pane holds second-level headers, each over a two-column grid of third-level items. The
 * constructor sizes the window and inflates the layout, and onCreate runs init, which wires the
 * header and then requests the top-level list. A successful response builds the left adapter and
 * immediately requests the first entry's children. Each later left-row selection requests children
 * again, and doSetCatLv23Grid rebuilds the right pane. Tapping a third-level image or name calls
 * the abstract onChooseCat3, which the subclass implements.
 */
package com.torvodor.yoop.zdb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvodor.commonutils.LogUtils;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.goodscategory.bean.CategorysResponse;
import com.torvodor.yoop.zdb.business.goodscategory.bean.LoadBigCategoryListRequest;
import com.torvodor.yoop.zdb.business.goodscategory.bean.QueryMidCategoryListRequest;
import com.torvodor.yoop.zdb.model.common.CategoryValue;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.GoodService;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.ui.pulltorefresh.custom.SimpleLVAdapter;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 左边一级分类，右边二、三级分类 的分类dialog
 *
 */
@Deprecated()
public abstract class CategoryDialog extends Dialog {
    private RelativeLayout header_rly_top;
    private TextView header_tv_title;
    private ImageView header_img_return;
    /**
     * Context given to the constructor, used for dimension and color lookups in init.
     */
    private Context mContext;
    /**
     * Created only after the first top-level response arrives; getViewLv1 reads it, so rows are
     * only drawn once it exists.
     */
    private SimpleLVAdapter catLv1Adapter;

    private ListView dialog_cgy_left_lv;
    /**
     * Right-pane container, emptied and refilled on every second-level response.
     */
    private LinearLayout dialog_ll_catsLv23;
    Call<CategorysResponse> bigCategoryCall;
    /**
     * Holds the most recent second-level call; each left-row selection replaces it.
     */
    Call<CategorysResponse> midCategoryCall;

    /**
     * The window is made full width with wrapped height and FILL gravity. Content is set here,
     * before onCreate, so the findViewById calls in init find the views.
     */
    public CategoryDialog(Context context, int theme) {
        super(context, theme);

        mContext = context;

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.FILL;

        window.setAttributes(params);

        setContentView(R.layout.dialog_category);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so the content set in the constructor is already attached.
        init();
    }

    private void init() {
        LinearLayout ll_catroot = (LinearLayout) findViewById(R.id.dialog_ll_catroot);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Shifts the whole category root right by the space_50 dimension, with no other margin.
        lp.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.space_50), 0, 0, 0);
        ll_catroot.setLayoutParams(lp);

        LinearLayout ll_catArea = (LinearLayout) findViewById(R.id.dialog_ll_catArea);
        LinearLayout.LayoutParams ll_catArea_LP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ll_catArea_LP.setMargins(0, 0, 0, 0);
        // Replaces the layout's own params for the category area so it fills its parent with zero
        // margins.
        ll_catArea.setLayoutParams(ll_catArea_LP);


        header_rly_top = (RelativeLayout) findViewById(R.id.dialog_header_rly_top);
        TextView title = (TextView) findViewById(R.id.dialog_header_tv_title);
        title.setText("分类");
        title.setTextColor(mContext.getResources().getColor(R.color.color_666666));

        ImageView mHeadHome = (ImageView) findViewById(R.id.dialog_header_img_home);
        // The home icon is hidden; only the return arrow stays, and it dismisses the dialog.
        mHeadHome.setVisibility(View.GONE);

        ImageView mHeadReturn = (ImageView) findViewById(R.id.dialog_header_img_return);
        mHeadReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout ll_searchBar = (LinearLayout) findViewById(R.id.dialog_ll_searchBar);
        // The search bar from the shared layout is hidden in this dialog.
        ll_searchBar.setVisibility(View.GONE);

        dialog_ll_catsLv23 = (LinearLayout) findViewById(R.id.dialog_ll_catsLv23);

        dialog_cgy_left_lv = (ListView) findViewById(R.id.dialog_cgy_left_lv);

        //request when create
        requestCatLv1();
    }

    /**
     * Serializes an empty LoadBigCategoryListRequest to JSON and posts it to the request's own URL
     * through GoodService.loadBigCategory. Engine.request delivers the Retrofit response to
     * onSeccess, whose body is read as CategorysResponse and passed on as its rows. Only the
     * success path is handled here.
     */
    private void requestCatLv1() {
        LoadBigCategoryListRequest request = new LoadBigCategoryListRequest();
        bigCategoryCall = Engine.getRetrofitInstance().create(GoodService.class)
                .loadBigCategory(request.getUrl(), new Gson().toJson(request));
        Engine.request(getContext(), bigCategoryCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                CategorysResponse catResponse = (CategorysResponse) response.body();
                List<CategoryValue> lv1s = catResponse.getRows();
                //set catLv1
                doSetCatLv1Grid(lv1s);
            }
        });
    }

    private void doSetCatLv1Grid(List<CategoryValue> catLev1s) {
        // A null or empty list leaves the left pane blank and sends no second-level request.
        if (catLev1s == null || catLev1s.isEmpty())return;
        //request catLv2
        requestCatLv23(catLev1s.get(0) );

        catLv1Adapter = new SimpleLVAdapter(dialog_cgy_left_lv) {

            @Override
            public View getCustView(int position, View view, ViewGroup parent) {
                return getViewLv1(position, view, parent);
            }

            @Override
            public void onItemSelect(View view, int position) {
                super.onItemSelect(view, position);
                // Forces every visible row to rebind, so the white "selected" background moves to
                // the new position before its children are requested.
                notifyDataSetInvalidated();
                //RequestCatLv2
                requestCatLv23((CategoryValue) catLv1Adapter.getItem(position));
            }
        };

        catLv1Adapter.setItems(catLev1s);
    }

    /**
     * Reuses the recycled row view when given one. The row at the adapter's selected position gets
     * the white background and all others the grey one; for example, selecting position 2 whitens
     * only row 2.
     */
    private View getViewLv1(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.item_category_txt, null);
        }
        if (position == catLv1Adapter.getSelectPosition()) {
            view.setBackgroundResource(R.color.color_ffffff);
        } else {
            view.setBackgroundResource(R.color.color_f3f5f7);
        }
        CategoryValue catLV1 = (CategoryValue) catLv1Adapter.getItem(position);
        ((TextView) view.findViewById(R.id.item_cgy_txt)).setText(catLV1.getCatName());
        return view;
    }

    /**
     * Builds the second-level request from the category id as a string plus the eid and userId of
     * Session's current user, so a user must be in the session. It is posted like the top-level
     * call, and the response rows go to doSetCatLv23Grid.
     */
    private void requestCatLv23(CategoryValue cat) {
        QueryMidCategoryListRequest request = new QueryMidCategoryListRequest();
        request.setCatId(String.valueOf(cat.getCatId()));
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());

        midCategoryCall = Engine.getRetrofitInstance().create(GoodService.class)
                .loadMidCategory(request.getUrl(), new Gson().toJson(request));
        Engine.request(getContext(), midCategoryCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                CategorysResponse categorysResponse = (CategorysResponse) response.body();
                List<CategoryValue> catLv2s =  categorysResponse.getRows();
                doSetCatLv23Grid(catLv2s);
            }
        });
    }

    private void doSetCatLv23Grid(List<CategoryValue>catLv2s) {
        // Clearing happens before the empty check, so an empty or null response still removes the
        // previous category's content.
        dialog_ll_catsLv23.removeAllViews();
        if (catLv2s == null || catLv2s.isEmpty())return;

        for (CategoryValue cat2 : catLv2s) {
            // Logs each second-level name and id before its view is appended, in response order.
            LogUtils.dBug(cat2.getCatName(),cat2.getCatId());
            View viewLv2 = getViewLv2(cat2);
            dialog_ll_catsLv23.addView(viewLv2);
        }
    }

    /**
     * Inflates one second-level block, writes its name and fills its nested third-level grid.
     */
    private View getViewLv2(CategoryValue catLV2) {
        View viewCat2 = getLayoutInflater().inflate(R.layout.frm_category_lv_cat2, null);

        ((TextView) viewCat2.findViewById(R.id.tv_catLv2Name)).setText(catLV2.getCatName());

        initCat3Grid(catLV2, viewCat2);

        return viewCat2;
    }

    private void initCat3Grid(CategoryValue catLV2, View catLv2View) {
        LinearLayout ll_custGridCat3_root =(LinearLayout)catLv2View.findViewById(R.id.ll_custGridCat3);
        ll_custGridCat3_root.removeAllViews();
        // This is the category's own child list, and cycleAddCat3View removes entries from it as
        // it renders. After drawing, getChilds() on this category is empty.
        final List<CategoryValue> catLV3s = catLV2.getChilds();
        if (catLV3s == null || catLV3s.isEmpty())return;

        cycleAddCat3View(ll_custGridCat3_root, catLV3s);;

    }

    // adds one row of up to two cells, removes them from the list and recurses on the rest
    private void cycleAddCat3View(LinearLayout ll_custGridCat3_root, List<CategoryValue> leafCat3s) {
        if (leafCat3s == null || leafCat3s.isEmpty())return;

        View frm_category_gv_cat3 = getLayoutInflater().inflate(R.layout.frm_category_gv_cat3, null);
        // The third cell of every row is hidden, so rows hold at most two items.
        frm_category_gv_cat3.findViewById(R.id.ll_catCell3).setVisibility(View.GONE);

        // Counts how many items this row used, so exactly that many are dropped from the front.
        int delCount = 0;
        //fill the cat3 cells
        if (leafCat3s.size() >= 1) {
            LinearLayout ll_catCell1 =(LinearLayout) frm_category_gv_cat3.findViewById(R.id.ll_catCell1);
            intCa3tCell(ll_catCell1, leafCat3s.get(0));
            delCount ++;
        }
        if (leafCat3s.size() >= 2) {
            LinearLayout ll_catCell2 = (LinearLayout) frm_category_gv_cat3.findViewById(R.id.ll_catCell2);
            intCa3tCell(ll_catCell2, leafCat3s.get(1));
            delCount ++;
        }
        for (int i = 0; i<delCount;i++) {
            // Removing index 0 repeatedly works because each removal shifts the next item to the
            // front.
            leafCat3s.remove(0) ;
        }
        //add
        ll_custGridCat3_root.addView(frm_category_gv_cat3);

        // Recursion depth is half the item count rounded up; for example, five children give rows
        // (1,2), (3,4) and (5), with the last row filling only the first cell.
        cycleAddCat3View(ll_custGridCat3_root, leafCat3s);
    }

    /**
     * Makes the cell visible and finds its image and name by the tags "tag_catImg" and
     * "tag_catName", so the cell layout must carry those tags. The image URL comes from
     * FileServiceUtil.getImgUrl with the category's picUrl. The image and the name both call
     * onChooseCat3 with the same category.
     */
    private void intCa3tCell(LinearLayout cat3LL,final CategoryValue cat) {
        cat3LL.setVisibility(View.VISIBLE);
        CustomView catImg = (CustomView) cat3LL.findViewWithTag("tag_catImg");
        DisplayImageUtils.display(FileServiceUtil.getImgUrl(cat.getPicUrl(), null, 0),  catImg, -1);

        TextView tag_catName = (TextView) cat3LL.findViewWithTag("tag_catName");
        tag_catName.setText(cat.getCatName());

        catImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onChooseCat3(cat);
            }
        });
        tag_catName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onChooseCat3(cat);
            }
        });
    }

    /**
     * Receives the tapped third-level category. The dialog does not dismiss itself here, so
     * closing it is left to the implementation.
     */
    public abstract void onChooseCat3(CategoryValue cat) ;
}
