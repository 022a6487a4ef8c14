/*
 * Stand-in for the remote BLE serial module, built on Robolectric's Bluetooth shadows (they stand
 * in for the phone's radio too). It advertises under NAME, serves service FFE0 with characteristic
 * FFE1 (write, notify), reports what the app wrote and sends text to the app.
 */
package com.telretra.ex039ble;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;

class StandInDevice {
    static final String NAME = "BT05", ADDRESS = "20:91:48:A1:B2:C3";
    final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    final BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
    final BluetoothGattCharacteristic serial = new BluetoothGattCharacteristic(BluetoothLeService.SERIAL_CHARACTERISTIC,
            BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_WRITE);
    BluetoothGatt gatt;
    private byte[] reported;

    StandInDevice() {
        shadowOf(adapter).setEnabled(true);
        shadowOf(device).setName(NAME);
        serial.addDescriptor(new BluetoothGattDescriptor(BluetoothLeService.CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattService service = new BluetoothGattService(BluetoothLeService.SERIAL_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(serial);
        shadowOf(device).setGattConnectionInterceptor(g -> {
            gatt = g;
            shadowOf(g).addDiscoverableService(service);
            shadowOf(g).allowCharacteristicNotification(serial);
        });
    }

    /** Answers every running scan with this device's advertisement. */
    void advertise() {
        for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            scan.onLeScan(device, -60, new byte[0]);
        }
    }

    /** Accepts the app's pending connection. */
    void accept() {
        shadowOf(gatt).notifyConnection(ADDRESS);
    }

    /** The bytes the app wrote since the last call, as text; null when it wrote nothing. */
    String written() {
        byte[] latest = shadowOf(gatt).getLatestWrittenBytes();
        if (latest == reported) {
            return null;
        }
        reported = latest;
        return new String(latest);
    }

    /** Sends text to the app as a notification on FFE1. */
    void send(String text) {
        serial.setValue(text.getBytes());
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, serial, text.getBytes());
    }
}
