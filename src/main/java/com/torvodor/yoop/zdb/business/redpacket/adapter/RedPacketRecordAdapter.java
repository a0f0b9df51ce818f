/*
 * Shows red-packet records in a list, one row per record with its time, peer name, a received or
 * returned label and the formatted amount. The constructor keeps the list only when it is non-null
 * and non-empty, so getCount and getItem treat a missing or empty list as zero rows. getView
 * reuses rows through a ViewHolder stored in each view's tag.
 */
package com.torvodor.yoop.zdb.business.redpacket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.analysis.response.RedPacketRecordResponse;

import java.util.List;

/**
 * 红包收取、退回记录adapter
 */

public class RedPacketRecordAdapter extends BaseAdapter {
        private Context mContext;
        private List<RedPacketRecordResponse.RedPacketRecord.RedPacketBean> mRedPacketBeanList;

        /**
         * The list reference is stored as it is given. A null or empty list leaves
         * mRedPacketBeanList null, which getCount turns into 0 rows.
         */
        public RedPacketRecordAdapter(Context mContext, List<RedPacketRecordResponse.RedPacketRecord.RedPacketBean> redpacketBeanList) {
            this.mContext = mContext;
            if (redpacketBeanList != null) {
                if (redpacketBeanList.size() > 0) {
                    mRedPacketBeanList = redpacketBeanList;
                }
            }
        }

        @Override
        public int getCount() {
            return mRedPacketBeanList == null ? 0 : mRedPacketBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return mRedPacketBeanList == null ? null : mRedPacketBeanList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return mRedPacketBeanList.size() == 0 ? 0 : i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new row is inflated only when no recycled view is passed in. Its four TextViews
            // are looked up once and kept in the tag, so recycled rows reuse the holder instead of
            // calling findViewById again.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_redpacket_record, null);
                holder = new ViewHolder();
                holder.redpacketType = (TextView) view.findViewById(R.id.redpacket_type);
                holder.redpacketMoney = (TextView) view.findViewById(R.id.redpacket_money);
                holder.redpacketSupplier = (TextView) view.findViewById(R.id.redpacket_supplier);
                holder.redpacketDate = (TextView) view.findViewById(R.id.redpacket_date);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            RedPacketRecordResponse.RedPacketRecord.RedPacketBean mRedPacketBean = mRedPacketBeanList.get(i);
            holder.redpacketDate.setText(mRedPacketBean.getTime());
            // Operation types 3 and 5 both show as a received packet with the plain amount. Type 7
            // shows as returned, with "- " before the formatted amount. For an amount string of
            // 12.5, the row shows "- " followed by FormatUtil.formatSum's text for 12.5.
            if (mRedPacketBean.getOptype() == 3 || mRedPacketBean.getOptype() == 5) {
                holder.redpacketType.setText("红包收取");
                holder.redpacketMoney.setText(FormatUtil.formatSum(Double.valueOf(mRedPacketBean.getAmount())));

            }else if (mRedPacketBean.getOptype() == 7){
                holder.redpacketType.setText("红包退回");
                holder.redpacketMoney.setText("- "+FormatUtil.formatSum(Double.valueOf(mRedPacketBean.getAmount())));
            }
            holder.redpacketSupplier.setText(mRedPacketBean.getPeername());
            return view;
        }

        static class ViewHolder {
            TextView redpacketType, redpacketMoney, redpacketSupplier, redpacketDate;
        }
    }
