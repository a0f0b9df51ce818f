// Stand-in for the Baidu map SDK's MapView. No map is drawn (no engine, tiles or network here):
// it is a plain pale area that shows the markers and the info window of its BaiduMap over it,
// and a tap on it is a map click at the map's centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE4));
        map = new BaiduMap(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.clickCentre();
            }
        });
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * These are empty here; the SDK's view pauses and resumes its map drawing in them.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}
