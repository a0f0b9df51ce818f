/*
 * Shows the promotion options for one goods item and returns the entry the user taps to the
 * calling activity. receiveData reads the item ids, the current promotion id and a serializable
 * list of PromBean, then appends a "no promotion" entry; setViews marks the entry matching the
 * current id before attaching the adapter. Tapping an entry selects it alone and finishes at once
 * with its id and type plus the item ids that came in.
 */
package com.torvodor.yoop.zdb.business.shoppingcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.shoppingcar.model.PromBean;

import java.util.List;

public class ChangePromTypeActivity extends BaseActivity {

    @BindView(R.id.change_promtype_header_back)
    TextView change_promtype_header_back;

    @BindView(R.id.change_promtype_header_title)
    TextView change_promtype_header_title;
    @BindView(R.id.prom_type_list)
    ListView prom_type_list;
    private ChoosePromTypeAdapter adapter;
    private List<PromBean> promBeans;
    private int venderId;
    private int goodsId;
    /**
     * Current promotion of the item; setViews marks every entry whose proId equals it as selected.
     */
    private long promId;
    private long catId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_change_promtype);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        change_promtype_header_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the result as RESULT_CANCELED with no data,
                // which the caller can tell apart from a choice by the missing extras.
                finish();
            }
        });

        initListeners();
        // receiveData must run before setViews, which reads promBeans and promId.
        receiveData();
        setViews();
    }

    private void initListeners() {
        prom_type_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选择了
                for (int i = 0; i < promBeans.size(); i++) {
                    // Every other flag is cleared, so exactly one entry ends up selected.
                    if (i == position) {
                        promBeans.get(i).setIsSelect(true);
                    } else {
                        promBeans.get(i).setIsSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                //选择完毕，结束
                doFinish(promBeans.get(position));
            }
        });
    }

    private void doFinish(PromBean bean) {

        Intent in = new Intent();
        in.putExtra("goodsId", goodsId);
        in.putExtra("venderId", venderId);
        in.putExtra("promId", bean.getProId());
        in.putExtra("promType", bean.getPromType());
        in.putExtra("catId", catId);
        // The result code is RESULT_CANCELED, so the caller must read the extras and not the code.
        setResult(RESULT_CANCELED, in);

        finish();
    }

    private void receiveData() {
        Intent in = getIntent();
        if (in != null) {
            goodsId = in.getIntExtra("goodsId", -1);
            venderId = in.getIntExtra("venderId", -1);
            promId = in.getLongExtra("promId", -1);
            catId = in.getLongExtra("catId", -1);

            // The "key_change_prom" extra must be present, because the next step appends to the
            // list it holds.
            promBeans = (List<PromBean>) in.getSerializableExtra("key_change_prom");

            PromBean promBean = new PromBean();
            promBean.setPromType(0);
            promBean.setTypeTitle("无");
            promBean.setTitle("不使用活动优惠");

            // The extra entry goes last with promType 0, so choosing it returns type 0 to the
            // caller.
            promBeans.add(promBeans.size(), promBean);

        }
    }

    private void setViews() {
        for (int i = 0; i < promBeans.size(); i++) {
            if (promBeans.get(i).getProId() == promId) {
                promBeans.get(i).setIsSelect(true);
            } else {
                promBeans.get(i).setIsSelect(false);
            }
        }
        adapter = new ChoosePromTypeAdapter(this, promBeans);
        prom_type_list.setAdapter(adapter);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
