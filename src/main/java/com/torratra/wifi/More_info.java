/*
 * Shows a one-time snapshot of the current Wi-Fi connection, read when the screen is created;
 * nothing refreshes it afterwards.
 */
package com.torratra.wifi;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;
import android.widget.TextView;

public class More_info extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_info);

        WifiInfo info = ((WifiManager) getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        TextView text = findViewById(R.id.info);
        // The seven values fill the info string's placeholders in this order; formatIpAddress
        // turns the packed int address into dotted text.
        text.setText(getString(R.string.info, info.getSSID(), info.getBSSID(),
                Formatter.formatIpAddress(info.getIpAddress()), info.getMacAddress(),
                info.getLinkSpeed(), info.getRssi(), info.getNetworkId()));
    }
}
