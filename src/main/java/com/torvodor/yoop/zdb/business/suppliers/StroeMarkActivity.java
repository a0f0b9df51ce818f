/*
 * Lets the user choose a location on a Baidu map and returns it to the calling screen. A single
 * draggable marker starts at the coordinates passed in the intent or, if none came, at the first
 * location fix; map taps and drags then move it. Each move starts a reverse geocode, whose answer
 * fills the two address fields and shows an info window. The header's right button returns
 * latitude, longitude and both addresses. Click, drag, location and geocode callbacks all write
 * the same coordinate and address fields, so the values sent back are whichever were written last.
 */
package com.torvodor.yoop.zdb.business.suppliers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.LocationUtil;

/**
 * Registers itself as the map's click listener in initUi, so taps reach onMapClick and move the
 * marker.
 */
public class StroeMarkActivity extends BaseActivity implements BaiduMap.OnMapClickListener{

	private final String TAG = StroeMarkActivity.class.getSimpleName();
	@BindView(R.id.header)
	Header mHeader;
	private BaiduMap mBaiduMap;
	private MapView mMapView;
	private LocationClient mLocClient;
	private Marker mMarker_address;
	public MyLocationListenner myListener = new MyLocationListenner();
	/**
	 * Cleared after the first valid fix has centred the camera on the user; later fixes only move
	 * the location dot.
	 */
	private boolean isFirstLoc = true;
	private BitmapDescriptor bd_address = null;
	/**
	 * Set by checkHasAddr from the intent data; lets the right button close without a result when
	 * only the intent's address is known.
	 */
	private boolean hasAddress;
	/**
	 * Zero means "not set", so a real coordinate of exactly 0 is treated as missing everywhere in
	 * this class.
	 */
	private double _Latitude = 0;
	private double _Longitude = 0;
	/**
	 * Full address from the intent or the last successful reverse geocode; _address holds street
	 * plus street number from that same geocode.
	 */
	private String _baiduaddress = null;
	private String _address = null;
	/**
	 * Set once a marker has been placed from the intent or the first fix, which stops the second
	 * location listener from placing another.
	 */
	private boolean isfrist = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_storemark);
		ButterKnife.bind(this);
		// receiveData must run before initUi, which reads the coordinates to decide on the initial
		// marker; initListener must follow initUi, which creates mLocClient.
		receiveData();
		initUi();
		initListener();
	}

	private void receiveData() {
		Bundle extras = getIntent().getExtras();
		if(extras != null) {
			// getDouble yields 0 for a missing key, so absent coordinates read as unset.
			_Latitude = extras.getDouble("latitude");
			_Longitude = extras.getDouble("longitude");
			_baiduaddress = extras.getString("baiduaddress");
			checkHasAddr();
		}
	}

	private void checkHasAddr() {
		// Example: latitude 31.2, longitude 121.5 and address "" gives false, because all four
		// conditions must hold.
		if(_Latitude != 0 && _Longitude != 0 && _baiduaddress != null && !_baiduaddress.equals(""))
				hasAddress = true;
			else
				hasAddress = false;
	}

	private void initUi(){
		bd_address = BitmapDescriptorFactory
				.fromResource(R.drawable.icon_map_overlay_blue_press);

		mMapView = (MapView) findViewById(R.id.stroemark_mapview);
		mBaiduMap = mMapView.getMap();

		mBaiduMap.setMyLocationEnabled(true);
		mLocClient = new LocationClient(this);
		// Fixes go to myListener and also to the listener added later in initListener.
		mLocClient.registerLocationListener(myListener);

		mBaiduMap.setOnMapClickListener(this);
		
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(18);
		mBaiduMap.setMapStatus(msu);


		LocationClientOption option = new LocationClientOption();
		if (!option.isOpenGps())
			option.setOpenGps(true);
		
		// bd09ll matches the map's coordinate system; a scan span of 10000 ms asks for a fix every
		// 10 seconds, and "all" requests address data.
		option.setCoorType("bd09ll");
		option.setScanSpan(10000);
		option.setAddrType("all");
		
		mLocClient.setLocOption(option);
		mLocClient.start();

		// With intent coordinates, the marker is placed at once and the intent's address is shown
		// until the geocode answers.
		if (_Latitude != 0 && _Longitude != 0){
			initOverlay();
			LatLng latLng = new LatLng(_Latitude, _Longitude);
			displayInfoWindow(latLng);
			isfrist = true;
		}
		
	}

	private void initListener(){
		mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
			@Override
			public void onButtonClick(int clickButton) {
				switch (clickButton){
					case Header.BUTTON_LEFT:
						finish();
						break;
					
					case Header.BUTTON_RIGHT:
						// Zero coordinates mean no marker has been placed yet.
						if(_Latitude == 0 || _Longitude == 0){
							ToastShow.showToast(StroeMarkActivity.this, "标记位置不成功,请重新标记!", 2000);
						} else{
							// When either address string is empty but the intent supplied a
							// complete address, the screen closes without setting a result, so the
							// caller keeps its old values. The break after finish() keeps the code
							// below from setting a result in that case.
							if (_baiduaddress == null || _baiduaddress.equals("") || _address == null || _address.equals("")){
								if(!hasAddress){
									ToastShow.showToast(StroeMarkActivity.this, "未获取到标示位地址信息,请重新标记!", 2000);	
									break;
								}else {
									finish();
									break;
								}
							}
							
							// Result keys repeat the input keys, plus "address".
							Intent intent = new Intent();
							intent.putExtra("latitude", _Latitude);
							intent.putExtra("longitude", _Longitude);
							intent.putExtra("baiduaddress", _baiduaddress);	
							intent.putExtra("address", _address);
							setResult(RESULT_OK, intent);
							finish();
						}
						break;
				}
			}
		});
		
		mLocClient.registerLocationListener( new BDLocationListener() {
			
			@Override
			public void onReceiveLocation(BDLocation location) {
				// The SDK also delivers to myListener; this second listener only seeds the marker
				// once, from the first fix, when no coordinates came in the intent. isfrist blocks
				// it after that, including when the intent already placed a marker. A failed fix
				// carries no position and is skipped.
				if (null != location && !isfrist && LocationUtil.isLocated(location)){
					if(_Latitude == 0 || _Longitude == 0){
						_Latitude = location.getLatitude();
						_Longitude = location.getLongitude();
						initOverlay();
						isfrist = true;
					}
				}
			}
		});


		mBaiduMap.setOnMarkerDragListener(new BaiduMap.OnMarkerDragListener() {
			public void onMarkerDrag(Marker marker) {
				//拖拽中
			}
			public void onMarkerDragEnd(Marker marker) {
				// The old _baiduaddress stays until the new geocode answers, so pressing the right
				// button in between returns the new position with the previous address.
				_Latitude = marker.getPosition().latitude;
				_Longitude = marker.getPosition().longitude;
				reverseGeoCode(marker.getPosition());
				LatLng latLng = new LatLng(_Latitude, _Longitude);
				moveToMapCenter(latLng);

			}
			// The info window stays anchored at the old position, so it is hidden while the marker
			// moves.
			public void onMarkerDragStart(Marker marker) {
				//开始拖拽
				mBaiduMap.hideInfoWindow();
			}
		});
		
	}
	
	/**
	 * 显示地图定位并监听定位变化
	 */
	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || mMapView == null || !LocationUtil.isLocated(location))
				return;
			
			// Direction is fixed at 100 instead of coming from the fix.
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(100)
					.latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			
			mBaiduMap.setMyLocationData(locData);
			// Only the first valid fix recentres the camera, so later fixes do not undo the user's
			// panning.
			if (isFirstLoc) {
				isFirstLoc = false;
				LatLng ll = new LatLng(location.getLatitude(),
						location.getLongitude());
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
				mBaiduMap.animateMapStatus(u);
			}
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}
	
	@Override
	protected void onDestroy() {
		
		// 释放bitmaptor对象
		bd_address.recycle();
		// 退出时销毁定位
		mLocClient.stop();
		// 关闭定位图层
		mBaiduMap.setMyLocationEnabled(false);
		mMapView.onDestroy();
		// Nulling the view makes myListener ignore fixes that arrive after destruction.
		mMapView = null;
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		// The MapView must be paused and resumed with the activity.
		mMapView.onPause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		mMapView.onResume();
		super.onResume();
	}

	@Override
	public void onMapClick(LatLng arg0) {
		_Latitude = arg0.latitude;
		_Longitude = arg0.longitude;
		// Clearing the address makes the right button refuse to return until the geocode for this
		// point succeeds.
		_baiduaddress = "";
		addOverlay(arg0);
	}

	@Override
	public boolean onMapPoiClick(MapPoi arg0) {
		return false;
	}
	
	
	
	/**
	 * 给地图增加一个标记
	 */
	public void initOverlay() {
		// Adds a marker without clearing the map, unlike addOverlay.
		LatLng llA = new LatLng(_Latitude, _Longitude);
		OverlayOptions ooA = new MarkerOptions().position(llA).icon(bd_address)
				.zIndex(9).draggable(true);

		mMarker_address = (Marker) mBaiduMap.addOverlay(ooA);
		
		reverseGeoCode(llA);
		
		moveToMapCenter(llA);
	}
	
	public void addOverlay(LatLng latLng){
		if(mBaiduMap != null && latLng != null){
			// Removes the previous overlays first, so only one marker remains.
			mBaiduMap.clear();
			OverlayOptions ooA = new MarkerOptions().position(latLng).icon(bd_address)
					.zIndex(9).draggable(true);
			mMarker_address = (Marker) mBaiduMap.addOverlay(ooA);
			
			reverseGeoCode(latLng);
			
			moveToMapCenter(latLng);
		}
	}


	private void displayInfoWindow(LatLng latLng){
		// Nothing is shown until an address is known.
		if(_baiduaddress != null && !_baiduaddress.equals("")){
			 View view = LayoutInflater.from(this).inflate(R.layout.map_infowindow_tip, null);
			 TextView text_address = (TextView) view.findViewById(R.id.map_infowin_tip_txt_mid);
			 text_address.setText(_baiduaddress);
			 InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
				public void onInfoWindowClick() {
					mBaiduMap.hideInfoWindow();
				}
			};
			// The offset of -47 lifts the window above the marker icon.
			InfoWindow infoWindow = new InfoWindow(view, latLng, -47);
			mBaiduMap.showInfoWindow(infoWindow);
		}
	}



	private void reverseGeoCode(LatLng latLng){
		// Each call uses a new GeoCoder and answers asynchronously; if requests overlap, the last
		// answer to arrive sets the fields.
		GeoCoder geoCoder = GeoCoder.newInstance();
		OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener(){
			public void onGetGeoCodeResult(GeoCodeResult result){
				if(result != null && result.error != SearchResult.ERRORNO.NO_ERROR){

				}
			}

			public void  onGetReverseGeoCodeResult(ReverseGeoCodeResult result){
				// On failure the previous addresses are kept and only a toast is shown.
				if(result == null || result.error != SearchResult.ERRORNO.NO_ERROR){
					Toast.makeText(StroeMarkActivity.this, "抱歉，未能找到结果",
							Toast.LENGTH_LONG).show();
					return;
				}
				_baiduaddress = result.getAddress();
				ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();
				// Concatenated without a separator, e.g. street "Main Rd" and number "12" give
				// "Main Rd12".
				_address = addressDetail.street + addressDetail.streetNumber;
				displayInfoWindow(latLng);
			}
		};
		geoCoder.setOnGetGeoCodeResultListener(listener);
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
				.location(latLng));
	}
	
	public void moveToMapCenter(LatLng latLng){
		// Aims the camera 0.0008 degrees of latitude (about 89 m) north of the point at zoom 18,
		// which leaves the marker below the centre and room for the info window above it.
		LatLng cameraTarget = new LatLng(
				latLng.latitude + 0.0008,
				latLng.longitude);
		
		MapStatus mMapStatus = new MapStatus.Builder().target(cameraTarget).zoom(18)
				.build();
		
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(mMapStatus);
		
		mBaiduMap.setMapStatus(mMapStatusUpdate);
	}
	
}
