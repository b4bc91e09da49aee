/*
 * Shows the current Wi-Fi signal strength as one of four images, and shows a banner ad and an
 * interstitial ad. onCreate creates and starts loading the interstitial, then reads the RSSI once
 * and picks an image by dBm band. A Handler shows the interstitial after one minute if it has
 * loaded, and onDestroy clears that pending task. more() alternates taps between showing the
 * interstitial and opening More_info, using adShownOnTap as shared state.
 */
package com.torratra.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
/**
 * Holds 0 or 1: more() sets it to 1 after showing the interstitial and back to 0 after opening
 * More_info.
 */
int adShownOnTap =0;
    private Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The field must be set before loadInterstitial(), which loads into mInterstitialAd.
        mInterstitialAd =newInterstitialAd();
        loadInterstitial();

        handler = new Handler();
        // The task runs once, 60000 ms (one minute) after creation, and shows the ad only if it
        // has loaded by then; it is not retried.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }, 60000);


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        ImageView img = findViewById(R.id.imageView);



        WifiManager wifiManager;
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // RSSI is in dBm and is read only once here, so the image does not change while the
        // activity stays open.
        int rssi = wifiManager.getConnectionInfo().getRssi();
        int linkSpeed = wifiManager.getConnectionInfo().getLinkSpeed();
        String BSSID =wifiManager.getConnectionInfo().getBSSID();
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        String Mac = wifiManager.getConnectionInfo().getMacAddress();
        int id = wifiManager.getConnectionInfo().getNetworkId();
        String SSID = wifiManager.getConnectionInfo().getSSID();
        // Bands with worked cases: -80 gives bad, -70 good, -50 vgood, -30 excellent. Boundaries
        // go to the weaker band, so -75 is bad and -60 is good. Values outside -110..-5, such as
        // -120 or 0, match no branch and leave the layout's image.
        if(rssi >= -110 && rssi<=-75)
        {
            // Read the signal again before showing it as bad
            WifiManager wifiManager2;
            wifiManager2 = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            int rssi2 = wifiManager2.getConnectionInfo().getRssi();
            int linkSpeed2 = wifiManager2.getConnectionInfo().getLinkSpeed();
            String BSSID2 =wifiManager2.getConnectionInfo().getBSSID();
            int ip2 = wifiManager2.getConnectionInfo().getIpAddress();
            String Mac2 = wifiManager2.getConnectionInfo().getMacAddress();
            int id2 = wifiManager2.getConnectionInfo().getNetworkId();
            String SSID2 = wifiManager2.getConnectionInfo().getSSID();
            // If the second reading has moved out of this band, no image is set at all, even if it
            // is now good.
            if (rssi2 >= -110 && rssi2 <= -75) {
                img.setImageResource(R.drawable.bad);

            }
        }

        else if (rssi > -75 && rssi <= -60)
        {
            img.setImageResource(R.drawable.good);

        }

        else if (rssi > -60 && rssi <= -45)
        {
            img.setImageResource(R.drawable.vgood);

        }

        else if (rssi > -45 && rssi <= -5)
        {
            img.setImageResource(R.drawable.excellent);

        }

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending task, so the delayed show cannot run after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }





    //Interstitial ad

    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        return interstitialAd;
    }

    private void loadInterstitial() {
        AdRequest interstitialRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        // Loading is asynchronous, which is why every show is guarded by isLoaded().
        mInterstitialAd.loadAd(interstitialRequest);


    }

    private void showads(){


        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }





public void more(View v){
    // Taps alternate: with an ad loaded, the first tap shows it and sets adShownOnTap, and the next tap
    // opens More_info and clears it. Without a loaded ad, every tap opens More_info.
    if ((mInterstitialAd != null )&& (mInterstitialAd.isLoaded()) && (adShownOnTap ==0)) {
        mInterstitialAd.show();
        adShownOnTap =1;
    }

    else {
        Intent intent = new Intent(this, More_info.class);
        startActivity(intent);
        // Resetting to 0 lets the next tap show an ad again if one is loaded.
        adShownOnTap=0;
    }




}



}
