/*
 * Feeds an expandable list showing an order's goods grouped by promotion: each PromDataBean in the
 * list becomes a header row, and each of its goods becomes a child row. getGroupView fills the
 * header according to the promotion type and collapses headers whose type falls outside 1 to 4.
 * getChildView fills a goods row with its picture, barcode and spec, plus either the price
 * computation or the gift quantity. Both row kinds are recycled through holders kept in the view
 * tag, and tapping a goods row opens the goods details screen with the constructor's name and ids
 * plus the goods id.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.view.TradeAreaGoodsDetilsActivity;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.OrderDetilsGoodsBean;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.PromDataBean;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.FileServiceUtil;

import java.util.List;

public class TradeAreaOrderDetailsAdapter extends BaseExpandableListAdapter{

    private Context context;
    private List<PromDataBean> promDataBeanList;
    /**
     * Not shown in any row; it is only passed on in the details intent, as are mgId and
     * providereid.
     */
    private String mgName;
    private int mgId,providereid;

    public TradeAreaOrderDetailsAdapter(Context context, List<PromDataBean> promDataBeanList,String mgName,int mgId,int providereid) {
        this.context = context;
        this.promDataBeanList = promDataBeanList;
        this.mgName = mgName;
        this.mgId = mgId;
        this.providereid = providereid;
    }

    @Override
    public int getGroupCount() {
        // A null list is shown as no groups at all.
        return promDataBeanList == null ? 0 : promDataBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count comes straight from the group's goods list, the same list that getChild
        // and getChildView index into.
        return promDataBeanList.get(groupPosition).getGoods().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return promDataBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return promDataBeanList.get(groupPosition).getGoods().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, which is why hasStableIds reports false; child ids also repeat
        // across groups.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; taps on goods rows are handled by the listener that
        // getChildView sets on the row view.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // The header is inflated with a null parent, so the branches below give it AbsListView
            // layout params explicitly.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_prom_head, null);
            viewHolder = new ViewHolder(convertView);
            // The holder rides in the tag, so a recycled view reuses its bound fields instead of
            // looking them up again.
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PromDataBean promDataBean = promDataBeanList.get(groupPosition);
        if (promDataBean != null){
            // Only promotion types 1 to 4 get a visible header; the type arrives as a string and
            // is parsed again for each comparison.
            if (Integer.parseInt(promDataBean.getPromType()) == 1 ||
                    Integer.parseInt(promDataBean.getPromType()) == 2 ||
                    Integer.parseInt(promDataBean.getPromType()) == 3 ||
                    Integer.parseInt(promDataBean.getPromType()) == 4 ){
                // Recycled views may have been hidden and shrunk by the else branch, so visibility
                // is restored here. The 1-pixel height set there is reset to wrap its content.
                convertView.setVisibility(View.VISIBLE);
                convertView.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // This is reset before the switch because a recycled header may still show the
                // package block from a type-4 row; only case 4 turns it back on.
                viewHolder.ll_Prompackge.setVisibility(View.GONE);
                switch (Integer.parseInt(promDataBean.getPromType())){
                    case 1://特价
                        viewHolder.tv_Promtype.setText("特价");
                        viewHolder.tv_Promtitle.setText(promDataBean.getTitle());
                        // Types 1, 2 and 4 show the amount saved from getPreferAmount, while type
                        // 3 shows a fixed note instead of an amount.
                        viewHolder.tv_Promdicsum.setText("  (已减"+ FormatUtil.formatSum(promDataBean.getPreferAmount()) + "元)");
                        break;
                    case 2://满减
                        viewHolder.tv_Promtype.setText("满减");
                        viewHolder.tv_Promtitle.setText(promDataBean.getTitle());
                        viewHolder.tv_Promdicsum.setText("  (已减"+ FormatUtil.formatSum(promDataBean.getPreferAmount()) + "元)");
                        break;
                    case 3://满赠
                        viewHolder.tv_Promtype.setText("满赠");
                        viewHolder.tv_Promtitle.setText(promDataBean.getTitle());
                        viewHolder.tv_Promdicsum.setText("  (已赠送)");
                        break;
                    case 4://固定套餐
                        viewHolder.ll_Prompackge.setVisibility(View.VISIBLE);
                        viewHolder.tv_Promtype.setText("固定套餐");
                        viewHolder.tv_Promtitle.setText(promDataBean.getTitle());
                        viewHolder.tv_Promdicsum.setText("  (已减"+ FormatUtil.formatSum(promDataBean.getPreferAmount()) + "元)");
                        // Package headers also show the set price and the quantity, the quantity
                        // formatted through formatDoubleValueUselessZero.
                        viewHolder.tv_Promsetprice.setText("¥"+FormatUtil.formatSum(promDataBean.getSetPrice()) + "元");
                        viewHolder.tv_Promqty.setText(FormatUtil.formatDoubleValueUselessZero(promDataBean.getQty()));
                        break;
                    default:
                        break;
                }
            }else {
                // Any other type hides the header and gives it a 1-pixel height, so it takes
                // almost no room in the list.
                convertView.setVisibility(View.GONE);
                convertView.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT, 1));
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SubViewHolder subViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_prom_goodbean, null);
            subViewHolder = new SubViewHolder(convertView);
            convertView.setTag(subViewHolder);
        }else {
            subViewHolder = (SubViewHolder) convertView.getTag();
        }
        // Goods are read by position from the same list that getChildrenCount measured.
        final OrderDetilsGoodsBean serverGoods = promDataBeanList.get(groupPosition).getGoods().get(childPosition);
        if (serverGoods != null) {
            // FileServiceUtil turns the stored picture reference into the URL that
            // DisplayImageUtils loads into the row's image.
            String picUrl = FileServiceUtil.getImgUrl(serverGoods.getGoodspic(), null, 0);
            DisplayImageUtils.display(picUrl, subViewHolder.iv_Goodpic, R.drawable.img_default_bg_242x242);
            subViewHolder.tv_Goodname.setText(serverGoods.getGoodsname());
            subViewHolder.tv_Goodbarcode.setText("条码: "  + serverGoods.getBarcode());
            subViewHolder.tv_Goodspec.setText("规格: " + serverGoods.getSpec());
            // A giftflag of 0 marks an ordered item, which shows its price line and hides the gift
            // block and gift badge; any other value does the reverse. Both branches set all three
            // views because rows are recycled.
            if (serverGoods.getGiftflag() == 0){
                subViewHolder.ll_Orderlayout.setVisibility(View.VISIBLE);
                subViewHolder.ll_Giftlayout.setVisibility(View.GONE);
                subViewHolder.iv_Giftpic.setVisibility(View.GONE);
            }else {
                subViewHolder.ll_Orderlayout.setVisibility(View.GONE);
                subViewHolder.ll_Giftlayout.setVisibility(View.VISIBLE);
                subViewHolder.iv_Giftpic.setVisibility(View.VISIBLE);
            }
            // The gift quantity is split into whole packs and a bulk remainder using the pack
            // size. For example, giftqty 25 with packunitqty 12 gives pack_count 2 and bulk_count
            // 1, shown as 2 and the pack unit followed by the formatted 1 and the bulk unit.
            double gift_count = serverGoods.getGiftqty();
            double bulk_count = gift_count % serverGoods.getPackunitqty();
            int pack_count = (int) (gift_count / serverGoods.getPackunitqty());
            String pack_count_text = String.valueOf(pack_count);

            // With no remainder, only packs are shown: 24 with a pack size of 12 gives 2 and the
            // pack unit. When both parts are zero, the last branch shows the zero remainder with
            // the bulk unit.
            if (bulk_count == 0 && pack_count != 0){
                subViewHolder.tv_Gifttext.setText(pack_count_text + serverGoods.getPackunit());
            }else if (bulk_count != 0 && pack_count != 0){
                subViewHolder.tv_Gifttext.setText(pack_count_text + serverGoods.getPackunit() + FormatUtil.formatFore(bulk_count) + serverGoods.getBulkunit());
            }else if (bulk_count != 0 && pack_count == 0) {
                subViewHolder.tv_Gifttext.setText(FormatUtil.formatFore(bulk_count) + serverGoods.getBulkunit());
            }else {
                subViewHolder.tv_Gifttext.setText(FormatUtil.formatFore(bulk_count) + serverGoods.getBulkunit());
            }

            // The line total adds the bulk and pack subtotals; for example, a bulk price of 2.5
            // times 4 plus a pack price of 30 times 1 gives 40. The text shows only the parts with
            // a nonzero quantity, and when both quantities are zero the first branch shows the
            // bulk part.
            double total_money = serverGoods.getRealbulkprice() * serverGoods.getRealbulkqty() + serverGoods.getRealpackprice() * serverGoods.getRealpackqty();
            if (serverGoods.getRealpackqty() == 0){
                subViewHolder.tv_Ordertext.setText(FormatUtil.formatFore(serverGoods.getRealbulkprice()) +
                        "元*" + FormatUtil.formatFore(serverGoods.getRealbulkqty()) + serverGoods.getBulkunit() +
                        "=" +FormatUtil.formatSum(total_money) + "元");
            }else if (serverGoods.getRealbulkqty() == 0) {
                subViewHolder.tv_Ordertext.setText(FormatUtil.formatFore(serverGoods.getRealpackprice()) +
                        "元*" + FormatUtil.formatFore(serverGoods.getRealpackqty()) + serverGoods.getPackunit() +
                        "=" + FormatUtil.formatSum(total_money) + "元");
            }else {
                subViewHolder.tv_Ordertext.setText(FormatUtil.formatFore(serverGoods.getRealpackprice()) +
                        "元*" + FormatUtil.formatFore(serverGoods.getRealpackqty()) + serverGoods.getPackunit() +
                        "+" + FormatUtil.formatFore(serverGoods.getRealbulkprice()) +
                        "元*" + FormatUtil.formatFore(serverGoods.getRealbulkqty()) +serverGoods.getBulkunit() +
                        "=" + FormatUtil.formatSum(total_money) + "元");
            }


        }
        // The listener is replaced on every bind, so a recycled row's click carries the goods id
        // of the row it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TradeAreaGoodsDetilsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("mgid", mgId);
                // The provider id is sent under the key sellereid.
                bundle.putInt("sellereid",providereid);
                bundle.putLong("goodsid", serverGoods.getGoodsid());
                bundle.putString("mgName", mgName);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds the header row's views, bound by id through ButterKnife when a header is first
     * inflated.
     */
    static class ViewHolder {
        @BindView(R.id.promhead_tv_promtype)
        TextView tv_Promtype;
        @BindView(R.id.promhead_tv_promtitle)
        TextView tv_Promtitle;
        @BindView(R.id.promhead_tv_promdicsum)
        TextView tv_Promdicsum;
        @BindView(R.id.promhead_tv_promsetprice)
        TextView tv_Promsetprice;
        @BindView(R.id.promhead_tv_promqty)
        TextView tv_Promqty;
        @BindView(R.id.promhead_ll_prompackge)
        LinearLayout ll_Prompackge;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the goods row's views, bound the same way for each newly inflated child row.
     */
    static class SubViewHolder {

        @BindView(R.id.promgoodbean_iv_goodpic)
        ImageView iv_Goodpic;
        @BindView(R.id.promgoodbean_iv_giftpic)
        ImageView iv_Giftpic;
        @BindView(R.id.promgoodbean_tv_goodname)
        TextView tv_Goodname;
        @BindView(R.id.promgoodbean_tv_goodbarcode)
        TextView tv_Goodbarcode;
        @BindView(R.id.promgoodbean_tv_goodspec)
        TextView tv_Goodspec;
        @BindView(R.id.promgoodbean_tv_ordertext)
        TextView tv_Ordertext;
        @BindView(R.id.promgoodbean_ll_orderlayout)
        LinearLayout ll_Orderlayout;
        @BindView(R.id.promgoodbean_tv_gifttext)
        TextView tv_Gifttext;
        @BindView(R.id.promgoodbean_ll_giftlayout)
        LinearLayout ll_Giftlayout;
        SubViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
