/*
 * Shows the details of one order and the actions allowed on it. initPara takes the order number
 * from the fragment arguments, or else from the number left pending on HomeActivity. init1 then
 * wires the views and posts a querystoreorder request. The response fills the header text views
 * and the doBean line items that back OrderDetailsAdapter, and setBottomView picks which bottom
 * buttons appear for the order status. Each button passes its current label to buttonClick, which
 * starts a cancel, delete, return or reorder. Most of these paths end with a new query, a change
 * to the order list cached on HomeActivity, or a move to another fragment.
 */
package com.torvodor.yoop.zdb.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.base.zpay.act.ZPayCallEntry;
import com.base.zpay.model.ZPayBckResult;
import com.base.zpay.model.ZPayReqMobPara;
import com.torvodor.yoop.request.PlugHttpRequest;
import com.torvodor.yoop.zdb.BaseActivity;
import com.torvodor.yoop.zdb.HomeActivity;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.adapter.OrderDetailsAdapter;
import com.torvodor.yoop.zdb.analysis.request.OrderBean;
import com.torvodor.yoop.zdb.analysis.request.OrderDetailsBean;
import com.torvodor.yoop.zdb.analysis.request.OrderQueryBean;
import com.torvodor.yoop.zdb.analysis.request.Session;
import com.torvodor.yoop.zdb.analysis.result.QuickOrderCovendersResult;
import com.torvodor.yoop.zdb.controller.Operation;
import com.torvodor.yoop.zdb.dialog.ChooseDialog;
import com.torvodor.yoop.zdb.remote.ShopRemoteService;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.CodeUtil;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.JsonStrSerial;
import com.torvodor.yoop.zdb.util.LogUtils;
import com.torvodor.yoop.zdb.util.business.OrderStateUtil;

import framework.utils.ViewUtils;
import framework.utils.controller.Command;
import framework.utils.controller.Transfer;
import framework.utils.view.annotation.ViewInject;
import framework.utils.volley.Response;
import framework.utils.volley.VolleyError;
import framework.utils.volley.toolbox.StringRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly every field below is a view that ViewUtils.inject fills from the frm_purchasingorder
 * layout. They stay null until onCreateView has run the injection. The remaining fields hold the
 * state of the last order query.
 */
public class OrderDetailsFragment extends BaseFragment {

    private final String TAG = OrderDetailsFragment.class.getName();    //Log信息
    /**
     * Line items of the current order. The same list object is handed to every OrderDetailsAdapter
     * built here. Each query refills it in place and then calls notifyDataSetChanged, instead of
     * building a new adapter.
     */
    private List<OrderDetailsBean> doBean = new ArrayList<>();  //订单明细
    /**
     * Comes from the venderName of the last parsed order and is passed on by reOrder. It stays
     * null until a query succeeds.
     */
    private String venderName = null;
    /**
     * Comes from the order response. It is sent as _waitingResId when a goods row is opened, and
     * as every vid in the reorder request.
     */
    private int venderId;
    /**
     * Comes from the order response. When it is 1, the return marker image is shown and the "申请退货"
     * action shows a toast instead of opening the return screen.
     */
    private int retFlag;

    @ViewInject(R.id.frm_purchasingorder_textview_supname)
    private TextView orderdetails_supname;

    @ViewInject(R.id.frm_purchasingorder_textview_supphone)
    private TextView orderdetails_supphone;

    @ViewInject(R.id.frm_purchasingorder_textview_supaddress)
    private TextView orderdetails_supaddress;

    @ViewInject(R.id.frm_purchasingorder_textview_note)
    private TextView orderdetails_note;

    @ViewInject(R.id.frm_purchasingorder_textview_orderno)
    private TextView orderdetails_orderno;

    @ViewInject(R.id.frm_purchasingorder_textview_ordertime)
    private TextView orderdetails_time;

    @ViewInject(R.id.frm_purchasingorder_textview_orderstate)
    private TextView orderdetails_orderstate;

    @ViewInject(R.id.frm_purchasingorder_textview_orderdeliveryDt)
    private TextView orderdetails_deliveryDt;

    @ViewInject(R.id.frm_purchasingorder_textview_orderamount)
    private TextView orderdetails_orderamount;

    /**
     * This list sits inside a ScrollView. Its height is set explicitly by
     * setListViewHeightBasedOnChildren after each data or mode change.
     */
    @ViewInject(R.id.frm_purchasingorder_listview_details)
    private ListView orderdetails_listview;     //订单详情列表

    @ViewInject(R.id.frm_orderdetails_image)
    private ImageView frm_orderdetails_image;

    /**
     * Tapping this image toggles showtype between 1 and 2. It is hidden when the query returns a
     * nonzero retCode.
     */
    @ViewInject(R.id.frm_purchasingorder_image_click)
    private ImageView frm_purchasingorder_image_click;

    /**
     * Visible only while the last parsed retFlag is 1.
     */
    @ViewInject(R.id.frm_purchasingorder_image_ret)
    private ImageView frm_purchasingorder_image_ret;

    private OrderDetailsAdapter doAdapter = null;
    /**
     * A value of -1 means no order was resolved. init1 stops with a toast for any negative value.
     */
    private long orderno = -1;  //订单编号

    @ViewInject(R.id.frm_purchasingorder_sl)
    private ScrollView frm_purchasingorder_sl;

