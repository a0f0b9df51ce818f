/*
 * Shows one supplier's details and lets the user open its address, phone it or open a QQ chat with
 * it. onCreate binds the views, reads the seller id and mgid from the intent extras, and builds a
 * request that MGSupplierPresenter sends. The presenter answers through showSupplierDetils or
 * showNoData, which switch between the scroll view and the empty layout. The loaded
 * SupplierInfoBean is kept in `result` and read later by the address row's click handler. Calling
 * a number goes through a runtime CALL_PHONE check whose request code must match
 * onRequestPermissionsResult.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.JumpToOtherAppUtils;
import com.torvodor.commonutils.PermissionUtil;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.initialize.ShowVenderAddressActivity;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierDetilsRequset;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierDetilsResponse;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierInfoBean;
import com.torvodor.yoop.zdb.business.mg.mgstore.presenter.MGSupplierPresenter;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

/**
 * 供应商详情页面
 */
public class SupplierDetilsActivity extends BaseActivity implements SupplierDetilsView {
   @BindView(R.id.init_vender_details_header)
    Header mHeader;
    @BindView(R.id.img_vender_icon)
    ImageView img_VenderIcon;

    /**
     * Hidden as soon as details load, so no picture count is ever shown here.
     */
    @BindView(R.id.icon_count)
    TextView iconCount;

    /**
     * Disabled once details load, so taps on the picture area do nothing.
     */
    @BindView(R.id.rl_vender_pics)
    RelativeLayout rlVenderPics;

    //供应商名称
    @BindView(R.id.tv_venderName)
    TextView tvVenderName;


    //供应商的评分
    @BindView(R.id.tv_score)
    TextView tvScore;

    //供应商的评分单位
    @BindView(R.id.tv_score_unit)
    TextView tvScoreUnit;

    /**
     * Shown only when the supplier's paymark is nonzero.
     */
    @BindView(R.id.supplier_image_payment)
    ImageView supplierImagePayment;

    /**
     * Shown only when the supplier's redpackmark is nonzero.
     */
    @BindView(R.id.supplier_image_redpacket)
    ImageView supplierImageRedpacket;


    //供应商地址
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    //供应商联系人
    @BindView(R.id.tv_boss_name)
    TextView tvBossName;


    @BindView(R.id.rl_boss)
    RelativeLayout rlBoss;

    //供应商电话
    @BindView(R.id.tv_phone)
    TextView tvPhone;



    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;

    @BindView(R.id.img_arrow_qq)
    TextView imgArrowQq;

    //qq
    @BindView(R.id.tv_qq)
    TextView tvQq;

    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;



    //供应商简介
    @BindView(R.id.tv_vender_introduce)
    TextView tvVenderIntroduce;


    /**
     * Shown when details arrive. It is always toggled opposite to ll_nodata, so exactly one of the
     * two is visible.
     */
    @BindView(R.id.init_vender_details_scroll)
    ScrollView detils_Scroll;

    @BindView(R.id.supplierdetils_null_layout_info)
    LinearLayout ll_nodata;


    /**
     * Created in initData with this activity as its view, so the presenter's results come back to
     * showSupplierDetils or showNoData.
     */
    private MGSupplierPresenter presenter;

    //卖家id
    private int sellereid=-1;

    /**
     * Created once and reused: setRequest only overwrites its ids on later calls.
     */
    private SupplierDetilsRequset detilsRequset;

    /**
     * Null until the first non-null response arrives. The address click handler and setdetilsValue
     * both read it.
     */
    private SupplierInfoBean result;

    /**
     * Holds the coopmark of the last loaded supplier. It stays -1 until details load.
     */
    private int cooprate_status=-1;

