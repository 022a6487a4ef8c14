/*
 * Checks the launcher screen: each found device is listed once, a tap hands its address to the
 * control screen and stops scanning, and Bluetooth is requested when it is off.
 */
package com.telretra.ex039ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.ListView;

import com.telretra.ex039ble.ssss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheDeviceOnceAndOpensTheControlScreenForIt() throws Exception {
        StandInDevice device = new StandInDevice();
        Activity main = RunApp.launch();
        // Two advertisements from one device must still give exactly one row.
        device.advertise();
        device.advertise();
        ListView list = main.findViewById(R.id.listView1);
        assertEquals(1, list.getCount());
        assertEquals(StandInDevice.NAME + "\n" + StandInDevice.ADDRESS, list.getItemAtPosition(0));
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FunctionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(StandInDevice.ADDRESS, next.getStringExtra(FunctionActivity.EXTRAS_DEVICE_ADDRESS));
        assertTrue(main.isFinishing());
        // An empty callback list shows that stopLeScan ran before the screen finished.
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
    }

    @Test
    public void asksToTurnBluetoothOnWhenItIsOff() throws Exception {
        // Unlike the other test, this one builds no StandInDevice, the code that turns the adapter
        // on, so the launcher finds Bluetooth off.
        Activity main = RunApp.launch();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }
}
