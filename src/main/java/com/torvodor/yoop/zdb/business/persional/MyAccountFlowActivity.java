/*
 * Shows the account balance, usable and frozen amounts above a paged list of balance changes, and
 * offers a withdraw button. The usable amount and manager mobile start from intent extras, so the
 * withdraw check works before any reply arrives; each onResume refreshes all three amounts and may
 * replace both values. The list loads page one on create and requests the next page when the last
 * row becomes visible while fewer rows are held than totalRecord. Withdraw checks the usable
 * amount, then fetches the bound account and starts MyAccountActivity only if that account has a
 * nickname.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.mg.mgmine.MgMineService;
import com.torvodor.yoop.zdb.business.mg.mgmine.bean.MgAccountBalance;
import com.torvodor.yoop.zdb.business.mg.mgmine.bean.MgAccountBindInfo;
import com.torvodor.yoop.zdb.business.mg.mgmine.bean.MyAccountFlowBean;
import com.torvodor.yoop.zdb.business.mg.mgmine.bean.MyAccountFlowResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.ui.Header;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 我的账户：余额、可提现和冻结金额，余额变动明细（翻到底部加载下一页），提现入口
 * extras: "mobile" 管理员手机, "usablevalue" 可提现金额
 */
public class MyAccountFlowActivity extends BaseActivity {

    /**
     * Number of rows requested per page.
     */
    private static final int PAGE_SIZE = 20;

