/*
 * A list adapter for popup rows, backed by a list of ListPopupBean. getView inflates
 * item_listview_popupwindow once per recycled row and caches its three child views in a
 * ContactItemView tag. Each row is then bound from the bean at that position: a selected bean gets
 * the highlight color on both texts and shows the marker image, and the others get the normal
 * color with the marker hidden.
 */
package com.torvodor.yoop.zdb.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;

import java.util.List;

public class ListPopupAdapter extends BaseAdapter {

	private Context _context;
	private List<ListPopupBean> _list_lpb;

	public ListPopupAdapter(Context context, List<ListPopupBean> list_lpb) {
		_context = context;
		_list_lpb = list_lpb;
	}

	@Override
	public int getCount() {
		return _list_lpb.size();
	}

	@Override
	public Object getItem(int position) {
		return _list_lpb.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are only stable while the list order is
		// unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactItemView cView = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(_context).inflate(
					R.layout.item_listview_popupwindow, null);
			cView = new ContactItemView();
			cView.text_name = (TextView) convertView.findViewById(R.id.popup_item);
			cView.text_middleText = (TextView) convertView.findViewById(R.id.popup_middleText);
			cView.image_select = (ImageView) convertView.findViewById(R.id.popup_image);
			convertView.setTag(cView);
		} else {
			// A recycled row already carries its holder, so the findViewById lookups are skipped.
			cView = (ContactItemView) convertView.getTag();
		}
		ListPopupBean lpb = _list_lpb.get(position);
		// A null entry leaves the row's views unchanged from their previous binding.
		if (lpb != null) {
			cView.text_name.setText(lpb.getpName());
			if(lpb.isSelect()) {
				cView.text_name.setTextColor(_context.getResources().getColor(R.color.color_ea1c1c));
				cView.text_middleText.setTextColor(_context.getResources().getColor(R.color.color_ea1c1c));
                cView.image_select.setVisibility(View.VISIBLE);
            }
			else {
				cView.text_name.setTextColor(_context.getResources().getColor(R.color.color_333333));
				cView.text_middleText.setTextColor(_context.getResources().getColor(R.color.color_333333));
				cView.image_select.setVisibility(View.GONE);
			}
			// 显示中间文本 特殊处理
			if(lpb.getMiddleText()==null||lpb.getMiddleText().equals("")){
				cView.text_middleText.setVisibility(View.GONE);
			}else {
				cView.text_middleText.setText(lpb.getMiddleText());
				cView.text_middleText.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}

	class ContactItemView {
		public TextView text_name;
		public TextView text_middleText;
		public ImageView image_select;
	}
}
