/*
 * Creates the deep-link module and then wakes a thread waiting on the DeepLinkMonitor lock.
 * getModule gives code outside React Native a handle to that module, and it returns null until
 * createNativeModules has run.
 */
package it.solvaro.bingo;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DeepLinkingPackage implements ReactPackage {
    private DeepLinkingModule module;

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        module = new DeepLinkingModule(reactContext);

        // notify may only be called while holding the monitor, hence the synchronized block.
        // module is assigned first, so a woken waiter finds it set.
        synchronized (DeepLinkMonitor.getInstance()) {
            DeepLinkMonitor.getInstance().notify();
        }

        return Arrays.<NativeModule>asList(module);
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    public DeepLinkingModule getModule() {
        return module;
    }
}
