/*
 * Screen that shows a result passed in through the launching intent and lets the user confirm it
 * with the server. onCreate binds views, reads a QueryExpiryResultResponse from the "data" extra,
 * then fills or hides the detail rows depending on its flag. The button either closes the screen
 * or calls goToExpiry. That method builds a GoToExpiryRequest from the session user, the device
 * IMEI and the response's qrcode, and posts it as JSON. On a successful reply the activity hands
 * RESULT_OK back to its caller and finishes.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torvodor.commonutils.DeviceUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.GoToExpiryRequest;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryExpiryResultResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.MicroShopService;
import com.torvodor.yoop.zdb.ui.ToastShow;

import retrofit2.Call;
import retrofit2.Response;

public class ExpiryActivity extends BaseActivity{
    @BindView(R.id.header_img_return)
    ImageView header_img_return;
    @BindView(R.id.header_tv_title)
    TextView header_tv_title;
    @BindView(R.id.header_img_home)
    ImageView header_img_home;
    @BindView(R.id.expiry_image)
    ImageView expiry_image;
    @BindView(R.id.expiry_linlayout_cardDes)
    LinearLayout linlayout_cardDes;
    @BindView(R.id.expiry_redtext_cardDes)
    TextView redtext_cardDes;
    @BindView(R.id.expiry_text_info)
    TextView text_info;
    @BindView(R.id.expiry_rellayout_productName)
    RelativeLayout rellayout_productName;
    @BindView(R.id.expiry_text_productName)
    TextView text_productName;
    @BindView(R.id.expiry_rellayout_brandName)
    RelativeLayout rellayout_brandName;
    @BindView(R.id.expiry_text_brandName)
    TextView text_brandName;
    @BindView(R.id.expiry_rellayout_activeName)
    RelativeLayout rellayout_activeName;
    @BindView(R.id.expiry_text_activeName)
    TextView text_activeName;
    @BindView(R.id.expiry_rellayout_cardDes)
    RelativeLayout rellayout_cardDes;
    @BindView(R.id.expiry_text_cardDes)
    TextView text_cardDes;
    @BindView(R.id.expiry_rellayout_cardExpires)
    RelativeLayout rellayout_cardExpires;
    @BindView(R.id.expiry_text_cardExpires)
    TextView text_cardExpires;
    @BindView(R.id.expiry_button)
    Button expiry_button;
    @BindView(R.id.expiry_line)
    View expiry_line;
    @BindView(R.id.expiry_line_two)
    View expiry_line_two;


    /**
     * Created lazily on the first send and then reused; setRequest overwrites all four of its
     * fields before each call.
     */
    private GoToExpiryRequest _request;
    /**
     * Comes from the intent extras and stays null when there are none; initData then leaves the
     * inflated layout untouched.
     */
    private QueryExpiryResultResponse _response;
    /**
     * Holds the Retrofit call built by the latest goToExpiry; each button press replaces it with a
     * new call.
     */
    Call<BaseResponse> goToExpiry;
    /**
     * Order matters: ButterKnife.bind needs the views that setContentView inflates, and
     * receiveData must run before initData, which reads _response.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_expiry);
        ButterKnife.bind(this);
        receiveData();
        initUi();
        initData();
        initListener();
    }
    /**
     * A missing "data" key gives null, and a Serializable of another type makes the cast throw
     * ClassCastException.
     */
    private void receiveData() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            _response = null;
            _response = (QueryExpiryResultResponse) b.getSerializable("data");
        }
    }
    private void initUi(){
        header_img_home.setVisibility(View.GONE);
        header_tv_title.setText("兑奖");
    }
    /**
     * Flag 0 shows the success image and copies every detail field into its row. Any other flag
     * shows the failure image and the info text, hides the card block, the five detail rows and
     * both dividers, and relabels the button.
     */
    @SuppressLint("NewApi")
    private void initData(){
        if(_response != null){
            if(_response.getFlag() == 0){
                expiry_image.setBackground(getResources().getDrawable(R.drawable.prize_img_y));
                redtext_cardDes.setText(_response.getCardDes());
                text_productName.setText(_response.getProductName());
                text_brandName.setText(_response.getBrandName());
                text_activeName.setText(_response.getActiveName());
                text_cardDes.setText(_response.getCardDes());
                text_cardExpires.setText(_response.getCardExpires());
            }else{
                 expiry_image.setBackground(getResources().getDrawable(R.drawable.prize_img_n));
                 text_info.setText(_response.getInfo());
                 linlayout_cardDes.setVisibility(View.GONE);
                 rellayout_productName.setVisibility(View.GONE);
                 rellayout_brandName.setVisibility(View.GONE);
                 rellayout_activeName.setVisibility(View.GONE);
                 rellayout_cardDes.setVisibility(View.GONE);
                 rellayout_cardExpires.setVisibility(View.GONE);
                expiry_line.setVisibility(View.GONE);
                expiry_line_two.setVisibility(View.GONE);
                // The click handler in initListener tests for this exact label to choose between
                // closing and sending, so the two strings must stay identical.
                expiry_button.setText("返回列表");
            }
        }
    }

    private void initListener(){
        header_img_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        expiry_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the trimmed button text with the label set in initData's failure
                // branch. Any other text, including the layout's initial label, triggers
                // goToExpiry.
                if("返回列表".equals(expiry_button.getText().toString().trim())){
                    finish();
                }else{
                    goToExpiry();
                }
            }
        });
    }

    /**
     * The lifecycle overrides below only call through to BaseActivity and add no behaviour.
     */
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
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Fills the request from the current session user, the device IMEI read through DeviceUtil,
     * and the qrcode of the received response.
     */
    private void setRequest(){
        if(_request == null){
            _request = new GoToExpiryRequest();
        }
        _request.setEid(Session.getInstance().getUser().getEid());
        _request.setUserId(Session.getInstance().getUser().getUserId());
        _request.setPosId(DeviceUtil.getDeviceIMEI(this));
        _request.setQrcode(_response.getQrcode());
    }
    /**
     * Serializes the request with Gson and sends it to the path from getUrl through
     * MicroShopService; Engine.request passes the reply to the HttpInterface callback.
     */
    private void goToExpiry(){
        setRequest();
        goToExpiry = Engine.getRetrofitMicroInstance().create(MicroShopService.class)
                .goToExpiry(_request.getUrl(), new Gson().toJson(_request));
        Engine.request(this, goToExpiry, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                BaseResponse _baseResponse = (BaseResponse) response.body();
                // On success it shows a toast for 2000 ms, then sets RESULT_OK with an empty
                // intent so the calling screen can react, and finishes.
                if(_baseResponse.isSuccess()){
                    ToastShow.showToast(ExpiryActivity.this, "兑奖成功!", 2000);
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    ToastShow.showToast(ExpiryActivity.this, _baseResponse.getMessage(), 2000);
                }
            }
        });
    }
}
