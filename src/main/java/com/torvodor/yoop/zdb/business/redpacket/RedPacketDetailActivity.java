/*
 * Shows the details of one red packet record, passed in as a serialized bean under the
 * "RedPacketBean" intent extra. onCreate inflates the layout and binds the views. receiveData then
 * stores the bean, and initUI fills each text view from it. initListener wires the header's back
 * button. Views must be bound before receiveData runs, because initUI writes straight into them.
 */
package com.torvodor.yoop.zdb.business.redpacket;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.response.RedPacketRecordResponse;
import com.torvodor.yoop.zdb.ui.Header;

public class RedPacketDetailActivity extends BaseActivity {

    @BindView(R.id.rdepacket_time)
    TextView mTime;
    @BindView(R.id.rdepacket_vendername)
    TextView mVenderName;
    @BindView(R.id.rdepacket_refsheetid)
    TextView mRefSheetid;
    @BindView(R.id.rdepacket_status)
    TextView mStatus;
    @BindView(R.id.rdepacket_purVal)
    TextView mPurVal;
    @BindView(R.id.rdepacket_count)
    TextView mCount;
    @BindView(R.id.header)
    Header mHeader;
    /**
     * Set only in receiveData and read by initUI; stays null when the intent has no extras.
     */
    private RedPacketRecordResponse.RedPacketRecord.RedPacketBean mRedPacketBean;
    @BindView(R.id.rdepacket_amount)
    TextView mAmount;
    @BindView(R.id.rdepacket_type)
    TextView mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_redpacket_record_detail);
        // Fills the annotated fields through the generated binding class, so it must come before
        // receiveData.
        ButterKnife.bind(this);
        receiveData();
        initListener();
    }

    public void receiveData() {
        // With no extras, the screen keeps its layout text and only a toast reports the bad data.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            mRedPacketBean = (RedPacketRecordResponse.RedPacketRecord.RedPacketBean) bundle.getSerializable("RedPacketBean");
            initUI();
        } else {
            Toast.makeText(getApplicationContext(), "红包数据异常", Toast.LENGTH_SHORT).show();
        }
    }


    public void initUI() {
        mTime.setText(mRedPacketBean.getTime());
        mVenderName.setText(mRedPacketBean.getPeername());
        mRefSheetid.setText(String.valueOf(mRedPacketBean.getRefsheetid()));
        mPurVal.setText(FormatUtil.formatSum(Double.valueOf(mRedPacketBean.getPurval())));
        String count = "";

        // Count joins the pack quantity with 件 and the formatted bulk quantity with 个, dropping
        // any part that is zero; e.g. packqty 2 with bulkqty 0 gives "2件", and both zero leaves
        // the text empty.
        if (mRedPacketBean.getPackqty() != 0
                && mRedPacketBean.getBulkqty() != 0) {
            count = String.valueOf(mRedPacketBean.getPackqty()) + "件"
                    + FormatUtil.formatNum(Double.valueOf(mRedPacketBean.getBulkqty()), "####.####")
                    + "个";

        } else if (mRedPacketBean.getPackqty() != 0
                && mRedPacketBean.getBulkqty() == 0) {
            count = String.valueOf(mRedPacketBean.getPackqty()) + "件";
        } else if (mRedPacketBean.getPackqty() == 0
                && mRedPacketBean.getBulkqty() != 0) {
            count = FormatUtil.formatNum(Double.valueOf(mRedPacketBean.getBulkqty()), "####.####") + "个";
        }

        mCount.setText(count );

        // Optypes 3 and 5 show a received amount, and 7 shows a returned amount with a leading
        // minus; any other optype leaves the type and amount text as the layout set them.
        if (mRedPacketBean.getOptype() == 3 ||mRedPacketBean.getOptype() == 5 ){
            mType.setText("红包收取");
            mAmount.setText(FormatUtil.formatSum(Double.valueOf(mRedPacketBean.getAmount())));
        }else if (mRedPacketBean.getOptype() == 7 ){
            mAmount.setText("- "+FormatUtil.formatSum(Double.valueOf(mRedPacketBean.getAmount())));
            mType.setText("红包退回");
        }

        // Maps status codes -1 through 6 to labels; any other code leaves the status text
        // unchanged.
        switch (mRedPacketBean.getStatus()) {
            case -1:
                mStatus.setText("草稿");
                break;
            case 0:
                mStatus.setText("已提交");
                break;
            case 1:
                mStatus.setText("已审核");
                break;
            case 2:
                mStatus.setText("审核未通过");
                break;
            case 3:
                mStatus.setText("已发货");
                break;
            case 4:
                mStatus.setText("已取消");
                break;
            case 5:
                mStatus.setText("已收货");
                break;
            case 6:
                mStatus.setText("已完成");
                break;
            default:
                break;
        }
    }

    public void initListener() {
        // Only the left header button acts, closing the screen; the right one does nothing.
        mHeader.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }
}
