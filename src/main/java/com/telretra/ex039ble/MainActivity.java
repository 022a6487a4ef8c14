/*
 * The launcher: asks to turn Bluetooth on when it is off, lists each BLE device found while the
 * screen is shown, and opens FunctionActivity for the device tapped.
 */
package com.telretra.ex039ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telretra.ex039ble.ssss.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Row i of mListAdapter always shows mDevices.get(i), because both grow only together in the scan
 * callback; the item click depends on that to turn a tapped position back into a device.
 */
public class MainActivity extends Activity {
    private BluetoothAdapter mBluetoothAdapter;
    private final List<BluetoothDevice> mDevices = new ArrayList<BluetoothDevice>();
    private ArrayAdapter<String> mListAdapter;

    /**
     * Each scan result is posted to the UI thread, so mDevices and the list adapter are read and
     * changed only there, and the contains-then-add check cannot interleave with another result.
     */
    private final BluetoothAdapter.LeScanCallback mScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The same device is reported again with each advertisement it sends; contains
                    // compares BluetoothDevice by address, so a second report adds no row.
                    if (!mDevices.contains(device)) {
                        mDevices.add(device);
                        // A device without a name still gets a row, since concatenation turns null
                        // into the text "null"; a named one shows as, for example,
                        // "BT05\n20:91:48:A1:B2:C3".
                        mListAdapter.add(device.getName() + "\n" + device.getAddress());
                    }
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!mBluetoothAdapter.isEnabled()) {
            // The list is still built while the enable request is open, so scanning in onResume
            // can fill it once Bluetooth is on.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), FunctionActivity.REQUEST_ENABLE);
        }
        mListAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ListView list = (ListView) findViewById(R.id.listView1);
        list.setAdapter(mListAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mDevices directly, which holds because rows and devices
                // were appended in the same order.
                BluetoothDevice device = mDevices.get(position);
                // Scanning stops before the next screen opens, and finish drops this screen from
                // the back stack.
                mBluetoothAdapter.stopLeScan(mScanCallback);
                startActivity(new Intent(MainActivity.this, FunctionActivity.class)
                        .putExtra(FunctionActivity.EXTRAS_DEVICE_NAME, device.getName())
                        .putExtra(FunctionActivity.EXTRAS_DEVICE_ADDRESS, device.getAddress()));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning runs only while the screen is in front, with onPause as its counterpart; a
        // result that arrives between the two is still listed.
        mBluetoothAdapter.startLeScan(mScanCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBluetoothAdapter.stopLeScan(mScanCallback);
    }
}
