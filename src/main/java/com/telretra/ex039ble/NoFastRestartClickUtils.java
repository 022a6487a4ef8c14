/*
 * Guards the restart button, which the device needs several seconds to carry out.
 */
package com.telretra.ex039ble;

public class NoFastRestartClickUtils {
    static final NoFastClickUtils RESTART = new NoFastClickUtils(3000);

    public static boolean isFastClick() {
        return RESTART.blocks();
    }
}
