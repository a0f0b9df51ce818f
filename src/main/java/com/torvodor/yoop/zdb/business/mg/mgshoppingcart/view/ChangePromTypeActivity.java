/*
 * Lets the user pick one promotion for a goods item from a list passed in the launching intent,
 * then returns the choice to the caller. onCreate binds the views and calls init, which registers
 * the listeners, reads the extras in receiveData and fills the list in setViews. setViews needs
 * the promBeans that receiveData builds, so that order matters. promBeans is shared by both steps
 * and by the click handler, and each item's select flag drives what the adapter shows.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view;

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
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.adapter.ChoosePromTypeAdapter;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.GoodsPromBean;

import java.util.ArrayList;
import java.util.List;

public class ChangePromTypeActivity extends BaseActivity
{

    @BindView(R.id.change_promtype_header_back)
    TextView change_promtype_header_back;
    @BindView(R.id.change_promtype_header_title)
    TextView change_promtype_header_title;
    @BindView(R.id.prom_type_list)
    ListView prom_type_list;
    /**
     * Promotions from the intent plus one appended entry of type 0 at the end; each item's select
     * flag marks the current choice.
     */
    private List<GoodsPromBean> promBeans;
    private int goodsId;
    private int venderId;
    /**
     * Id of the promotion that is selected on entry; -1 when the extra is missing, and compared
     * against each item's proId in setViews.
     */
    private long promId;
    private ChoosePromTypeAdapter adapter;
    private long catId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_change_promtype);
        ButterKnife.bind(this);
        init();
    }

    private void init()
    {
        change_promtype_header_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        initListeners();
        receiveData();
        setViews();
    }

    private void initListeners()
    {
        prom_type_list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Leaves exactly one item, the clicked one, selected, clearing whatever setViews
                // or an earlier click chose.
                for (int i = 0; i < promBeans.size(); i++)
                {
                    if (i == position)
                    {
                        promBeans.get(i).setSelect(true);
                    }
                    else
                    {
                        promBeans.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // A click ends the screen at once; the result intent echoes the ids read in
                // receiveData and adds the picked bean's id and type.
                doFinish(promBeans.get(position));
            }
        });
    }

    private void doFinish(GoodsPromBean bean)
    {
        Intent intent = new Intent();
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("venderId", venderId);
        intent.putExtra("promId", bean.getProId());
        intent.putExtra("promType", bean.getPromType());
        intent.putExtra("catId", catId);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    private void receiveData()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            goodsId = intent.getIntExtra("goodsId", -1);
            venderId = intent.getIntExtra("venderId", -1);
            promId = intent.getLongExtra("promId", -1);
            catId = intent.getLongExtra("catId", -1);
            promBeans = (List<GoodsPromBean>) intent.getSerializableExtra("key_change_prom");
            if (promBeans == null)
            {
                promBeans = new ArrayList<>();
            }
            // Append a "no promotion" option at the end of the list
            GoodsPromBean promBean = new GoodsPromBean();
            // The entry gets type 0 and keeps whatever proId a new GoodsPromBean starts with, so
            // setViews selects it only if promId equals that value.
            promBean.setPromType(new Integer(0).shortValue());
            promBean.setTypeTitle("无");
            promBean.setTitle("不使用活动优惠");
            promBeans.add(promBeans.size(), promBean);
        }
    }

    private void setViews()
    {
        // Selects every item whose proId equals promId and clears the rest, so if no id matches,
        // nothing starts selected.
        for (int i = 0; i < promBeans.size(); i++)
        {
            if (promBeans.get(i).getProId() == promId)
            {
                promBeans.get(i).setSelect(true);
            }
            else
            {
                promBeans.get(i).setSelect(false);
            }
        }
        adapter = new ChoosePromTypeAdapter(this, promBeans);
        prom_type_list.setAdapter(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return super.onKeyDown(keyCode, event);
    }
}
