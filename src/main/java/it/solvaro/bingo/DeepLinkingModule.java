/*
 * Forwards incoming deep-link URIs to JavaScript as device events. A link that arrives before
 * JavaScript calls casinoAppReady is held in one static slot, where a later link overwrites an
 * earlier one, and it is replayed once ready. If no link is held at that point, a "defaultStart"
 * event is sent instead. ready and deepLink are static, so they outlive any one module instance.
 */
package it.solvaro.bingo;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class DeepLinkingModule extends ReactContextBaseJavaModule {
    /**
     * Shared by all module instances and never set back to false.
     */
    private static boolean ready = false;
    private static Uri deepLink = null;

    private ReactContext mReactContext;

    private static final String LITE_VERSION = "isLiteVersion";
    private static final String SCHEME = "solvaro-bingo";

    public DeepLinkingModule(ReactApplicationContext reactContext) {
        super(reactContext);
        Log.d("", "DeepLink-Bingo: Costruttore");
        mReactContext = reactContext;
    }

    @ReactMethod
    public void casinoAppReady() {
        Log.d("", "DeepLink-Bingo: Ready event");
        // Set before checkDeepLink runs, so any link that reaches sendEvent afterwards goes
        // straight to sendData.
        ready = true;
        checkDeepLink();
    }

    public void checkDeepLink() {
        Log.d("", "DeepLink-Bingo: check deeplink: " + deepLink);
        if (deepLink != null) {
            Log.d("", "DeepLink-Bingo: deeplink!=null");
            sendData(deepLink);
            // Cleared after sending, so a later ready call emits defaultStart instead of repeating
            // the same link.
            deepLink = null;
        } else {
            mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("defaultStart", "start");
        }
    }

    public void sendEvent(Intent data) {
        if (!TextUtils.isEmpty(data.getData().getHost())) {
            Uri myLink = data.getData();
            Log.d("", "DeepLink-Bingo: INPUT DA BROADCAST SCHEME: " + myLink.getScheme());
            if (myLink.getScheme().equals(SCHEME)) {
                Log.d("", "DeepLink-Bingo: INPUT DA BROADCAST: " + myLink.toString());
                if (ready) {
                    Log.d("", "DeepLink-Bingo: ready=true");
                    sendData(myLink);
                } else {
                    Log.d("", "DeepLink-Bingo: ready=false - salvo il deep link");
                    deepLink = myLink;
                }
            } else {
                Log.d("", "DeepLink-Bingo: Deep link != " + SCHEME + "!");
            }
        }
    }

    public void sendData(Uri myLink) {
        Log.d("", "DeepLink-Bingo: invio a react di" + myLink);
        if (myLink != null) {
            // JavaScript receives the whole URI as a string in the "deepLinkStart" event.
            mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("deepLinkStart", myLink.toString());
        }
    }

    @Override
    public String getName() {
        return "EbCasinoFullBridge";
    }
}
