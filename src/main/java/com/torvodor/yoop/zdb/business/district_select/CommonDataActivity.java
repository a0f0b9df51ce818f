/*
 * Runs one level of a province, city and district picker. It loads the areas under parentId, lists
 * them, and on a tap either opens a new instance of itself one level deeper or, at the district
 * level, returns the chosen area. Each level starts the next for a result and hands a successful
 * result straight back, so the chain of screens unwinds to the first caller at once. The growing
 * dashed area name travels down in the Intents, while only the last pick's id travels back.
 */
package com.torvodor.yoop.zdb.business.district_select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.response.BaseListResponse;
import com.torvodor.yoop.zdb.model.AreaBean;
import com.torvodor.yoop.zdb.model.CommonDataBean;
import com.torvodor.yoop.zdb.model.DataActionID;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.PlatInterfaceService;
import com.torvodor.yoop.zdb.ui.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 选择地区：省份、城市、区县逐级选择
 * extras: "action" 1 省份, 2 城市, 3 区县; "parentId" 上一级地区; "area" 已选的上级名称
 * 选到区县后返回 RESULT_OK，带 "areaid" 区县编号和 "area" 省-市-区
 */
public class CommonDataActivity extends BaseActivity {

    /**
     * action is the current level. The code relies on the levels being consecutive ints, because
     * the next level is built as action + 1.
     */
    private int action;
    private int parentId;
    /**
     * parentArea is null on the first level, so the name built in onChoose starts without a
     * leading dash.
     */
    private String parentArea;
    private List<CommonDataBean> datas = new ArrayList<>();
    private DataAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_data);
        // Missing extras fall back to the province level and a parentId of 0, which is what the
        // first level queries.
        action = getIntent().getIntExtra(DataActionID.action, DataActionID.action_province);
        parentId = getIntent().getIntExtra("parentId", 0);
        parentArea = getIntent().getStringExtra("area");

        Header header = (Header) findViewById(R.id.header);
        header.setTitle(action == DataActionID.action_province ? "选择省份"
                : action == DataActionID.action_citis ? "选择城市" : "选择地区");
        header.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        ListView listView = (ListView) findViewById(R.id.common_data_list);
        adapter = new DataAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onChoose(datas.get(position));
            }
        });
        // The list stays empty until queryArea's answer arrives, so taps can only reach rows that
        // have been loaded.
        queryArea();
    }

    private void queryArea() {
        Map<String, String> map = new HashMap<>();
        // The parent id is sent as a string in a plain map, and it is 0 on the first level.
        map.put("parentId", String.valueOf(parentId));
        Call<BaseListResponse<AreaBean>> call = Engine.getRetrofitRegisteInstance()
                .create(PlatInterfaceService.class).queryAreaInfo(map);
        Engine.request(this, call, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                BaseListResponse<AreaBean> result = (BaseListResponse<AreaBean>) response.body();
                // A failed answer or a null list only shows the server's message and leaves the
                // current rows as they were.
                if (!result.isSuccess() || result.getResult() == null) {
                    Toast.makeText(CommonDataActivity.this, result.getRetMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The rows are replaced, not appended, so a repeated answer does not duplicate
                // areas.
                datas.clear();
                for (AreaBean area : result.getResult()) {
                    CommonDataBean bean = new CommonDataBean();
                    bean.setDataid(area.getAreaId());
                    bean.setDatatext(area.getAreaName());
                    datas.add(bean);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void onChoose(CommonDataBean bean) {
        // Names join with dashes. A pick "C" under parentArea "A-B" gives "A-B-C", while on the
        // first level parentArea is null and the name is just "C".
        String area = parentArea == null ? bean.getDatatext() : parentArea + "-" + bean.getDatatext();
        // Below the district level the pick becomes the parent of a new screen one level deeper.
        // At the district level it is the final answer.
        if (action < DataActionID.action_district) {
            Intent next = new Intent(this, CommonDataActivity.class);
            next.putExtra(DataActionID.action, action + 1);
            next.putExtra("parentId", bean.getDataid());
            next.putExtra("area", area);
            // Every level uses this same request code, which onActivityResult checks before
            // handing the result back.
            startActivityForResult(next, DataActionID.request_province);
        } else {
            Intent result = new Intent();
            // Only the district's id is returned. The province and city appear only inside the
            // dashed name.
            result.putExtra("areaid", bean.getDataid());
            result.putExtra("area", area);
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }

    /**
     * 下一级选完后把结果原样交回上一级
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child closed without a pick (for example by the back button, which leaves
        // RESULT_CANCELED) does not match, so this level stays open and the user can choose again.
        if (requestCode == DataActionID.request_province && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    private class DataAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public CommonDataBean getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no id of their own, so the position stands in as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is reused, and only its text is reset.
            if (convertView == null) {
                convertView = LayoutInflater.from(CommonDataActivity.this).inflate(R.layout.item_common_data, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.item_common_data_text)).setText(getItem(position).getDatatext());
            return convertView;
        }
    }
}
