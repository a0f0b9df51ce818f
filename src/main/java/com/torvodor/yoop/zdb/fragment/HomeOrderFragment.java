/*
 * Shows a store's orders and switches one PullToRefreshListView between two lists: the regular
 * order list, run by OrderUiutil with an OrderQueryBean, and the 微商城 order list, run by
 * WechatOrderUiutil with a QueryMicOrderListRequest. On the order side, input from the search
 * bar's Enter key or from FilterDialog's callback lands in querymap and the underscore fields, and
 * setOrderQueryBean copies them plus the session eid and userId into request before each
 * ou.doSearch. On the 微商城 side, picks made in SeachDialog update the pay status, pickup status and
 * phone fields, initParam copies them into qoresult, and wou.doSearch reruns. HomeActivity
 * supplies a pending OrderQueryBean that is used once at startup, the order list that is read
 * after payment, and list storage that is cleared when this fragment is destroyed.
 */
package com.torvodor.yoop.zdb.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.zpay.model.ZPayBckResult;
import com.torvodor.micromall.proto.wsc.order.request.QueryMicOrderListRequest;
import com.torvodor.yoop.pulltorefresh.library.PullToRefreshListView;
import com.torvodor.yoop.zdb.HomeActivity;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.analysis.request.OrderBean;
import com.torvodor.yoop.zdb.analysis.request.OrderQueryBean;
import com.torvodor.yoop.zdb.analysis.request.Session;
import com.torvodor.yoop.zdb.dialog.FilterDialog;
import com.torvodor.yoop.zdb.dialog.SeachDialog;
import com.torvodor.yoop.zdb.dialog.bean.DialogParam;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.DateUtil;
import com.torvodor.yoop.zdb.util.StringUtil;
import com.torvodor.yoop.zdb.util.business.OrderStateUtil;
import com.torvodor.yoop.zdb.util.business.OrderUiutil;
import com.torvodor.yoop.zdb.util.business.WechatOrderUiutil;

import framework.utils.ViewUtils;
import framework.utils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 *
 * @Description 订单 Fragment
 */
public class HomeOrderFragment extends BaseFragment {
    /**
     * Both modes share this list view: OrderUiutil and WechatOrderUiutil are each built around it,
     * and initGridList or initList rebinds it, so the helper that was initialised last drives what
     * is shown.
     */
    @ViewInject(R.id.frm_order_listview)
    private PullToRefreshListView order_listview;//订单主列表

    /**
     * Built in initData on every onCreateView and reused by initOrderView; the payment handlers
     * read the selected order from it.
     */
    private OrderUiutil ou;//订单主列表管理工具

    /**
     * Replaced by a new instance each time initWechatOrderData runs, built with the current
     * qoresult.
     */
    private WechatOrderUiutil wou;//微商城订单管理工具

    /**
     * Created lazily by initParam and reused afterwards. initWechatOrder calls initParam before
     * initWechatOrderData, so this is non-null by the time it is handed to WechatOrderUiutil.
     */
    private QueryMicOrderListRequest qoresult;//微商城订单搜索条件请求信息

    /**
     * The same object is given to the OrderUiutil constructor and to every doSearch, and
     * setOrderQueryBean mutates it in place. initData may swap it for HomeActivity's pending bean
     * before ou is built.
     */
    private OrderQueryBean request=new OrderQueryBean();//传入后台的数据请求

    /**
     * A new dialog is built on every setViewSx call.
     */
    private FilterDialog dlg_filter;//热区筛选dialog

    //必要输出请求数据
    private String _goodsname="";
    /**
     * Status code sent to the server: "0" to "6" from setState, or "" for no status filter.
     */
    private String _state="";
    /**
     * Begin and end dates in yyyy/MM/dd form, or taken verbatim from a custom range; "" means that
     * side of the range is open.
     */
    private String _beginDt="";
    private String _endDt="";
    /**
     * Set only by the search bar's Enter handler and reset by clearResult. Filter dialog searches
     * keep whatever was typed last.
     */
    private String _venderName="";
    /**
     * -1 means no order-number filter; otherwise the parsed order number.
     */
    private long _sheetId=-1;

