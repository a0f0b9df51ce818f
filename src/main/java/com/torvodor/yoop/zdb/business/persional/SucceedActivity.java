/*
 * Confirmation screen shown after one of five account or store operations succeeds. onCreate reads
 * the integer extra key_modify and matches it against the FLAG_ constants to set the header title
 * and message. For registration it also shows the enterprise id taken from the application's
 * stored registration info. The header's left button and the bottom button both call backHome,
 * which returns to the home screen and closes this one.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.ui.Header;

/**
 * 操作成功页面（修改密码、修改门店信息、修改手机号、注册、找回密码）
 */

public class SucceedActivity extends BaseActivity{

    @BindView(R.id.frm_succeed_text)
    TextView frm_succeed_text;
    @BindView(R.id.frm_succeed_button)
    Button frm_succeed_button;
    @BindView(R.id.frm_eid_text)
    TextView frm_eid_text;
    @BindView(R.id.header)
    Header mHeader;

    public static String TAG="SucceedFragment";

    /**
     * These are the values expected in the key_modify extra, and onCreate compares them by value.
     */
    public static int FLAG_MODIFY_PASSWORD=1;
    public static int FLAG_MODIFY_SHOPINFO=2;
    public static int FLAG_MODIFY_PHONE=3;
    public static int FLAG_REGISTER=4;
    public static int FLAG_FIND_PASSWORD=5;

    /**
     * Operation code from the launching intent, or -1 when it is absent.
     */
    int fratype;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frm_succeed);
        ButterKnife.bind(this);
        frm_eid_text.setVisibility(View.GONE);
        Bundle arguments = getIntent().getExtras();
        // With no extras, or with a key_modify of -1, the layout's default text stays and neither
        // button gets a click handler. A value outside 1 to 5 still gets the handlers but no title
        // or message.
        if (arguments != null){
            fratype = arguments.getInt("key_modify",-1);
            if (fratype != -1){
                if (fratype == FLAG_MODIFY_PASSWORD){
                    mHeader.setTitle("修改密码");
                    frm_succeed_text.setText("恭喜您，密码修改成功！");
                }else if (fratype == FLAG_MODIFY_SHOPINFO){
                    mHeader.setTitle("修改门店信息");
                    frm_succeed_text.setText("恭喜您，修改门店信息成功！");
                }else if (fratype == FLAG_MODIFY_PHONE){
                    mHeader.setTitle("修改手机号");
                    frm_succeed_text.setText("恭喜您，修改手机号成功！");
                }else if (fratype == FLAG_REGISTER){
                    mHeader.setTitle("注册");
                    // Needs the application to already hold the registered shop info with a store,
                    // and the id shown is that store's eid.
                    int eid = ((TempletApplication) getApplication()).getRegisteShopInfo().getStore().getEid();
                    frm_eid_text.setVisibility(View.VISIBLE);
                    frm_eid_text.setText("企业id是："+eid);
                    frm_succeed_text.setText("恭喜您，门店注册成功！");
                }else if (fratype == FLAG_FIND_PASSWORD){
                    mHeader.setTitle("找回密码");
                    frm_succeed_text.setText("恭喜您，重置密码成功！");
                }

                mHeader.setOnButtonClickListener(new Header.OnNormalClickListener() {
                    @Override
                    public void onLeftButtonClick() {
                        backHome();
                    }

                    @Override
                    public void onRightButtonClick() {

                    }
                });

                frm_succeed_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        backHome();
                    }
                });
            }
        }
    }

    public void backHome(){
        Intent intent = new Intent(SucceedActivity.this,HomeActivity.class);
        // CLEAR_TOP brings an existing home screen in the task to the front and removes every
        // activity above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        SucceedActivity.this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        return super.onKeyDown(keyCode, event);
    }

}
