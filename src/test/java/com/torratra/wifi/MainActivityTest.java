/*
 * Robolectric tests that install a fake WifiInfo through the shadow WifiManager, then check the
 * signal image, the tap flow to More_info, the one-minute timer and the connection text.
 */
package com.torratra.wifi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.*;
import android.view.ViewGroup;
import android.widget.*;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Call before setting up an activity, so the new activity reads this connection.
     */
    private static WifiInfo connect(int rssi) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setRssi(rssi);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        return info;
    }

    /**
     * Clicks the second child of the image's parent by position, then returns the next started
     * intent, or null if nothing started.
     */
    private static Intent tapMoreInfo(MainActivity activity) {
        ((ViewGroup) activity.findViewById(R.id.imageView).getParent()).getChildAt(1).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheSignalAsAnImage() {
        // Each pair is an RSSI and its expected drawable; 0 means no drawable, as at -111.
        int[][] cases = {{-75, R.drawable.bad}, {-60, R.drawable.good}, {-45, R.drawable.vgood}, {-5, R.drawable.excellent}, {-111, 0}};
        for (int[] c : cases) {
            connect(c[0]);
            ImageView image = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.imageView);
            assertEquals(c[1], image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void firstTapShowsTheAdThenOpensMoreInfo() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The first tap starts nothing; only the second starts More_info.
        assertNull(tapMoreInfo(activity));
        assertEquals(More_info.class.getName(), tapMoreInfo(activity).getComponent().getClassName());
    }

    @Test
    public void showsTheAdAfterOneMinute() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Idling past 60 seconds runs the timer, after which a tap starts an activity.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertNotNull(tapMoreInfo(activity));
        // A destroyed activity must leave nothing scheduled, so its timer is cancelled.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowLooper.shadowMainLooper().getNextScheduledTaskTime().isZero());
    }

    @Test
    public void moreInfoListsTheConnection() {
        WifiInfo info = connect(-50);
        shadowOf(info).setSSID("home");
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(info).setLinkSpeed(54);
        String text = Robolectric.setupActivity(More_info.class).<TextView>findViewById(R.id.info).getText().toString();
        // The full text is the failure message; "54 Mbps" comes from the link speed of 54.
        assertTrue(text, text.contains("home") && text.contains("127.0.0.1") && text.contains("54 Mbps"));
    }
}
