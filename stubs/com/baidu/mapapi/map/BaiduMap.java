// Stand-in for the Baidu map SDK's BaiduMap: keeps the map status, the markers and the info window
// of a stand-in MapView and shows them on it (markers and the info window in the middle).
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDragStart(Marker marker);
    }

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<View> markerViews = new ArrayList<View>();
    private View infoWindowView;
    private MapStatus mapStatus = new MapStatus(null, 12);
    private MyLocationData myLocationData;
    private boolean myLocationEnabled;
    private OnMapClickListener onMapClickListener;
    private OnMarkerDragListener onMarkerDragListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // The flag and setMyLocationData's data are only stored here and nothing is drawn for
        // them, where the SDK shows a location layer.
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        onMarkerDragListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.apply(mapStatus);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        // Changes the status at once with no animation, unlike the SDK.
        setMapStatus(update);
    }

    public Marker addOverlay(OverlayOptions options) {
        // Only MarkerOptions are taken; any other overlay options throw ClassCastException here,
        // where the SDK also draws lines, polygons and other shapes.
        MarkerOptions markerOptions = (MarkerOptions) options;
        Marker marker = new Marker(markerOptions.position, markerOptions.icon);
        markers.add(marker);
        ImageView view = new ImageView(mapView.getContext());
        if (marker.icon != null) {
            view.setImageResource(marker.icon.resourceId);
        }
        markerViews.add(view);
        mapView.addView(view, centred());
        return marker;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        hideInfoWindow();
        infoWindowView = infoWindow.view;
        if (infoWindowView.getParent() instanceof ViewGroup) {
            ((ViewGroup) infoWindowView.getParent()).removeView(infoWindowView);
        }
        FrameLayout.LayoutParams params = centred();
        params.bottomMargin = -infoWindow.yOffset * 2;
        mapView.addView(infoWindowView, params);
    }

    public void hideInfoWindow() {
        if (infoWindowView != null) {
            mapView.removeView(infoWindowView);
            infoWindowView = null;
        }
    }

    /** Removes every marker and the info window. */
    public void clear() {
        hideInfoWindow();
        for (View view : markerViews) {
            mapView.removeView(view);
        }
        markerViews.clear();
        markers.clear();
    }

    void clickCentre() {
        if (onMapClickListener != null && mapStatus.target != null) {
            onMapClickListener.onMapClick(mapStatus.target);
        }
    }

    private static FrameLayout.LayoutParams centred() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
    }
}
