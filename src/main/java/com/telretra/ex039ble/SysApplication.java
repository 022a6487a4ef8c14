/*
 * Records the open screens so that the exit button can finish all of them at once.
 */
package com.telretra.ex039ble;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class SysApplication {
    private static final SysApplication instance = new SysApplication();
    private final List<Activity> activities = new ArrayList<Activity>();

    public static SysApplication getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void exit() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
