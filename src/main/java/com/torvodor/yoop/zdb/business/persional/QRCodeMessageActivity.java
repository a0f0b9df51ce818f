/*
 * Shows a card for the person passed in the intent (picture, shop name, manager, phone) together
 * with a QR code built from the logged-in user's ids. onCreate binds the views and hands off to
 * receiverData, which fills both the card and the code only when the intent has extras. The QR
 * content comes from Session, not from the passed person, so the two can describe different
 * accounts.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.ResolutionUnit;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.mg.mgmine.bean.MgPersonInfo;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.CodeUtil;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

public class QRCodeMessageActivity extends BaseActivity {
    @BindView(R.id.header)
    Header mHeader;
    @BindView(R.id.frm_ps_img)
    CustomView frm_ps_img;
    @BindView(R.id.frm_ps_shopname)
    TextView frm_ps_shopname;
    @BindView(R.id.frm_ps_txt_name)
    TextView frm_ps_txt_name;
    @BindView(R.id.frm_ps_txt_phone)
    TextView frm_ps_txt_phone;
    @BindView(R.id.frm_ps_txt)
    TextView frm_ps_txt;
    @BindView(R.id.img_qrcode)
    ImageView img_qrcode;

    private MgPersonInfo personInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(this).inflate(R.layout
                .activity_qrcode_message, null);
        setContentView(rootView);
        // Binds against the explicitly inflated root view, after setContentView has attached it.
        ButterKnife.bind(this, rootView);
        receiverData();
    }

    private void receiverData() {
        // Without extras nothing is filled and the screen keeps its layout defaults; the person is
        // read as a Serializable under "KEY_MGUEER_PERSONINFO".
        Bundle bun = this.getIntent().getExtras();
        if (bun != null) {
            personInfo = (MgPersonInfo) bun.getSerializable("KEY_MGUEER_PERSONINFO");
            init();
        }
    }

    private void init() {
        Session.getInstance().getUser();
        int width = ResolutionUnit.dip2px(TempletApplication.getInstance(), 103f);
        int height = ResolutionUnit.dip2px(TempletApplication.getInstance(), 103f);
        // Picture URL resolved through FileServiceUtil; logo_store is the placeholder handed to
        // the image loader.
        String picUrl = FileServiceUtil.getImgUrl(personInfo.getPicurl(), null, 0);
        DisplayImageUtils.display(picUrl, frm_ps_img, R.drawable.logo_store);
        frm_ps_shopname.setText(personInfo.getVendername());
        frm_ps_txt_name.setText(personInfo.getManager());
        // A null or empty mobile phone hides the phone row instead of showing an empty field.
        if (TextUtils.isEmpty(personInfo.getMobilephone())) {
            frm_ps_txt_phone.setVisibility(View.GONE);
        } else {
            frm_ps_txt_phone.setVisibility(View.VISIBLE);
            frm_ps_txt_phone.setText(personInfo.getMobilephone());
        }

        // Only non-standard app types replace the hint text; standard types keep the layout's
        // text.
        if (!TempletApplication.isStandardAppType()) {
            frm_ps_txt.setText("在智店宝中扫一扫，加合作企业");
        }
        initHeader();
        initQRCode();
    }

    private void initQRCode() {
        int eid = Session.getInstance().getUser().getEid();
        // An eid of -1 is treated as not logged in: a toast for 1000 ms and no QR image.
        if (eid == -1) {
            ToastShow.showToast(QRCodeMessageActivity.this, "请先登录", 1000);
        } else {
            int userid = Session.getInstance().getUser().getUserId();
            // Content is eid, user id and a fixed 1 joined by underscores; eid 12 and user 34 give
            // "12_34_1".
            String codeMsg = String.valueOf(eid) + "_" + String.valueOf(userid) + "_" + "1";

            Bitmap bitmap = null;
            try {
                // Rendered as a 300 dp square converted to pixels; a failure is printed and leaves
                // img_qrcode empty.
                bitmap = CodeUtil.create2DCode(codeMsg,
                        ResolutionUnit.dip2px(this, 300),
                        ResolutionUnit.dip2px(this, 300));
                img_qrcode.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initHeader() {
        mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
            @Override
            public void onButtonClick(int clickButton) {
                // Only the left header button reacts, closing the screen.
                switch (clickButton) {
                    case Header.BUTTON_LEFT:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
