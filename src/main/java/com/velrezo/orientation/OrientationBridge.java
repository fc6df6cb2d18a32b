/*
 * Reports and locks the screen orientation for JavaScript. getOrientation reads a boolean resource
 * resolved for the current configuration and returns one of the two string constants. The lock
 * methods act on whichever activity is current at the time of the call.
 */
package com.velrezo.orientation;

import android.content.pm.ActivityInfo;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class OrientationBridge extends ReactContextBaseJavaModule {
    private static final String PORTRAIT = "PORTRAIT";
    private static final String LANDSCAPE = "LANDSCAPE";

    public OrientationBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "OrientationBridge";
    }

    /**
     * Synchronous, so JavaScript gets the string as a direct return value instead of a promise;
     * the JS thread blocks for the resource lookup.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getOrientation() {
        if (getReactApplicationContext()
                .getResources()
                .getBoolean(R.bool.is_landscape)) {
            return LANDSCAPE;
        }

        return PORTRAIT;
    }

    @ReactMethod
    public void lockPortrait() {
        // With no current activity, for example while the app is in the background, the request is
        // dropped silently.
        if (getReactApplicationContext().getCurrentActivity() != null) {
            getReactApplicationContext()
                    .getCurrentActivity()
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @ReactMethod
    public void lockLandscape() {
        if (getReactApplicationContext().getCurrentActivity() != null) {
            // Sensor landscape allows either landscape rotation, following the device sensor.
            getReactApplicationContext()
                    .getCurrentActivity()
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }


    @ReactMethod
    public void unlockOrientation() {
        // UNSPECIFIED hands orientation choice back to the system.
        if (getReactApplicationContext().getCurrentActivity() != null) {
            getReactApplicationContext()
                    .getCurrentActivity()
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
