/*
 * Shows the payment records of one order sheet in a list and lets the user confirm the entries
 * still awaiting confirmation. onCreate reads the sheet and vender ids from the intent extras,
 * then searchPayDetailData queries the payment service asynchronously. Its callback fills the list
 * and, through getToBeConfirmedTotal, sums the status "6" entries into mToBeConfirmedTotal and
 * mToBeConfirmedCount, which decide whether the bottom confirm bar is shown. Clicking that bar
 * opens ConfirmPayDialog with the summed amount; a successful confirm resets both totals and
 * queries again, so the list and bar are refreshed.
 */
package com.torvodor.yoop.zdb.business.orders;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.YijipayConfirmResponse;
import com.torvodor.yoop.zdb.business.analysis.result.PayDetailResult;
import com.torvodor.yoop.zdb.business.mg.mgpay.MGPayService;
import com.torvodor.yoop.zdb.business.mg.mgpay.bean.MgPayDetilsResponse;
import com.torvodor.yoop.zdb.business.orders.adapter.PayDetailAdapter;
import com.torvodor.yoop.zdb.dialog.ConfirmPayDialog;
import com.torvodor.yoop.zdb.model.PayDetailBean;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PayDetailActivity extends BaseActivity{
    private final String TAG = "PayDetailActivity";

    /**
     * The -1 defaults stay only when the activity is started with no extras bundle; if a bundle
     * exists but lacks the key, Bundle's getters return 0 instead.
     */
    private long  _sheetId = -1 ;
    private int  _venderId = -1 ;

    @BindView(R.id.act_paydetail_listview)
    ListView paydetail_listview;
    private List<PayDetailBean> _list_pdb;
    private PayDetailAdapter   _pdAdapter;

    @BindView(R.id.act_paydetail_header)
    Header mActPaydetailHeader;
    @BindView(R.id.line_botom_top)
    View mLineBotomTop;
    @BindView(R.id.tv_confirm_title)
    TextView mTvConfirmTitle;
    @BindView(R.id.tv_confirm_details_num_title)
    TextView mTvConfirmDetailsNumTitle;
    @BindView(R.id.tv_confirm_details_num)
    TextView mTvConfirmDetailsNum;
    @BindView(R.id.tv_confirm_value)
    TextView mTvConfirmValue;
    @BindView(R.id.tv_order_detail_reorder)
    TextView mTvOrderDetailReorder;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    /**
     * Running sums shared by getToBeConfirmedTotal, the result display and the confirm dialog.
     * They are reset only after a successful confirm, so every recalculation must be preceded by
     * that reset or the amounts add up again.
     */
    private double mToBeConfirmedTotal = 0.0 ;
    private int mToBeConfirmedCount = 0 ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_paydetail);
        // Binding has to happen before the query is started, because its callback writes into the
        // bound views.
        ButterKnife.bind(this);
        receiveData();
        initData();
        initListener();
    }

    private void receiveData() {
        Bundle bundle = getIntent().getExtras();
        //判断bundle对象是否为空，
        if (bundle != null) {
            _sheetId = bundle.getLong("sheetId");
            _venderId = bundle.getInt("venderId");
        }
    }
    private void initData(){
        searchPayDetailData();
    }
    private void initListener(){
       // The left header button closes the screen; the right button does nothing.
       mActPaydetailHeader.setOnButtonClickListener(new Header.OnNormalClickListener() {
           @Override
           public void onLeftButtonClick() {
               finish();
           }

           @Override
           public void onRightButtonClick() {

           }
       });
    }
    private void searchPayDetailData(){
        // A fresh empty list is set before the call, so _list_pdb is never null while the request
        // is in flight. The ListView keeps its previous adapter until a non-empty result arrives.
        _list_pdb = new ArrayList<PayDetailBean>();
        Call<MgPayDetilsResponse> mgPayDetilsResponseCall = Engine.getRetrofitMGInstance().create(MGPayService.class).querryMgPayDetils(_venderId, _sheetId);
        mgPayDetilsResponseCall.enqueue(new HttpCallback<MgPayDetilsResponse>() {
            @Override
            public void onSuccess(MgPayDetilsResponse response) {
                if(response.isSuccess()){
                    // An empty or missing result is reported with the same failure toast as an
                    // unsuccessful response, leaving both the list and the bottom bar unchanged.
                    if(response.getResult()!=null&&response.getResult().size()>0){
                        _list_pdb = response.getResult();
                        _pdAdapter = new PayDetailAdapter(PayDetailActivity.this, _list_pdb);
                        paydetail_listview.setAdapter(_pdAdapter);
                        double toBeConfirmedTotal = getToBeConfirmedTotal();
                        // Example, starting from reset totals: status "6" entries for 100.0 and
                        // 50.5 plus one status "9" entry give a total of 150.5 and a count of 2,
                        // so the bar shows the formatted 150.5 and "2". With no status "6" entry
                        // the total stays 0, and the bar and its top line are hidden.
                        if(toBeConfirmedTotal>0){
                            mTvConfirmValue.setText("¥" + FormatUtil.formatSum(toBeConfirmedTotal));
                            mTvConfirmDetailsNum.setText("" + mToBeConfirmedCount);
                            mTvConfirmValue.setVisibility(View.VISIBLE);
                            mTvConfirmDetailsNum.setVisibility(View.VISIBLE);
                            mRlBottom.setVisibility(View.VISIBLE);
                            mLineBotomTop.setVisibility(View.VISIBLE);
                        }else {
                            mRlBottom.setVisibility(View.GONE);
                            mLineBotomTop.setVisibility(View.GONE);
                        }

                    }else{
                        Toast.makeText(PayDetailActivity.this, "查询支付流水失败", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(PayDetailActivity.this, "查询支付流水失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(String message) {
                // Network or transport failures show the callback's message as it is.
                Toast.makeText(PayDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     *  整理数据,只保留状态为9的数据
     */
    private void collateData(){
        if(_list_pdb!=null&&_list_pdb.size()>0){
            for (int i = 0; i < _list_pdb.size(); i++) {
                if(!_list_pdb.get(i).getStatus().equals("9")){
                    _list_pdb.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Adds each status "6" entry's order amount onto the running fields rather than onto a local
     * sum, and returns the field. Writing the comparison as "6".equals makes an entry with a null
     * status count as not pending.
     */
    private double getToBeConfirmedTotal(){
        if(_list_pdb!=null&&_list_pdb.size()>0){
            for (PayDetailBean p:_list_pdb) {
                if("6".equals(p.getStatus())){
                    mToBeConfirmedTotal = mToBeConfirmedTotal + p.getOrderAmount();
                    mToBeConfirmedCount++ ;
                }
            }
        }
        return mToBeConfirmedTotal;
    }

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

    Call<YijipayConfirmResponse> YijipayConfirmCall;
    Call<PayDetailResult> queryPayDetailsCall;
    @OnClick(R.id.tv_order_detail_reorder)
    public void onClick() {
        // The dialog displays the currently stored total, which is the amount summed by the last
        // query.
        final ConfirmPayDialog payDialog = new ConfirmPayDialog(this, R.style.Translucent_NoTitle);
        payDialog.setAckPayMoney(mToBeConfirmedTotal, new ConfirmPayDialog.ClickCallBack() {
            @Override
            public void confirm() {
                // Confirms by sheet, using the eid of the user held in Session, so a logged-in
                // user is assumed here.
                Call<BaseNewResponse> yijipayConfirmCall = Engine.getRetrofitMGInstance().create(MGPayService.class).yjfConfirmPay(Session.getInstance().getUser().getEid(), _sheetId);
                yijipayConfirmCall.enqueue(new HttpCallback<BaseNewResponse>() {
                    @Override
                    public void onSuccess(BaseNewResponse response) {
                        if(response.isSuccess()){
                            // The totals are zeroed before re-querying because
                            // getToBeConfirmedTotal adds onto them; skipping this would show the
                            // old amount plus the new one.
                            mToBeConfirmedTotal = 0.0;
                            mToBeConfirmedCount = 0 ;
                            searchPayDetailData();
                            // The dialog is dismissed on success, on server rejection and on
                            // failure alike, so every attempt closes it.
                            payDialog.dismiss();
                        }else{
                            ToastShow.showToast(PayDetailActivity.this, "确认打款失败",2000);
                            payDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ToastShow.showToast(PayDetailActivity.this, message,2000);
                        payDialog.dismiss();
                    }
                });

            }
        });
    }
}
