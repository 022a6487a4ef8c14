/*
 * Starts the app under Robolectric as a phone would, with StandInDevice in range, and prints what
 * the screens show: `mvn -q test -Dtest=RunApp`. Its helpers do the host's part for the tests too.
 */
package com.telretra.ex039ble;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;

import com.telretra.ex039ble.ssss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RunApp {

    /** Starts the activity that the manifest names as the launcher. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Opens the control screen as the launcher does, both click guards fresh (tests share one JVM). */
    static FunctionActivity openControlScreen(StandInDevice device) {
        NoFastClickUtils.COMMANDS.lastClickTime = 0;
        NoFastRestartClickUtils.RESTART.lastClickTime = 0;
        return open(new Intent(RuntimeEnvironment.getApplication(), FunctionActivity.class)
                .putExtra(FunctionActivity.EXTRAS_DEVICE_ADDRESS, StandInDevice.ADDRESS), device);
    }

    /** Creates BluetoothLeService as the system would, opens the control screen, lets the device accept. */
    static FunctionActivity open(Intent intent, StandInDevice device) {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class), service.onBind(intent));
        FunctionActivity control = Robolectric.buildActivity(FunctionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        device.accept();
        return control;
    }

    @Test
    public void run() throws Exception {
        StandInDevice device = new StandInDevice();
        Activity main = launch();
        device.advertise();
        ListView list = main.findViewById(R.id.listView1);
        System.out.println("Device list:");
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("  " + list.getItemAtPosition(i).toString().replace("\n", "  "));
        }
        shadowOf(list).performItemClick(0);
        FunctionActivity control = open(shadowOf(main).getNextStartedActivity(), device);
        System.out.println("Control screen buttons:");
        for (Button button : control.btn) {
            System.out.print("  " + button.getText());
        }
        System.out.println("\nConnected to " + StandInDevice.NAME + ": " + (MyGattDetail.gatt != null));
    }
}
