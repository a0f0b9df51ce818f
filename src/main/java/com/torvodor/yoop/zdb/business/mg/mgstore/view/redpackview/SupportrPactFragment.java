/*
 * Shows one red-packet card, whose content depends on a bean and a type code passed in through the
 * fragment's arguments Bundle. The static factory packs both values into the arguments, and
 * onCreateView later reads them back. Inside onCreateView the order is fixed: inflate, bind views,
 * read arguments into fields, then fill the views from those fields. Type 2 hides the value row,
 * tip and title and swaps the background. Any other type shows the total and remaining amounts
 * plus a per-unit tip taken from the bean.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.view.redpackview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.RedpackactBean;

public class SupportrPactFragment extends BaseFragment {

    /**
     * Only TYPE_REDPACK_NORMAL is ever compared, so this value and any other code not equal to 2
     * take the full display path.
     */
    private static final int TYPE_REDPACKACT = 1;
    private static final int TYPE_REDPACK_NORMAL = 2;

    private static final String KEY_REDPACKACT_BEAN = "key_redpackact_bean";

    private static final String KEY_REDPACK_TYPE = "key_redpack_type";

    private RedpackactBean redpackact;
    private int redType;

    @BindView(R.id.supportrpact_text_itemmoney)
    TextView supportrpactTextItemmoney;
    @BindView(R.id.supportrpact_text_salerresiduemoney)
    TextView supportrpactTextSalerresiduemoney;
    @BindView(R.id.tv_redpack_trip)
    TextView tvRedpackTrip;
    @BindView(R.id.ll_redpackact_value)
    LinearLayout llRedpackactValue;
    @BindView(R.id.supportrpact_text_titel)
    TextView supportrpactTextTitel;
    @BindView(R.id.supportrpact_rl_main)
    RelativeLayout supportrpactRlMain;

    /**
     * Passing values through setArguments rather than fields lets the framework restore them when
     * it recreates the fragment.
     */
    public static SupportrPactFragment instance(RedpackactBean redpackact, int redpacktype) {
        SupportrPactFragment supportrPactFragment = new SupportrPactFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_REDPACKACT_BEAN, redpackact);
        bundle.putInt(KEY_REDPACK_TYPE, redpacktype);
        supportrPactFragment.setArguments(bundle);
        return supportrPactFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supportrpact, container, false);
        // Binding must come before initView, or the view fields it writes to would still be null.
        ButterKnife.bind(this, view);
        // initData must run before initView, because initView branches on redType and reads
        // redpackact.
        initData();
        initView();
        initListener();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initListener() {
    }

    private void initView() {
        if (redType == TYPE_REDPACK_NORMAL) {
            // INVISIBLE keeps each view's space in the layout, so the card keeps its size in this
            // mode.
            tvRedpackTrip.setVisibility(View.INVISIBLE);
            llRedpackactValue.setVisibility(View.INVISIBLE);
            supportrpactTextTitel.setVisibility(View.INVISIBLE);
            supportrpactRlMain.setBackgroundResource(R.drawable.adv_red);
        } else {
            // With a null bean the texts keep whatever the layout defines.
            if (null != redpackact) {
                // The total is what has been paid plus what is left. For example, 30 paid and 70
                // left shows 100 with two decimals, while the remainder uses formatNum's
                // one-argument form.
                double totalMoney = redpackact.getSalerpaidmoney() + redpackact.getSalerresiduemoney();
                supportrpactTextItemmoney.setText("¥:" + FormatUtil.formatNum(totalMoney, 2));
                supportrpactTextSalerresiduemoney.setText("(剩：" + FormatUtil.formatNum(redpackact.getSalerresiduemoney()) + ")");
                String unitString = "";
                // An itemunit of 1 picks one unit word for the tip, and every other value picks
                // the other.
                if (redpackact.getItemunit() == 1) {
                    unitString = "每件";
                } else {
                    unitString = "每个";
                }
                tvRedpackTrip.setText(unitString + "享红包¥" + FormatUtil.formatNum(redpackact.getItemmoney()) + "元");
            }
        }
    }

    private void initData() {
        // Both reads assume the arguments were set by instance(). A missing type key reads as 0,
        // which takes the full display path.
        redpackact = (RedpackactBean) getArguments().getSerializable(KEY_REDPACKACT_BEAN);
        redType = getArguments().getInt(KEY_REDPACK_TYPE);
    }
}