    //筛选专用hashmap
    private HashMap<String,Object> querymap=new HashMap<String,Object>();

    //微商城专用-支付,提货,手机号查询热区控制
    private final int _payStatus=1;//支付
    /**
     * The type codes 1, 2 and 3 are passed to SeachDialog, come back in its callback, and serve as
     * switch labels in doStateSeach and changeView, so they must stay distinct.
     */
    private final int _status=2;//提货
    private final int _inPut=3;//手机号输入
    /**
     * Passed as the second argument of changeView to choose an up or a down red arrow for the
     * tapped area.
     */
    private final boolean _up=true;//向上箭头
    private final boolean _down=false;//向下箭头

    //微商城筛选条件
    private int _spayStatus=-1;
    /**
     * For pay and pickup status, -1 means no filter. The values here and in _spayStatus are shown
     * as labels in doStateSeach and copied into qoresult by initParam.
     */
    private int _sstatus=-1;
    /**
     * Mobile phone filter; it starts empty and can be set back to empty from the phone dialog.
     */
    private String _sphone = "";

    @ViewInject(R.id.search_bar_right_txt)
    private Button search_bar_right_txt;//筛选按钮

    @ViewInject(R.id.search_bar_right_img)
    private ImageView img_rfilter;//筛选图标

    @ViewInject(R.id.search_bar_txt_name)
    private EditText search_bar_txt_name;//搜索条

    @ViewInject(R.id.search_bar_left_lyt)
    private LinearLayout search_bar_left_lyt;//搜索条

    @ViewInject(R.id.search_bar_right_scan)
    private TextView search_bar_right_scan;//搜索条

    @ViewInject(R.id.search_bar_img_icon)
    private ImageView search_bar_img_icon;//搜索条

    @ViewInject(R.id.item_frm_odr_lyt_hsc_img)
    private LinearLayout layout_image;

    @ViewInject(R.id.frm_order_linlayout_search)
    private LinearLayout frm_order_linlayout_search;//微商城筛选栏

    @ViewInject(R.id.frm_order_text_payState)
    private TextView frm_order_text_payState;//支付

    @ViewInject(R.id.frm_order_line_one)
    private ImageView frm_order_line_one;

    @ViewInject(R.id.frm_order_text_packgoodsState)
    private TextView frm_order_text_packgoodsState;//提货

    @ViewInject(R.id.frm_order_text_customerphone)
    private TextView frm_order_text_customerphone;//手机号

    @ViewInject(R.id.tv_title_order)
    private TextView tv_title_order;//订单主界面切换

    @ViewInject(R.id.tv_title_wechatorder)
    private TextView tv_title_wechatorder;//微商城主界面切换

    @ViewInject(R.id.frm_order_tag_bg_left)
    private ImageView frm_order_tag_bg_left;//订单下标

    @ViewInject(R.id.frm_order_tag_bg_right)
    private ImageView frm_order_tag_bg_right;//微商城下标

    @ViewInject(R.id.frm_order_search_bar)
    private RelativeLayout frm_order_search_bar;//订单搜索栏

    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    public OrderUiutil getOu() {
        return ou;
    }

    public void setOu(OrderUiutil ou) {
        this.ou = ou;
    }

    public WechatOrderUiutil getWou() {
        return wou;
    }

    public void setWou(WechatOrderUiutil wou) {
        this.wou = wou;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frm_order, container,false);
        // Injection fills every @ViewInject field from the inflated view, so it must run before
        // initUi, initData and initListener, all of which use those fields.
        ViewUtils.inject(this, view);
        initUi();
        // initData runs after initUi, so the order list loads while the order mode layout is
        // showing; listeners are attached last.
        initData();
        initListener(view);

