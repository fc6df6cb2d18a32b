/*
 * Firebase messaging service. The "message" value of each data message becomes a local
 * notification. Each new token is passed to Adobe and saved, so PushUtils.getRegistrationId can
 * read it later.
 */
package it.solvaro.bingo;

import android.util.Log;

import com.adobe.mobile.Config;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class PushMessagingService extends FirebaseMessagingService {
    private static int count = 0;
    private static final String TAG = "PushMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the "message" field becomes the notification text; the whole data map is passed
        // along as well.
        String message = remoteMessage.getData().get("message");
        sendNotification(message, remoteMessage.getData());
    }

    private void sendNotification(String messageBody, Map<String, String> msg) {
        PushUtils.generateNotification(this, messageBody, msg);
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);

        sendRegistrationToServer(token);
    }

    /**
     * Hands the registration token to Adobe and stores it locally.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        // Adobe receives the token before it is stored locally.
        Config.setPushIdentifier(token);

        Log.d("Push", "token: " + token);

        PushUtils.storeRegistrationId(getApplicationContext(), token);
    }
}
