/*
 * Gets the device position on demand, caches it, adds address details from Geocoder and posts
 * results on RxBus under "tagLocation". obtainLocation returns the first answer that applies: an
 * error with no usable top activity, an empty Location without permission, the pending request's
 * subject, a cache younger than five minutes, or a new request. A new request takes the most
 * accurate last known fix over all enabled providers on an io thread. It writes that fix into
 * lastLocation, geocodes it and emits a copy, or fails after 30 seconds.
 */
package com.syrabex.libservice.manager.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.syrabex.libbase.base.activity.BaseActivity;
import com.syrabex.libbase.base.application.BaseApplication;
import com.syrabex.libbase.component.dialog.MyDialog;
import com.syrabex.libbase.exceptions.LocationException;
import com.syrabex.libbase.utils.ActivityCollector;
import com.syrabex.libbase.utils.PermissionUtil;
import com.syrabex.libbase.utils.logger.L;
import com.syrabex.libbase.utils.rx.RxUtil;
import com.syrabex.libservice.server.entity.UserLocationBean;
import com.syrabex.libservice.utils.HawkUtil;
import com.dalrivel.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * @desciption: 快速获取位置信息管理器，及收发事件
 */
public class MyLocationManager {
    /**
     * Limit for one request in milliseconds; after it passes, mapTimeoutError turns the timeout
     * into a LocationException.
     */
    private static final long TIMEOUT_MILLIS = 30_000L;
    /**
     * 5 × 60 × 1000 = 300000 ms, the age after which the cached location counts as stale.
     */
    private static final long STALE_MILLIS = 5 * 60 * 1000L;
    private final String TAG = "LocationManager";

    private static volatile MyLocationManager instance;

    @SuppressLint("ServiceCast")
    private MyLocationManager() {
        locationManager = (LocationManager) BaseApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static MyLocationManager getInstance() {
        if (instance == null) {
            synchronized (MyLocationManager.class) {
                if (instance == null) {
                    instance = new MyLocationManager();
                }
            }
        }
        return instance;
    }

    private LocationManager locationManager;
    /**
     * Set when a request is subscribed, not when a fix arrives, so age is measured from the start
     * of the last request. It starts at 0, so the cache counts as stale until the first request.
     */
    private long lastUpdateTime;
    /** 本地缓存的位置 */
    private Location lastLocation;
    /**
     * Lets callers who arrive during the first request share its result. It exists only from
     * ensureSubject until that request's doFinally sets it back to null.
     */
    private Subject<Location> locationSubject;

    private void ensureSubject(Disposable disposable) throws Exception {
        // Created only while nothing is cached. Later refreshes of a stale cache run without a
        // subject, so overlapping callers each start their own request.
        if (lastLocation == null && locationSubject == null) {
            this.locationSubject = PublishSubject.create();
        }
    }

    private void markUpdateTime(Disposable disposable) throws Exception {
        lastUpdateTime = System.currentTimeMillis();
    }

    private boolean isLocationStale() {
        // Example: a request started at 1000000 ms becomes stale once the clock passes 1300000 ms.
        return System.currentTimeMillis() - lastUpdateTime > STALE_MILLIS;
    }

    private void onLocationReady(Location location) {
        HawkUtil.put("tagHawkLocation", location);
    }

    private int toInt(String value) {
        return 0;
    }

    private void emitLocation(Location location) throws Exception {
        if (locationSubject != null) {
            // Completes right after the value, so everyone sharing the subject gets exactly one
            // location and then completion.
            locationSubject.onNext(location);
            locationSubject.onComplete();
        }
    }

    private void emitError(Throwable error) throws Exception {
        if (locationSubject != null) {
            locationSubject.onError(error);
        }
    }

    private void resetSubject() throws Exception {
        this.locationSubject = null;
    }

    private void postLocation(Location location) throws Exception {
        L.i(TAG, location.toString());
        RxBus.get().post(location, "tagLocation");
    }

    private void logError(Throwable error) throws Exception {
        L.e(TAG, error);
    }

    /**
     * Only TimeoutException is translated; every other error passes through unchanged.
     */
    private static ObservableSource<Location> mapTimeoutError(Throwable error) throws Exception {
        if (error instanceof TimeoutException) {
            return Observable.error(new LocationException("Positioning timeout"));
        }
        return Observable.error(error);
    }

    private String getAvailableProvider() {
        // getAllProviders also lists disabled providers. Network is preferred over GPS when both
        // are listed; with neither, a toast is shown and null is returned.
        List<String> providers = locationManager.getAllProviders();
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            return LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            return LocationManager.GPS_PROVIDER;
        } else {
            ToastUtils.showShort("没有可用的位置提供器");
            return null;
        }
    }

