/*
 * Shows one position on a Baidu map with a marker and, when address text was passed in, an info
 * window above it. Coordinates come from the launching intent's extras. If either one is zero or
 * negative, a location client is started instead, and the first fix it accepts is drawn before the
 * client is stopped. getLocation needs the map view bound and _Latitude and _Longitude set before
 * it runs. The activity's pause, resume and destroy calls are passed on to the map view.
 */
package com.torvodor.yoop.zdb.business.initialize;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.util.LocationUtil;

public class ShowVenderAddressActivity extends BaseActivity implements Header.OnNormalClickListener, BDLocationListener {

  @BindView(R.id.init_vender_mapview)
  MapView init_vender_mapview;
  @BindView(R.id.init_vender_header)
  Header mHeader;

  private BaiduMap mBaiduMap;
  private LocationClient locationClient;
  /**
   * Zero means "no coordinate here", and receiveData treats any value at or below zero as missing.
   */
  private double _Latitude = 0;
  private double _Longitude = 0;
  private String _baiduaddress = "";
  /**
   * This is the text for the info window; when it is empty, getLocation shows only the marker.
   */
  private String _address = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_init_vender_address);
    ButterKnife.bind(this);

    mHeader.setOnButtonClickListener(this);
    receiveData();
  }

  // 百度定位的配置参数
  private void baiduInitLocation() {
    locationClient = new LocationClient(getApplicationContext());
    // 注册监听函数
    locationClient.registerLocationListener(this);
    LocationClientOption option = new LocationClientOption();

    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
    // 定位服务的坐标类型，默认值gcj02
    option.setCoorType("bd09ll");
    // 设置发起定位请求的间隔，int类型，不能小于1000ms
    int span = 1000;
    // With a 1000 ms span the client keeps reporting about once a second, until onReceiveLocation
    // stops it after the first accepted fix.
    option.setScanSpan(span);
    // 设置是否需要地址信息，默认不需要
    option.setIsNeedAddress(true);
    // 设置是否使用gps,默认false
    option.setOpenGps(true);
    // 设置是否当GPS有效时按照explan的频率请求,默认false
    option.setLocationNotify(true);
    //可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDecribe里得到，
    // 结果类似于"在北京天安门附近"
    //默认为false
    option.setIsNeedLocationDescribe(true);
    // 设置是否需要LocationPoi结果，可以在BDLocation.getPoiList里得到,默认值false
    option.setIsNeedLocationPoiList(true);
    option.setIgnoreKillProcess(false);
    option.SetIgnoreCacheException(false);
    // 是否需要过滤gps仿真结果，默认false
    option.setEnableSimulateGps(false);
    locationClient.setLocOption(option);
  }

  //接收参数
  private void receiveData() {
    Bundle extras = getIntent().getExtras();
    if (extras == null)
      ;
    else {
      _Latitude = extras.getDouble("latitude");
      _Longitude = extras.getDouble("longitude");
      _baiduaddress = extras.getString("baiduaddress");
      _address = extras.getString("address");
    }
    // Missing extras leave both values at 0, so the client starts. The same happens for latitude
    // 31.2 with longitude 0, because one bad coordinate is enough.
    if ((_Latitude <= 0d) || (_Longitude <= 0d)) {//百度定位
      baiduInitLocation();
      // baiduInitLocation has to run first, since it creates the client that start is called on.
      locationClient.start();
    } else {//直接定位
      getLocation();
    }

  }

  public void getLocation() {
    // 地图初始化
    mBaiduMap = init_vender_mapview.getMap();
    LatLng point = new LatLng(_Latitude, _Longitude);
    //定义Maker坐标点
    // 构建Marker图标
    BitmapDescriptor bitmap = BitmapDescriptorFactory
      .fromResource(R.drawable.icon_map_overlay_blue_normal);
    // 构建MarkerOption，用于在地图上添加Marker
    OverlayOptions option = new MarkerOptions().icon(bitmap).position(point);
    mBaiduMap.addOverlay(option);

    MapStatus mMapStatus = new MapStatus.Builder()
      .target(point)
      .zoom(16)
      .build();
    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
    mBaiduMap.setMapStatus(mMapStatusUpdate);
    //在地图上显示地址消息
    if (!TextUtils.isEmpty(_address)) {
      View view = LayoutInflater.from(this).inflate(R.layout.item_baidumap_address, null);
      TextView textView = (TextView) view.findViewById(R.id.map_infowin_address);
      textView.setText(_address);
      InfoWindow mInfoWindow = new InfoWindow(view, point, -90);
      mBaiduMap.showInfoWindow(mInfoWindow);
    }
  }

  @Override
  public void onLeftButtonClick() {
    this.finish();
  }

  @Override
  public void onRightButtonClick() {

  }

  /**
   * 定位之后显示定位坐标
   */
  @Override
  public void onReceiveLocation(BDLocation bdLocation) {
    // A rejected fix is ignored and the client keeps running, so the next periodic report gets
    // another chance.
    if (!LocationUtil.isLocated(bdLocation)) {
      return;
    }
    _Latitude = bdLocation.getLatitude();
    _Longitude = bdLocation.getLongitude();
    getLocation();
    // Stopping here means the marker and map position are drawn from only one live fix.
    locationClient.stop();
  }

  @Override
  protected void onPause() {
    init_vender_mapview.onPause();
    super.onPause();
  }

  @Override
  protected void onResume() {
    init_vender_mapview.onResume();
    super.onResume();
  }

  @Override
  protected void onStop() {
    // The null check is needed because the client exists only when the coordinates were missing.
    // isStarted covers the case where onReceiveLocation already stopped it.
    if (locationClient != null && locationClient.isStarted()) {
      locationClient.stop();
    }
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    init_vender_mapview.onDestroy();
    super.onDestroy();
  }
}
