/*
 * Reports the device position, then its first geocoded address, to one AddressCallback.
 * setAddressCallback checks permission, picks the best enabled provider, reports the last known
 * fix at once if there is one, and then asks for one fresh fix on the main looper. Both paths end
 * in showLocation, which calls onGetLocation and then onGetAddress. The instance is shared
 * process-wide and holds the application context.
 */
package com.obtarel.base_library.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;

/**
 * 定位：LocationManager for the position, Geocoder for the address. Locating starts when the
 * callback is set; without a location permission nothing is reported.
 */
public class LocationUtils {

    /**
     * Created by the first getInstance call; later calls ignore the context they pass.
     */
    private static LocationUtils instance;
    private final Context mContext;
    private final LocationManager locationManager;
    private AddressCallback addressCallback;

    private LocationUtils(Context context) {
        // Keeps the application context, so the long-lived instance holds no activity.
        mContext = context.getApplicationContext();
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void setAddressCallback(AddressCallback addressCallback) {
        this.addressCallback = addressCallback;
        // Returns early only when both fine and coarse are denied; either one being granted is
        // enough to continue.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            LogUtil.e("没有定位权限");
            return;
        }
        // enabledOnly is true, so a provider turned off in settings is not chosen, and the result
        // is null when none is on.
        String provider = locationManager.getBestProvider(new Criteria(), true);
        if (provider == null) {
            LogUtil.e("没有可用的定位服务");
            return;
        }
        // The last known fix may be old or null, and the fresh request below still follows, so the
        // callback can be called twice.
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            showLocation(location);
        }
        // The request reuses the same listener field on every call, and its result arrives on the
        // main thread.
        locationManager.requestSingleUpdate(provider, locationListener, Looper.getMainLooper());
    }

    private void showLocation(Location location) {
        // The callback is read when the fix arrives, so a callback set in the meantime receives
        // it.
        if (addressCallback == null) return;
        addressCallback.onGetLocation(location.getLatitude(), location.getLongitude());
        if (!Geocoder.isPresent()) return;
        try {
            // Geocoder.getFromLocation blocks the calling thread, which is the main thread on both
            // paths. maxResults 1 keeps only the first match.
            List<Address> addresses = new Geocoder(mContext).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && addresses.size() > 0) {
                addressCallback.onGetAddress(addresses.get(0));
            }
        } catch (IOException e) {
            LogUtil.e("地址解析失败" + e.getMessage());
        }
    }

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            showLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public interface AddressCallback {
        void onGetAddress(Address address);

        void onGetLocation(double lat, double lng);
    }
}