    /**
     * The three buttons have no fixed action. setBottomView writes their labels and buttonClick
     * compares those same strings, so a label changed in one place must also be changed in the
     * other.
     */
    @ViewInject(R.id.frm_orderdetails_button1)
    private Button frm_orderdetails_button1;
    @ViewInject(R.id.frm_orderdetails_button2)
    private Button frm_orderdetails_button2;
    /**
     * Besides its label, button3 carries a HashMap tag holding the payFlag and status of the last
     * query. cancelOrder reads this tag after a successful cancel.
     */
    @ViewInject(R.id.frm_orderdetails_button3)
    private Button frm_orderdetails_button3;
    /**
     * Bottom layout holding the three buttons and frm_orderdetails_image. setBottomView gives its
     * children weights, so one visible button can share the row with the image at 2:1.
     */
    @ViewInject(R.id.frm_orderdetails_Bottom_layout)
    private LinearLayout frm_orderdetails_Bottom_layout;

    /**
     * The pay icon. It is visible only when payFlag is 0 and the status is neither 2 nor 4.
     */
    @ViewInject(R.id.skyline_icon_gopay)
    private ImageView skyline_icon_gopay;

    /**
     * Display mode given to OrderDetailsAdapter. init1 sets it to 1 and the toggle image switches
     * it between 1 and 2.
     */
    private int showtype;
    /**
     * The query for this order, built once in init1. refreshDate and onActivityResult reuse it. It
     * stays null if init1 returned early.
     */
    private OrderQueryBean request;
    /**
     * The order query the activity held (getOqb) when this screen opened. The back key hands it
     * back to the activity, and a successful reorder clears it from the activity.
     */
    private OrderQueryBean _orequest;

