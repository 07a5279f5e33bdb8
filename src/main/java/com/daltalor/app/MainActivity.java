/*
 * Registers a high-importance notification channel on Android 8.0 and newer, after the Capacitor
 * bridge finishes its own setup, using the bundled "go" sound with vibration.
 */
package com.daltalor.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Canal de alta importancia con el sonido propio "go" y vibración.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = getSystemService(NotificationManager.class);
            // Returning here skips only the channel, since super.onCreate has already set up the
            // bridge.
            if (nm == null) return;

            // Resolves by package and resource name, so res/raw must hold a file named go.
            Uri go = Uri.parse(
                "android.resource://" + getPackageName() + "/raw/go"
            );

            AudioAttributes audio = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

            // Notifications must use this id to get this sound and importance.
            NotificationChannel channel = new NotificationChannel(
                "daltalor_alerts",
                "Alertas DaltaLor",
                NotificationManager.IMPORTANCE_HIGH
            );

            channel.setDescription("Viajes, domicilios, mandados y pedidos");
            channel.setSound(go, audio);
            channel.enableVibration(true);

            // This runs on every launch; for an existing id, Android keeps the user's changed
            // settings.
            nm.createNotificationChannel(channel);
        }
    }
}
