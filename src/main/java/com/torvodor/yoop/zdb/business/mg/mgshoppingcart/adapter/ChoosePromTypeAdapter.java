/*
 * Shows a goods item's promotions as choosable rows, each with the promotion type text, the title,
 * and a mark that is visible only when the bean is selected. The constructor first removes every
 * promotion of type 4 from the list it is given, so getCount, getItem and getView only ever see
 * the rest. The removal edits the caller's list in place. Rows are recycled through a holder kept
 * in the view tag.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.GoodsPromBean;
import com.torvodor.yoop.zdb.util.business.PromTypeUtil;

import java.util.Iterator;
import java.util.List;

public class ChoosePromTypeAdapter extends BaseAdapter {
    private Context context;
    private List<GoodsPromBean> promBeans;

    public ChoosePromTypeAdapter(Context context, List<GoodsPromBean> promBeans) {
        this.context = context;
        this.promBeans = promBeans;
        // The filtering runs once, here, so the caller's list loses its type-4 entries when the
        // adapter is built; entries of that type added later are shown.
        removeFixPackProms();
    }

    @Override
    public int getCount() {
        return promBeans.size();
    }

    @Override
    public GoodsPromBean getItem(int position) {
        return promBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChoosePromVH vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_change_prom, null);
            vh = new ChoosePromVH();
            vh.img_shopcar_selectprom = convertView.findViewById(R.id.img_shopcar_selectprom);
            vh.prom_title_two = convertView.findViewById(R.id.prom_title_two);
            vh.prom_type = convertView.findViewById(R.id.prom_type);
            vh.prom_title = convertView.findViewById(R.id.prom_title);
            convertView.setTag(vh);
        } else {
            vh = (ChoosePromVH) convertView.getTag();
        }
        // Every bound row is fully rewritten by setValues, so a recycled row keeps nothing from
        // its previous position.
        setValues(vh, getItem(position));
        return convertView;
    }

    private void setValues(ChoosePromVH vh, GoodsPromBean bean) {
        vh.prom_type.setText(PromTypeUtil.getPromText(bean.getPromType()));
        // INVISIBLE keeps the mark's space in the layout, so unselected rows stay aligned with
        // selected ones.
        vh.img_shopcar_selectprom.setVisibility(bean.isSelect() ? View.VISIBLE : View.INVISIBLE);
        vh.prom_title.setText(bean.getTitle());
    }

    class ChoosePromVH {
        ImageView img_shopcar_selectprom;
        TextView prom_type;
        TextView prom_title_two;
        TextView prom_title;
    }

    // Removes promotions of type 4 from the list
    private void removeFixPackProms() {
        // A null or empty list is skipped, which leaves the list unchanged.
        if (promBeans != null && promBeans.size() > 0) {
            // Removing through the iterator is needed here; calling remove on the list while
            // iterating over it would throw ConcurrentModificationException.
            Iterator<GoodsPromBean> it = promBeans.iterator();
            while (it.hasNext()) {
                GoodsPromBean promBean = it.next();
                if (promBean.getPromType() == 4) {
                    it.remove();
                }
            }
        }
    }
}
