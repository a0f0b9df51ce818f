/*
 * Shows a product query result list that can be opened from a category, supplier, search, scan or
 * vender-detail screen, and lets the user re-sort it, filter it, search again or scan a barcode.
 * initData reads a Transfer from the arguments, parses its string param for a comeFrom tag and an
 * item, and turns them into the query fields _catId, _venderId, _brandID and _name. setRequest
 * copies those fields, plus sort and page values, into the one shared request object. Each search
 * path then follows the same order: change the fields, call setRequest, set guu._showtype, and
 * call guu.doSearch. querymap, chooseCat, vender and brand hold the current filter labels and
 * picks, and are handed to FilterDialog so it can show them again.
 */
package com.torvodor.yoop.zdb.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.proto.YoopResponse;
import com.torvodor.yoop.proto.zdb.common.request.QueryVenderInfoRequest;
import com.torvodor.yoop.proto.zdb.common.response.QueryVenderInfoResponse;
import com.torvodor.yoop.pulltorefresh.library.PullToRefreshGridView;
import com.torvodor.yoop.pulltorefresh.library.PullToRefreshListView;
import com.torvodor.yoop.zdb.HomeActivity;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.analysis.request.Session;
import com.torvodor.yoop.zdb.analysis.result.AllVendersResult;
import com.torvodor.yoop.zdb.common.model.CategoryValue;
import com.torvodor.yoop.zdb.common.model.CgenarelQueryValue;
import com.torvodor.yoop.zdb.common.model.SupplierValue;
import com.torvodor.yoop.zdb.controller.Operation;
import com.torvodor.yoop.zdb.dialog.BaseDialog;
import com.torvodor.yoop.zdb.dialog.FilterDialog;
import com.torvodor.yoop.zdb.dialog.bean.DialogParam;
import com.torvodor.yoop.zdb.model.VenderDetailsBean;
import com.torvodor.yoop.zdb.remote.ShopRemoteService;
import com.torvodor.yoop.zdb.rpc.RPCEngine;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.CodeUtil;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.JsonStrSerial;
import com.torvodor.yoop.zdb.util.business.GeneralUiUtil;
import com.torvodor.yoop.zdb.util.business.GetCartCountUtil;
import com.torvodor.yoop.zdb.util.business.LoginUtil;

