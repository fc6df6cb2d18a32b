/*
 * Exposes the push utilities to JS: the app hands over one IPushUtils when it lists its packages,
 * and every context the host builds gets a PushUtilsBridge holding that same object.
 */
package com.example.react_native_eb_pushutils;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PushUtilsBridgePackage implements ReactPackage {
    /**
     * Kept as given: every bridge built from this package calls this one instance.
     */
    private final PushUtilsBridge.IPushUtils iPushUtils;

    public PushUtilsBridgePackage(PushUtilsBridge.IPushUtils iPushUtils) {
        this.iPushUtils = iPushUtils;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new PushUtilsBridge(reactContext, iPushUtils));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