        return view;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Each time the fragment resumes, it records itself again as HomeActivity's current
        // fragment.
        HomeActivity.getInstance_2().setCurrentFragment(this);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Empties the order and 微商城 lists held by HomeActivity when this fragment goes away.
        HomeActivity.getInstance_2().clearOrderList();
        HomeActivity.getInstance_2().clearWechatOrderList();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
    public void initUi(){
        // Sets up the starting order mode: the bottom bar is visible, only the right text button
        // shows on the search bar, and the hint asks for a vendor name. The 微商城 filter bar stays
        // hidden until initWechatOrderView shows it.
        HomeActivity.getInstance_2().getBottomBar().setVisibility(View.VISIBLE);
        search_bar_right_txt.setVisibility(View.VISIBLE);//加载右侧按钮
        img_rfilter.setVisibility(View.GONE);
        search_bar_right_scan.setVisibility(View.GONE);
        search_bar_left_lyt.setVisibility(View.GONE);
        search_bar_txt_name.setHint("请输入供应商名称");//设置提示语
        frm_order_search_bar.setVisibility(View.VISIBLE);
        frm_order_linlayout_search.setVisibility(View.GONE);
    }

    public void initData(){
        // A pending bean left in HomeActivity becomes the request and is cleared at once, so it
        // applies to one creation only. Otherwise setOrderQueryBean builds the request from the
        // current fields, which carry only the session ids and defaults while querymap is empty.
        if(HomeActivity.getInstance_2().getOqb()!=null){
            request=HomeActivity.getInstance_2().getOqb();
            HomeActivity.getInstance_2().setOqb(null);
        }else{
            HomeActivity.getInstance_2().setOqb(null);
            setOrderQueryBean();
        }
        // The "querystoreorderlist" string, the list view, request, this fragment and the
        // activity's zpayCallEntry are handed to the helper; its list is then set up and loaded
        // with request.
        ou = new OrderUiutil(HomeActivity.getInstance_2(),"querystoreorderlist",order_listview,request,this,HomeActivity.getInstance_2().zpayCallEntry);
        ou.initGridList();//初始化列表
        ou.doSearch(request);//加载数据
    }

