/*
 * Fixed six-entry menu built from two parallel static arrays of names and icons. The position
 * indexes both arrays, and the item id equals the position, so a click handler can switch on it
 * directly.
 */
package com.torvodor.yoop.zdb.business.wsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;

/**
 * The micro shop's management menu on the home tab. The order of the entries is the one that
 * HomeMicroShopFragment.clickMenuItem switches on: goods, pick-up, account check, orders, members,
 * prizes.
 */
public class ShopManagerMenuAdapter extends BaseAdapter {

    /**
     * NAMES and ICONS must keep the same length and order, since getView indexes ICONS with
     * positions counted from NAMES.length.
     */
    private static final String[] NAMES = {"商品管理", "微信提货", "对账", "微信订单", "会员管理", "兑奖管理"};
    private static final int[] ICONS = {R.drawable.management_icon_list, R.drawable.management_icon_storage,
            R.drawable.management_icon_reports, R.drawable.management_icon_order, R.drawable.my_icon_account,
            R.drawable.management_icon_prize};

    private Context _context;

    public ShopManagerMenuAdapter(Context context) {
        _context = context;
    }

    @Override
    public int getCount() {
        return NAMES.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the entry's name string.
        return NAMES[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, which follows the entry order that clicks are matched against.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(_context).inflate(R.layout.wsc_item_shop_manager_menu, null);
        }
        ((ImageView) convertView.findViewById(R.id.wsc_menu_img)).setImageResource(ICONS[position]);
        ((TextView) convertView.findViewById(R.id.wsc_menu_name)).setText(NAMES[position]);
        return convertView;
    }
}
