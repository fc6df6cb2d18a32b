/*
 * Covers push handling through the app's messaging service and the push bridge: a new token is
 * saved in the push.settings preferences and only then can sendPushId share it as an email; each
 * received message posts its own notification on the default channel that opens MainActivity; and
 * the Play services check fails here with an error dialog.
 */
package it.solvaro.bingo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.service.notification.StatusBarNotification;

import com.example.react_native_eb_pushutils.PushUtilsBridge;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void newTokenIsStoredAndSentAsCloudId() {
        Robolectric.buildActivity(MainActivity.class).setup();
        PushUtilsBridge bridge = StartTest.reactContext().getNativeModule(PushUtilsBridge.class);
        bridge.sendPushId();
        // With no token stored yet, sendPushId starts no activity at all.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The service is created on its own; the token it gets is what the bridge later reads back
        // from the same preferences.
        Robolectric.buildService(PushMessagingService.class).create().get().onNewToken("tok-1");
        SharedPreferences prefs = app.getSharedPreferences("push.settings", Context.MODE_PRIVATE);
        assertEquals("tok-1", prefs.getString("registration_id", null));
        assertEquals(1, prefs.getInt("appVersion", 0));

        bridge.sendPushId();
        Intent email = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // The token goes out as plain text after a cloudId label in a send intent.
        assertEquals("cloudId: tok-1", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eachMessagePostsItsOwnNotification() {
        PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(Map.of("message", "Hello")));
        // A message with no message key still posts; its text comes out as "null" through
        // String.valueOf, whether it was stored as null or as that string.
        service.onMessageReceived(new RemoteMessage(Map.of()));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Set<Integer> ids = new HashSet<>();
        Set<String> texts = new HashSet<>();
        String channel = app.getString(R.string.default_notification_channel_id);
        assertNotNull(manager.getNotificationChannel(channel));
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            Notification notification = posted.getNotification();
            ids.add(posted.getId());
            texts.add(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
            assertEquals("Bingo", notification.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(channel, notification.getChannelId());
            assertEquals(MainActivity.class.getName(),
                    shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        }
        // Two distinct IDs show the second notification did not replace the first, as posting
        // under one ID would.
        assertEquals(2, ids.size());
        assertEquals(Set.of("Hello", "null"), texts);
    }

    @Test
    public void missingPlayServicesShowsTheErrorDialog() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Play services count as unavailable in this environment, so the check returns false after
        // showing its dialog.
        assertFalse(PushUtils.checkPlayServices(activity));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
