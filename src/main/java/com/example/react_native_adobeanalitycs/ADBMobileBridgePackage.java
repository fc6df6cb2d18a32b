/*
 * Exposes Adobe analytics to JS: each time the host builds a React context it gets one
 * ADBMobileBridge bound to that context, and this package adds no native views.
 */
package com.example.react_native_adobeanalitycs;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ADBMobileBridgePackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new bridge is made on every call, so each context owns its own module.
        return Arrays.<NativeModule>asList(new ADBMobileBridge(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
