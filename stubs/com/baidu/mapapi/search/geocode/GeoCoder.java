// Stand-in for the Baidu map SDK's GeoCoder. There is no map service here: it answers from the
// places given to the static addPlace (by a test or a setting), with the nearest one within 1 km of
// the point, or "not found". Answers come on the main thread, as the service's do.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {

    private static final double MAX_DISTANCE_METRES = 1000;
    private static final List<LatLng> PLACE_POINTS = new ArrayList<LatLng>();
    private static final List<ReverseGeoCodeResult> PLACE_ANSWERS = new ArrayList<ReverseGeoCodeResult>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    /** Makes a place known to every geocoder: its point, full address, street and street number. */
    public static synchronized void addPlace(LatLng point, String address, String street, String streetNumber) {
        PLACE_POINTS.add(point);
        PLACE_ANSWERS.add(ReverseGeoCodeResult.found(address, street, streetNumber));
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = lookUp(option.location);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    private static synchronized ReverseGeoCodeResult lookUp(LatLng point) {
        ReverseGeoCodeResult nearest = ReverseGeoCodeResult.notFound();
        double nearestDistance = MAX_DISTANCE_METRES;
        for (int i = 0; i < PLACE_POINTS.size(); i++) {
            double distance = distanceMetres(point, PLACE_POINTS.get(i));
            if (distance <= nearestDistance) {
                nearest = PLACE_ANSWERS.get(i);
                nearestDistance = distance;
            }
        }
        return nearest;
    }

    private static double distanceMetres(LatLng a, LatLng b) {
        double metresPerDegree = 111195;
        double dLat = (a.latitude - b.latitude) * metresPerDegree;
        double dLng = (a.longitude - b.longitude) * metresPerDegree * Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
        return Math.sqrt(dLat * dLat + dLng * dLng);
    }
}
