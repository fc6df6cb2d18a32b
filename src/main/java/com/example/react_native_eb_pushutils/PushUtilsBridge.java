/*
 * Lets JavaScript ask the host app to send its stored push id, through a callback object supplied
 * when the bridge is constructed.
 */
package com.example.react_native_eb_pushutils;

import android.content.Context;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class PushUtilsBridge extends ReactContextBaseJavaModule {
    private IPushUtils iPushUtils;

    public PushUtilsBridge(ReactApplicationContext reactContext, IPushUtils iPushUtils) {
        super(reactContext);
        this.iPushUtils = iPushUtils;
    }

    @Override
    public String getName() {
        return "PushUtilsBridge";
    }

    @ReactMethod
    public void sendPushId() {
        Log.d("Push", "sendPushId");

        // If no IPushUtils was supplied, sendPushId only logs and does nothing else.
        if (iPushUtils != null) {
            iPushUtils.sendGoogleCloudId(getReactApplicationContext());
        }
    }

    /**
     * Implemented by the host app; it receives the React application context, which is not an
     * Activity.
     */
    public interface IPushUtils {
        void sendGoogleCloudId(Context c);
    }
}
