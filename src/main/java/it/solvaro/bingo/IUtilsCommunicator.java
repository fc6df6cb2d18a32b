/*
 * Supplies the push bridge's callback. It reads the stored push registration id and, only if one
 * exists, starts a send activity for a mail message with the id in the body.
 */
package it.solvaro.bingo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.react_native_eb_pushutils.PushUtilsBridge;

public class IUtilsCommunicator implements PushUtilsBridge.IPushUtils {
    @Override
    public void sendGoogleCloudId(Context c) {
        String regId = PushUtils.getRegistrationId(c);

        Log.d("Push", "cloudId = " + regId);

        if (regId != null) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // NEW_TASK is required because the context passed in is not an Activity.
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Log Device Android Remoto");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "cloudId: " + regId);

            try {
                c.startActivity(emailIntent);
            } catch (ActivityNotFoundException ex) {
                Log.e("Errore", "Impossibile mandare la mail con id google", ex);
            }
        }
    }
}