    private TextView tvBalance;
    private TextView tvUsable;
    private TextView tvFrozen;
    private String managerMobile;
    /**
     * Starts from the "usablevalue" extra (0.00 when absent) and is overwritten by each successful
     * balance reply; toWithdraw reads it.
     */
    private double usablevalue;
    /**
     * Grows only by appending pages and is never cleared, so the adapter shows every page loaded
     * so far in order.
     */
    private final List<MyAccountFlowBean> flows = new ArrayList<>();
    private FlowAdapter adapter;
    /**
     * Number of pages already appended; each request asks for pageNum + 1, so the first call asks
     * for page 1.
     */
    private int pageNum = 0;
    /**
     * Total row count from the latest page reply. It stays 0 until the first reply, so onScroll
     * cannot page before then.
     */
    private long totalRecord = 0;
    /**
     * True while a page request is in flight, so repeated scroll events send no duplicate request
     * for the same page; cleared on both success and failure.
     */
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_account_flow);
        managerMobile = getIntent().getStringExtra("mobile");
        usablevalue = getIntent().getDoubleExtra("usablevalue", 0.00);
        tvBalance = (TextView) findViewById(R.id.account_flow_tv_balance);
        tvUsable = (TextView) findViewById(R.id.account_flow_tv_usable);
        tvFrozen = (TextView) findViewById(R.id.account_flow_tv_frozen);
        // Shown from the extra at once; queryBalance replaces it when its reply arrives.
        tvUsable.setText(FormatUtil.formatSum(usablevalue));
        ((Header) findViewById(R.id.header)).setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        findViewById(R.id.account_flow_btn_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toWithdraw();
            }
        });
        ListView listView = (ListView) findViewById(R.id.account_flow_list);
        adapter = new FlowAdapter();
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: 20 rows are held, totalRecord is 45, and first 12 + visible 8 >= 20, so
                // the next page is requested. Once flows reaches 45 the condition fails and paging
                // stops. An empty list (totalItemCount 0) never triggers this, so page one must
                // come from the direct call below.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && flows.size() < totalRecord) {
                    queryFlow();
                }
            }
        });
        // Initial page; later pages come only from scrolling.
        queryFlow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the amounts stay current; the flow list is not
        // reloaded here.
        queryBalance();
    }

    private void queryBalance() {
        Call<MgAccountBalance> call = Engine.getRetrofitMGInstance().create(MgMineService.class).banlanceQuery();
        call.enqueue(new HttpCallback<MgAccountBalance>() {
            @Override
            public void onSuccess(MgAccountBalance response) {
                if (response.getResult() == null) {
                    return;
                }
                usablevalue = response.getResult().getUsablevalue();
                // An empty mobile in the reply keeps the one from the intent.
                if (!TextUtils.isEmpty(response.getResult().getManagermobile())) {
                    managerMobile = response.getResult().getManagermobile();
                }
                tvBalance.setText(FormatUtil.formatSum(response.getResult().getBalance()));
                tvUsable.setText(FormatUtil.formatSum(usablevalue));
                tvFrozen.setText(FormatUtil.formatSum(response.getResult().getFrozenvalue()));
            }

            @Override
            public void onFail(String message) {
                Toast.makeText(MyAccountFlowActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void queryFlow() {
        if (loading) {
            return;
        }
        loading = true;
        Call<MyAccountFlowResponse> call = Engine.getRetrofitMGInstance().create(MgMineService.class)
                .QueryAccountFlow(PAGE_SIZE, pageNum + 1, totalRecord);
        call.enqueue(new HttpCallback<MyAccountFlowResponse>() {
            @Override
            public void onSuccess(MyAccountFlowResponse response) {
                // Cleared before the null check, so a reply with no result still lets the next
                // scroll retry.
                loading = false;
                if (response.getResult() == null) {
                    return;
                }
                // The page count advances only on a non-null result, so an empty or failed reply
                // leads to the same page being requested again.
                pageNum++;
                // Replaced by each reply, so the paging limit follows the latest count the server
                // reports.
                totalRecord = response.getResult().getTotalRecord();
                if (response.getResult().getList() != null) {
                    flows.addAll(response.getResult().getList());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String message) {
                loading = false;
                Toast.makeText(MyAccountFlowActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 提现前查询绑定的微信账户，未绑定不能提现
     */
    private void toWithdraw() {
        // A zero or negative usable amount stops here without any network call.
        if (usablevalue <= 0) {
            Toast.makeText(this, "没有可提现的金额", Toast.LENGTH_SHORT).show();
            return;
        }
        Call<MgAccountBindInfo> call = Engine.getRetrofitMGInstance().create(MgMineService.class).bindInfoQuery();
        call.enqueue(new HttpCallback<MgAccountBindInfo>() {
            @Override
            public void onSuccess(MgAccountBindInfo response) {
                // A missing result or a blank nickname counts as no bound account.
                if (response.getResult() == null || TextUtils.isEmpty(response.getResult().getNickname())) {
                    Toast.makeText(MyAccountFlowActivity.this, "请先绑定微信账户", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(MyAccountFlowActivity.this, MyAccountActivity.class);
                // Passes the usable amount and mobile, which may be newer than the values this
                // screen started with, together with the bound account's nickname and avatar URL.
                intent.putExtra("usablevalue", usablevalue);
                intent.putExtra("mobile", managerMobile);
                intent.putExtra("nickName", response.getResult().getNickname());
                intent.putExtra("nickUrl", response.getResult().getHeadimgurl());
                startActivity(intent);
            }

            @Override
            public void onFail(String message) {
                Toast.makeText(MyAccountFlowActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private class FlowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return flows.size();
        }

        @Override
        public MyAccountFlowBean getItem(int position) {
            return flows.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id; rows have no stable id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when no recycled row is offered; a recycled row has all four text
            // views overwritten below.
            if (convertView == null) {
                convertView = LayoutInflater.from(MyAccountFlowActivity.this).inflate(R.layout.item_my_account_flow, parent, false);
            }
            MyAccountFlowBean bean = getItem(position);
            ((TextView) convertView.findViewById(R.id.item_flow_tv_remark)).setText(bean.getRemark());
            ((TextView) convertView.findViewById(R.id.item_flow_tv_time)).setText(bean.getCreatetime());
            // direction 1 收入, 其他为支出
            ((TextView) convertView.findViewById(R.id.item_flow_tv_amount)).setText(
                    (bean.getDirection() == 1 ? "+" : "-") + FormatUtil.formatSum(bean.getAmount()));
            ((TextView) convertView.findViewById(R.id.item_flow_tv_rest)).setText("余额 " + FormatUtil.formatSum(bean.getRestval()));
            return convertView;
        }
    }
}
