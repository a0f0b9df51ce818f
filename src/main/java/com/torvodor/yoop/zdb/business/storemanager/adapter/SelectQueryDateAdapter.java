/*
 * Supplies date-choice rows for a list widget, one row per StringSelectBean. getView inflates a
 * row or reuses a recycled one, then shows the bean's title. An ordinary entry shows a selected
 * icon only when chosen. The entry titled "自定义" always shows the next image and also the bean's
 * time text. setData swaps in a new list and refreshes the rows. setCustomDateText writes a
 * start-to-end range into the custom-date text of the holder most recently bound.
 */
package com.torvodor.yoop.zdb.business.storemanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.business.storemanager.StringSelectBean;

import java.util.List;

public class SelectQueryDateAdapter extends BaseAdapter {
    private Context mContext;
    private String[] mStrings;
    private List<StringSelectBean> mStringSelectBeanList;
    private TextView mTextView;
    /**
     * Reassigned on every getView call, so it always points at the holder of the last row bound,
     * not at a fixed row.
     */
    ViewHolder mHolder = null;

    public SelectQueryDateAdapter(Context context, List<StringSelectBean> beans) {
        this.mContext = context;
        // A null or empty list leaves the field null. getCount then returns 0 and getItem returns
        // null until setData supplies a list.
        if (beans != null && beans.size() > 0) {
            mStringSelectBeanList = beans;
        }
    }

    @Override
    public int getCount() {
        return mStringSelectBeanList == null || mStringSelectBeanList.size() == 0 ? 0 : mStringSelectBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mStringSelectBeanList == null ? null : mStringSelectBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position itself as the id whenever the list has items.
        return mStringSelectBeanList.size() == 0 ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a new row is inflated and searched with findViewById. A recycled row gets its
        // holder back from the tag it was given here.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_query_date, null);
            mHolder = new ViewHolder();
            mHolder.date = (TextView) convertView.findViewById(R.id.date);
            mHolder.customDate = (TextView) convertView.findViewById(R.id.custom_date);
            mHolder.next = (ImageView) convertView.findViewById(R.id.next);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        StringSelectBean selectBean = mStringSelectBeanList.get(position);
        // Each branch sets visibility explicitly because a recycled row keeps whatever state its
        // previous bean left. A chosen ordinary entry shows icon_selected, an unchosen one hides
        // the image, and the "自定义" entry is shown whatever its selected flag, with its image
        // resource left unchanged.
        if (selectBean.isSelected() && !"自定义".equals(selectBean.getTitle())) {
            mHolder.next.setVisibility(View.VISIBLE);
            mHolder.next.setImageResource(R.drawable.icon_selected);
        } else if (!selectBean.isSelected() && !"自定义".equals(selectBean.getTitle())) {
            mHolder.next.setVisibility(View.GONE);
        } else if ("自定义".equals(selectBean.getTitle())) {
            mHolder.next.setVisibility(View.VISIBLE);
        }
        mHolder.date.setText(selectBean.getTitle());
        // Only the "自定义" row shows customDate. Every other row hides it, so a recycled custom row
        // does not carry its date into an ordinary one.
        if ("自定义".equals(selectBean.getTitle())) {
            mHolder.customDate.setVisibility(View.VISIBLE);
            mHolder.customDate.setText(selectBean.getTime());
        } else {
            mHolder.customDate.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView date; //日期
        TextView customDate; //自定义日期
        ImageView next;
    }

    /**
     * Does nothing unless both dates are non-empty and some row has been bound. The text is start
     * + " 至 " + end. The next getView for the custom row overwrites it with the bean's getTime
     * value.
     */
    public void setCustomDateText(String mStartDate, String mEndDate) {
        if (!TextUtils.isEmpty(mStartDate) && !TextUtils.isEmpty(mEndDate) && mHolder != null) {
            mHolder.customDate.setText(mStartDate + " 至 " + mEndDate);
        }
    }

    /**
     * Unlike the constructor, this stores the list as given, even if empty or null. Either way
     * getCount returns 0.
     */
    public void setData(List<StringSelectBean> stringSelectBeanList) {
        this.mStringSelectBeanList = stringSelectBeanList;
        notifyDataSetChanged();
    }
}