    public void initListener(View view){
        // Returning true consumes every touch that reaches the root view, so those touches go no
        // further.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        search_bar_right_txt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setViewSx();
            }
        });

        search_bar_txt_name.setOnKeyListener(new View.OnKeyListener(){

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey fires for both press and release; checking ACTION_DOWN runs the search
                // once per Enter press. Returning false leaves the key to the EditText as well.
                if(keyCode==KeyEvent.KEYCODE_ENTER && event.getAction()== KeyEvent.ACTION_DOWN){
                    //判断键盘上的按键是否为回车键
                    clearResult();
                    // Clearing the fields and querymap makes setOrderQueryBean skip its map
                    // branch, so this search carries only the typed vendor name. For example,
                    // status "1" from an earlier filter followed by Enter with "abc" sends status
                    // "" and vendor "abc".
                    querymap.clear();
                    _venderName=search_bar_txt_name.getText().toString().trim();
                    setOrderQueryBean();
                    ou.doSearch(request);//再次查询订单信息
                    querymap.clear();
                    // Hides the soft keyboard after the search has started.
                    InputMethodManager imm=(InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return false;
            }
        });

        tv_title_order.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                initOrderView();
            }
        });

        tv_title_wechatorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pending bean is discarded on every 微商城 tab tap, before the 微商城 view,
                // parameters and list are set up.
                HomeActivity.getInstance_2().setOqb(null);//每次点击都初始化微商城条件
                initWechatOrder();
            }
        });

        frm_order_text_payState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay and pickup areas open SeachDialog with their current selection. The
                // phone area passes -1 and the current phone. Each tap first turns its own arrow
                // red and pointing up.
                doStateSeach(_payStatus,_spayStatus,"");
                changeView(_payStatus, _up);//图标方向调整
            }
        });

        frm_order_text_packgoodsState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doStateSeach(_status,_sstatus,"");
                changeView(_status,_up);//图标方向调整
            }
        });

        frm_order_text_customerphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doStateSeach(_inPut,-1,_sphone);
                changeView(_inPut,_up);//图标方向调整
            }
        });
    }

    /**
     * 进入筛选条件页面
     */
    public void setViewSx(){
        // type 2 and ordertype 1 are handed to FilterDialog together with the current querymap.
        DialogParam dlgParam = new DialogParam();
        dlgParam.type = 2;
        dlgParam.ordertype = 1;//区分查询visible_Gone;

        dlg_filter = new FilterDialog(HomeActivity.getInstance_2(), R.style.DialogFilter,dlgParam,null,null,querymap
                ,null,null,null);
        dlg_filter.setOrderResultLister(new FilterDialog.OrderResultLister(){

            @Override
            public void backResult(String goodsname, String orderno,
                                   String date, String state) {
                // The callback replaces the whole map with the four picks, then rebuilds request
                // and searches. _venderName is not reset here, so the last typed vendor name still
                // applies.
                querymap.clear();
                querymap.put("goodsname", goodsname);
                querymap.put("orderno", orderno);
                querymap.put("date", date);
                querymap.put("state", state);
                setOrderQueryBean();
                ou.doSearch(request);//再次查询订单信息
            }
        });

        dlg_filter.show();
    }

    /**
     * 生成订单查询请求参数
     */
    public void setOrderQueryBean() {
        // Runs only when the map holds entries. backResult always puts all four keys together; an
        // empty map leaves the underscore fields as they were.
        if (querymap.size() > 0){
            String goodsname = querymap.get("goodsname").toString();
            String orderno = querymap.get("orderno").toString();
            String date = querymap.get("date").toString();
            String state = querymap.get("state").toString();
            if (goodsname.length() > 0){
                _goodsname = goodsname;
            }else{
                _goodsname = "";
            }
            if (orderno.length() > 0){
                // A non-numeric order number shows a toast and returns before request is touched.
                // _goodsname has already been updated at that point, and the search that
                // backResult runs next uses the previous request.
                if (!StringUtil.isInteger(orderno)) {
                    Toast toast = Toast.makeText(HomeActivity.getInstance_2(), "订单单号必须为数字", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL| Gravity.CENTER_HORIZONTAL, 0, 0);
                    toast.show();
                    return;
                }
                // Integer.parseInt produces an int, which is widened into the long _sheetId.
                _sheetId = Integer.parseInt(orderno);
            }else{
                _sheetId = -1;
            }

            //所选日期
            String timedate = date;
            // setDate and setState leave the current range and status unchanged for input they do
            // not recognise or, in setDate's case, for null or empty text.
            setDate(timedate);

            //所选状态
            String statusname = state;
            setState(statusname);
        }
        // eid and userId are read from the session on every call and sent as strings; the
        // remaining fields are copied whether or not the map branch ran.
        request.setEid(String.valueOf(Session.getInstance().getUser().getEid()));
        request.setUserId(String.valueOf(Session.getInstance().getUser().getUserId()));
        request.setSheetId(_sheetId);
        request.setVenderName(_venderName);
        request.setGoodsName(_goodsname);
        request.setBeginDt(_beginDt);
        request.setEndDt(_endDt);
        request.setStatus(_state);
    }

    /**
     * 根据所选择日期设置日期
     * @param datetext
     */
    public void setDate(String datetext){
        // Null or empty text leaves _beginDt and _endDt untouched. "全部" clears both, and the named
        // periods set both ends in yyyy/MM/dd. For example, "今日" puts the same formatted current
        // date on both sides.
        if(datetext != null && !"".equals(datetext)){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            if (datetext.equals("全部")){
                _beginDt = "";
                _endDt = "";
            } else if(datetext.equals("今日")){
                _beginDt = sdf.format(new Date());
                _endDt = sdf.format(new Date());
            }else if (datetext.equals("本周")){
                _beginDt = sdf.format(DateUtil.getFirstDayOfWeek());
                _endDt = sdf.format(DateUtil.getLastDayOfWeek());
            }else if (datetext.equals("本月")){
                _beginDt = sdf.format(DateUtil.getFirstdayofMonth());
                _endDt = sdf.format(DateUtil.getLastdayofMonth());
            }else if (datetext.equals("本年")){
                _beginDt = sdf.format(DateUtil.getFirstdayofYear());
                _endDt = sdf.format(DateUtil.getLastdayofYear());
            }else{
                // A custom range is split on "-": the first piece becomes the begin date and the
                // second the end date, and any further pieces are ignored.
                String [] temp = datetext.split("-");
                _beginDt = temp[0];
                _endDt = temp[1];
            }
        }
    }
    /**
     * 根据所选择状态设置状态
     * @param statusname
     */
    public void setState(String statusname){
        // The label is matched case-insensitively against the OrderStateUtil labels, and a match
        // sets its index as the code; "全部" gives "". An unmatched label keeps the previous _state.
        if(statusname.equalsIgnoreCase("全部")){
            _state = "";
        }else if(statusname.equalsIgnoreCase(OrderStateUtil.state0)){
            _state ="0";
        }else if(statusname.equalsIgnoreCase(OrderStateUtil.state1)){
            _state ="1";
        }else if(statusname.equalsIgnoreCase(OrderStateUtil.state2)){
            _state ="2";
        }else if(statusname.equalsIgnoreCase(OrderStateUtil.state3)){
            _state ="3";
        }else if(statusname.equalsIgnoreCase(OrderStateUtil.state4)){
            _state ="4";
        }else if(statusname.equalsIgnoreCase(OrderStateUtil.state5)){
            _state ="5";
        }else if(statusname.equalsIgnoreCase(OrderStateUtil.state6)){
            _state ="6";
        }
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        // The back key discards any pending bean, sends the app home through Base, and returns
        // true to mark the key as handled.
        if(HomeActivity.getInstance_2().getOqb()!=null){
            HomeActivity.getInstance_2().setOqb(null);
        }
        Base.getInstance().goHome(HomeActivity.getInstance_2());
        return true;
    }

    /**
     * 清空搜索条件
     */
    public void clearResult(){
        // Resets all six search fields to their no-filter values. querymap is left as it is, so
        // callers clear it separately.
        _goodsname = "";
        _state = "";
        _beginDt = "";
        _endDt = "";
        _venderName = "";
        _sheetId = -1;
    }
    /**
     * 点击微商城加载方法
     */
    private void initWechatOrder(){//初始化微商城
        // Order matters: the layout switches first, then initParam ensures qoresult exists and
        // holds the current filters before WechatOrderUiutil receives it.
        initWechatOrderView();
        initParam();
        initWechatOrderData();
    }
    /**
     * 微商城页面更新
     */
    private void initWechatOrderView(){
        frm_order_search_bar.setVisibility(View.GONE);
        frm_order_linlayout_search.setVisibility(View.VISIBLE);
        //设置字体颜色
        tv_title_wechatorder.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_ea1c1c));
        tv_title_order.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_black_222222));
        //设置字体下标
        frm_order_tag_bg_left.setVisibility(View.INVISIBLE);
        frm_order_tag_bg_right.setVisibility(View.VISIBLE);

    }
    /**
     * 微商城数据更新
     */
    private void initWechatOrderData(){
        // A new helper is built on each tab switch. ou is kept, so returning to the order tab
        // reuses it along with request.
        wou = new WechatOrderUiutil(HomeActivity.getInstance_2(),order_listview,qoresult);
        wou.initList();//初始化列表
        wou.doSearch();//加载数据
    }

    private void initWechatOrderListener(){
    }
    /**
     * 初始化订单所有界面
     */
    private void initOrderView(){
        frm_order_search_bar.setVisibility(View.VISIBLE);
        frm_order_linlayout_search.setVisibility(View.GONE);
        //设置内部字体颜色和下标位置
        tv_title_wechatorder.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_black_222222));
        tv_title_order.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_ea1c1c));
        frm_order_tag_bg_left.setVisibility(View.VISIBLE);
        frm_order_tag_bg_right.setVisibility(View.INVISIBLE);
        // ou is normally already set by initData; the null check builds one only if absent.
        // initGridList then takes the shared list view back from the 微商城 helper, and doSearch
        // reloads with the current request.
        if(ou==null){
            ou = new OrderUiutil(HomeActivity.getInstance_2(),"querystoreorderlist",order_listview,request,this,HomeActivity.getInstance_2().zpayCallEntry);
        }
        ou.initGridList();//初始化列表
        ou.doSearch(request);//加载数据
    }
    /**
     * 点击显示筛选界面
     * @param type
     *          type = 1支付,type=2提货,type=3输入手机号
     */
    private void doStateSeach(final int type,int choosestatus,String phone){
        DialogParam dlgParam = new DialogParam();
        // The dialog's y offset is the bottom edge of frm_order_line_one.
        dlgParam.direction = 5;//底下显示
        dlgParam.y = frm_order_line_one.getBottom();
        SeachDialog sd = new SeachDialog(HomeActivity.getInstance_2(), R.style.DialogListView, dlgParam, type,choosestatus,phone);
        sd.setOnItemChooseStateLister(new SeachDialog.OnItemChooseState() {
            @Override
            public void onItemChooseState(int type, String text) {
                // For pay and pickup, only non-empty text is accepted. For the phone, any non-null
                // text is accepted, including "", which clears the phone filter.
                boolean a = (type==1||type==2)?(text!=null&&!text.equals(""))?true:false:(text!=null)?true:false;
                if(a){
                    // An accepted pick turns the tapped area's arrow red and pointing down.
                    changeView(type, false);
                    switch (type){
                        case _payStatus:
                            // The callback text is a numeric code. It is parsed into the filter
                            // field, and the area's label is replaced by its name: for example,
                            // "2" becomes 已支付 and -1 restores the title 支付状态. A code outside the
                            // listed ones stays as the raw number.
                            _spayStatus = Integer.valueOf(text);
                            if(_spayStatus == -1){
                                text = "支付状态";
                            }else if(_spayStatus == 0){
                                text = "未支付";
                            }else if(_spayStatus == 1){
                                text = "部分支付";
                            }else if(_spayStatus == 2){
                                text = "已支付";
                            }
                            if(!"全部".equals(text)){
                                frm_order_text_payState.setText(text);
                            }
                            break;
                        case _status:
                            // Pickup codes are -1, 1 and 2, shown as 提货状态, 未提货 and 已提货.
                            _sstatus = Integer.valueOf(text);
                            if(_sstatus == -1){
                                text = "提货状态";
                            }else if(_sstatus == 1){
                                text = "未提货";//传过来的数据是1
                            }else if(_sstatus == 2){
                                text = "已提货";
                            }
                            if(!"全部".equals(text)){
                                frm_order_text_packgoodsState.setText(text);
                            }
                            break;
                        case _inPut:
                            _sphone = text;
                            break;
                    }
                    // initParam copies the updated filters into qoresult, and wou.doSearch reruns
                    // the 微商城 search with them, using the helper built by the last
                    // initWechatOrder.
                    initParam();//更新参数
                    wou.doSearch();//搜索商品
                }
            }
        });
        // On dismissal, the tapped area's arrow is reset to red and pointing down whether or not a
        // pick was made; the text colour set by changeView stays.
        sd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //部分控制界面按钮恢复方向
                switch (type){
                    case _payStatus:
                        frm_order_text_payState.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.wsc_wechatorder_red_down_ico, 0);
                        break;
                    case _status:
                        frm_order_text_packgoodsState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_red_down_ico, 0);
                        break;
                    case _inPut:
                        frm_order_text_customerphone.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.wsc_wechatorder_red_down_ico, 0);
                        break;
                }
            }
        });
        sd.show();
    }
    /**
     * 更改图标,每次点击热区图标样式改变
     * @param type
     * @param b 为true时箭头向上,否则向下
     */
    private void changeView(int type,boolean b){
        // The tapped area turns red with an up or down red arrow, and the other two turn grey
        // 555555 with plain down arrows, so one area is highlighted at a time.
        switch (type){
            case _payStatus:
                frm_order_text_payState.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_ea1c1c));
                frm_order_text_packgoodsState.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_555555));
                frm_order_text_customerphone.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_555555));
                if(b){
                    frm_order_text_payState.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.wsc_wechatorder_red_up_ico,0);
                }else{
                    frm_order_text_payState.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.wsc_wechatorder_red_down_ico,0);
                }
                frm_order_text_packgoodsState.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.wsc_wechatorder_down_ico,0);
                frm_order_text_customerphone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wsc_wechatorder_down_ico, 0);
                break;
            case _status:
                frm_order_text_packgoodsState.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_ea1c1c));
                frm_order_text_payState.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_555555));
                frm_order_text_customerphone.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_555555));
                if(b){
                    frm_order_text_packgoodsState.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.wsc_wechatorder_red_up_ico,0);
                }else{
                    frm_order_text_packgoodsState.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.wsc_wechatorder_red_down_ico,0);
                }
                frm_order_text_payState.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.wsc_wechatorder_down_ico,0);
                frm_order_text_customerphone.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.wsc_wechatorder_down_ico,0);
                break;
            case _inPut:
                frm_order_text_customerphone.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_ea1c1c));
                frm_order_text_payState.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_555555));
                frm_order_text_packgoodsState.setTextColor(HomeActivity.getInstance_2().getResources().getColor(R.color.color_555555));
                if(b){
                    frm_order_text_customerphone.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.wsc_wechatorder_red_up_ico,0);
                }else{
                    frm_order_text_customerphone.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.wsc_wechatorder_red_down_ico,0);
                }
                frm_order_text_payState.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.wsc_wechatorder_down_ico,0);
                frm_order_text_packgoodsState.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.wsc_wechatorder_down_ico,0);
                break;
        }
    }
    private void initParam(){
        // The object is created once and then all five fields are overwritten on each call, so
        // qoresult always reflects the current session and filter fields.
        if(qoresult ==null){
            qoresult = new QueryMicOrderListRequest();
        }
        qoresult.setEid(Session.getInstance().getUser().getEid());
        qoresult.setUserId(Session.getInstance().getUser().getUserId());
        qoresult.setMobilePhone(_sphone);
        qoresult.setPayStatus(_spayStatus);
        qoresult.setStatus(_sstatus);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The ZPay result is decoded, and the order currently selected in ou is matched by sheet
        // id against HomeActivity's order list. A pay state of 100 sets that order's payFlag to 1
        // and ends the loop. The list is then re-rendered, and a toast shows the message with the
        // state code.
        ZPayBckResult result = HomeActivity.getInstance_2().zpayCallEntry.getZPayResult(requestCode, resultCode, data);
        OrderBean bean = ou.getSelectedOrgValue();
        List<OrderBean> list = HomeActivity.getInstance_2().getOrderList();
        for (OrderBean orderBean : list) {
            if(orderBean.getSheetid() == bean.getSheetid()){
                //支付成功则标记已支付
                if(result.getPayState() == 100){
                    orderBean.setPayFlag(1);
                    break;
                }
            }
        }
        //刷新页面
        ou.updateDatas(list);
        ToastShow.showToast(HomeActivity.getInstance_2(), result.getErrMess() + "  状态:" + result.getPayState(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 支付返回后刷新数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void refreshData(int requestCode, int resultCode, Intent data) {
        // Payment results also arrive here. The selected order is matched by sheet id, a state of
        // 100 or 99 reruns ou.doSearch with the current request, and then the activity's list is
        // pushed back into ou.
        ZPayBckResult result = HomeActivity.getInstance_2().zpayCallEntry.getZPayResult(requestCode, resultCode, data);
        OrderBean bean = ou.getSelectedOrgValue();
        List<OrderBean> list = HomeActivity.getInstance_2().getOrderList();
        for (OrderBean orderBean : list) {
            if(orderBean.getSheetid() == bean.getSheetid()){
                //支付状态为100或99时重新查询订单
                if (result.getPayState() == 100){
                    ou.doSearch(request);

                    break;
                }

                if (result.getPayState() == 99) {
                    ou.doSearch(request);
                    break;
                }

            }
        }


        //刷新页面
        ou.updateDatas(list);
    }
}
