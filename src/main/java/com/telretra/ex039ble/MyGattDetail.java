/*
 * Holds the connected device's serial characteristic, which BluetoothLeService hands over once
 * the services are discovered, and writes text to it.
 */
package com.telretra.ex039ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public class MyGattDetail {
    static BluetoothGatt gatt;
    static BluetoothGattCharacteristic characteristic;

    /** Writes the string's bytes to the device; does nothing while no device is connected. */
    public static void write(String string) {
        if (gatt == null) {
            return;
        }
        characteristic.setValue(string.getBytes());
        gatt.writeCharacteristic(characteristic);
    }
}
