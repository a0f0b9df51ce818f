/*
 * onCreate reads the ids and the source from the intent, hides the modify button and sends one of
 * two detail queries, chosen by whether "from" equals the store marker. Both replies feed
 * showGoods, which fills the same views. They differ in the second price line: original price for
 * a store good, rebate for a supplier's. Only the store reply records _status and reveals the
 * modify button. That button forwards goodId, sheetId and the recorded status to
 * ReleaseGoodsActivity and closes this screen.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.QueryMicVenderGoodsDetailsRequest;
import com.torvodor.yoop.zdb.business.analysis.request.QueryStorePromGoodsDetailsRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicVenderGoodsDetailsResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryStorePromGoodsDetailsResponse;
import com.torvodor.yoop.zdb.business.wsc.goodsmanagement.ShopPromFragment;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.MicroShopService;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Details of a promotion good of the micro shop, opened from the goods management lists with the
 * extras "goodId", "sheetId" and "from": the shop's own promotion (from
 * ShopPromFragment.STORE_PROMGOOD_DETAILS), which can be changed in ReleaseGoodsActivity, or a
 * supplier's (VenderPromFragment.VENDER_PROMGOOD_DETAILS, with "venderId"), which shows the shop's
 * rebate.
 */
public class WscStoreGoodDetailsActivity extends BaseActivity {

    /**
     * Missing extras default to -1 and are sent to the server as that value.
     */
    private int _goodId;
    private long _sheetId;
    private int _venderId;
    /**
     * Stays -1 until a store reply arrives. The modify button is shown only after that reply, so a
     * click always forwards the server's status.
     */
    private int _status = -1;

