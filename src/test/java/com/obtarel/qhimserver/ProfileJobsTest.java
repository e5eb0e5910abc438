package com.obtarel.qhimserver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.obtarel.qhimserver.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class ProfileJobsTest extends ProgramTest {

    @Test
    public void experiment() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String mobile = newMobile();
        MainActivity main = startSignedIn(mobile);
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.iKnow).performClick();
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        System.out.println("providers " + lm.getAllProviders() + " listeners gps " + shadowOf(lm).getLocationRequests(LocationManager.GPS_PROVIDER));
        for (int i = 0; i < 30; i++) {
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(48.8566);
            l.setLongitude(2.3522);
            l.setAccuracy(5);
            l.setAltitude(35);
            android.os.Bundle b = new android.os.Bundle();
            b.putInt("satellites", 7);
            l.setExtras(b);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(l);
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            Thread.sleep(300);
            System.out.println("step " + i + " lat " + server.store().userByMobile(mobile).lat + " gps " + shadowOf(lm).getLocationRequests(LocationManager.GPS_PROVIDER) + " net " + shadowOf(lm).getLocationRequests(LocationManager.NETWORK_PROVIDER));
        }
    }
}
