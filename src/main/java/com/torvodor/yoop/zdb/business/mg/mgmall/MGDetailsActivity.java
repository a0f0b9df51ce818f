/*
 * Shows the details of one item passed in as a serialized MGDetailResponse under the "MgDetail"
 * extra. onCreate binds the views, reads that extra into the response field, then runs UI setup,
 * data filling and listener setup in that order. The item's categories are shown as names in a
 * four-column grid, and its operattr fills the logo, name, contact, intro, range and type texts.
 * Tapping the QQ text opens QQ with the stored number. Tapping the phone text goes through
 * toPhone, which may first request CALL_PHONE with request code 0x006; onRequestPermissionsResult
 * then either resumes the call or shows the settings dialog.
 */
package com.torvodor.yoop.zdb.business.mg.mgmall;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.torvodor.commonutils.JumpToOtherAppUtils;
import com.torvodor.commonutils.PermissionUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.recyclerviewadapter.BaseSingleAdapter;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.MGDetailResponse;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgCatlistBean;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.MgInfo;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.List;

public class MGDetailsActivity extends BaseActivity {
    @BindView(R.id.header)
    Header header;
    @BindView(R.id.mgdetail_iv_logo)
    ImageView mgdetailIvLogo;
    @BindView(R.id.mgdetail_tv_mgname)
    TextView mgdetailTvMgname;
    @BindView(R.id.mgdetail_tv_mgtype)
    TextView mgdetailTvMgtype;
    @BindView(R.id.mgdetail_tv_applymg)
    ImageView mgdetailTvApplymg;
    @BindView(R.id.mgdetail_tv_mgrange)
    TextView mgdetailTvMgrange;
    @BindView(R.id.mgdetail_tv_contact)
    TextView mgdetailTvContact;
    @BindView(R.id.mgdetail_tv_qq)
    TextView mgdetailTvQq;
    @BindView(R.id.mgdetail_tv_tel)
    TextView mgdetailTvTel;
    @BindView(R.id.mgdetail_gradview)
    RecyclerView mgdetailGradview;
    @BindView(R.id.mgdetail_mgcontent)
    TextView mgdetailMgcontent;
    @BindView(R.id.mgdetail_line1)
    View mgdetailLine1;
    @BindView(R.id.mgdetail_line2)
    View mgdetailLine2;
    private BaseSingleAdapter<MgCatlistBean> mBaseSingleAdapter;
    /**
     * Set only by reciverData and left null when the intent has no extras; initData, the QQ
     * handler and makeCallToVender all read it.
     */
    private MGDetailResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgdetails);
        // Must follow setContentView so that the generated binding can find every @BindView view
        // in the inflated layout.
        ButterKnife.bind(this);
        // Runs before init because initData reads the response this step stores.
        reciverData();
        init();
    }
    //获取数据

    private void reciverData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            response = (MGDetailResponse) bundle.getSerializable("MgDetail");
        }
    }

    private void init() {
        // The three steps share one try, so an exception in one step skips the steps after it. For
        // example, a failure in initData leaves initListener unrun and the header buttons without
        // handlers.
        try {
            initUI();
            initData();
            initListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUI() {
        // Four category names per row; for example, ten categories take three rows.
        mgdetailGradview.setLayoutManager(new GridLayoutManager(this, 4));
        // Starts with no data; initData supplies the category list through setNewData.
        mBaseSingleAdapter = new BaseSingleAdapter<MgCatlistBean>(R.layout.item_mgdetails, null) {
            @Override
            public void convertCallback(BaseViewHolder helper, MgCatlistBean item) {
                helper.setText(R.id.item_mgdetils_catlistname, item.getCatname());
            }
        };
        mgdetailGradview.setAdapter(mBaseSingleAdapter);
        mgdetailGradview.setFocusable(false);
    }

    private void initData() {
        if (response != null) {
            MgInfo info = response.getResult().getOperattr();
            List<MgCatlistBean> catlist = response.getResult().getCatlist();
            // Replaces the adapter's data with the response's category list, which the grid then
            // shows.
            mBaseSingleAdapter.setNewData(catlist);
            String picUrl = FileServiceUtil.getImgUrl(info.getLogo(), null, 0);
            DisplayImageUtils.display(picUrl, mgdetailIvLogo, R.drawable.img_default_bg_1080x1080);
            mgdetailTvMgname.setText(info.getAliasname());
            mgdetailTvContact.setText(info.getContact());
            mgdetailMgcontent.setText(info.getIntro());
            mgdetailTvMgrange.setText(info.getDistributearea());
            // A flag of 0 gives the local-area label and 1 the wide-area label; any other value
            // leaves the layout's default text.
            if (info.getWideareaflag() == 0) {
                mgdetailTvMgtype.setText("局域商圈");
            } else if (info.getWideareaflag() == 1) {
                mgdetailTvMgtype.setText("广域商圈");
            }
            // INVISIBLE rather than GONE keeps the view's space, so the rows around it do not
            // shift.
            if (TextUtils.isEmpty(response.getResult().getOperattr().getQq())){
                mgdetailTvQq.setVisibility(View.INVISIBLE);
            }
            // Without a phone number, the phone text and both divider lines are hidden together.
            if (TextUtils.isEmpty(response.getResult().getOperattr().getContacttele())){
                mgdetailTvTel.setVisibility(View.INVISIBLE);
                mgdetailLine1.setVisibility(View.INVISIBLE);
                mgdetailLine2.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void initListener() {
        header.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();

            }

            @Override
            public void onRightButtonClick() {

            }
        });
        mgdetailTvApplymg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mgdetailTvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at click time, so an empty QQ number never reaches
                // JumpToOtherAppUtils.
                if (!TextUtils.isEmpty(response.getResult().getOperattr().getQq())) {
                    JumpToOtherAppUtils.skipToQQ(MGDetailsActivity.this, response.getResult().getOperattr().getQq());
                }
            }
        });
        mgdetailTvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPhone();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0x006 must match the request code that toPhone passes to
        // PermissionUtil.requestPermission, or this result is ignored.
        if (requestCode == 0x006) {
            // An empty grantResults array, which Android delivers when the request is cancelled,
            // is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toPhone();
            } else {
                // A denial opens the BaseActivity settings dialog instead of asking again.
                showPermissionSetDialog(this);
            }
        }
    }

    private void toPhone() {
        // When PermissionUtil.isMNC() is false, the call is placed at once with no runtime check.
        if (PermissionUtil.isMNC()) {
            if (PermissionUtil.checkPermissionStatus(this, Manifest.permission.CALL_PHONE)) {
                makeCallToVender();
            } else {
                PermissionUtil.requestPermission(this, Manifest.permission.CALL_PHONE, 0x006);
            }
        } else {
            makeCallToVender();
        }
    }

    /**
     * ACTION_CALL dials at once rather than opening the dialer, which is why CALL_PHONE is checked
     * first. An empty contact number does nothing.
     */
    private void makeCallToVender() {
        String managerphone = response.getResult().getOperattr().getContacttele();
        if (!TextUtils.isEmpty(managerphone)) {
            Uri uri = Uri.parse("tel:" + managerphone);
            Intent intent = new Intent(Intent.ACTION_CALL, uri);
            startActivity(intent);
        }
    }
}
