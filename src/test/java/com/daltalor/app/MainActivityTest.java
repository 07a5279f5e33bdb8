/*
 * Robolectric tests that start the app the way the launcher would and check what that start leaves
 * behind: a visible MainActivity and a registered high-importance alert channel. Both tests go
 * through start(), so each depends on the manifest's launcher entry.
 */
package com.daltalor.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioAttributes;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The activity class comes from the launch intent rather than being named directly, so this
     * fails on a null intent if the package declares no launcher activity.
     */
    private Activity start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage("com.daltalor.app");
        Class<? extends Activity> main =
            Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and makes the window visible; without it isShown()
        // below would be false.
        return Robolectric.buildActivity(main, launch).setup().get();
    }

    @Test
    public void startsFromLauncher() throws Exception {
        Activity activity = start();
        assertTrue(activity instanceof MainActivity);
        assertTrue(activity.getWindow().getDecorView().isShown());
    }

    @Test
    public void registersAlertChannelWithGoSound() throws Exception {
        Activity activity = start();
        // If the activity never registered this channel id, the result is null and the following
        // assertions throw rather than fail cleanly.
        NotificationChannel channel = activity.getSystemService(NotificationManager.class)
            .getNotificationChannel("daltalor_alerts");
        assertEquals("Alertas DaltaLor", channel.getName());
        assertEquals("Viajes, domicilios, mandados y pedidos", channel.getDescription());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertTrue(channel.shouldVibrate());
        assertEquals(AudioAttributes.USAGE_NOTIFICATION, channel.getAudioAttributes().getUsage());
        // The sound URI is opened through the content resolver and compared byte for byte with the
        // raw file; the relative path assumes the test runs from the module directory.
        try (InputStream in = activity.getContentResolver().openInputStream(channel.getSound())) {
            assertArrayEquals(Files.readAllBytes(Paths.get("src/main/res/raw/go.ogg")), in.readAllBytes());
        }
        assertEquals(R.raw.go, activity.getResources().getIdentifier("go", "raw", "com.daltalor.app"));
    }
}
