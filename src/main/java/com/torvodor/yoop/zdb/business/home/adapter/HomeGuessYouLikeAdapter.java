/*
 * Binds a list of guess-you-like goods beans to list rows. Each row shows the goods name and a
 * promotion label chosen from the bean's promotion type. Each row view is inflated once and reused
 * later through a ViewHolder kept in the view's tag, which saves repeated view lookups.
 */
package com.torvodor.yoop.zdb.business.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.model.HomeGuessYouLikeBean;

import framework.utils.bitmapcache.CustomView;

import java.util.List;

/**
 * 首页猜你喜欢适配器
 */

public class HomeGuessYouLikeAdapter extends BaseAdapter {
    private Context _context;
    private List<HomeGuessYouLikeBean> _list_gub;

    public HomeGuessYouLikeAdapter(Context context, List<HomeGuessYouLikeBean> list_gub) {
        this._context = context;
        this._list_gub = list_gub;
    }

    @Override
    public int getCount() {
        // A null list makes the adapter empty, so the list asks for no rows and the unguarded get
        // in getView is not reached.
        return _list_gub == null ? 0 : _list_gub.size();
    }

    @Override
    public Object getItem(int position) {
        return _list_gub == null ? null : _list_gub.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row position.
        return _list_gub == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating with a null parent means the layout_ attributes on the row's root are not
            // applied.
            convertView = LayoutInflater.from(_context).inflate(R.layout.item_homeguessyoulike, null);
            viewHolder = new ViewHolder();
            viewHolder.item_homeguessyoulike_image_goods = (CustomView) convertView.findViewById(R.id.item_homeguessyoulike_image_goods);
            viewHolder.item_homeguessyoulike_icon_prom = (TextView) convertView.findViewById(R.id.item_homeguessyoulike_icon_prom);
            viewHolder.item_homeguessyoulike_text_goodsName = (TextView) convertView.findViewById(R.id.item_homeguessyoulike_text_goodsName);
            // Keeping the holder in the tag lets recycled views skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HomeGuessYouLikeBean gylb = _list_gub.get(position);
        // A null bean is skipped, so a recycled view keeps the name and label of the row it showed
        // before.
        if (gylb != null) {
            setView(gylb, viewHolder);
        }
        return convertView;
    }

    /**
     * item 设置
     * @param gylb jsonBean
     * @param viewHolder holder
     */
    private void setView(HomeGuessYouLikeBean gylb, ViewHolder viewHolder) {
        viewHolder.item_homeguessyoulike_text_goodsName.setText(gylb.getGoodsName());
        // The promotion label is chosen by type 1 to 7. Any other type clears the label text.
        switch (gylb.getPromType()) {
            case 1:
                viewHolder.item_homeguessyoulike_icon_prom.setText("减满");
                break;
            case 2:
                viewHolder.item_homeguessyoulike_icon_prom.setText("满赠");
                break;
            case 3:
                viewHolder.item_homeguessyoulike_icon_prom.setText("特价");
                break;
            case 4:
                viewHolder.item_homeguessyoulike_icon_prom.setText("固定套餐");
                break;
            case 5:
                viewHolder.item_homeguessyoulike_icon_prom.setText("组合套餐");
                break;
            case 6:
                viewHolder.item_homeguessyoulike_icon_prom.setText("返利");
                break;
            case 7:
                viewHolder.item_homeguessyoulike_icon_prom.setText("换购");
                break;
            default:
                viewHolder.item_homeguessyoulike_icon_prom.setText("");
                break;
        }
    }

    /**
     * Holds the three child views found once per inflated row; setView fills only the two text
     * views.
     */
    class ViewHolder {
        public CustomView item_homeguessyoulike_image_goods;
        public TextView  item_homeguessyoulike_icon_prom;
        public TextView item_homeguessyoulike_text_goodsName;
    }
}
