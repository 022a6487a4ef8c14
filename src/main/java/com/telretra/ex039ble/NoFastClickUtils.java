/*
 * Blocks repeated clicks: a click is fast when the last click let through was less than the
 * guard's time ago. isFastClick guards the command buttons.
 */
package com.telretra.ex039ble;

public class NoFastClickUtils {
    static final NoFastClickUtils COMMANDS = new NoFastClickUtils(500);
    private final long minGap;
    long lastClickTime;

    NoFastClickUtils(long minGap) {
        this.minGap = minGap;
    }

    public static boolean isFastClick() {
        return COMMANDS.blocks();
    }

    /** True when the last click let through was less than minGap ms ago; else records this one. */
    boolean blocks() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < minGap) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
