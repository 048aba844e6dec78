/*
 * Shows a Baidu map with the my-location layer and a list of nearby places. initData fixes the map
 * at one zoom level, enables the location layer and starts a LocationClient. The client reports to
 * LocationReceiver every five seconds with address and POI data. Nearby places are also loaded
 * straight away from the coordinates stored on the current user. Map status changes, map loading,
 * snapshots, list taps and the locate button each go to a separate class that is given this
 * activity. The MapView lifecycle is forwarded from onResume, onPause and onDestroy.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.cybedor.konka.R;
import com.cybedor.konka.adapter.CategoryAdapter;
import com.cybedor.konka.bean.LocationBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.view.TitleView;

import java.util.ArrayList;

/**
 * 我的位置
 */
public class MyLocationActivity extends BaseActivity {

    TitleView titleView;
    MapView mapView;// MapView 是地图主控件
    private ListView locationListView;// 周边地点列表
    private Button locateButton;// 回到我的位置
    // 百度地图相关--------------------------"
    BaiduMap baiduMap;// 百度地图的控制器
    LocationClient locationClient;// 百度地图定位客户端
    private LocationClientOption locationOption;// 百度地图的定位配置类
    boolean isFirstLocate = true;// 首次定位过
    private MyLocationConfiguration.LocationMode locationMode;// 地位模式
    private BitmapDescriptor markerIcon = null;// 标注图标
    CategoryAdapter locationAdapter;
    int page;
    /**
     * The Handler is created during field initialisation, so it binds to the looper of the thread
     * that constructs the activity.
     */
    Handler handler = new Handler();
    ArrayList<LocationBean> locations = new ArrayList<LocationBean>();
    LocationBean locationInfo;// 当前地址信息

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mylocation;
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.tv_view);
        mapView = (MapView) findViewById(R.id.bmap_view);
        locationListView = (ListView) findViewById(R.id.lv_mylocation_around);
        locateButton = (Button) findViewById(R.id.btn_mylocation_locate);
        // The snapshot button starts disabled.
        titleView.setRightButtonEnabled(false);
        // locationInfo starts as an empty bean rather than null.
        locationInfo = new LocationBean();
    }

    @Override
    protected void initData() {
        page = 1;
        locationAdapter = new CategoryAdapter(this, locations);
        locationListView.setAdapter(locationAdapter);
        mapView.getChildAt(2).setVisibility(View.GONE);
        markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_location);
        locationMode = MyLocationConfiguration.LocationMode.NORMAL;
        baiduMap = mapView.getMap();// 获取百度地图的控制器
        // Equal minimum and maximum values pin the map at zoom level 17, so the user cannot zoom.
        baiduMap.setMaxAndMinZoomLevel(17, 17);// 设置地图最大和最小的缩放级别
        // The my-location layer uses NORMAL mode, shows direction because the flag is true, and
        // draws the custom marker icon.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, markerIcon));
        baiduMap.setOnMapLoadedCallback(mapLoadedCallback);
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);// 设置地图地图缩放、拖动监听
        baiduMap.setMyLocationEnabled(true);// 设置天当前位置可用
        locationClient = new LocationClient(this);// 设置初始化的选项内容，包括定位的扫描周期、坐标类型、是否对定位结果是否需要进行decode等
        locationClient.registerLocationListener(new LocationReceiver(this));// 注册定位监听器

        // 设置定位选项
        locationOption = new LocationClientOption();
        locationOption.setOpenGps(true);// 打开GPS
        locationOption.setCoorType("bd09ll");// 坐标类型
        locationOption.setNeedDeviceDirect(true);// 是否需要设备方向
        locationOption.setIsNeedAddress(true);// 是否需要地址信息
        // The scan span is in milliseconds, so a new fix is requested every 5 s while the client
        // runs.
        locationOption.setScanSpan(5000);// 定位间隔
        locationOption.setPoiDistance(5000);// 设置 poi 检索半径，单位：米
        locationOption.setPoiNumber(15);// 设置 poi 查询个数
        locationOption.setPoiExtraInfo(true);// 设置 poi 结果是否包含地址、电话等扩展信息
        locationClient.setLocOption(locationOption);
        // 开启定位
        locationClient.start();
        // Nearby places load once from the user's saved latitude and longitude, without waiting
        // for the first fix.
        loadNearby(TApplication.getCurrentUser().getLatitude(), TApplication.getCurrentUser().getLongitude());
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton();
        titleView.setRightButton(getString(R.string.tv_btn_snapshot), new MapSnapshotClickListener(this));// 截屏监听
        locationListView.setOnItemClickListener(new LocationItemClickListener(this));// 周边地点的监听
        locateButton.setOnClickListener(new LocateClickListener(this));// 回到当前位置的监听
    }

    void loadNearby(double latitude, double longitude) {
        PoolExecutor.execute(new NearbyPlacesTask(this, latitude, longitude));
    }

    private BaiduMap.OnMapStatusChangeListener mapStatusListener = new MapStatusListener(this);

    // 地图真正完成回调
    private BaiduMap.OnMapLoadedCallback mapLoadedCallback = new MapLoadedCallback(this);

    // 获取地图截图回调
    BaiduMap.SnapshotReadyCallback snapshotCallback = new MapSnapshotCallback(this);

    @Override
    protected void onDestroy() {
        // Location updates stop before the my-location layer is disabled and the MapView is
        // destroyed. mapView is null after this point.
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);// 关闭定位，并回收资源
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();// 保证 MapView 存在，才可以管理地图声明周期
        super.onResume();
    }
}
