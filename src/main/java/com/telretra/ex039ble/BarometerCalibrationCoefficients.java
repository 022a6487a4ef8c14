/*
 * Holds shared barometer calibration values as volatile fields on one enum instance.
 */
package com.telretra.ex039ble;

import java.util.List;

public enum BarometerCalibrationCoefficients {

    INSTANCE;

    public volatile double heightCalibration;
    public volatile List<Integer> barometerCalibrationCoefficients;

}
