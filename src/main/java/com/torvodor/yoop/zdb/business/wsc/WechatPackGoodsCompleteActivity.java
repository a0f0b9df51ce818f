/*
 * Shows the result screen after a WeChat sales order is packed or picked up, and lets the user
 * open any listed order again. receiveData fills the phone number, show type, shipping charge and
 * list of completed-order beans from the launching intent; initUi formats the phone for the
 * heading, and initData hands the list to an adapter and pushes each order's new state to
 * WechatOrderActivity's static update interface. The button, the back key and the header react
 * according to the show type. Tapping a row fetches that order's details from the micro-shop
 * service and opens either the packing screen or the sales-details screen, depending on the
 * returned status. receiveData must run first, because initUi, initData and every listener read
 * the fields it sets.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torvodor.commonutils.LogUtils;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.QueryMicOrderDetailsRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicOrderDetailsResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicOrderListResponse;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.wsc.adapter.MicPackgoodsCompleteAdapter;
import com.torvodor.yoop.zdb.model.MicPackGoodsCompleteBean;
import com.torvodor.yoop.zdb.model.MicPackGoodsOrderBean;
import com.torvodor.yoop.zdb.model.MicPackGoodsOrderGoodsBean;
import com.torvodor.yoop.zdb.model.WscWechatOrderBean;
import com.torvodor.yoop.zdb.model.WscWechatOrderDetailsBean;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.MicroShopService;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/***
 * 微信包货完成页面UI
 *
 */
public class WechatPackGoodsCompleteActivity extends BaseActivity {

    /**
     * Log tag used when reading the intent extras fails.
     */
    private final String TAG = "WechatPackGoodsCompleteActivity";
    @BindView(R.id.header)
    Header mHeader;

    @BindView(R.id.wechatpackgoods_complete_text)
    TextView wechatpackgoods_complete_text;

    @BindView(R.id.wechatpackgoods_complete_button)
    Button complete_button;

    @BindView(R.id.wechatpackgoods_complete_listview)
    ListView complete_listview;

    private String _phone;
    /**
     * Only 1 and 2 are handled: with any other value the heading and button label stay as the
     * layout defines them, and the button does nothing.
     */
    private int _showType;//1 包货完成 2 提货完成
    /**
     * Comes straight from the intent and stays null if the extras are missing; the adapter and the
     * listeners receive it as is.
     */
    private List<MicPackGoodsCompleteBean> _list_mpc;//提货/包货成功后返回的数据
    private MicPackgoodsCompleteAdapter _mpc;
    /**
     * Stays 0 when no extras arrive; Bundle.getDouble also returns 0.0 for a missing key.
     */
    private double _sendCharge=0;//运费


