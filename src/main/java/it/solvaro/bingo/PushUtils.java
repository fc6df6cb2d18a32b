/*
 * Helpers for push notifications: they store and read the registration id in a private preferences
 * file, check Google Play services, and post notifications. storeRegistrationId writes the id
 * together with the app version code, while getRegistrationId reads back only the id.
 * generateNotification takes a fresh id from NotificationIdGenerator for each message, so separate
 * messages do not replace each other.
 */
package it.solvaro.bingo;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Map;

class PushUtils {
    public static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";
    public static final String SENDER_ID = "YOUR_SENDER_ID";
    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private static final String PUSH_PREFERENCE_FILE = "push.settings";


    /**
     * Overwrites any earlier id and version.
     */
    public static void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getGcmPreferences(context);
        int appVersion = getAppVersion(context);
        Log.i(PushUtils.class.getName(), "Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        // commit writes synchronously and blocks until the file is saved, unlike apply.
        editor.commit();
    }

    /**
     * Gets the stored push registration ID, if there is one.
     *
     * @return registration ID, or null if there is no existing
     * registration ID.
     */
    public static String getRegistrationId(Context context) {
        final SharedPreferences prefs = getGcmPreferences(context);
        return prefs.getString(PROPERTY_REG_ID, null);
    }

    /**
     * @return the {@code SharedPreferences} holding the push settings.
     */
    private static SharedPreferences getGcmPreferences(Context context) {
        return context.getSharedPreferences(PUSH_PREFERENCE_FILE, Context.MODE_PRIVATE);
    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // versionCode is the integer build number, such as 12, not the version name string.
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Returns true only when Play services reports SUCCESS. A recoverable error shows Google's
     * resolution dialog with request code PLAY_SERVICES_RESOLUTION_REQUEST, which comes back to
     * the activity's onActivityResult. Any other error shows a long toast. Both failure paths
     * return false.
     */
    public static boolean checkPlayServices(Activity context) {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, context, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i(PushUtils.class.getName(), "This device is not supported.");
                Toast.makeText(context, "Errore - Il device non è supportato per le notifiche push", Toast.LENGTH_LONG).show();
            }
            Log.d("regid", "NO check play services");
            return false;
        }
        return true;
    }

    public static void generateNotification(Context c, String msg, Map<String, String> extrasMsg) {
        // The same id serves as the notification id and the PendingIntent request code. With ids 1
        // then 2, the second message adds a new notification instead of replacing the first, and
        // the two tap intents stay distinct.
        int mNotificationId = NotificationIdGenerator.getID();
        NotificationManager mNotifyMgr = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = c.getString(R.string.default_notification_channel_id);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(c, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Bingo")
                .setContentText(msg)
                .setAutoCancel(true);

        // BigTextStyle lets a long message expand beyond one line.
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(msg));

        // Tapping opens MainActivity with no extras. FLAG_UPDATE_CURRENT reuses an existing
        // matching PendingIntent and replaces its extras.
        PendingIntent intent = PendingIntent.getActivity(c, mNotificationId, new Intent(c, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(intent);

        Notification notification = builder.build();

        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // is allowed, and the existing channel keeps its user-set importance. On older versions
        // the builder ignores channelId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "Nome canale";
            String description = "Descrizione canale";

            NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(description);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            // getSystemService may return null, so both uses of the manager are guarded.
            if (mNotifyMgr != null) {
                mNotifyMgr.createNotificationChannel(channel);
            }
        }

        if (mNotifyMgr != null) {
            mNotifyMgr.notify(mNotificationId, notification);
        }
    }
}
