/*
 * Lists every shop label from allLabelDtos as a row with a name and a CheckBox, checked when
 * labelDtos holds a label with the same catId. Touching a CheckBox adds its label to labelDtos or
 * removes it, allowing at most three selected. Both lists are the references passed to the
 * constructor, so whoever holds them sees these changes.
 */
package com.torvodor.yoop.zdb.business.wsc.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.ui.ToastShow;

import java.util.List;

/**店铺标签设置的adapter
 *
 */
public class WscShopLabelAdapter extends BaseAdapter {
    private List<WscShopLabelDto> allLabelDtos;
    /**
     * Selected labels; changed in place by hasChecked and by the touch listener.
     */
    private List<WscShopLabelDto> labelDtos;
    private Context context;

    public WscShopLabelAdapter(Context context, List<WscShopLabelDto> labelDtos, List<WscShopLabelDto> allLabelDtos) {
        this.context = context;
        this.allLabelDtos = allLabelDtos;
        this.labelDtos = labelDtos;
    }

    @Override
    public int getCount() {
        // Row count follows the full label list, not the selection.
        return allLabelDtos.size();
    }

    @Override
    public WscShopLabelDto getItem(int position) {
        return allLabelDtos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row gets the same id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WscLabelCV cv;
        // A holder stored as the row's tag lets recycled rows skip inflation and the findViewById
        // calls.
        if (convertView == null) {
            cv = new WscLabelCV();
            convertView = LayoutInflater.from(context).inflate(R.layout.wsc_item_shop_label, null);
            cv.wsc_label_cb = (CheckBox) convertView.findViewById(R.id.wsc_label_cb);
            cv.wsc_shop_label_name = (TextView) convertView.findViewById(R.id.wsc_shop_label_name);
            convertView.setTag(cv);
        } else {
            cv = (WscLabelCV) convertView.getTag();
        }
        cv.wsc_shop_label_name.setText(getItem(position).getCatName());
        // 判断是否选中
        boolean has = hasChecked(getItem(position));
        if (has) {
            cv.wsc_label_cb.setChecked(true);
        } else {
            cv.wsc_label_cb.setChecked(false);
        }
        // The listener is replaced on every bind, since a recycled CheckBox would otherwise act on
        // the label of its previous row.
        setOncheckChangeListener(cv.wsc_label_cb, getItem(position));
        return convertView;
    }

    /**
     * 判断已选标签中是否包含此店铺标签
     */
    private boolean hasChecked(WscShopLabelDto label) {
        int labelId = label.getCatId();
        boolean has = false;
        for (int i = 0; i < labelDtos.size(); i++) {
            if (labelDtos.get(i).getCatId() == labelId) {
                has = true;
                // The selected entry is swapped for the instance from allLabelDtos, so the
                // remove(label) in the touch listener, which matches by equals, finds the same
                // object.
                labelDtos.set(i, label);
                break;
            }
        }
        return has;
    }

    /**
     * 改变选中状态监听器
     */
    private void setOncheckChangeListener(final CheckBox wsc_label_cb, final WscShopLabelDto label) {
        wsc_label_cb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CheckBox cb = (CheckBox) v;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (cb.isChecked()) {
                        labelDtos.remove(label);
                        cb.setChecked(false);
                    } else {
                        // With three labels already selected, the add is refused and a toast is
                        // shown for 1000 instead.
                        if (labelDtos.size() < 3) {
                            labelDtos.add(label);
                            cb.setChecked(true);
                        } else {
                            ToastShow.showToast(context, "最多只能选择三个标签", 1000);
                        }
                    }
                }
                // Every touch event is consumed, so the CheckBox never toggles itself; only
                // ACTION_DOWN changes its state.
                return true;
            }
        });
    }

    /**
     * Holder for one row's two views, stored as that row's tag.
     */
    class WscLabelCV {
        TextView wsc_shop_label_name;
        CheckBox wsc_label_cb;
    }
}
