/*
 * Shows a swipeable pager of goods pictures and reports back which one was last displayed. The
 * caller passes the picture list as Img_List and the starting position as index. onCreate binds
 * the views, reads these extras, fills the ConvenientBanner and then attaches listeners; initUi
 * relies on this order because it uses both extras. Tapping a picture, tapping the back text or
 * pressing the back key each put the banner's current position under index on the launching intent
 * and finish with RESULT_OK.
 */
package com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;

import java.util.List;

public class GoodsDetilsPicActivity extends BaseActivity {

    private List<String> pic_List;
    @BindView(R.id.goodsdetails_ui_img)
    ConvenientBanner goodsdetails_Img;

    @BindView(R.id.goodsdetails_tv_goback)
    TextView tv_Goback;

    /**
     * Stays 0 when no extras arrive, so the banner then opens on the first page.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodsdetils_pic);
        ButterKnife.bind(this);
        reciverData();
        initUi();
        initListener();
    }
    private void reciverData(){
        Bundle bun = getIntent().getExtras();
        // Without extras, pic_List remains null and is handed to setPages as is.
        if (bun != null) {
            pic_List =bun.getStringArrayList("Img_List");
            index =bun.getInt("index");
        }
    }
    private void initUi(){
        goodsdetails_Img
                .setPages(new CBViewHolderCreator() {
                    @Override
                    public ImageHolderDetilView createHolder() {
                        return new ImageHolderDetilView();
                    }
                }, pic_List)
                //设置指示器的方向水平居中
                .setPageIndicator(new int[]{R.drawable.dot_blur, R.drawable.dot_focus})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // Runs after setPages so that the requested page exists in the banner.
        goodsdetails_Img.setcurrentitem(index);
    }
    private void initListener(){
        goodsdetails_Img
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Bundle bundle = new Bundle();
                        // The reported value is the banner's current page, read at the moment of
                        // the tap.
                        bundle.putInt("index", goodsdetails_Img.getCurrentItem());
                        // The extras are added to the launching intent, so the result also carries
                        // the original Img_List alongside the updated index.
                        getIntent().putExtras(bundle);
                        setResult(Activity.RESULT_OK, getIntent());
                        finish();
                    }
                });
        tv_Goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", goodsdetails_Img.getCurrentItem());
                getIntent().putExtras(bundle);
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", goodsdetails_Img.getCurrentItem());
            getIntent().putExtras(bundle);
            setResult(Activity.RESULT_OK, getIntent());
            finish();
        }
        // Reached for every key, including back after finish has been called.
        return super.onKeyDown(keyCode, event);
    }
}
