/*
 * Drives the control screen against StandInDevice. Each test opens a fresh FunctionActivity
 * through RunApp.openControlScreen, clicks views and reads what reached the device through
 * written(), which returns only bytes written since its previous call, or null. Right after
 * connecting, the latest write is the notification descriptor, so command tests call written()
 * once first to consume it. Clicks in one test follow each other within milliseconds, so a second
 * click always lands inside the guard window.
 */
package com.telretra.ex039ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGattDescriptor;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.telretra.ex039ble.ssss.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FunctionActivityTest {
    private StandInDevice device;
    private FunctionActivity control;

    @Before
    public void openControlScreen() {
        device = new StandInDevice();
        control = RunApp.openControlScreen(device);
    }

    /**
     * Returns what this one click wrote, or null when the click guard dropped it.
     */
    private String click(int id) {
        control.findViewById(id).performClick();
        return device.written();
    }

    @Test
    public void connectsEnablesNotificationsAndLabelsButtons() {
        assertTrue(shadowOf(device.gatt).isConnected());
        // The descriptor write made after service discovery is the last write so far.
        assertEquals(new String(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE), device.written());
        StringBuilder labels = new StringBuilder();
        for (Button button : control.btn) {
            labels.append(button.getText()).append(' ');
        }
        assertEquals("前进 停止 后退 左转 右转 复位 减速 加速 重启 ", labels.toString());
    }

    @Test
    public void commandButtonWritesItsPayloadAndBlocksAnImmediateSecondCommand() {
        device.written();
        assertEquals("100", click(R.id.Button04));
        // A different button still shares the 500 ms COMMANDS guard, so this second command is
        // blocked.
        assertNull(click(R.id.button7));
    }

    @Test
    public void restartWritesOnceAndTellsTheUserToWait() {
        device.written();
        assertEquals("107", click(R.id.Button14));
        // Restart has its own 3000 ms guard, so a repeated tap writes nothing.
        assertNull(click(R.id.Button14));
        assertEquals("系统正在重启  请稍后......", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textFromTheDeviceAppears() {
        device.send("speed 3");
        // The notification reaches the screen as a broadcast; idling the main looper delivers it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("speed 3", ((TextView) control.findViewById(R.id.in)).getText().toString());
    }

    @Test
    public void exitFinishesTheScreen() {
        control.findViewById(R.id.exitt).performClick();
        assertTrue(control.isFinishing());
    }

    @Test
    public void backKeyMovesTheTaskToTheBack() {
        control.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(control).isTaskMovedToBack());
        assertFalse(control.isFinishing());
    }
}
