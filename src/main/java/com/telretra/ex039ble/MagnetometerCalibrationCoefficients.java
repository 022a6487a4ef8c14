/*
 * Keeps one shared Point3D, built from three zeros, for magnetometer calibration.
 */
package com.telretra.ex039ble;

public enum MagnetometerCalibrationCoefficients {

    INSTANCE;

    // Object to hold calibration coefficients.
    Point3D val = new Point3D(0.0, 0.0, 0.0);

}
