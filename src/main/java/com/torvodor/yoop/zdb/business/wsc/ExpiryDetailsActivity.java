/*
 * Read-only screen that shows one ExpiryDetailsBean passed in the launching intent under the key
 * "detail". onCreate inflates the layout, binds the views, reads the bean, sets up the header,
 * then copies the bean's fields into the text views. When no extras arrive, every text view keeps
 * its layout content. Only the return arrow has a click handler, and it finishes the activity.
 */
package com.torvodor.yoop.zdb.business.wsc;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.response.ExpiryDetailsBean;

public class ExpiryDetailsActivity extends BaseActivity {

    @BindView(R.id.header_img_return)
    ImageView header_img_return;

    @BindView(R.id.header_tv_title)
    TextView header_tv_title;
    @BindView(R.id.header_img_home)
    ImageView header_img_home;

    @BindView(R.id.expirydetails_image)
    ImageView expirydetails_image;
    @BindView(R.id.expirydetails_linlayout_cardDes)
    LinearLayout linlayout_cardDes;
    @BindView(R.id.expirydetails_redtext_cardDes)
    TextView redtext_cardDes;
    @BindView(R.id.expirydetails_rellayout_productName)
    RelativeLayout rellayout_productName;
    @BindView(R.id.expirydetails_text_productName)
    TextView text_productName;
    @BindView(R.id.expirydetails_rellayout_brandName)
    RelativeLayout rellayout_brandName;
    @BindView(R.id.expirydetails_text_brandName)
    TextView text_brandName;
    @BindView(R.id.expirydetails_rellayout_activeName)
    RelativeLayout rellayout_activeName;
    @BindView(R.id.expirydetails_text_activeName)
    TextView text_activeName;
    @BindView(R.id.expirydetails_rellayout_cardDes)
    RelativeLayout rellayout_cardDes;
    @BindView(R.id.expirydetails_text_cardDes)
    TextView text_cardDes;
    @BindView(R.id.expirydetails_rellayout_crateTime)
    RelativeLayout rellayout_crateTime;
    @BindView(R.id.expirydetails_text_crateTime)
    TextView text_crateTime;

    /**
     * Stays null when the intent has no extras; initData checks it before reading any field.
     */
    private ExpiryDetailsBean _edb = null;

    /**
     * setContentView must come before ButterKnife.bind, and receiveData before initData, which
     * reads _edb.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_expirydetails);
        ButterKnife.bind(this);
        receiveData();
        initUi();
        initData();
    }
    /**
     * A missing "detail" key leaves _edb null, and a Serializable of another type makes the cast
     * throw ClassCastException.
     */
    private void receiveData() {
        Bundle b = getIntent().getExtras();
        if(b != null){
            _edb = null;
            _edb = (ExpiryDetailsBean) b.getSerializable("detail");
        }
    }
    private void initUi(){
        header_img_home.setVisibility(View.GONE);
        header_tv_title.setText("兑奖详情");
        header_img_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * The card description fills both the highlighted text and its own detail row; getCrateTime's
     * string is shown as is, with no formatting.
     */
    private void initData(){
        if(_edb != null){
            redtext_cardDes.setText(_edb.getCardDes());
            text_productName.setText(_edb.getProductName());
            text_brandName.setText(_edb.getBrandName());
            text_activeName.setText(_edb.getActiveName());
            text_cardDes.setText(_edb.getCardDes());
            text_crateTime.setText(_edb.getCrateTime());

        }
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
}
