/*
 * Shows a list screen with a header, whose return icon closes it and whose home icon is hidden,
 * and a button that scrolls the list back to the top. init wires that button, sets up the header
 * and the list, and only then reads the launching intent. receiveData takes a promotion id from
 * the intent and hands it to request, which builds a parameter map from the session user's eid and
 * that id.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.view;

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
import com.torvodor.yoop.zdb.business.shoppingcar.ChooseChangeBuyAdapter;

import java.util.HashMap;
import java.util.Map;

public class ChooseChangeBuyActivity extends BaseActivity
{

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
    /**
     * Created with null data in initListView, before any id is read from the intent.
     */
    private ChooseChangeBuyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_changebuy_good);
        ButterKnife.bind(this);
        init();
    }

    private void init()
    {
        img_lv_totop.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // setSelection moves the adapter position back to the first item.
                choose_changebuy_goodlist.setSelection(0);
            }
        });
        initHeader();
        initListView();
        receiveData();
    }

    private void initHeader()
    {
        header_img_return.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        // INVISIBLE rather than GONE keeps the space the icon takes in the layout.
        header_img_home.setVisibility(View.INVISIBLE);
        header_tv_title.setText("换购商品");
    }

    private void initListView()
    {
        adapter = new ChooseChangeBuyAdapter(this, null);
        choose_changebuy_goodlist.setAdapter(adapter);
        choose_changebuy_goodlist.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

            }
        });
    }

    private void receiveData()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            // Is -1 when the launching intent has no such extra; that value goes on to request as
            // is.
            long proId = intent.getLongExtra("key_to_prom_proid", -1);
            request(proId);
        }
    }

    private void request(long proId)
    {
        Map<String, Object> paras = new HashMap<>();
        // Depends on Session holding a user; the map is keyed by the names eid and proId.
        paras.put("eid", Session.getInstance().getUser().getEid());
        paras.put("proId", proId);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return super.onKeyDown(keyCode, event);
    }
}