import framework.utils.ViewUtils;
import framework.utils.controller.Command;
import framework.utils.controller.Transfer;
import framework.utils.view.annotation.ViewInject;
import framework.utils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SupplierQeueryResultFragment extends BaseFragment {

    /**
     * Implicit action used by onScan; the intent is also restricted to this app's own package, so
     * only a scanner inside the app can answer it.
     */
    private final static String SCAN_INTENT = "com.phonegap.plugins.barcodescanner.SCAN";
    /**
     * Matched in onActivityResult so that only results from the scan started by onScan are treated
     * as barcodes.
     */
    public static final int REQUEST_CODE = 1000;

    @ViewInject(R.id.frm_genarel_framelayout)
    private FrameLayout frm_genarel_framelayout;
    /**
     * The list and grid views are both handed to GeneralUiUtil; showtype decides which of the two
     * layouts the results use.
     */
    @ViewInject(R.id.frm_genarel_lv)
    private PullToRefreshListView frm_genarel_listview;
    @ViewInject(R.id.frm_genarel_gridview)
    private PullToRefreshGridView frm_genarel_gridview;
    /**
     * Cart count label, filled by GetCartCountUtil only when the user is logged in; it is also
     * handed to guu and to the login dialog.
     */
    @ViewInject(R.id.frm_genarel_text_cartqty)
    private TextView frm_genarel_text_cartqty;
    @ViewInject(R.id.result_null_layout_info)
    private LinearLayout result_null_layout_info;
    /**
     * Each of the four query-bar tabs is an image and text pair; both views of a pair get the same
     * click handler, and ShowView recolors the pairs together.
     */
    @ViewInject(R.id.frm_genarel_imageview_querybar_zh)
    private ImageView frm_genarel_imageview_querybar_zh;
    @ViewInject(R.id.frm_genarel_textview_querybar_zh)
    private TextView frm_genarel_textview_querybar_zh;
    @ViewInject(R.id.frm_genarel_imageview_querybar_xl)
    private ImageView frm_genarel_imageview_querybar_xl;
    @ViewInject(R.id.frm_genarel_textview_querybar_xl)
    private TextView frm_genarel_textview_querybar_xl;
    @ViewInject(R.id.frm_genarel_imageview_querybar_jg)
    private ImageView frm_genarel_imageview_querybar_jg;
    @ViewInject(R.id.frm_genarel_textview_querybar_jg)
    private TextView frm_genarel_textview_querybar_jg;
    @ViewInject(R.id.frm_genarel_imageview_querybar_sx)
    private ImageView frm_genarel_imageview_querybar_sx;
    @ViewInject(R.id.frm_genarel_textview_querybar_sx)
    private TextView frm_genarel_textview_querybar_sx;
    /**显示格式切换按钮*/
    @ViewInject(R.id.frm_genarel_imageview_layout)
    private ImageView frm_genarel_imageview_layout;

    @ViewInject(R.id.search_bar_left_lyt)
    private LinearLayout search_bar_left_lyt;

    @ViewInject(R.id.search_bar_img_icon)
    private ImageView search_bar_img_icon;

    @ViewInject(R.id.search_bar_txt_name)
    private EditText search_bar_txt_name;

    @ViewInject(R.id.search_bar_right_txt)
    private Button search_bar_right_txt;

    /**
     * Bound to the search bar's right image; initUi hides it, so filtering here goes through the
     * query-bar tab instead.
     */
    @ViewInject(R.id.search_bar_right_img)
    private ImageView img_rfilter;

    /**
     * Shown by initUi; a tap starts onScan.
     */
    @ViewInject(R.id.search_bar_right_scan)
    private TextView search_bar_right_scan;


    /**
     * Replaced with the vender name when the fragment is opened from the supply or venderdetail
     * screens.
     */
    @ViewInject(R.id.header_tv_title)
    private TextView header_tv_title;

    /**
     * initUi relabels and shows this header text; tapping it asks the server for details of the
     * current _venderId.
     */
    @ViewInject(R.id.header_txt_finish)
    private TextView header_txt_finish;

    /**显示方式，在 1 和 2 之间切换*/
    private int showtype=1;

    /**
     * The single query object reused by every search; setRequest overwrites all its fields.
     * freeMemery sets it to null, and setRequest creates a new one if it finds null.
     */
    private CgenarelQueryValue request = new CgenarelQueryValue();

    /**
     * Created only at the end of initData; the early returns there skip its creation.
     */
    private GeneralUiUtil guu;
    /**1:价格升序 2:价格降序*/
    private int pricetype = 1;
    /**
     * Display names of the current filters under the keys cateName, brandName and venderName;
     * FilterDialog receives it so it can show the active choices.
     */
    private HashMap<String, Object> querymap=new HashMap<String, Object>();
    private FilterDialog dlg_filter;

    /**
     * The id fields take -1 when a filter is cleared or not chosen; setRequest sends them as they
     * are.
     */
    private int _catId = -1;
    private String CatName = "";
    private int _venderId = -1;
    private String VenderName = "";
    private int _brandID = -1;
    private AllVendersResult.AllvendersInfo vender;
    private AllVendersResult.AllvendersInfo brand;
    private String _name = "";
    /**
     * -1 with asc is the default order that querySynthesize restores; querySalesVolume uses 0 with
     * desc, and queryPrice uses 1 with asc or desc.
     */
    private int _orderBy = -1;
    private String _sortType = "asc";
    private CategoryValue chooseCat;
    /**
     * Origin tag read from the arguments. It picks the initData branch, hides the vender choice in
     * querySX, keeps the vender in ClearQuery and picks the back target in onKeyDown.
     */
    private String comeFrom = "";

    /**
     * Page number and size are only read here, through setRequest; nothing in this class changes
     * them, so each search asks for page 1 with 10 items.
     */
    private int pageno = 1;
    private int pagesize = 10;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the view itself and the
        // container adds it.
        View view = inflater.inflate(R.layout.frm_genarel, container, false);
        ViewUtils.inject(this, view);

        // initData runs after initUi, so the title it sets for supply and venderdetail comes after
        // the header setup. initListener runs last, after guu has been created.
        initUi(view);
        initData();
        initListener(view);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Registers this fragment with the home activity again on each resume.
        HomeActivity.getInstance_2().setCurrentFragment(this);
    }

    public void initUi(View view) {
        // Hides the bottom bar, then sets up the header with a back button and the right-hand text
        // that initRightText wires up.
        HomeActivity.getInstance_2().getBottomBar().setVisibility(View.GONE);
        Base.getInstance().initHeadView(this, view, "查询结果", false, true,
                null, null);

        header_txt_finish.setText("更多");
        header_txt_finish.setVisibility(View.VISIBLE);
        initRightText();

        // In the search bar, the right text button, the filter image and the left layout are
        // hidden, and the scan text is shown.
        search_bar_right_txt.setVisibility(View.GONE);
        img_rfilter.setVisibility(View.GONE);

        search_bar_right_scan.setVisibility(View.VISIBLE);
        search_bar_left_lyt.setVisibility(View.GONE);

    }


    public void initData() {
        // The cart count is fetched only for a logged-in user. Any exception is logged and
        // swallowed so that the arguments are still parsed below.
        if(LoginUtil.CheckLogin()){
            try {

                GetCartCountUtil.getCartCount(HomeActivity.getInstance_2(), frm_genarel_text_cartqty, 2);
            } catch (Exception e) {
                CodeUtil.dBug("BaseFragment", e.toString());
            }
        }
        try{
            // With no bundle, no Transfer, a null comeFrom or an unknown comeFrom, the method
            // returns before setRequest, so no search runs and guu stays unset. A null or empty
            // param string instead skips parsing and runs the default search.
            Bundle bl = getArguments();
            if(bl==null)return;
            Transfer t = (Transfer) bl.getParcelable("bundle_turn_fragment_key");
            if(t==null)return;

            String datasStr = (String)t._param;
            if(datasStr != null && datasStr.length() > 0){
                JsonStrSerial json = new JsonStrSerial(datasStr);
                comeFrom = json.getParaStr("comeFrom");
                if(comeFrom == null)return;
                // Category origin: sets the category id and chooseCat, and clears querymap to hold
                // only the category name, so FilterDialog opens with that category chosen.
                if(comeFrom.equalsIgnoreCase("category")){
                    CategoryValue item = (CategoryValue)json.getObject(CategoryValue.class, "item");
                    _catId = item.getCatId();
                    CatName = item.getCatName();
                    chooseCat = item;
                    querymap.clear();
                    querymap.put("cateName", CatName);
                    querymap.put("brandName", "");
                    querymap.put("venderName", "");
                }else if(comeFrom.equalsIgnoreCase("supply")){
                    // Supplier origin: builds an AllvendersInfo from the supplier item so that
                    // FilterDialog gets a vender object, and puts the name into querymap and the
                    // title.
                    SupplierValue item = (SupplierValue) json.getObject(SupplierValue.class, "item");
                    _venderId = item.getVenderId();
                    VenderName = item.getVenderName();

                    vender = new AllVendersResult.AllvendersInfo();
                    vender.venderId = _venderId;
                    vender.venderName = VenderName;

                    querymap.clear();
                    querymap.put("cateName", "");
                    querymap.put("brandName", "");
                    querymap.put("venderName", VenderName);

                    header_tv_title.setText(VenderName);
                }else if(comeFrom.equalsIgnoreCase("search")){
                    // Search and scan origins both put the item string into _name and the search
                    // box; they differ only in comeFrom, and both lead home on back.
                    String key = (String) json.getObject(String.class, "item");
                    _name = key;
                    search_bar_txt_name.setText(_name);
                }else if(comeFrom.equalsIgnoreCase("scan")){
                    String barcodeId = (String) json.getObject(String.class, "item");
                    _name = barcodeId;
                    search_bar_txt_name.setText(_name);
                }else if(comeFrom.equalsIgnoreCase("venderdetail")){
                    // Vender-detail origin reads the id and name straight from the top-level
                    // params instead of from an item object.
                    vender = new AllVendersResult.AllvendersInfo();
                    vender.venderId =  json.getParaInt("venderId");
                    vender.venderName = json.getParaStr("venderName");

                    querymap.clear();
                    querymap.put("cateName", "");
                    querymap.put("brandName", "");
                    querymap.put("venderName", vender.venderName);

                    _venderId = vender.venderId;

                    header_tv_title.setText(vender.venderName);
                }else{
                    return;
                }
            }
        }catch (Exception e){
            CodeUtil.dBug("BaseFragment", e.toString());
        }

        // The request must be filled before it is handed to GeneralUiUtil. _showtype is set before
        // initGridGrid and doSearch, so the first search uses the current layout.
        setRequest();
        guu = new GeneralUiUtil("querygoodslist", frm_genarel_text_cartqty, frm_genarel_listview,
                frm_genarel_gridview, request);
        guu._showtype = showtype;
        guu.initGridGrid();
        guu.doSearch(showtype,request);
    }

    private void initRightText(){
        header_txt_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // _venderId is sent as text, so with no vender chosen the request carries "-1".
                reqVenderDetails(String.valueOf(_venderId));
            }
        });

    }

    /**
     * Builds the vender info request from the session user's eid and user id. On success it copies
     * the response into a bean and opens VenderDetailsFragment in the main content container. An
     * unsuccessful response does nothing, because there is no else branch.
     */
    private void reqVenderDetails(String vender){
        QueryVenderInfoRequest qviRequest = new QueryVenderInfoRequest();
        qviRequest.setEid(Session.getInstance().getUser().getEid());
        qviRequest.setUserId(Session.getInstance().getUser().getUserId());
        qviRequest.setVender(vender);
        RPCEngine.getInstance().sendRPCRequest(HomeActivity.getInstance_2(), qviRequest, new RPCEngine.YoopResponseListener() {
            @Override
            public void onResponse(YoopResponse response) {
                // The cast relies on this listener receiving the response type that matches the
                // request sent.
                QueryVenderInfoResponse qviresponse = (QueryVenderInfoResponse)response;
                if (qviresponse.isSuccess()) {
                    VenderDetailsBean bean = getVenderDetails(qviresponse);
                    Command cmd = new Command(0);
                    cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME + ".fragment.VenderDetailsFragment";
                    cmd.getTransfer()._param = bean;
                    // The handler fragment parameters are set before the command is sent, so the
                    // turn goes to the main content container.
                    Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(),
                            R.id.act_hm_main_content, true);
                    Operation.getInstance().sendTurnFragmentCmd(cmd);
                }
            }
        }, ShopRemoteService.instance().getSiteServiceUrl());
    }

    /**
     * Copies each vender field of the response one by one into a new VenderDetailsBean, which
     * becomes the param of the next fragment.
     */
    private VenderDetailsBean getVenderDetails(QueryVenderInfoResponse qviresponse) {
        VenderDetailsBean bean = new VenderDetailsBean();
        bean.setAddress(qviresponse.getAddress());
        bean.setAreaName(qviresponse.getAreaName());
        bean.setContact(qviresponse.getContact());
        bean.setContactMobile(qviresponse.getContactMobile());
        bean.setManager(qviresponse.getManager());
        bean.setManagerMobile(qviresponse.getManagerMobile());
        bean.setPicUrl(qviresponse.getPicUrl());
        bean.setSaler(qviresponse.getSaler());
        bean.setSalerId(qviresponse.getSalerId());
        bean.setSource(qviresponse.getSource());
        bean.setStatus(qviresponse.getStatus());
        bean.setVenderId(qviresponse.getVenderId());
        bean.setVenderName(qviresponse.getVenderName());

        return bean;
    }

    /**
     * Copies guu's grid data element by element into a new list and passes it back, so guu
     * receives a separate list instance holding the same items.
     */
    public void updateList() {
        List list = new ArrayList();
        List girdDatas = guu.getGirdDatas();
        for (int i = 0; i < girdDatas.size(); i++) {
            list.add(girdDatas.get(i));
        }
        guu.updateGirdDatas(list);
    }

    public void initListener(View view) {
        // 阻止事件穿透
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // 综合
        frm_genarel_imageview_querybar_zh
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // ShowView is called before the query, so the tab is already highlighted
                        // while the search runs.
                        ShowView(1);
                        querySynthesize();
                    }
                });
        frm_genarel_textview_querybar_zh
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ShowView(1);
                        querySynthesize();
                    }
                });
        // 销量
        frm_genarel_imageview_querybar_xl
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Tab code 2 highlights the tab before querySalesVolume switches to order
                        // 0, descending.
                        ShowView(2);
                        querySalesVolume();
                    }
                });
        frm_genarel_textview_querybar_xl
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ShowView(2);
                        querySalesVolume();
                    }
                });
        // 价格
        frm_genarel_imageview_querybar_jg
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // ShowView(3) runs before queryPrice flips pricetype, so the arrow shows
                        // the direction this search is about to use.
                        ShowView(3);
                        queryPrice();
                    }
                });
        frm_genarel_textview_querybar_jg
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        ShowView(3);
                        queryPrice();
                    }
                });

        // 筛选
        frm_genarel_imageview_querybar_sx
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The filter tab opens the dialog without calling ShowView; the highlight
                        // changes only through the other tabs.
                        querySX();
                    }
                });
        frm_genarel_textview_querybar_sx
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        querySX();
                    }
                });
        // 显示格式转换
        frm_genarel_imageview_layout
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // showtype toggles between 1 and 2 and the icon swaps to match;
                        // guu.switchLayout changes the view now, and later searches pass the new
                        // showtype.
                        if(showtype==1){
                            showtype=2;
                            frm_genarel_imageview_layout.setImageDrawable(getResources().getDrawable(R.drawable.sykline_promotion_querybar_ico51));
                        }else if(showtype==2){
                            showtype=1;
                            frm_genarel_imageview_layout.setImageDrawable(getResources().getDrawable(R.drawable.sykline_promotion_querybar_ico5));
                        }
                        guu.switchLayout();
                    }
                });

        search_bar_right_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScan();
            }
        });

        search_bar_txt_name.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down of Enter, so one press starts one search. Filters and
                // _orderBy are reset, _sortType is left as it was, and the text is trimmed into
                // _name.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ClearQuery();
                    ShowView(1);
                    _orderBy = -1;
                    _name = search_bar_txt_name.getText().toString().trim();
                    setRequest();
                    guu._showtype = showtype;
                    guu.doSearch(showtype,request);

                    // Hides the soft keyboard once the search has been started.
                    InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Returning false lets the EditText still handle the key itself.
                return false;
            }
        });


    }

    /**
     * Bound by annotation to home_tv_right. A logged-in user goes straight to the shopping cart;
     * otherwise a login dialog is shown, and the same navigation runs when it reports result 1.
     */
    @OnClick(R.id.home_tv_right)
    public void shoppingcart(View view) {
        if(LoginUtil.CheckLogin()){
            Command cmd = new Command(0);
            cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME + ".fragment.ShoppingCartFragment";
            // Passes this fragment's name as the state code of the cart command.
            cmd.getTransfer()._stateCode = "SupplierQeueryResultFragment";
            Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content, true);
            Operation.getInstance().sendTurnFragmentCmd(cmd);
        }else{
            // Parameters for the login dialog; the cart count view is passed to the dialog along
            // with them.
            DialogParam dlgparam = new DialogParam();
            dlgparam.direction = 4;
            dlgparam.title = "系统登录";
            dlgparam.portions = DialogParam.PORTIONS_WIDTH;
            dlgparam.txt_content = "";
            dlgparam.type = 1;
            BaseDialog loginDlg = new BaseDialog(HomeActivity.getInstance_2(),
                    R.style.DialogFilter, true, dlgparam, frm_genarel_text_cartqty);
            loginDlg.setInfoLister(new BaseDialog.LoginInfoLister() {
                @Override
                public void login(int result) {
                    if(1 == result){
                        Command cmd = new Command(0);
                        cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME + ".fragment.ShoppingCartFragment";
                        cmd.getTransfer()._stateCode = "SupplierQeueryResultFragment";
                        Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content, true);
                        Operation.getInstance().sendTurnFragmentCmd(cmd);
                    }
                }
            });
            loginDlg.show();
        }
    }

    /**
     * Highlights the tab for the given code in red and greys the others. Codes 1 to 3 do not touch
     * the filter tab's colors, only code 4 sets them, and any other code changes nothing.
     */
    public void ShowView(int click) {
        switch (click) {
            case 1:
                // 综合
                frm_genarel_textview_querybar_zh.setTextColor(getResources().getColor(R.color.color_red_ea1c1c));
                frm_genarel_imageview_querybar_zh.setImageDrawable(getResources()
                        .getDrawable(R.drawable.sykline_promotion_querybar_ico11));
                // 销量
                frm_genarel_textview_querybar_xl.setTextColor(getResources().getColor(R.color.color_686868));
                frm_genarel_imageview_querybar_xl.setImageDrawable(getResources()
                        .getDrawable(R.drawable.sykline_promotion_querybar_ico2));
                // 价格
                frm_genarel_textview_querybar_jg.setTextColor(getResources().getColor(R.color.color_686868));
                frm_genarel_imageview_querybar_jg.setImageDrawable(getResources()
                        .getDrawable(R.drawable.sykline_promotion_querybar_ico_up_default));
                break;

            case 2:
                // 销量
                frm_genarel_textview_querybar_xl.setTextColor(getResources().getColor(R.color.color_red_ea1c1c));
                frm_genarel_imageview_querybar_xl.setImageDrawable(getResources()
                        .getDrawable(R.drawable.sykline_promotion_querybar_ico21));
                // 综合
                frm_genarel_textview_querybar_zh.setTextColor(getResources().getColor(R.color.color_686868));
                frm_genarel_imageview_querybar_zh.setImageDrawable(getResources()
                        .getDrawable(R.drawable.sykline_promotion_querybar_ico1));
                // 价格
                frm_genarel_textview_querybar_jg.setTextColor(getResources().getColor(R.color.color_686868));
                frm_genarel_imageview_querybar_jg.setImageDrawable(getResources()
                        .getDrawable(R.drawable.sykline_promotion_querybar_ico_up_default));
                break;

            case 3:
                // 价格
                frm_genarel_textview_querybar_jg.setTextColor(getResources().getColor(R.color.color_red_ea1c1c));
                // The red arrow follows pricetype: 1 shows up, 2 shows down, and these match the
                // asc and desc order queryPrice picks from the same value.
                if (pricetype == 1) {
                    frm_genarel_imageview_querybar_jg.setImageDrawable(getResources()
                            .getDrawable(R.drawable.sykline_promotion_querybar_ico_up_red));
                } else if (pricetype == 2) {
                    frm_genarel_imageview_querybar_jg.setImageDrawable(getResources()
                            .getDrawable(R.drawable.sykline_promotion_querybar_ico_down_red));
                }
                // 综合
                frm_genarel_textview_querybar_zh.setTextColor(getResources().getColor(R.color.color_686868));
                frm_genarel_imageview_querybar_zh.setImageDrawable(getResources()
                        .getDrawable(R.drawable.sykline_promotion_querybar_ico1));
                // 销量
                frm_genarel_textview_querybar_xl.setTextColor(getResources().getColor(R.color.color_686868));
                frm_genarel_imageview_querybar_xl.setImageDrawable(getResources()
                        .getDrawable(R.drawable.sykline_promotion_querybar_ico2));

                break;

            case 4:
                // 筛选
                frm_genarel_textview_querybar_sx.setTextColor(getResources().getColor(R.color.color_red_ea1c1c));
                frm_genarel_imageview_querybar_sx.setImageDrawable(getResources()
                        .getDrawable(R.drawable.sykline_promotion_querybar_ico41));
                // 综合
                frm_genarel_textview_querybar_zh.setTextColor(getResources().getColor(R.color.color_686868));
                frm_genarel_imageview_querybar_zh.setImageDrawable(getResources()
                        .getDrawable(R.drawable.sykline_promotion_querybar_ico1));
                // 销量
                frm_genarel_textview_querybar_xl.setTextColor(getResources().getColor(R.color.color_686868));
                frm_genarel_imageview_querybar_xl.setImageDrawable(getResources()
                        .getDrawable(R.drawable.sykline_promotion_querybar_ico2));
                // 价格
                frm_genarel_textview_querybar_jg.setTextColor(getResources().getColor(R.color.color_686868));
                frm_genarel_imageview_querybar_jg.setImageDrawable(getResources()
                        .getDrawable(R.drawable.sykline_promotion_querybar_ico_up_default));
                break;

            default:

                break;
        }
    }

    /**
     * 扫描
     */
    private void onScan() {
        // Starts the scanner for a result; the barcode comes back through onActivityResult under
        // REQUEST_CODE.
        Intent intentScan = new Intent(SCAN_INTENT);
        intentScan.addCategory(Intent.CATEGORY_DEFAULT);
        intentScan.setPackage(HomeActivity.getInstance_2().getApplicationContext().getPackageName());
        startActivityForResult(intentScan, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 扫描返回
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A missing barcode or one shorter than 3 characters is ignored, for example "12", and
            // no search is run.
            String barcodeId = intent.getStringExtra("MULTI_BARCODEID");

            if (barcodeId == null || barcodeId.length() < 3) {
                return;
            }

            // Runs the same sequence as pressing Enter in the search box, with the barcode written
            // into the box first so _name is read back from it.
            ClearQuery();
            ShowView(1);
            _orderBy = -1;
            search_bar_txt_name.setText(barcodeId);
            _name = search_bar_txt_name.getText().toString().trim();
            setRequest();
            guu._showtype = showtype;
            guu.doSearch(showtype,request);
        }
    }

    /**
     * 综合
     */
    public void querySynthesize() {
        // Restores the default order, then searches with the current filters and layout.
        _orderBy = -1;
        _sortType = "asc";
        setRequest();
        guu._showtype = showtype;
        guu.doSearch(showtype,request);
    }

    /**
     * 销量
     */
    public void querySalesVolume() {
        _orderBy = 0;
        _sortType = "desc";
        setRequest();
        guu._showtype = showtype;
        guu.doSearch(showtype,request);
    }

    /**
     * 价格
     */
    public void queryPrice() {
        // Price sort. Trace: on the first tap pricetype is 1, so the search sorts asc and
        // pricetype becomes 2; on the second tap it sorts desc and pricetype becomes 1 again.
        _orderBy = 1;
        if (pricetype == 1) {
            _sortType = "asc";
        } else if (pricetype == 2) {
            _sortType = "desc";
        }
        setRequest();
        guu._showtype = showtype;
        guu.doSearch(showtype,request);
        if (pricetype == 1) {
            pricetype = 2;
        } else if (pricetype == 2) {
            pricetype = 1;
        }
    }

    /**
     * 筛选
     */
    public void querySX() {
        DialogParam dlgParam = new DialogParam();
        dlgParam.type = 1;

        // When the list is already limited to one vender, the dialog is told not to offer a vender
        // choice.
        if (comeFrom.equalsIgnoreCase("supply") || comeFrom.equalsIgnoreCase("venderdetail"))
            dlgParam.showVender = false;

        // The dialog receives the current querymap, category, vender and brand. In its callback,
        // each null result sets the matching id to -1 and its label to "", and each non-null
        // result sets both from the choice.
        dlg_filter = new FilterDialog(HomeActivity.getInstance_2(), R.style.DialogFilter,
                dlgParam, null, new FilterDialog.BackResultLister() {

            @Override
            public void backResult(AllVendersResult.AllvendersInfo result1,
                                   AllVendersResult.AllvendersInfo result2, CategoryValue result3) {

                if (result1 != null) {
                    querymap.put("venderName", result1.venderName);
                    _venderId = result1.venderId;
                    vender = result1;
                } else {
                    _venderId = -1;
                    querymap.put("venderName", "");
                }

                if (result2 != null) {
                    // The brand id is read from the venderId field of the AllvendersInfo that the
                    // dialog returns as its second result.
                    _brandID = result2.venderId;
                    querymap.put("brandName", result2.venderName);
                    brand = result2;
                } else {
                    _brandID = -1;
                    querymap.put("brandName", "");
                }

                if (result3 != null) {
                    _catId = result3.getCatId();
                    if(result3.getCatName()!=null){
                        querymap.put("cateName", result3.getCatName());
                    }else{
                        querymap.put("cateName", "");
                    }
                    chooseCat = result3;
                } else {
                    _catId = -1;
                    querymap.put("cateName", "");
                }
                // Searches again with the new filters while keeping the current sort order and
                // layout.
                setRequest();
                guu._showtype = showtype;
                guu.doSearch(showtype,request);

            }
        },querymap,chooseCat,vender,brand);
        dlg_filter.show();
    }

    /**
     * Writes every query field into request and takes the eid from the session user. Callers must
     * update the fields before this call, because doSearch receives only the request.
     */
    public void setRequest() {
        if (request == null) {
            request = new CgenarelQueryValue();
        }
        request.setFilter(_name);
        request.setBrandId(_brandID);
        request.setCatId(_catId);
        request.setEid(Session.getInstance().getUser().getEid());
        request.setVenderId(_venderId);
        request.setOrderBy(_orderBy);
        request.setSortType(_sortType);
        request.setPageNo(pageno);
        request.setPageSize(pagesize);
    }

    /**
     * Clears the filter labels and ids before a fresh text or barcode search. The vender id is
     * kept only when comeFrom is supply, so such searches stay inside that supplier; the vender
     * and brand objects are left unchanged.
     */
    public void ClearQuery() {
        querymap.clear();
        chooseCat = null;
        if(!comeFrom.equalsIgnoreCase("supply")){
            _venderId = -1;
        }
        _brandID = -1;
        _catId = -1;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the screen named by comeFrom; search, scan and any other tag go home. The
        // method returns true for every key, so each key event is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (comeFrom != null && !comeFrom.equalsIgnoreCase("")) {
                if (comeFrom.equalsIgnoreCase("category")) {
                    Base.getInstance().goBack(HomeActivity.getInstance_2(),
                            "CategoryFragment");
                } else if (comeFrom.equalsIgnoreCase("supply")) {
                    Base.getInstance().goBack(HomeActivity.getInstance_2(),
                            "SupplierFragment");
                } else if (comeFrom.equalsIgnoreCase("venderdetail")) {
                    Base.getInstance().goBack(HomeActivity.getInstance_2(),
                            "VenderDetailsFragment");
                } else {
                    Base.getInstance().goHome(HomeActivity.getInstance_2());
                }
            } else {
                // Logs that no origin was set, then goes home.
                CodeUtil.dBug("SupplierQeueryResultFragment", "onKeyDown 没有来源");
                Base.getInstance().goHome(HomeActivity.getInstance_2());
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base destroy, clears a list held by the home activity.
        HomeActivity.getInstance_2().clearGeneralValueList();
    }

    @Override
    public void freeMemery() {
        // Drops the request and dialog references and lets guu free its own memory; a later
        // setRequest would create a new request.
        super.freeMemery();
        request = null;
        dlg_filter = null;
        if (guu != null)
            guu.freeMemery();
    }
}