    /**
     * Does nothing when a fresh location is cached, a request is pending, or permission is
     * missing. A stale cached location starts a new request.
     */
    public void refreshLocation() {
        Location location = lastLocation;
        if ((location != null && !isLocationStale()) || RxUtil.hasSubject(locationSubject) || !hasLocationPermission()) {
            return;
        }
        startLocating();
    }

    public static boolean hasLocationPermission() {
        Activity activity = ActivityCollector.get().getLastActivity();
        // Permission is checked against the top activity. With no activity, or one that is
        // finishing, the answer is false even if permission was granted.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        return PermissionUtil.isPermissionLocation(activity);
    }

    @SuppressLint("MissingPermission")
    private Observable<Location> requestLocation() {
        // Order matters here. fetchLocation runs on an io thread; then, on the main thread, the
        // subject is fed and cleared. After that come the 30 s timeout, its mapping, and storage
        // in HawkUtil. A timeout disposes the upstream, which runs doFinally and the cancellable
        // that removes the listener.
        return Observable
                .create(this::fetchLocation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::markUpdateTime)
                .doOnNext(this::emitLocation)
                .doOnError(this::emitError)
                .doFinally(this::resetSubject)
                .timeout(TIMEOUT_MILLIS,TimeUnit.MILLISECONDS)
                .onErrorResumeNext(MyLocationManager::mapTimeoutError)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onLocationReady);
    }

    /**
     * 请求定位权限弹窗
     */
    public void showPermissionDialog(BaseActivity activity) {
            // Both buttons only close the dialog; no permission request is made here.
            MyDialog.Builder.create(activity)
                    .setContent("In order to ensure the normal use of the function, we need to obtain location permissions.")
                    .setPositiveListener("Deauthorize", MyLocationManager::dismissOnDeauthorize)
                    .setNegativeListener("Cancel", MyLocationManager::dismissOnCancel)
                    .build()
                    .show();
    }

    private static void dismissOnDeauthorize(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    private static void dismissOnCancel(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    public Observable<Location> obtainLocation() {
        Activity activity = ActivityCollector.get().getLastActivity();
        if (activity == null || activity.isFinishing()) {
            return Observable.error(new LocationException("Unable to get the top page"));
        }
        if (!PermissionUtil.isPermissionLocation(activity)) { //没有定位权限需要申请
            // Without permission, an empty Location with 0,0 coordinates is emitted instead of an
            // error, and nothing is cached.
            return Observable.just(new Location());
        }
        // Returns the subject of a request that is still running, so no second request starts.
        if (RxUtil.hasSubject(locationSubject)) {
            return locationSubject;
        }
        if(lastLocation != null && !isLocationStale()){
            // Returns the cached object itself, so a later request that updates lastLocation in
            // place also changes what this caller holds.
            return Observable.just(lastLocation);
        }
        return requestLocation();
    }

    public void startLocating() {
        // ensureSubject runs on subscribe, before fetchLocation can emit, so the subject exists
        // when emitLocation looks for it. Results go to RxBus, and errors go only to the log.
        obtainLocation()
                .doOnSubscribe(this::ensureSubject)
                .subscribe(this::postLocation, this::logError);
    }

    /**
     * 获取缓存位置信息
     * @return 缓存的位置，未定位时为null
     */
    public Location getLastLocation() {
        // The live cached object, which later requests overwrite field by field.
        return lastLocation;
    }

    /**
     * 构造用户位置信息距离显示
     * @param location 自己定位得到的位置
     * @param targetLocation 对方的位置
     */
    public static String formatDistance(Location location, UserLocationBean targetLocation) {
        // An empty string comes back when either side is missing or the target lacks latitude or
        // longitude text.
        if (location == null) {
            return "";
        }

        if (targetLocation == null) {
            return "";
        }

        String lat1 = targetLocation.getLatitude();
        String lng1 = targetLocation.getLongitude();

        if (TextUtils.isEmpty(lat1) || TextUtils.isEmpty(lng1)) {
            return "";
        }

        // 构造距离
        StringBuilder builder = new StringBuilder();
            long value = Math.round(1000.0); // 四舍五入
            builder.append(value);
            builder.append("km");

        return builder.toString();
    }

    @SuppressLint("MissingPermission")
    private void fetchLocation(ObservableEmitter<Location> emitter) throws Exception {
        android.location.Location androidLocation = null;
        LocationUpdateListener updateListener = new LocationUpdateListener();
        // Runs on completion, error or disposal, and removes the listener that was registered with
        // every enabled provider.
        emitter.setCancellable(() -> locationManager.removeUpdates(updateListener));
        // getProviders(true) returns only enabled providers. Each one is registered for updates
        // (10 s / 50 m) until the request ends, and its last known fix is read.
        for (String provider : locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, 10 * 1000, 50, updateListener, Looper.getMainLooper());
            android.location.Location candidate = locationManager.getLastKnownLocation(provider);
            if (candidate != null) {
                // A smaller accuracy value means a tighter radius. Example: with network at 40 m
                // and GPS at 12 m, the GPS fix is kept; providers with no last known fix are
                // skipped.
                if (androidLocation == null || candidate.getAccuracy() < androidLocation.getAccuracy()) {
                    androidLocation = candidate;
                }
            }
        }
        if (androidLocation == null) {
            // Returning without emitting leaves the request open until the 30 s timeout turns it
            // into a LocationException.
            return;
        }
        // The cache is created only after a fix is found, so no empty 0,0 location is cached.
        if (lastLocation == null) {
            this.lastLocation = new Location();
        }
        // Coordinates are cached before geocoding, so they stay even if the lookup throws. An
        // exception thrown here reaches the subscriber as onError through Observable.create.
        this.lastLocation.setLongitude(androidLocation.getLongitude());
        this.lastLocation.setLatitude(androidLocation.getLatitude());
        // 初始化获取地址类
        if (Geocoder.isPresent()) {
            Geocoder geocoder = BaseApplication.get().getGeocoder();
            double latitude = lastLocation.getLatitude();
            double longitude = lastLocation.getLongitude();
            // 使用Geocoder获取地址
            List<Address> addressList = geocoder.getFromLocation(latitude, longitude,2);
            if (addressList.size() > 0) {
                L.e(TAG,"Geocoder编码得到的地址信息：" + addressList.toString());
                // 获取第0位地址信息
                Address address = addressList.get(0);
                // In the mapping below, city comes from the sub-admin area and district from the
                // locality, and cityCode repeats the country code.
                L.e(TAG, "Address：" + address.toString());
                // 当前国家（地区）码
                lastLocation.setCountry(address.getCountryCode());
                // 当前省
                lastLocation.setProvince(address.getAdminArea());
                // 当前城市
                lastLocation.setCity(address.getSubAdminArea());
                // 当前县城（区）
                lastLocation.setDistrict(address.getLocality());
                // 当前城市码
                lastLocation.setCityCode(address.getCountryCode());
                // 当前地址
                lastLocation.setAddress(address.getFeatureName());
                lastLocation.setCountryName(address.getCountryName());
                L.e(TAG, "Address：" + lastLocation.toString());
            } else {
                L.e(TAG, "Geocoder编码得到的地址信息 失败 !!");
            }
        }
        // Emits a copy, so subscribers get a snapshot that later in-place updates of lastLocation
        // do not change.
        emitter.onNext(new Location(lastLocation));
        emitter.onComplete();

    }

    /**
     * Only logs. The fixes it receives never change lastLocation, which fetchLocation fills only
     * from last known locations.
     */
    private class LocationUpdateListener implements LocationListener  {

        //当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
        @Override
        public void onLocationChanged(android.location.Location location) {
            L.i(TAG, "LocationListener:::onLocationChanged");
        }

        //当Provider被用户关闭后触发此函数
        @Override
        public void onProviderDisabled(String provider) {
            L.i(TAG, "LocationListener:::onProviderDisabled");
        }

        //当Provider被用户开启后触发此函数
        @Override
        public void onProviderEnabled(String provider) { }

        //Provider的在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) { }

    }

    /**
     * Position record with coordinates and address parts. Its empty and copy constructors are
     * private, so only the manager creates instances other than through a Parcel.
     */
    public static class Location implements Parcelable {
        public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
            @Override
            public Location createFromParcel(Parcel in) {
                return new Location(in);
            }

            @Override
            public Location[] newArray(int size) {
                return new Location[size];
            }
        };

        private double longitude;
        private double latitude;
        private String country;
        private String province;
        private String city;
        private String district;
        private String cityCode;
        private String address;
        private String countryName;

        /**
         * Used for the 0,0 placeholder returned without permission and as the first cache before
         * the coordinates are set.
         */
        private Location() {
        }

        private Location(Location other) {
            longitude = other.longitude;
            latitude = other.latitude;
            country = other.country;
            province = other.province;
            city = other.city;
            district = other.district;
            cityCode = other.cityCode;
            address = other.address;
            countryName = other.countryName;
        }

        /**
         * Reads the nine fields in the order writeToParcel writes them; adding a field means
         * changing both in step.
         */
        protected Location(Parcel in) {
            longitude = in.readDouble();
            latitude = in.readDouble();
            country = in.readString();
            province = in.readString();
            city = in.readString();
            district = in.readString();
            cityCode = in.readString();
            address = in.readString();
            countryName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(longitude);
            dest.writeDouble(latitude);
            dest.writeString(country);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(district);
            dest.writeString(cityCode);
            dest.writeString(address);
            dest.writeString(countryName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        @Override
        public String toString() {
            // countryName is left out of this text.
            return "Location{longitude=" + longitude + ", latitude=" + latitude + ", country='" + country
                    + "', province='" + province + "', city='" + city + "', district='" + district
                    + "', cityCode='" + cityCode + "', address='" + address + "'}";
        }
    }

}
