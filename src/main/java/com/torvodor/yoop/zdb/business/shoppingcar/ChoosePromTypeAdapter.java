/*
 * Builds one row per PromBean in the supplied list from the item_change_prom layout. Each row
 * shows the bean's type title and title, plus a selection image that is visible only when the bean
 * reports it is selected. getView reuses recycled rows through the ChoosePromVH holder kept in
 * each row's tag, so view lookups run once per inflated row. The list is read on every call rather
 * than copied, so callers change rows by editing that list and then calling notifyDataSetChanged.
 */
package com.torvodor.yoop.zdb.business.shoppingcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.shoppingcar.model.PromBean;

import java.util.List;

public class ChoosePromTypeAdapter extends BaseAdapter {
	private Context context;
	private List<PromBean> promBeans;

	public ChoosePromTypeAdapter(Context context, List<PromBean> promBeans) {
		this.context = context;
		this.promBeans = promBeans;
	}

	@Override
	public int getCount() {
		// Counts the list live; a null list throws NullPointerException here.
		return promBeans.size();
	}

	@Override
	public PromBean getItem(int position) {
		return promBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChoosePromVH holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_change_prom, null);
			holder = new ChoosePromVH();
			holder.img_shopcar_selectprom = (ImageView) convertView
					.findViewById(R.id.img_shopcar_selectprom);
			holder.prom_title_two = (TextView) convertView
					.findViewById(R.id.prom_title_two);
			holder.prom_type = (TextView) convertView
					.findViewById(R.id.prom_type);
			holder.prom_title = (TextView) convertView
					.findViewById(R.id.prom_title);
			convertView.setTag(holder);
		} else {
			holder = (ChoosePromVH) convertView.getTag();
		}
		PromBean bean = getItem(position);
		setValues(holder, bean);
		return convertView;
	}

	private void setValues(ChoosePromVH holder, PromBean bean) {
		holder.prom_type.setText(bean.getTypeTitle());
		if (bean.isSelect()) {
			holder.img_shopcar_selectprom.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the image's space, so titles line up in selected and unselected
			// rows.
			holder.img_shopcar_selectprom.setVisibility(View.INVISIBLE);
		}
		holder.prom_title.setText(bean.getTitle());
	}

	class ChoosePromVH {
		TextView prom_type;
		ImageView img_shopcar_selectprom;
		TextView prom_title_two;
		TextView prom_title;
	}
}