    public interface CancelOrderBackCall {
        public void changeOrderStatus(final long orderno, int status);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frm_purchasingorder, container, false);
        // Returning true consumes every touch that reaches the root. Touches on empty areas
        // therefore do not fall through to views lying beneath this fragment.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View arg0, MotionEvent arg1) {
                return true;
            }
        });

        // Injection must come before init, because init1 calls methods on the injected buttons,
        // images and list right away.
        ViewUtils.inject(this, view); //注意一定要在这里初始化控件
        Base.getInstance().initHeadView(this, view, "订单详情", false, false, null, null);
        init();
        return view;

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The host activity is cast to BaseActivity here, so any other host throws ClassCastException
     * on resume. The fragment registers itself as the activity's current fragment each time it
     * resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) super.getActivity()).setCurrentFragment(this);
    }


    /**
     * Runs init1 and logs any exception instead of letting it escape. A failure part way through
     * leaves the screen partly wired, but onCreateView still returns the view.
     */
    private void init() {

        try {
            init1();
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }

    }

    /**
     * Resolves orderno. A transfer _id other than -1 wins, and the activity's pending orderno is
     * then reset to -1. For _id -1 it takes the activity's pending number and resets that to -1.
     * Example: _id -1 with a pending value of 5001 gives orderno 5001 and leaves the activity at
     * -1. Without a bundle or transfer, orderno stays -1.
     */
    private void initPara() throws Exception {

        Bundle bundle = getArguments(); //从activity传过来的Bundle
        if (bundle != null) {
            Transfer t = (Transfer) bundle.getParcelable("bundle_turn_fragment_key");

            if (t != null) {

                orderno = t._id;

                if (orderno == -1) {
                    if (HomeActivity.getInstance_2().orderno != -1) {
                        orderno = HomeActivity.getInstance_2().orderno;
                        HomeActivity.getInstance_2().orderno = -1;

                    }
                } else {
                    HomeActivity.getInstance_2().orderno = -1;
                }
            }
        }
    }

    /**
     * Builds a fresh adapter over the same doBean with the given mode. It attaches the adapter
     * only once the list view exists.
     */
    public void setDisplayType(int type) {
        doAdapter = new OrderDetailsAdapter(HomeActivity.getInstance_2(), doBean, type);
        if (orderdetails_listview != null) {
            orderdetails_listview.setAdapter(doAdapter);
            doAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Runs in order: resolve orderno, stop with a toast if it is negative, save the activity's
     * query, hide the bottom bar, attach the adapter, wire every listener, then send the query.
     * All listeners exist before any response can fill the views.
     */
    public void init1() throws Exception {

        initPara();
        // Negative order numbers reach this branch. No listeners are set, no request is sent, and
        // the views stay empty.
        if (orderno < 0) {

            Toast.makeText(HomeActivity.getInstance_2(), "单号不存在", Toast.LENGTH_SHORT).show();
            CodeUtil.dBug(TAG, "单号为空");


        } else {

            showtype = 1;
            /**
             * 先处理逻辑物理返回键
             */
            if (HomeActivity.getInstance_2().getOqb() != null) {
                // Kept so onKeyDown can hand the query back to the activity when leaving with the
                // back key.
                _orequest = HomeActivity.getInstance_2().getOqb();
            }

            HomeActivity.getInstance_2().getBottomBar().setVisibility(View.GONE);
            // Attached before any data arrives. The response only needs notifyDataSetChanged on
            // this adapter, because doBean is refilled in place.
            doAdapter = new OrderDetailsAdapter(HomeActivity.getInstance_2(), doBean, showtype);

            if (orderdetails_listview != null) {
                orderdetails_listview.setAdapter(doAdapter);
                orderdetails_listview.setFocusable(false);
            }

            // Each button reads its label at click time, so the action follows whatever
            // setBottomView last wrote.
            frm_orderdetails_button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buttonClick(frm_orderdetails_button1.getText().toString());
                }
            });


            frm_orderdetails_button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buttonClick(frm_orderdetails_button2.getText().toString());
                }
            });


            frm_orderdetails_button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buttonClick(frm_orderdetails_button3.getText().toString());
                }
            });

            frm_purchasingorder_image_click.setVisibility(View.VISIBLE);
            frm_purchasingorder_image_click.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    // Mode 1 switches to mode 2 and disables the list. Mode 2 switches back and
                    // enables it. The adapter is then rebuilt with the new mode and the list
                    // re-measured, because its height is set by hand.
                    if (showtype == 1) {

                        showtype = 2;
                        // A disabled ListView does not deliver onItemClick, so goods details open
                        // only in mode 1.
                        orderdetails_listview.setEnabled(false);

                        frm_purchasingorder_image_click.setImageDrawable(getResources().getDrawable(R.drawable.sykline_promotion_querybar_ico5));

                    } else if (showtype == 2) {
                        showtype = 1;
                        int count = doAdapter.getCount();
                        frm_purchasingorder_image_click.setImageDrawable(getResources().getDrawable(R.drawable.sykline_promotion_querybar_ico51));
                        orderdetails_listview.setEnabled(true);
                    }

                    setDisplayType(showtype);
                    setListViewHeightBasedOnChildren(orderdetails_listview);
                }

            });


            //listview 条目的点击事件
            orderdetails_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

                    // Leaves orderno on the activity. initPara reads it when this fragment is next
                    // opened with a transfer _id of -1.
                    HomeActivity.getInstance_2().orderno = orderno;
                    Command cmd = new Command(0);
                    cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME + ".fragment.GoodDetailsFragment";
                    cmd.getTransfer()._waitingResId = venderId;
                    // The position indexes doBean directly, which assumes the adapter rows follow
                    // doBean order.
                    cmd.getTransfer()._istateCode = doBean.get(position).getGoodsId();//商品id
                    cmd.getTransfer()._stateCode = "OrderDetailsFragment";

                    Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content, true);
                    Operation.getInstance().sendTurnFragmentCmd(cmd);
                }

            });

            // eid and userId come from the current session user, and sheetId from the resolved
            // orderno.
            request = new OrderQueryBean();
            request.setEid(String.valueOf(Session.getInstance().getUser().getEid()));
            request.setUserId(String.valueOf(Session.getInstance().getUser().getUserId()));
            request.setSheetId(orderno);
            getOrderData(request);
        }

    }



    /**
     * Looks at the fragment just below the top of the stack, at index size-2, which is taken to be
     * the screen this one covers. Example: a stack of [home, HomeOrderFragment, this] has size 3
     * and inspects index 1. If that fragment is a HomeOrderFragment with a non-null getOu, the
     * whole list is pushed to it.
     */
    public void updateReturnOrderFragmentList(List list) {
        Stack<BaseFragment> bfrms = HomeActivity.getInstance_2().getStackFragments();
        if (bfrms != null && bfrms.size() > 0) {

            BaseFragment baseFragment = bfrms.get(bfrms.size() - 1 - 1);
            if (baseFragment instanceof HomeOrderFragment) {
                HomeOrderFragment orderfragment = (HomeOrderFragment) bfrms.get(bfrms.size() - 1 - 1);
                if (orderfragment != null && orderfragment.getOu() != null) {
                    orderfragment.getOu().updateDatas(list);
                }

            }


        }

    }

    /**
     * Sets the given status on every cached entry whose sheetid equals orderno, then refreshes the
     * covered order list once per match. Every query response calls this with the server status,
     * which keeps the list screen in step with this one.
     */
    public void cancleOrderchangeStatus(int status) {
        List<OrderBean> list = HomeActivity.getInstance_2().getOrderList();

        if (list != null && list.size() > 0) {
            for (int k = 0; k < list.size(); k++) {
                OrderBean orderbean = list.get(k);
                if (orderbean.getSheetid() == orderno) {

                    orderbean.setStatus(status);
                    updateReturnOrderFragmentList(list);
                }
            }
        }

    }

    /**
     * Removes the cached entries whose sheetid equals orderno, refreshing the covered order list
     * after each removal. Matching uses the orderno field, not the parameter.
     */
    public void delOrderChangeStatus(long status) {
        List<OrderBean> list = HomeActivity.getInstance_2().getOrderList();

        if (list != null && list.size() > 0) {
            for (int k = 0; k < list.size(); k++) {
                OrderBean orderbean = list.get(k);
                if (orderbean.getSheetid() == orderno) {

                    list.remove(orderbean);
                    updateReturnOrderFragmentList(list);
                }
            }
        }
    }

    /**
     * Shows the progress dialog and posts querystoreorder to the site service URL. Every outcome
     * the listeners handle closes the dialog again: success, nonzero retCode, JSONException and
     * network error.
     */
    public void getOrderData(OrderQueryBean request) {

        Base.getInstance().showProgressDialog();

        // The request body is the command prefix combined with the query bean through
        // Constant.createRequestParam.
        String requestparam = Constant.createRequestParam("cmd=querystoreorder&param=", request);
        StringRequest sr = Base.getInstance().getStringPostRequest(
                ShopRemoteService.instance().getSiteServiceUrl(), requestparam, new Response.Listener<String>() {
            @SuppressLint("NewApi")
            @Override

            public void onResponse(String response) {
                String json = response;
                System.out.println(json);

                try {

                    JSONObject jomessage = new JSONObject(json);
                    //解析返回的message
                    String messgae = jomessage.getString("message");
                    //解析返回的retCode
                    int redcode = jomessage.getInt("retCode");

                    // A retCode of 0 means success. Any other value shows the server message
                    // centred, hides the mode toggle, and leaves doBean as it was.
                    if (redcode == 0) {

                        // Cleared first so repeated queries, after a refresh, a cancel or a
                        // payment, do not add the same items twice.
                        doBean.clear();

                        //解析order
                        JSONArray jsorder = jomessage.getJSONArray("order");

                        // Each order entry overwrites the same header views. With several entries
                        // the last one's header wins, while the items of all entries are appended
                        // to doBean.
                        for (int i = 0; i < jsorder.length(); i++) {
                            //解析订单
                            JSONObject jsonObj = jsorder.getJSONObject(i);

                            //显示订单编号
                            orderdetails_orderno.setText(String.valueOf(orderno));
                            //解析billDt
                            String billDt = jsonObj.getString("billDt");
                            orderdetails_time.setText(billDt);

                            //解析deliveryDt
                            String deliveryDt = jsonObj.getString("deliveryDt");
                            orderdetails_deliveryDt.setText(deliveryDt);
                            //解析status
                            int status = jsonObj.getInt("status");

                            //venderId
                            venderId = jsonObj.getInt("venderId");
                            // Stored on the field so buttonClick can later refuse a second return.
                            retFlag = jsonObj.getInt("retFlag");
                            if (retFlag == 1) {
                                frm_purchasingorder_image_ret.setVisibility(View.VISIBLE);
                            } else {
                                frm_purchasingorder_image_ret.setVisibility(View.GONE);
                            }
                            // Updates the activity's cached list before the UI changes, so the
                            // covered list shows the latest server status.
                            cancleOrderchangeStatus(status);

                            setBottomView(status);

                            // Statuses 0 to 6 map to the labels OrderStateUtil.state0 to state6.
                            // Any other value leaves the previous label in place.
                            switch (status) {
                                case 0:
                                    orderdetails_orderstate.setText(OrderStateUtil.state0);
                                    break;
                                case 1:
                                    orderdetails_orderstate.setText(OrderStateUtil.state1);
                                    break;
                                case 2:
                                    orderdetails_orderstate.setText(OrderStateUtil.state2);
                                    break;
                                case 3:
                                    orderdetails_orderstate.setText(OrderStateUtil.state3);
                                    break;
                                case 4:
                                    orderdetails_orderstate.setText(OrderStateUtil.state4);
                                    break;
                                case 5:
                                    orderdetails_orderstate.setText(OrderStateUtil.state5);
                                    break;
                                case 6:
                                    orderdetails_orderstate.setText(OrderStateUtil.state6);
                                    break;
                                default:

                                    break;
                            }

                            //解析venderName
                            venderName = jsonObj.getString("venderName");
                            // The server may send the text "null" in any case. Empty or "null"
                            // counts as missing, and then the supplier name view simply keeps its
                            // old text.
                            if (venderName != null && venderName.length() > 0 && !venderName.equalsIgnoreCase("null")) {
                                orderdetails_supname.setText(venderName);
                            }

                            //解析contactMobile
                            String contactMobile = jsonObj.getString("contactMobile");
                            // The same missing-value rule applies, but a missing phone, address or
                            // note hides its view.
                            if (contactMobile != null && contactMobile.length() > 0 && !contactMobile.equalsIgnoreCase("null")) {
                                orderdetails_supphone.setText(contactMobile);
                            } else {
                                orderdetails_supphone.setVisibility(View.GONE);
                            }
                            //解析address
                            String address = jsonObj.getString("address");
                            if (address != null && address.length() > 0 && !address.equalsIgnoreCase("null")) {
                                orderdetails_supaddress.setText(address);
                            } else {
                                orderdetails_supaddress.setVisibility(View.GONE);
                            }
                            //解析message
                            String message = jsonObj.getString("message");
                            if (message != null && message.length() > 0 && !message.equalsIgnoreCase("null")) {
                                orderdetails_note.setText(message);
                            } else {
                                orderdetails_note.setVisibility(View.GONE);
                            }
                            //解析payValue
                            double payValue = jsonObj.getDouble("payValue");
                            //把double对象固定有两位小数
                            DecimalFormat df = new DecimalFormat("#,##0.00");
                            // payFlag 0 takes the unpaid branch and shows the pay icon. Any other
                            // value appends "已支付" and hides it.
                            int payFlag = jsonObj.getInt("payFlag");
                            if (payFlag == 0) {
                                // The pattern #,##0.00 groups thousands and keeps two decimals.
                                // Example: 1234.5 is shown as ¥1,234.50 and 0.5 as ¥0.50.
                                orderdetails_orderamount.setText("金额：" + "¥" + df.format(payValue));
                                skyline_icon_gopay.setVisibility(View.VISIBLE);
                                // The listener captures this entry's jsonObj, so payment uses that
                                // entry's venderId, sheetId and payValue. The ZPayCallEntry is
                                // created on first use and kept on the activity, where
                                // onActivityResult fetches the result.
                                skyline_icon_gopay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ZPayReqMobPara param = getZPayReqMobPara(-1, jsonObj);
                                        if (HomeActivity.getInstance_2().zpayCallEntry == null)
                                            HomeActivity.getInstance_2().zpayCallEntry = new ZPayCallEntry();
                                        HomeActivity.getInstance_2().zpayCallEntry.callZPay(HomeActivity.getInstance_2(), param);
                                    }
                                });
                            } else {
                                orderdetails_orderamount.setText("金额：" + "¥" + df.format(payValue) + "已支付");
                                skyline_icon_gopay.setVisibility(View.GONE);
                            }

                            // Runs after the payFlag branch, so statuses 2 and 4 hide the pay icon
                            // even for an unpaid order.
                            if (status == 4 || status == 2) {
                                skyline_icon_gopay.setVisibility(View.GONE);
                            }

                            // Both values come from getInt, so cancelOrder can safely cast them
                            // back to int.
                            HashMap<String, Object> orderState = new HashMap<String, Object>();
                            orderState.put("payFlag", jsonObj.getInt("payFlag"));
                            orderState.put("status", jsonObj.getInt("status"));
                            frm_orderdetails_button3.setTag(orderState);


                            //解析items
                            JSONArray jsimage = jsonObj.getJSONArray("items");
                            // Every key is read with a throwing getter. One missing key raises
                            // JSONException, which skips the rest of the items, leaving doBean
                            // partly filled.
                            for (int y = 0; y < jsimage.length(); y++) {

                                JSONObject jsonObj1 = jsimage.getJSONObject(y);
                                OrderDetailsBean orderdetailsbean = new OrderDetailsBean();

                                orderdetailsbean.setPayValue(jsonObj1.getDouble("payValue"));
                                orderdetailsbean.setSpec(jsonObj1.getString("spec"));
                                orderdetailsbean.setPreferNotes(jsonObj1.getString("preferNotes"));
                                orderdetailsbean.setBulkPrice(jsonObj1.getDouble("bulkPrice"));
                                orderdetailsbean.setBulkQty(jsonObj1.getInt("bulkQty"));
                                orderdetailsbean.setBulkUnit(jsonObj1.getString("bulkUnit"));
                                orderdetailsbean.setPackPrice(jsonObj1.getDouble("packPrice"));
                                orderdetailsbean.setPackUnit(jsonObj1.getString("packUnit"));
                                orderdetailsbean.setPackQtry(jsonObj1.getInt("packQty"));
                                // The regex matches single backslashes and turns them into forward
                                // slashes. Example: img\a\b.jpg becomes img/a/b.jpg.
                                orderdetailsbean.setPicUrl(jsonObj1.getString("picUrl").replaceAll("\\\\", "/"));
                                orderdetailsbean.setPicVersion(jsonObj1.getInt("picVersion"));
                                orderdetailsbean.setGoodsName(jsonObj1.getString("goodsName"));
                                orderdetailsbean.setGoodsId(jsonObj1.getInt("goodsId"));
                                orderdetailsbean.setDiscValue(jsonObj1.getDouble("discValue"));
                                orderdetailsbean.setIsprom(jsonObj1.getBoolean("isprom"));
                                doBean.add(orderdetailsbean);

                            }
                        }

                        // Notify first, then measure. setListViewHeightBasedOnChildren builds its
                        // rows from the adapter's current data.
                        doAdapter.notifyDataSetChanged();
                        setListViewHeightBasedOnChildren(orderdetails_listview);
                        Base.getInstance().closeProgressDialog();
                    } else {

                        // The list is refreshed without clearing it, so the items from an earlier
                        // successful query stay on screen.
                        doAdapter.notifyDataSetChanged();
                        Toast toast = Toast.makeText(OrderDetailsFragment.this.getActivity(), messgae, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        if (frm_purchasingorder_image_click != null) {
                            frm_purchasingorder_image_click.setVisibility(View.GONE);
                        }
                        Log.d(TAG, "服务器返回数据失败");
                        Base.getInstance().closeProgressDialog();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(TAG, "Json数据解析失败");
                    // After a parse failure, the rows added so far are still shown and measured
                    // before the dialog closes.
                    doAdapter.notifyDataSetChanged();
                    setListViewHeightBasedOnChildren(orderdetails_listview);
                    Base.getInstance().closeProgressDialog();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Closes the progress dialog and hands the Volley error to the shared handler in
                // Base.
                Base.getInstance().closeProgressDialog();
                Base.getInstance().onErrorResponse(TAG, error);

            }
        });
        // 将请求加入全局队列中
        Base.getInstance().getRequestQueue().add(sr);
    }

    /**
     * Builds the payment request from one order JSON entry. eid comes from venderId, the title
     * from orderno, sheetId from sheetId, and total_fee from payValue. If any key is missing it
     * shows a toast but still returns the partly filled object, and the pay click passes that
     * object on to callZPay.
     */
    private ZPayReqMobPara getZPayReqMobPara(int payId, JSONObject jsonObj) {
        ZPayReqMobPara zpayReqMobPara = new ZPayReqMobPara();
        try {
            zpayReqMobPara.setPayId(payId);
            zpayReqMobPara.setEid(jsonObj.getInt("venderId"));
            zpayReqMobPara.setExter_invoke_ip("");
            zpayReqMobPara.setExtraPara("a=123&b=223");
            zpayReqMobPara.setOrderDesc("OrderDesc");
            zpayReqMobPara.setOrderTitle(String.valueOf(orderno));
            zpayReqMobPara.setReturn_url("");
            zpayReqMobPara.setSheetId(new StringBuilder(String.valueOf(jsonObj.getInt("sheetId"))).toString());
            zpayReqMobPara.setSheetType(101);
            // Double's own string form is used, not the two-decimal display format. Example: 12.5
            // becomes "12.5" and 12.0 becomes "12.0".
            zpayReqMobPara.setTotal_fee(new StringBuilder(String.valueOf(jsonObj.getDouble("payValue"))).toString());
            zpayReqMobPara.setEname(jsonObj.getString("venderName"));
            zpayReqMobPara.setCustId(1001);
            zpayReqMobPara.setZpayProjectUrl(ShopRemoteService.instance().getPayService());
        } catch (JSONException e) {
            e.printStackTrace();
            ToastShow.showToast(HomeActivity.getInstance_2(), "获取支付参数失败", 1000);
        }

        return zpayReqMobPara;
    }

    /**
     * 根据订单状态设置底部状态按钮的显示
     *
     * @param status
     */
    public void setBottomView(int status) {

        // Statuses 1, 2, 3, 5 and any unknown value hide all three buttons and the image. Statuses
        // 0, 4 and 6 also depend on whether the user's org type is 20. Each LayoutParams here is
        // MATCH_PARENT in both directions with a weight, so weights 2 and 1 give the button two
        // thirds of the row.
        switch (status) {
            case 0:
                // For org type 20 nothing is offered at status 0. Other users get only "取消订单",
                // next to the image.
                if (Session.getInstance().getUser().getOrgType() == 20) {
                    frm_orderdetails_button1.setVisibility(View.GONE);
                    frm_orderdetails_button2.setVisibility(View.GONE);
                    frm_orderdetails_button3.setVisibility(View.GONE);
                    frm_orderdetails_image.setVisibility(View.GONE);

                } else {
                    frm_orderdetails_button1.setVisibility(View.GONE);
                    frm_orderdetails_button2.setVisibility(View.GONE);
                    frm_orderdetails_button3.setVisibility(View.VISIBLE);
                    frm_orderdetails_button3.setText("取消订单");
                    frm_orderdetails_button3.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 2));

                    frm_orderdetails_image.setVisibility(View.VISIBLE);
                    frm_orderdetails_image.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1));

                }

                break;
            case 1:
                frm_orderdetails_button1.setVisibility(View.GONE);
                frm_orderdetails_button2.setVisibility(View.GONE);
                frm_orderdetails_button3.setVisibility(View.GONE);
                frm_orderdetails_image.setVisibility(View.GONE);

                break;
            case 2:
                frm_orderdetails_button1.setVisibility(View.GONE);
                frm_orderdetails_button2.setVisibility(View.GONE);
                frm_orderdetails_button3.setVisibility(View.GONE);
                frm_orderdetails_image.setVisibility(View.GONE);
                break;
            case 3:
                frm_orderdetails_button1.setVisibility(View.GONE);
                frm_orderdetails_button2.setVisibility(View.GONE);
                frm_orderdetails_button3.setVisibility(View.GONE);
                frm_orderdetails_image.setVisibility(View.GONE);
                break;
            case 4:
                // Org type 20 gets a single "申请退货" button beside the image. Other users get "删除订单"
                // and "再次订货" at equal weights, while button1 is labelled but stays hidden.
                if (Session.getInstance().getUser().getOrgType() == 20) {
                    frm_orderdetails_button1.setVisibility(View.GONE);
                    frm_orderdetails_button2.setVisibility(View.GONE);
                    frm_orderdetails_button3.setVisibility(View.VISIBLE);

                    frm_orderdetails_button3.setText("申请退货");
                    frm_orderdetails_button3.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 2));
                    frm_orderdetails_image.setVisibility(View.VISIBLE);
                    frm_orderdetails_image.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1));
                } else {
                    frm_orderdetails_button1.setVisibility(View.GONE);
                    frm_orderdetails_button1.setText("申请退货");

                    frm_orderdetails_button2.setVisibility(View.VISIBLE);
                    frm_orderdetails_button2.setText("删除订单");
                    frm_orderdetails_button2.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1));
                    frm_orderdetails_button3.setVisibility(View.VISIBLE);
                    frm_orderdetails_button3.setText("再次订货");
                    frm_orderdetails_button3.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1));
                    frm_orderdetails_image.setVisibility(View.GONE);
                }
                break;
            case 5:
                frm_orderdetails_button1.setVisibility(View.GONE);
                frm_orderdetails_button2.setVisibility(View.GONE);
                frm_orderdetails_button3.setVisibility(View.GONE);
                frm_orderdetails_image.setVisibility(View.GONE);
                break;
            case 6:
                // Status 6 matches status 4 for org type 20. For other users all three buttons are
                // shown, and their layout params keep whatever values they had before.
                if (Session.getInstance().getUser().getOrgType() == 20) {
                    frm_orderdetails_button1.setVisibility(View.GONE);
                    frm_orderdetails_button2.setVisibility(View.GONE);
                    frm_orderdetails_button3.setVisibility(View.VISIBLE);

                    frm_orderdetails_button3.setText("申请退货");
                    frm_orderdetails_button3.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 2));
                    frm_orderdetails_image.setVisibility(View.VISIBLE);
                    frm_orderdetails_image.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1));
                } else {
                    frm_orderdetails_button1.setVisibility(View.VISIBLE);
                    frm_orderdetails_button1.setText("申请退货");

                    frm_orderdetails_button2.setVisibility(View.VISIBLE);
                    frm_orderdetails_button2.setText("删除订单");
                    frm_orderdetails_button3.setVisibility(View.VISIBLE);
                    frm_orderdetails_button3.setText("再次订货");
                    frm_orderdetails_image.setVisibility(View.GONE);

                }
                break;
            default:
                frm_orderdetails_button1.setVisibility(View.GONE);
                frm_orderdetails_button2.setVisibility(View.GONE);
                frm_orderdetails_button3.setVisibility(View.GONE);
                frm_orderdetails_image.setVisibility(View.GONE);
                break;

        }


    }


    /**
     * Handles the return from the payment screen. It asks the ZPayCallEntry stored by the pay icon
     * for the result, queries the order again so the paid state appears, then shows the result
     * message and pay state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent arg2) {
        super.onActivityResult(requestCode, resultCode, arg2);
        ZPayBckResult payResult = HomeActivity.getInstance_2().zpayCallEntry.getZPayResult(requestCode, resultCode, arg2);
        int k = payResult.getPayState();
        getOrderData(request);
        ToastShow.showToast(HomeActivity.getInstance_2(), payResult.getErrMess() + "  状态:" + payResult.getPayState(), Toast.LENGTH_SHORT);
    }

    /**
     * Public hook that repeats the query saved in init1.
     */
    public void refreshDate() {
        getOrderData(request);
    }

    /**
     * A null or empty label does nothing and an unknown label shows "未知操作!". A return request is
     * refused with a toast while retFlag is 1.
     */
    public void buttonClick(String buttontext) {
        if (buttontext != null && !buttontext.equalsIgnoreCase("")) {
            if (buttontext.equalsIgnoreCase("取消订单")) {
                cancelOrder(orderno);
            } else if (buttontext.equalsIgnoreCase("申请退货")) {
                if (retFlag == 1) {
                    ToastShow.showToast(HomeActivity.getInstance_2(), "此订单已退货,不能重复退货", 1000);
                } else {
                    returnRequest(orderno);
                }

            } else if (buttontext.equalsIgnoreCase("删除订单")) {
                deleteOrder(orderno);
            } else if (buttontext.equalsIgnoreCase("再次订货")) {
                reOrder();
            } else {
                Toast toast = Toast.makeText(OrderDetailsFragment.this.getActivity(), "未知操作!", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

        }
    }


    /**
     * The progress dialog opens before the confirmation dialog and stays up while the user
     * chooses. Choice 0 sends deletestoreorder and choice 1 only closes the progress dialog.
     */
    public void deleteOrder(final long order) {

        Base.getInstance().showProgressDialog();
        ChooseDialog cd = new ChooseDialog(HomeActivity.getInstance_2(), "您确定要删除吗？");
        cd.setOnClickChooseLister(new ChooseDialog.OnClickChoose() {
            @Override
            public void onClickChoose(int reuslt) {
                if (reuslt == 0) {
                    OrderQueryBean request = new OrderQueryBean();
                    request.setEid(String.valueOf(Session.getInstance().getUser().getEid()));
                    request.setUserId(String.valueOf(Session.getInstance().getUser().getUserId()));
                    request.setSheetId(order);
                    String requestparam = Constant.createRequestParam("cmd=deletestoreorder&param=", request);
                    StringRequest sr = Base.getInstance().getStringPostRequest(
                            ShopRemoteService.instance().getSiteServiceUrl(), requestparam, new Response.Listener<String>() {
                        @SuppressLint("NewApi")
                        @Override

                        public void onResponse(String response) {

                            String json = response;
                            try {

                                JSONObject jomessage = new JSONObject(json);
                                //解析返回的message
                                String appmessgae = jomessage.getString("message");
                                //解析返回的retCode
                                int redcode = jomessage.getInt("retCode");

                                if (redcode == 0) {
                                    Base.getInstance().closeProgressDialog();
                                    ToastShow.showToast(HomeActivity.getInstance_2(), "订单删除成功！", 600);
                                    // Removes this order from the cached list, so the covered
                                    // order list drops it before showBackFragment returns there.
                                    delOrderChangeStatus(order);
                                    HomeActivity.getInstance_2().showBackFragment();
                                } else {
                                    Toast toast = Toast.makeText(OrderDetailsFragment.this.getActivity(), appmessgae, Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    Base.getInstance().closeProgressDialog();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.d(TAG, "Json数据解析失败");
                                Base.getInstance().closeProgressDialog();
                            }
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {

                            Base.getInstance().onErrorResponse(TAG, error);
                            Base.getInstance().closeProgressDialog();
                        }
                    });
                    // 将请求加入全局队列中
                    Base.getInstance().getRequestQueue().add(sr);
                } else if (reuslt == 1) {
                    Base.getInstance().closeProgressDialog();
                }
            }

        });
        cd.show();


    }

    /**
     * Posts cancelstoreorder for the orderno field. On success it shows one of two toasts based on
     * the button3 tag, then queries the order again. That query refreshes the status label, the
     * buttons and the cached list. The progress dialog is closed first, and the new query opens it
     * again.
     */
    public void cancelOrder(final long order) {
        Base.getInstance().showProgressDialog();
        OrderQueryBean request = new OrderQueryBean();
        request.setEid(String.valueOf(Session.getInstance().getUser().getEid()));
        request.setUserId(String.valueOf(Session.getInstance().getUser().getUserId()));
        request.setSheetId(orderno);
        String requestparam = Constant.createRequestParam("cmd=cancelstoreorder&param=", request);
        StringRequest sr = Base.getInstance().getStringPostRequest(
                ShopRemoteService.instance().getSiteServiceUrl(), requestparam, new Response.Listener<String>() {
            @SuppressLint("NewApi")
            @Override

            public void onResponse(String response) {

                String json = response;
                try {

                    JSONObject jomessage = new JSONObject(json);
                    //解析返回的message
                    String appmessgae = jomessage.getString("message");
                    //解析返回的retCode
                    int redcode = jomessage.getInt("retCode");

                    if (redcode == 0) {
                        Base.getInstance().closeProgressDialog();

                        Toast toast;
                        HashMap<String, Object> state = (HashMap<String, Object>) frm_orderdetails_button3.getTag();
                        // A paid order (payFlag 1) with status 0 or 1 gets the message asking the
                        // user to contact the supplier for a refund. Every other combination gets
                        // the plain success message.
                        if (((int) state.get("payFlag") == 1) && (((int) state.get("status") == 0) || ((int) state.get("status") == 1))) {
                            toast = Toast.makeText(HomeActivity.getInstance_2(), "取消订单成功，请直接联系供应商进行退款！", Toast.LENGTH_SHORT);
                        } else {
                            toast = Toast.makeText(HomeActivity.getInstance_2(), "订单取消成功！", Toast.LENGTH_SHORT);
                        }
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        OrderQueryBean request1 = new OrderQueryBean();
                        request1.setEid(String.valueOf(Session.getInstance().getUser().getEid()));
                        request1.setUserId(String.valueOf(Session.getInstance().getUser().getUserId()));
                        request1.setSheetId(orderno);
                        getOrderData(request1);
                    } else {
                        Toast toast = Toast.makeText(HomeActivity.getInstance_2(), appmessgae, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        Base.getInstance().closeProgressDialog();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(TAG, "Json数据解析失败");
                    Base.getInstance().closeProgressDialog();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                Base.getInstance().onErrorResponse(TAG, error);
                Base.getInstance().closeProgressDialog();
            }
        });
        // 将请求加入全局队列中
        Base.getInstance().getRequestQueue().add(sr);
    }


    /**
     * Opens the return-goods fragment in the main content container, passing the order number as
     * the transfer _id.
     */
    public void returnRequest(long order) {
        Command cmd = new Command(0);
        cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME + ".fragment.OrderReturnGoodsFragment";

        cmd.getTransfer()._id = order;
        Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content, true);
        Operation.getInstance().sendTurnFragmentCmd(cmd);
    }

    /**
     * Sends one {vid, goodsId} map per line item, together with eid and userId, as addstoregoods.
     * Example: goods 11 and 12 from vender 7 give [{vid:7,goodsId:11},{vid:7,goodsId:12}]. When
     * retCode is 0 it opens HomeQuickOrderFragment with the vendor info and doBean. Otherwise it
     * shows the server message.
     */
    public void reOrder() {
        Map<String, Object> paras = new HashMap<String, Object>();
        Map<String, Object> goodsMap;
        List<Map<String, Object>> goodsDatas = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < doBean.size(); i++) {
            goodsMap = new HashMap<String, Object>();
            goodsMap.put("vid", venderId);
            goodsMap.put("goodsId", doBean.get(i).getGoodsId());
            goodsDatas.add(goodsMap);
        }
        paras.put("eid", Session.getInstance().getUser().getEid());
        paras.put("userId", Session.getInstance().getUser().getUserId());
        paras.put("goods", goodsDatas);
        new PlugHttpRequest(HomeActivity.getInstance_2()) {
            @Override
            protected void comRequest(JsonStrSerial respReuslt) {
                // getParaInt can return null, so it is checked before the comparison unboxes it.
                if (respReuslt.getParaInt("retCode") != null && respReuslt.getParaInt("retCode") == 0) {
                    // Clears the query saved on the activity, since this screen is left for quick
                    // ordering rather than through the back key.
                    if (_orequest != null) {
                        HomeActivity.getInstance_2().setOqb(null);
                    }
                    Command cmd = new Command(0);
                    cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME + ".fragment.HomeQuickOrderFragment";
                    QuickOrderCovendersResult.QuickOrderCovendersInfo venderInfo = new QuickOrderCovendersResult.QuickOrderCovendersInfo();
                    venderInfo.venderId = venderId;
                    venderInfo.venderName = venderName;
                    Map<String, Object> paras = new HashMap<String, Object>();
                    paras.put("venderInfo", venderInfo);
                    paras.put("odBean", doBean);
                    cmd.getTransfer()._param = paras;

                    Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content, true);
                    Operation.getInstance().sendTurnFragmentCmd(cmd);
                } else {
                    Toast toast = Toast.makeText(HomeActivity.getInstance_2(), "数据校验失败!" + respReuslt.getParaStr("message"), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        }.requestParaObj("addstoregoods", paras);
    }

    /**
     * 当点击手机返回键时返回到HomeOrderFragment中
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back hands the saved query to the activity, resets its pending orderno, returns to
        // HomeOrderFragment and selects page 1. The method returns true for every key, so this
        // fragment consumes every key event it receives.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (_orequest != null) {
                HomeActivity.getInstance_2().setOqb(_orequest);
                HomeActivity.getInstance_2().orderno = -1;

            }
            Base.getInstance().goBack(HomeActivity.getInstance_2(), "HomeOrderFragment");
            HomeActivity.getInstance_2().gotoPage(1, R.id.frm_bbtm_tv_txt1);


        }

        return true;
    }


    /**
     * Sets the list's height by hand so it can show every row inside the ScrollView. Each row is
     * built from the adapter and measured with measure(0, 0), which is the UNSPECIFIED spec, so it
     * takes its natural height. The row heights are summed and one divider is added per gap.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        if (listView != null) {
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter != null) {
                int totalHeight = 0;
                for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
                    // listAdapter.getCount()返回数据项的数目
                    View listItem = listAdapter.getView(i, null, listView);
                    // 计算子项View
                    listItem.measure(0, 0);
                    // 统计所有子项的总高度
                    totalHeight += listItem.getMeasuredHeight();
                }
                ViewGroup.LayoutParams params = listView.getLayoutParams();
                // Example: three rows of 120 px with a 2 px divider give 360 + 2 * 2 = 364 px.
                params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
                // listView.getDividerHeight()获取子项间分隔符占用的高度
                // params.height最后得到整个ListView完整显示需要的高度
                listView.setLayoutParams(params);
            }
        }

    }

}