    /**
     * Stays 0 when there are no extras or the "mgid" key is absent, unlike sellereid, which falls
     * back to -1.
     */
    private int mgid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplierdetils);
        ButterKnife.bind(this);

        // Extras must be read before initData, because setRequest copies sellereid and mgid into
        // the request that is sent.
        reciverData();
        initUi();
        initData();
        initListener();
    }

    private void reciverData(){
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            // The key is "sellereId" with a capital I. A missing key gives -1.
            sellereid=bundle.getInt("sellereId",-1);
            // getInt without a default returns 0 for a missing key.
            mgid=bundle.getInt("mgid");
        }
    }

    private void initUi() {



    }

    /**
     * Sends the details request exactly once per onCreate. The answer arrives later through the
     * SupplierDetilsView callbacks.
     */
    private void initData() {
        presenter=new MGSupplierPresenter(this);
        setRequest();
        presenter.reqSuppilerDetils(detilsRequset);
    }

    /**
     * Copies the current ids into the shared request, creating it on first use.
     */
    private void setRequest(){
        if (detilsRequset==null){
            detilsRequset=new SupplierDetilsRequset();
        }
        detilsRequset.setSellereid(sellereid);
        detilsRequset.setMgid(mgid);
    }

    private void initListener() {
        // Only the left button does anything: it closes the screen.
        mHeader.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        //地址栏
        rlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the coordinates and both address strings to ShowVenderAddressActivity.
                // This reads `result`, so it relies on details having been loaded.
                Intent intent=new Intent(SupplierDetilsActivity.this, ShowVenderAddressActivity.class);
                intent.putExtra("latitude",result.getLatitude());
                intent.putExtra("longitude",result.getLongitude());
                intent.putExtra("baiduaddress",result.getBaiduaddr());
                intent.putExtra("address",result.getAddress());
                startActivity(intent);
            }
        });

        //联系方式
        rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is taken from the displayed text, which is whatever setdetilsValue
                // last wrote, not from `result`.
                String managerphone=tvPhone.getText().toString().trim();
                if (TextUtils.isEmpty(managerphone)){
                    // Shown for 2000 ms. The row is normally hidden when no mobile number exists,
                    // so this covers text that is blank or only spaces.
                    ToastShow.showToast(SupplierDetilsActivity.this,"未获取到管理员手机,不能拨打电话!",2000);
                    return;
                }else {
                    toPhone();
                }
            }
        });

        rlQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty QQ text makes the tap do nothing. Otherwise the trimmed number goes to
                // JumpToOtherAppUtils.skipToQQ.
                if (!TextUtils.isEmpty(tvQq.getText().toString().trim())){
                    JumpToOtherAppUtils.skipToQQ(SupplierDetilsActivity.this, tvQq.getText().toString().trim());
                }
            }
        });


    }

    /**
     * 点击拨打电话
     */
    private void toPhone() {
        // When isMNC reports true, the call waits for a CALL_PHONE grant. Otherwise it dials at
        // once. Request code 6 is the value onRequestPermissionsResult checks for.
        if (PermissionUtil.isMNC()) {
            if(PermissionUtil.checkPermissionStatus(this, Manifest.permission.CALL_PHONE)){
                makeCallToVender();
            }else{
                PermissionUtil.requestPermission(this, Manifest.permission.CALL_PHONE,6);
            }
        } else {
            makeCallToVender();
        }
    }

    /**
     * 打电话操作
     */
    private void makeCallToVender() {
        String managerphone=tvPhone.getText().toString().trim();

        // A tel: URI with ACTION_CALL places the call directly instead of opening the dialer,
        // which is why CALL_PHONE is required.
        Uri uri = Uri.parse("tel:" + managerphone);
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        startActivity(intent);
    }

    @Override
    public void showSupplierDetils(SupplierDetilsResponse response) {

            // A null response leads to showNoData with an empty message. A non-null one shows the
            // scroll view before filling it.
            if (response!=null){
                detils_Scroll.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
                result=response.getResult();
                setdetilsValue();
            }else {
                showNoData("");
            }
    }

    /**
     * 设置供应商详情相关参数
     */
    private void setdetilsValue() {
        tvVenderName.setText(result.getEname());
        // Concatenating with "" turns the score into text, so setText gets a string value.
        tvScore.setText(result.getSellerscore() + "");
        // Builds the logo URL from elogo and loads it into the icon view.
        String picUrl = FileServiceUtil.getImgUrl(result.getElogo(), null, 0);
        DisplayImageUtils.display(picUrl, img_VenderIcon, -1);
        rlVenderPics.setEnabled(false);
        iconCount.setVisibility(View.INVISIBLE);
        tvAddress.setText(result.getAddress());
        // With no mobile number the phone row is hidden, and tvPhone keeps any earlier text.
        if (TextUtils.isEmpty(result.getContactmobile())){
            rlPhone.setVisibility(View.GONE);
        }else {
            rlPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(result.getContactmobile());
        }
        tvBossName.setText(result.getContact());

        // A blank description gets a grey placeholder and a real one gets dark text. Both branches
        // set the colour, so a reload never keeps the wrong one.
        if (StringUtil.isBlank(result.getSellerdsp())){
            tvVenderIntroduce.setTextColor(this.getResources().getColor(R.color.color_999999));
            tvVenderIntroduce.setText("卖家比较懒,暂无介绍~");

        }else {
            tvVenderIntroduce.setText(result.getSellerdsp());
            tvVenderIntroduce.setTextColor(this.getResources().getColor(R.color.color_232326));
        }



        // A value of 0 hides the badge and any other value shows it, for example paymark 1 shows
        // the payment icon.
        supplierImagePayment.setVisibility(result.getPaymark()==0?View.GONE:View.VISIBLE);
        supplierImageRedpacket.setVisibility(result.getRedpackmark()==0?View.GONE:View.VISIBLE);

        cooprate_status=result.getCoopmark();

        // An empty QQ number hides the row, which also keeps the QQ tap handler from firing.
        String qq = result.getQq();
        if(TextUtils.isEmpty(qq)){
            rlQq.setVisibility(View.GONE);
        }else{
            rlQq.setVisibility(View.VISIBLE);
            tvQq.setText(qq);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 6 is the code toPhone passes. On a grant, toPhone runs again, now passes its check and
        // dials.
        if (requestCode == 6) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toPhone();
            } else {
                // An empty grantResults (request cancelled) counts as denied and opens the
                // settings dialog.
                showPermissionSetDialog(this);
            }
        }
    }

    @Override
    public void showNoData(String msg) {
        // The toast is shown even for the empty message that showSupplierDetils passes on a null
        // response.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        detils_Scroll.setVisibility(View.GONE);
        ll_nodata.setVisibility(View.VISIBLE);
    }
}