    Call<QueryStorePromGoodsDetailsResponse> queryShopPromGoodCall;
    Call<QueryMicVenderGoodsDetailsResponse> queryVenderPromGoodCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wsc_act_store_good_details);
        Intent intent = getIntent();
        _goodId = intent.getIntExtra("goodId", -1);
        _sheetId = intent.getLongExtra("sheetId", -1);
        _venderId = intent.getIntExtra("venderId", -1);
        // equals is called on the constant, so a missing "from" extra compares false. Any value
        // other than the store marker is treated as a supplier promotion.
        boolean store = ShopPromFragment.STORE_PROMGOOD_DETAILS.equals(intent.getStringExtra("from"));
        ((Header) findViewById(R.id.header)).setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
            @Override
            public void onButtonClick(int clickButton) {
                if (clickButton == Header.BUTTON_LEFT) {
                    finish();
                }
            }
        });
        View modify = findViewById(R.id.storegood_btn_modify);
        // Hidden until the store details arrive. The supplier branch never shows it, so supplier
        // goods offer no modify action here.
        modify.setVisibility(View.GONE);
        modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WscStoreGoodDetailsActivity.this, ReleaseGoodsActivity.class);
                intent.putExtra("goodId", _goodId);
                intent.putExtra("sheetId", _sheetId);
                intent.putExtra("modify", "modify");
                intent.putExtra("status", _status);
                startActivity(intent);
                // Closing after the hand-over means back from ReleaseGoodsActivity returns to
                // whatever opened these details.
                finish();
            }
        });
        if (store) {
            queryShopPromGood();
        } else {
            queryVenderPromGood();
        }
    }

    private void queryShopPromGood() {
        QueryStorePromGoodsDetailsRequest request = new QueryStorePromGoodsDetailsRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        request.setGoodsId(_goodId);
        request.setSheetId(_sheetId);
        queryShopPromGoodCall = Engine.getRetrofitMicroInstance().create(MicroShopService.class)
                .queryShopPromGoodDetals(request.getUrl(), new Gson().toJson(request));
        Engine.request(this, queryShopPromGoodCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                QueryStorePromGoodsDetailsResponse details = (QueryStorePromGoodsDetailsResponse) response.body();
                // Needs both a success flag and a goods object. Otherwise the server message is
                // shown as a toast and the views keep their layout defaults.
                if (details.isSuccess() && details.getGoods() != null) {
                    QueryStorePromGoodsDetailsResponse.StroePromGoodsDTO goods = details.getGoods();
                    // Recorded before the button becomes visible, so a click never sees the
                    // initial -1.
                    _status = goods.getStatus();
                    showGoods(goods.getPicUrl(), goods.getGoodsName(), goods.getTitle(), goods.getPromPrice(),
                            "原价:¥" + FormatUtil.formatSum(goods.getBulkPrice()), goods.getBulkSpec(), goods.getBulkUnit(),
                            goods.getBarCode(), goods.getRemainDay(), goods.getSaleQty(), goods.getRemainQty(),
                            goods.getNonDeliveryQty(), goods.getBuyLimitQty());
                    // Looked up again by id, because onCreate keeps no reference to the button.
                    findViewById(R.id.storegood_btn_modify).setVisibility(View.VISIBLE);
                } else {
                    ToastShow.showToast(WscStoreGoodDetailsActivity.this, details.getMessage(), 2000);
                }
            }
        });
    }

    private void queryVenderPromGood() {
        QueryMicVenderGoodsDetailsRequest request = new QueryMicVenderGoodsDetailsRequest();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        request.setGoodsId(_goodId);
        // Only the supplier query sends venderId.
        request.setVenderId(_venderId);
        request.setSheetId(_sheetId);
        queryVenderPromGoodCall = Engine.getRetrofitMicroInstance().create(MicroShopService.class)
                .queryVenderPromGoodDetals(request.getUrl(), new Gson().toJson(request));
        Engine.request(this, queryVenderPromGoodCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                QueryMicVenderGoodsDetailsResponse details = (QueryMicVenderGoodsDetailsResponse) response.body();
                if (details.isSuccess() && details.getGoods() != null) {
                    QueryMicVenderGoodsDetailsResponse.MicVenderGoodsDTO goods = details.getGoods();
                    // Here the second price line carries the shop's rebate instead of the original
                    // price.
                    showGoods(goods.getPicUrl(), goods.getGoodsName(), goods.getTitle(), goods.getPromPrice(),
                            "返利:¥" + FormatUtil.formatSum(goods.getRebateValue()), goods.getBulkSpec(), goods.getBulkUnit(),
                            goods.getBarCode(), goods.getRemainDay(), goods.getSaleQty(), goods.getRemainQty(),
                            goods.getNonDeliveryQty(), goods.getBuyLimitQty());
                } else {
                    ToastShow.showToast(WscStoreGoodDetailsActivity.this, details.getMessage(), 2000);
                }
            }
        });
    }

    /**
     * The caller passes the second price line already formatted; only promPrice is formatted here.
     * A null spec, unit or barcode appears as the text "null" through string concatenation.
     */
    private void showGoods(String picUrl, String goodsName, String title, double promPrice, String price, String bulkSpec,
                           String bulkUnit, String barCode, int remainDay, int saleQty, int remainQty, int nonDeliveryQty,
                           int buyLimitQty) {
        DisplayImageUtils.display(FileServiceUtil.getImgUrl(picUrl, null, 0), (CustomView) findViewById(R.id.storegood_image), -1);
        setText(R.id.storegood_text_goodsName, goodsName);
        setText(R.id.storegood_text_title, title);
        setText(R.id.storegood_text_promPrice, "¥" + FormatUtil.formatSum(promPrice));
        setText(R.id.storegood_text_price, price);
        setText(R.id.storegood_text_bulkSpec, "规格: " + bulkSpec + "  单位: " + bulkUnit);
        setText(R.id.storegood_text_barCode, "条码: " + barCode);
        setText(R.id.storegood_text_remainDay, "剩余" + remainDay + "天");
        setText(R.id.storegood_text_qty, "已售:" + saleQty + "  剩余:" + remainQty + "  未提:" + nonDeliveryQty);
        // A limit of zero or less shows the no-limit text. For example, 3 shows a limit of three
        // per person.
        setText(R.id.storegood_text_buyLimitQty, buyLimitQty > 0 ? "每人限购" + buyLimitQty : "不限购");
    }

    /**
     * The view with each id has to be a TextView, or the cast throws.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
