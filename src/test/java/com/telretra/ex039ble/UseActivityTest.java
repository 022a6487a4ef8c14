/*
 * Tests the settings screen reached from the control screen's options menu. Its thirteen rows each
 * pair a button label (et) with a payload (etcomm); saving writes them to the FNAME preferences
 * and clearing restores the defaults. Saved values take effect only on a control screen opened
 * afterwards, which saveAndOpenANewControlScreen builds after saving. The control screen from
 * setup stays open underneath for the test that checks it still works after settings are read
 * again.
 */
package com.telretra.ex039ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;

import com.telretra.ex039ble.ssss.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UseActivityTest {
    private StandInDevice device;
    private FunctionActivity control;
    private UseActivity settings;

    @Before
    public void openSettingsFromTheControlScreen() {
        device = new StandInDevice();
        control = RunApp.openControlScreen(device);
        settings = openSettings(control);
    }

    static UseActivity openSettings(FunctionActivity control) {
        // Picks the settings item as if chosen from the options menu; the activity it requests is
        // then built here from the recorded intent.
        control.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.action_settings, 0);
        return Robolectric.buildActivity(UseActivity.class, shadowOf(control).getNextStartedActivity()).setup().get();
    }

    private SharedPreferences stored() {
        return settings.getSharedPreferences(FunctionActivity.FNAME, Context.MODE_PRIVATE);
    }

    @Test
    public void showsThirteenRowsOfLabelsAndPayloads() {
        assertEquals(13, settings.tv.length);
        assertEquals("前进", settings.tv[0].getText().toString());
        assertEquals("前进", settings.et[0].getText().toString());
        assertEquals("100", settings.etcomm[0].getText().toString());
        assertEquals("自定义8", settings.et[12].getText().toString());
        assertEquals("88", settings.etcomm[12].getText().toString());
    }

    @Test
    public void savedRowsDriveTheNextControlScreen() {
        settings.et[0].setText("快进");
        settings.etcomm[0].setText("200");
        FunctionActivity next = saveAndOpenANewControlScreen();
        assertEquals("数据已保存", ShadowToast.getTextOfLatestToast());
        // Row i's label is stored under key "i" and its payload under "100+i": row 0 gives "0" and
        // "100", and row 12 gives "112".
        assertEquals("快进", stored().getString("0", null));
        assertEquals("200", stored().getString("100", null));
        assertEquals("88", stored().getString("112", null));
        assertEquals("快进", next.btn[0].getText().toString());
        next.btn[0].performClick();
        // The saved payload, not the default "100", is what the first button now sends.
        assertEquals("200", device.written());
    }

    @Test
    public void anEmptyPayloadIsRefused() {
        settings.etcomm[0].setText("");
        FunctionActivity next = saveAndOpenANewControlScreen();
        next.btn[0].performClick();
        // An empty payload writes nothing, shows a toast, and sendString reports false.
        assertNull(device.written());
        assertEquals("发送内容为空", ShadowToast.getTextOfLatestToast());
        assertFalse(next.sendString(""));
    }

    @Test
    public void theRunningControlScreenStillFindsItsButtonsAfterSavedLabelsAreReread() {
        // Saves, returns, then opens and leaves settings once more; the setup's control screen
        // must still send its defaults afterwards.
        settings.findViewById(R.id.button1).performClick();
        settings.findViewById(R.id.button3).performClick();
        openSettings(control).findViewById(R.id.button3).performClick();
        // Consumes the descriptor write so the next read is the command.
        device.written();
        control.btn[0].performClick();
        assertEquals("100", device.written());
        // btn[8] sends restart, which passes right after btn[0] because restart has its own guard.
        control.btn[8].performClick();
        assertEquals("107", device.written());
    }

    private FunctionActivity saveAndOpenANewControlScreen() {
        settings.findViewById(R.id.button1).performClick();
        // Opening resets both click guards and makes a new connection, whose descriptor write the
        // next line consumes.
        FunctionActivity next = RunApp.openControlScreen(device);
        device.written();
        return next;
    }

    @Test
    public void clearRestoresAndSavesTheControlScreensDefaults() {
        settings.et[0].setText("快进");
        settings.findViewById(R.id.button1).performClick();
        // Clearing after a saved edit must put the defaults back in the fields and in storage.
        settings.findViewById(R.id.button2).performClick();
        assertEquals("数据已清空，已恢复为默认数据", ShadowToast.getTextOfLatestToast());
        assertEquals("前进", settings.et[0].getText().toString());
        assertEquals("前进", stored().getString("0", null));
        FunctionActivity next = RunApp.openControlScreen(device);
        device.written();
        assertEquals("重启", next.btn[8].getText().toString());
        next.btn[0].performClick();
        assertEquals("100", device.written());
    }

    @Test
    public void returnClosesTheScreen() {
        // The return button closes settings.
        settings.findViewById(R.id.button3).performClick();
        assertTrue(settings.isFinishing());
    }
}
