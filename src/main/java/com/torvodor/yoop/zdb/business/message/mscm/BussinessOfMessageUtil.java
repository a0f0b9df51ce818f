/*
 * Turns an incoming push MessageInfo into navigation by reading its topic_id and opening the
 * matching screen. dealMessageInfo is the entry point and passes the message to getMessageTopType,
 * which routes it to the system, notice or order handlers. Most handlers parse msg_data as JSON
 * into a bean and start an activity through the stored Context. Wechat order messages take an
 * extra asynchronous step: seachYoopRPCRequest fetches the order from the server, and
 * onDetailsYoopResponse picks one of two detail screens based on the order status.
 */
package com.torvodor.yoop.zdb.business.message.mscm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvodor.yoop.zdb.business.analysis.request.QueryMicOrderDetailsRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicOrderDetailsResponse;
import com.torvodor.yoop.zdb.business.analysis.response.RankVenderBean;
import com.torvodor.yoop.zdb.business.message.mscm.bean.CoorpValidBean;
import com.torvodor.yoop.zdb.business.message.mscm.bean.NoticeArriveBean;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.view.TradeAreaGoodsDetilsActivity;
import com.torvodor.yoop.zdb.business.mg.mghome.MGHomeActivity;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.business.mg.mgstore.view.SupplierDetilsActivity;
import com.torvodor.yoop.zdb.business.orders.OrderDetailActivity;
import com.torvodor.yoop.zdb.business.wsc.WechatPackGoodsActivity;
import com.torvodor.yoop.zdb.business.wsc.WscWeChatSalesDetails;
import com.torvodor.yoop.zdb.model.MicPackGoodsOrderBean;
import com.torvodor.yoop.zdb.model.MicPackGoodsOrderGoodsBean;
import com.torvodor.yoop.zdb.model.WscWechatOrderBean;
import com.torvodor.yoop.zdb.model.WscWechatOrderDetailsBean;
import com.torvodor.yoop.zdb.model.common.GoodDetailsValue;
import com.torvodor.yoop.zdb.model.common.OrderDetailsValue;
import com.torvodor.yoop.zdb.model.common.SQRValue;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.MicroShopService;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.qualenor.msg_client.message.bean.CooprateMessageDataDto;
import com.qualenor.msg_client.message.bean.MessageInfo;
import com.qualenor.msg_client.message.bean.OrderMessageDataDto;
import com.qualenor.msg_client.message.bean.WechatMessageDataDto;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class BussinessOfMessageUtil {
    /**
     * Used for every startActivity call and every toast, so it must be able to launch activities
     * for as long as this helper is in use.
     */
    private Context context;
    /**
     * Holds only the most recent details call; each seachYoopRPCRequest call overwrites it.
     */
    private Call<QueryMicOrderDetailsResponse> queryMicroOrderDetailsCall;
    public BussinessOfMessageUtil(Context context){
        this.context = context;
    }

    //解析和处理MessgeInfo中的数据
    public void dealMessageInfo(MessageInfo info){
        // Every message goes through the same topic_id routing, so topic_id must be non-null.
        getMessageTopType(info);
    }

    //解析messageInfo中topic_id ,根据topic_id获取不同的message类型
    private void getMessageTopType(MessageInfo info) {

        // The exact match on "sl.zdb.sys.coorg.invalid" must be tested before the
        // contains("sl.zdb.sys") test; otherwise that topic would go to dealSysMessage. Any topic
        // that contains no "sl.zdb.sys" is treated as an order message.
        if (info.getTopic_id().equals("sl.zdb.notice")) {
            //通告通知
            dealNoticeMessage(info);
        } else if (info.getTopic_id().equals("sl.zdb.sys.coorg.invalid")) {
            //厂商产品失效，不做处理
        } else if (info.getTopic_id().contains("sl.zdb.sys")) {
            //其他系统消息
            dealSysMessage(info);
        } else {
            //订单相关消息
            dealOrderMessage(info);
        }

    }
    private void dealOrderMessage(MessageInfo info) {
        // msg_data is the JSON payload whose shape depends on the topic; each branch below parses
        // it into its own bean.
        String msg_data = info.getMsg_data();

        // This is a substring test, so any topic containing "sl.zdb.work.order" takes this branch.
        // The other branches need an exact match.
        if (info.getTopic_id().contains("sl.zdb.work.order")) {
            //历史订单消息
            Type type = new TypeToken<OrderMessageDataDto>() {
            }.getType();
            Gson gson = new Gson();
            OrderMessageDataDto orderData = gson.fromJson(msg_data, type);
            // getSheet_id yields a boxed Long, so a missing sheet_id in the JSON reaches
            // goToHistoryOrderDetail as null and is handled there with a toast.
            goToHistoryOrderDetail(orderData.getSheet_id());

        } else if (info.getTopic_id().equals("sl.zdb.work.promotion")) {
            //爆款特卖
            dealPromMessage(info);
        } else if (info.getTopic_id().equals("sl.zdb.sys.goods.arrival")) {
            //商品到货通知
        } else if (info.getTopic_id().equals("sl.zdb.work.coorg.audit")) {
            //厂商关联审核通过

        }  else if (info.getTopic_id().equals("sl.zdb.work.wechatorder")) {
            //微商下单提醒
            goToHistoryWscOrderDetail(info);
        }
    }
    //系统消息：加入商城后打开商城首页
    private void dealSysMessage(MessageInfo info) {


        // Only the mall-joined topic does anything here; every other system topic passes through
        // with no action.
        if (info.getTopic_id().equals("sl.zdb.sys.mall.joined")) {
            try {
                JSONObject result = new JSONObject(info.getMsg_data());
                // getInt throws JSONException when "mgid" is absent or not numeric. The catch
                // below then only logs it, and no screen is opened.
                int mgid = result.getInt("mgid");
                // Only mgid is set on the MgInfo; it is passed to MGHomeActivity as a Serializable
                // under the "mgInfo" key.
                MgInfo mgInfo = new MgInfo();
                mgInfo.setMgid(mgid);
                Intent intent = new Intent(context, MGHomeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("mgInfo", mgInfo);
                intent.putExtras(bundle);
                context.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //通知消息
    private void dealNoticeMessage(MessageInfo info) {

    }


    //厂商供货关系失效
    private void dealCoorgIvalid(MessageInfo info) {
        // Parses the payload into CoorpValidBean so the vendor eid can be read from it.
        Type type = new TypeToken<CoorpValidBean>() {
        }.getType();
        Gson gson = new Gson();
        CoorpValidBean dataDto = gson.fromJson(info.getMsg_data(), type);

        Intent intent1 = new Intent(context, SupplierDetilsActivity.class);
        // The vendor eid goes under both "key_venderdetails" and "sellereId"; goods-list func 1
        // and category -1 are passed as the initial list settings.
        intent1.putExtra("key_init_goodslist_func",1);
        intent1.putExtra("key_venderdetails",dataDto.getVender_eid());
        intent1.putExtra("sellereId",dataDto.getVender_eid());
        intent1.putExtra("key_init_catid",-1);
        context.startActivity(intent1);

    }
    //处理爆款消息
    private void dealPromMessage(MessageInfo info) {

    }
    //根据消息中的厂商信息打开厂商页面
    private void dealCoprationVender(MessageInfo info) {
        // Parses the cooperation payload for the vendor id and name, which are the only fields
        // used.
        Type type = new TypeToken<CooprateMessageDataDto>() {
        }.getType();
        Gson gson = new Gson();
        CooprateMessageDataDto dataDto = gson.fromJson(info.getMsg_data(), type);
        int vender_eid=dataDto.getVender_eid();
        String vender_name=dataDto.getVender_name();

        RankVenderBean  orgValue=new RankVenderBean();
        orgValue.setVenderId(vender_eid);
        orgValue.setVenderName(vender_name);
        // Wraps the vendor in an SQRValue marked as coming from "supply", and MGHomeActivity
        // receives it under "key_sqrvalue".
        SQRValue  value = new SQRValue();
        value.setComeFrom("supply");
        value.setSupplierValue(orgValue);


        Intent intent = new Intent(context, MGHomeActivity.class);
        intent.putExtra("key_sqrvalue",value);
        context.startActivity(intent);
    }
    /**
     * A null entryId shows a short toast instead of opening the order detail screen.
     */
    private void goToHistoryOrderDetail(Long entryId){
        if (entryId == null) {
            ToastShow.showToast(context, "单号不存在,无法查看订货详情", Toast.LENGTH_SHORT);
        } else {
            // Only the sheet id is known from the message, so the second constructor argument is
            // left null.
            OrderDetailsValue value = new OrderDetailsValue(entryId,null);
            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("key_orderdetails", value);
            context.startActivity(intent);
        }
    }

    /**
     * Parses the wechat order payload, then fetches the full order from the server instead of
     * opening a screen straight away; the sheet id and status from the message are the request
     * keys.
     */
    private void goToHistoryWscOrderDetail(MessageInfo info){
        Type type = new TypeToken<WechatMessageDataDto>() {
        }.getType();
        Gson gson = new Gson();
        WechatMessageDataDto dataDto = gson.fromJson(info.getMsg_data(), type);
        Long entryId =dataDto.getSheet_id();
        int status = dataDto.getStatus();
        // A missing sheet id shows a toast and sends no request.
        if (entryId == null) {
            ToastShow.showToast(context, "单号不存在,无法查看退货详情", Toast.LENGTH_SHORT);
        } else {
            seachYoopRPCRequest(entryId,status);
        }
    }

    //获取Yoop服务微商订单详情服务
    public void seachYoopRPCRequest(long sheetId,int status) {
        // The request is tied to the logged-in user through Session, so a user must be set before
        // this runs.
        QueryMicOrderDetailsRequest request = new QueryMicOrderDetailsRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        request.setSheetId(sheetId);
        request.setStatus(status);
        // The endpoint URL comes from the request object itself, and the request is sent as its
        // Gson JSON form.
        queryMicroOrderDetailsCall= Engine.getRetrofitInstance().create(MicroShopService.class).queryMicroOrderDetails(request.getUrl(),new Gson().toJson(request));

        // Engine.request runs the call asynchronously. Only the success callback is overridden
        // here, so the detail screen opens later, when the response arrives.
        Engine.request(context,queryMicroOrderDetailsCall,new HttpInterface(){
            @Override
            public <T> void onSeccess(Response<T> response) {
                // The generic body is cast to QueryMicOrderDetailsResponse because this callback
                // is only used for the call built above.
                QueryMicOrderDetailsResponse queryMicOrderDetailsResponse = (QueryMicOrderDetailsResponse) response.body();
                if (queryMicOrderDetailsResponse.isSuccess()) {
                    onDetailsYoopResponse(queryMicOrderDetailsResponse);
                } else {
                    // When the server reports failure, its own message is shown as a toast for
                    // 2*1000 = 2000 ms.
                    ToastShow.showToast(context, queryMicOrderDetailsResponse.getMessage(),2*1000);
                }
            }
        });
    }
    /**
     * Builds the data for the screen that matches the order status and starts it. Nothing happens
     * when the response has no order.
     */
    private void onDetailsYoopResponse(QueryMicOrderDetailsResponse response){
        if (response.isSuccess()) {

            QueryMicOrderDetailsResponse.MicOrderDetailsBean modd = response.getOrder();
            if(modd!=null) {
                int orderStatus = modd.getStatus();
                // Status 1 or 4 opens the pack-goods screen. Status 2, 3, 5 or 6 opens the sales
                // details screen. Any other status shows a "no order details" toast.
                if (orderStatus == 1 || orderStatus == 4) {
                    // The pack-goods screen takes a list of orders, so this single order is
                    // wrapped in a one-element list.
                    List<MicPackGoodsOrderBean> orderitem = new ArrayList<MicPackGoodsOrderBean>();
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
                    List<MicPackGoodsOrderGoodsBean> goodsitem = new ArrayList<MicPackGoodsOrderGoodsBean>();
                    // Copies each server item into a MicPackGoodsOrderGoodsBean. The server's pay
                    // value becomes the pay price, the prefer value is fixed at 0, and every item
                    // is marked selected.
                    for (int j = 0; j < modd.getItems().size(); j++) {
                        MicPackGoodsOrderGoodsBean mogb = new MicPackGoodsOrderGoodsBean();
                        mogb.setGoodsId(modd.getItems().get(j).getGoodsId());
                        mogb.setGoodsName(modd.getItems().get(j).getGoodsName());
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
                    // The order itself is also marked selected, so the pack-goods screen opens
                    // with the order and all its goods selected.
                    mob.setSelect(true);
                    orderitem.add(mob);


                    Intent intent = new Intent(context, WechatPackGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", modd.getMobilePhone());
                    // The mobile phone travels separately from the order list, and showType is
                    // fixed at 2 for this entry path.
                    bundle.putInt("showType", 2);
                    // The list is put in the bundle as one Serializable under "order"; ArrayList
                    // is Serializable.
                    bundle.putSerializable("order", (Serializable) orderitem);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (orderStatus == 2 || orderStatus == 3 || orderStatus == 5 || orderStatus == 6) {
                    // For statuses 2, 3, 5 and 6 the order is copied field by field into a
                    // WscWechatOrderBean. Unlike the pack-goods path, this copy includes delivery
                    // date, pay value, goods types, rebate value and status.
                    WscWechatOrderBean wwob = new WscWechatOrderBean();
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
                    List<QueryMicOrderDetailsResponse.MicOrderDetailsBean.MicOrderDetailsGoodsBean> modgd_items = modd.getItems();
                    // The sales details screen opens only when the order has at least one item;
                    // with an empty item list nothing is opened and no toast is shown.
                    if (modgd_items.size() > 0) {
                        List<WscWechatOrderDetailsBean> wwodb_items = new ArrayList<WscWechatOrderDetailsBean>();
                        // Each server item is copied into a WscWechatOrderDetailsBean. Unlike the
                        // pack-goods path, this copy keeps the per-item rebate value and sets no
                        // selection flag.
                        for (int i = 0; i < modgd_items.size(); i++) {
                            QueryMicOrderDetailsResponse.MicOrderDetailsBean.MicOrderDetailsGoodsBean modgd = modgd_items.get(i);
                            WscWechatOrderDetailsBean wwodb = new WscWechatOrderDetailsBean();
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

                        Intent intent = new Intent(context, WscWeChatSalesDetails.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("order", wwob);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                } else {
                    // Reached for any status outside 1 to 6, for example 0 or 7.
                    ToastShow.showToast(context, "未获取到订单明细数据!",2*1000);
                }

            }
        }

    }

    /**
     * Parses a goods-arrival payload and opens the trade-area goods details screen for that goods
     * id and vendor.
     */
    private void goToGoodDetails(MessageInfo info){
        Type type = new TypeToken<NoticeArriveBean>() {
        }.getType();
        Gson gson = new Gson();
        NoticeArriveBean dataDto = gson.fromJson(info.getMsg_data(), type);
        GoodDetailsValue value = new GoodDetailsValue();
        value.setGoodId(dataDto.getGoodsid());
        value.setVenderId(dataDto.getVender_eid());
        Intent intent = new Intent(context, TradeAreaGoodsDetilsActivity.class);
        intent.putExtra("key_gooddetailsvalue", value);
        intent.putExtra("sellereid", dataDto.getVender_eid());
        // The goods id is passed three ways: inside GoodDetailsValue, as "goodsid" cast to long,
        // and the vendor eid again as "sellereid".
        intent.putExtra("goodsid", (long) dataDto.getGoodsid());
        context.startActivity(intent);

    }

}
