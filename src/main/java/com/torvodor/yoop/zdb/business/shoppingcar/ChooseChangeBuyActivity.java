/*
 * Screen listing goods for a promotion id passed in the intent. init wires the scroll-to-top
 * button and the header, installs an adapter with no data so the list starts empty, then reads the
 * promotion id and builds request parameters from it. Row clicks have no effect.
 */
package com.torvodor.yoop.zdb.business.shoppingcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.Session;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择换购商品
 */
public class ChooseChangeBuyActivity extends BaseActivity {
    @BindView(R.id.header_img_return)
    ImageView header_img_return;
    @BindView(R.id.header_tv_title)
    TextView header_tv_title;
    @BindView(R.id.header_img_home)
    ImageView header_img_home;
    @BindView(R.id.choose_changebuy_goodlist)
    ListView choose_changebuy_goodlist;
    @BindView(R.id.img_lv_totop)
    ImageView img_lv_totop;
    private ChooseChangeBuyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_changebuy_good);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        img_lv_totop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setSelection moves the adapter position back to the first item.
                choose_changebuy_goodlist.setSelection(0);
            }
        });
        initHeader();
        initListView();
        // receiveData runs after initListView, so the adapter already exists when the request
        // parameters are built.
        receiveData();
    }

    private void initHeader() {
        header_img_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // INVISIBLE hides the home icon but keeps its space in the header.
        header_img_home.setVisibility(View.INVISIBLE);
        header_tv_title.setText("换购商品");
    }

    private void initListView() {
        // A null list is allowed because the adapter's getCount returns 0 for it, so getItem is
        // not called while the list is empty.
        adapter = new ChooseChangeBuyAdapter(this, null);
        choose_changebuy_goodlist.setAdapter(adapter);
        choose_changebuy_goodlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }


    private void receiveData() {
        Intent in = getIntent();
        if (in != null) {
            // Without the "key_to_prom_proid" extra the promotion id is -1, and that value still
            // goes into the parameters.
            long proId = in.getLongExtra("key_to_prom_proid", -1);
            request(proId);
        }
    }

    private void request(long proId) {
        Map<String, Object> paras = new HashMap<>();
        // Session.getInstance().getUser() must return a logged-in user here, or reading its eid
        // throws.
        paras.put("eid", Session.getInstance().getUser().getEid());
        paras.put("proId", proId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
