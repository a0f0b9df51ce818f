// Stand-in for the marquee library's MarqueeFactory (com.gongwen.marqueen): makes one item view per
// data entry (generateMarqueeItemView, written by the app), reports item clicks, and hands the
// views to the MarqueeView it is set on.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    public interface OnItemClickListener<V extends View, E> {
        void onItemClickListener(ViewHolder<V, E> holder);
    }

    public static class ViewHolder<V extends View, E> {
        public V mView;
        public E data;
        public int position;

        ViewHolder(V view, E data, int position) {
            this.mView = view;
            this.data = data;
            this.position = position;
        }
    }

    protected Context mContext;
    private final List<T> views = new ArrayList<T>();
    private OnItemClickListener<T, E> onItemClickListener;
    private MarqueeView marqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        views.clear();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                final ViewHolder<T, E> holder = new ViewHolder<T, E>(generateMarqueeItemView(datas.get(i)), datas.get(i), i);
                holder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClickListener(holder);
                        }
                    }
                });
                views.add(holder.mView);
            }
        }
        if (marqueeView != null) {
            marqueeView.showViews(views);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        onItemClickListener = listener;
    }

    void attach(MarqueeView view) {
        marqueeView = view;
        view.showViews(views);
    }
}