    /**
     * Held in a field and replaced on every row tap, so it only ever refers to the latest details
     * request.
     */
    private Call<QueryMicOrderDetailsResponse> detailsCall;//查询微销售订单明细

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wsc_act_wechatpackgoods_complete);
        ButterKnife.bind(this);
        // Must come before initUi and initData, which read _phone, _showType and _list_mpc.
        receiveData();
        initUi();
        initData();
        initListener();
    }

    /**
     * 接收上一页面传递数据
     */
    private void receiveData()
    {
        // Any failure here, such as a ClassCastException when the extra is not an ArrayList, is
        // only logged, and the fields keep their defaults.
        try {
            Bundle b=getIntent().getExtras();
            if(b!=null)
            {
                _phone=b.getString("phone");
                // getInt returns 0 when the key is absent, and 0 matches neither show type.
                _showType=b.getInt("showType");
                _sendCharge=b.getDouble("sendCharge");
                // Read through getIntent rather than the bundle, but it sees the same extras; the
                // cast needs the sender to have put an ArrayList.
                _list_mpc=(ArrayList<MicPackGoodsCompleteBean>) getIntent().getSerializableExtra("list_mpc");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.dBug(TAG,e.toString());
        }
    }


    private void initUi()
    {
        // Needs _phone to have at least 11 characters, or substring throws; for example
        // "12345678901" becomes "123-4567-8901".
        String phoneHead=_phone.substring(0,3);
        String phoneMiddle=_phone.substring(3,7);
        String phoneTail=_phone.substring(7,11);
        String dashedPhone=phoneHead+"-"+phoneMiddle+"-"+phoneTail;
        // Type 1 always shows the pickup-success wording and labels the button for continuing with
        // the next pickup.
        if(_showType==1)//包货完成
        {
            wechatpackgoods_complete_text.setText("【"+dashedPhone+"】 提货成功!");
            complete_button.setText("继续提货");
        }
        else if(_showType==2)//提货完成
        {
            // Type 2 words the heading from the first order only: sendType 0 gives pickup wording,
            // and any other value gives shipped wording. With a null or empty list the heading
            // text is left unchanged.
            if(_list_mpc!=null && _list_mpc.size()>0)
            {
                if(_list_mpc.get(0).getSendType()==0)
                {
                    wechatpackgoods_complete_text.setText("【"+dashedPhone+"】 提货成功!");
                }
                else{
                    wechatpackgoods_complete_text.setText("【"+dashedPhone+"】 发货成功!");
                }
            }
            complete_button.setText("返回微信销售");
        }
    }

    /***
     * 初始化数据
     */
    public void initData()
    {
        // The adapter receives the list together with the shipping charge; how rows are drawn is
        // up to the adapter.
        _mpc =new MicPackgoodsCompleteAdapter(WechatPackGoodsCompleteActivity.this,_list_mpc,_sendCharge);
        complete_listview.setAdapter(_mpc);
        // Runs once per creation, so the order list screen is updated as soon as this screen
        // opens, whatever the user does next.
        updateWscOrder();
    }


    public void initListener()
    {
        complete_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 2 needs at least one order, because it marks the first order's sheet id
                // before returning RESULT_OK and closing.
                if(_showType==2) {
                    //修改本地订单数据
                    WechatPackGoodsCompleteActivity.this.orderChangeStatus(_list_mpc.get(0).getSheetId());
                    WechatPackGoodsCompleteActivity.this.setResult(RESULT_OK);
                    WechatPackGoodsCompleteActivity.this.finish();
                }
                else if(_showType==1) {
                    // Type 1 opens the search screen for the next order and then closes this one,
                    // so it does not stay on the back stack.
                    Intent intent=new Intent(WechatPackGoodsCompleteActivity.this,WechatPackgoods_Seach.class);
                    startActivity(intent);
                    WechatPackGoodsCompleteActivity.this.setResult(RESULT_OK);
                    WechatPackGoodsCompleteActivity.this.finish();
                }
            }
        });
        mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
            @Override
            public void onButtonClick(int clickButton) {
                switch (clickButton){
                    // The right header button opens the home screen without finishing this
                    // activity.
                    case Header.BUTTON_RIGHT:
                        startActivity(new Intent(WechatPackGoodsCompleteActivity.this, HomeActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
        complete_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In type 2, the first order is marked whichever row is tapped; the details
                // request then uses the tapped row's sheet id with status 2.
                if(_showType==2) {
                    //修改本地订单数据
                    WechatPackGoodsCompleteActivity.this.orderChangeStatus(_list_mpc.get(0).getSheetId());
                }
                seachYoopRPCRequest(_list_mpc.get(position).getSheetId(),2);
            }
        });
    }


    /**
     * 返回键
     * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back marks the order in type 2, sets RESULT_OK and finishes, then still passes the key
        // event on to the superclass.
        if(keyCode==KeyEvent.KEYCODE_BACK)//判断是哪个按键被按下 KEYCODE_BACK是返回键
        {
            if(_showType==2) {
                //修改本地订单数据
                WechatPackGoodsCompleteActivity.this.orderChangeStatus(_list_mpc.get(0).getSheetId());
            }
            setResult(RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void updateReturnOrderFragmentList(List list)
    {
    }

    /**
     * 提货/发货后，对本地订单状态更改
     */
    public void orderChangeStatus(long sheetId)
    {
        List<QueryMicOrderListResponse.MicOrderListBean> list=null;
        if(list!=null && list.size()>0)
        {
            for(int k=0;k<list.size();k++)
            {
                QueryMicOrderListResponse.MicOrderListBean orderbean=list.get(k);
                if(orderbean.getSheetId()==sheetId)
                {
                    orderbean.setStatus(2);
                    updateReturnOrderFragmentList(list);
                }
            }
        }
    }


    /***
     * 从服务器端加载订单数据
     */
    public void seachYoopRPCRequest(long sheetId,int status)
    {
        // The enterprise id and user id come from the Session singleton, which must already hold a
        // logged-in user.
        final QueryMicOrderDetailsRequest request = new QueryMicOrderDetailsRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        request.setSheetId(sheetId);
        request.setStatus(status);
        // The request is serialized to JSON with Gson and posted to the URL the request object
        // supplies.
        detailsCall = Engine.getRetrofitMicroInstance().create(MicroShopService.class).queryTakeOrderDetails(request.getUrl(), new Gson().toJson(request));
        // Only the success callback is given here; the body is cast to the details response and
        // handled on that path.
        Engine.request(this, detailsCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                QueryMicOrderDetailsResponse queryMicOrderDetailsRespons = (QueryMicOrderDetailsResponse) response.body();
                onDetailsYoopResponse(queryMicOrderDetailsRespons);
            }
        });
    }


    /**
     * 查询微销售订单明细信息
     */
    private void onDetailsYoopResponse(QueryMicOrderDetailsResponse response)
    {
        // A failed response shows the server's message in a toast for 1000 ms.
        if(response.isSuccess())
        {
            QueryMicOrderDetailsResponse.MicOrderDetailsBean modd=response.getOrder();
            // A null order in a successful response ends here with no message.
            if(modd!=null)
            {
                int orderStatus = modd.getStatus();
                // Statuses 1 and 4 open the packing screen, statuses 2, 3, 5 and 6 open the sales
                // details, and any other status shows a toast.
                if (orderStatus==1 || orderStatus ==4) {
                    //包货
                    List<MicPackGoodsOrderBean> orderitem = new ArrayList<>();
                    MicPackGoodsOrderBean mob = new MicPackGoodsOrderBean();
                    mob.setSheetId(modd.getSheetId());
                    mob.setEidtDate(modd.getEditDate());
                    mob.setPayment(modd.getPayStatus());
                    mob.setVenderId(modd.getVenderId());
                    mob.setVenderName(modd.getVenderName());
                    mob.setSendType(modd.getSendType());
                    mob.setContact(modd.getContact());
                    mob.setPhone(modd.getPhone());
                    mob.setAddress(modd.getAddress());
                    mob.setPostCode(modd.getPostCode());
                    mob.setNotes(modd.getNotes());
                    mob.setSendCharge(modd.getSendCharge());
                    mob.setStatus(modd.getStatus());
                    List<MicPackGoodsOrderGoodsBean> goodsitem = new ArrayList<>();
                    // Each goods item is copied into a packing bean; getItems must not return
                    // null.
                    for (int j = 0; j < modd.getItems().size(); j++) {
                        MicPackGoodsOrderGoodsBean mogb = new MicPackGoodsOrderGoodsBean();
                        mogb.setGoodsId(modd.getItems().get(j).getGoodsId());
                        mogb.setGoodsName(modd.getItems().get(j).getGoodsName());
                        // The item's pay value becomes the pay price, the preferential value is
                        // reset to 0, and every item starts selected.
                        mogb.setPayPrice(modd.getItems().get(j).getPayValue());
                        mogb.setPromPrice(modd.getItems().get(j).getPromPrice());
                        mogb.setBulkSpec(modd.getItems().get(j).getBulkSpec());
                        mogb.setBulkUnit(modd.getItems().get(j).getBulkUnit());
                        mogb.setBulkQty(modd.getItems().get(j).getBulkQty());
                        mogb.setPreferValue(0);
                        mogb.setRemainQty(modd.getItems().get(j).getRemainQty());
                        mogb.setBuyLimitQty(modd.getItems().get(j).getBuyLimitQty());
                        mogb.setPicUrl(modd.getItems().get(j).getPicUrl());
                        mogb.setPicVersion(modd.getItems().get(j).getPicVersion());
                        mogb.setRefSheetId(modd.getItems().get(j).getRefSheetId());
                        mogb.setSelect(true);
                        goodsitem.add(mogb);
                    }
                    mob.setGoodsitem(goodsitem);
                    mob.setSelect(true);
                    orderitem.add(mob);
                    // The packing screen receives the order's mobile phone, show type 2, and a
                    // one-element order list passed as Serializable.
                    Intent intent = new Intent(WechatPackGoodsCompleteActivity.this, WechatPackGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("phone",modd.getMobilePhone());
                    bundle.putInt("showType",2);
                    bundle.putSerializable("order", (Serializable) orderitem);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                else if (orderStatus==2 || orderStatus==3 || orderStatus==5 || orderStatus==6){
                    //提货
                    WscWechatOrderBean wwob=new WscWechatOrderBean();
                    wwob.setMobilePhone(modd.getMobilePhone());
                    wwob.setSheetId(modd.getSheetId());
                    wwob.setEditDate(modd.getEditDate());
                    wwob.setDeliveryDate(modd.getDeliveryDate());
                    wwob.setPayValue(modd.getPayValue());
                    wwob.setGoodsTypes(modd.getGoodsTypes());
                    wwob.setRebateValue(modd.getRebateValue());
                    wwob.setStatus(modd.getStatus());
                    wwob.setVenderId(modd.getVenderId());
                    wwob.setVenderName(modd.getVenderName());
                    wwob.setSendType(modd.getSendType());
                    wwob.setContact(modd.getContact());
                    wwob.setPhone(modd.getPhone());
                    wwob.setAddress(modd.getAddress());
                    wwob.setPostCode(modd.getPostCode());
                    wwob.setNotes(modd.getNotes());
                    wwob.setSendCharge(modd.getSendCharge());
                    List<QueryMicOrderDetailsResponse.MicOrderDetailsBean.MicOrderDetailsGoodsBean> modgd_items=modd.getItems();
                    // When the order has no items, nothing is opened and no message is shown.
                    if(modgd_items.size()>0)
                    {
                        List<WscWechatOrderDetailsBean> wwodb_items=new ArrayList<WscWechatOrderDetailsBean>();
                        for(int i=0;i<modgd_items.size();i++)
                        {
                            QueryMicOrderDetailsResponse.MicOrderDetailsBean.MicOrderDetailsGoodsBean modgd=modgd_items.get(i);
                            WscWechatOrderDetailsBean wwodb=new WscWechatOrderDetailsBean();
                            wwodb.setGoodsId(modgd.getGoodsId());
                            wwodb.setGoodsName(modgd.getGoodsName());
                            wwodb.setPayValue(modgd.getPayValue());
                            wwodb.setPromPrice(modgd.getPromPrice());
                            wwodb.setBulkSpec(modgd.getBulkSpec());
                            wwodb.setBulkUnit(modgd.getBulkUnit());
                            wwodb.setBulkQty(modgd.getBulkQty());
                            wwodb.setRebateValue(modgd.getRebateValue());
                            wwodb.setPicUrl(modgd.getPicUrl());
                            wwodb.setPicVersion(modgd.getPicVersion());
                            wwodb.setRemainQty(modgd.getRemainQty());
                            wwodb.setBuyLimitQty(modgd.getBuyLimitQty());
                            wwodb.setRefSheetId(modgd.getRefSheetId());

                            wwodb_items.add(wwodb);
                        }
                        wwob.setItems(wwodb_items);

                        // The details screen receives the whole converted order under the key
                        // "order".
                        Intent intent = new Intent(this, WscWeChatSalesDetails.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("order", wwob);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                else {
                    ToastShow.showToast(WechatPackGoodsCompleteActivity.this, "未获取到订单明细数据!", 1000);
                }
            }
        }
        else{
            ToastShow.showToast(WechatPackGoodsCompleteActivity.this, response.getMessage(), 1000);
        }
    }


    /***
     * 更新集合
     */
    private void updateWscOrder()
    {
        // The interface is a static field on WechatOrderActivity; nothing is sent when it is null
        // or when there are no orders.
        if(WechatOrderActivity._wscOrderUpdateDataInterface!=null)
        {
            if(_list_mpc!=null && _list_mpc.size()>0)
            {
                List<QueryMicOrderListResponse.MicOrderListBean> list_update=new ArrayList<>();
                for(MicPackGoodsCompleteBean mcb:_list_mpc)
                {
                    // Only sheet id, status and pay value are copied, so every other field of
                    // these beans keeps its default.
                    QueryMicOrderListResponse.MicOrderListBean mDto=new QueryMicOrderListResponse.MicOrderListBean();
                    mDto.setSheetId(mcb.getSheetId());
                    mDto.setStatus(mcb.getStatus());
                    mDto.setPayValue(mcb.getPayValue());
                    list_update.add(mDto);
                }
                // Passes one entry per completed order, in the same order as _list_mpc.
                WechatOrderActivity._wscOrderUpdateDataInterface.updateOrderDataInterface(list_update);
            }
        }
    }


}
