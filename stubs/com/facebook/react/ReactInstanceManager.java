// Stand-in for React Native's ReactInstanceManager: one context holding every package's native modules.
package com.facebook.react;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

/**
 * Builds its context at construction, unlike React Native's, made later in background.
 */
public class ReactInstanceManager {
    private final ReactApplicationContext mCurrentReactContext;

    ReactInstanceManager(Context context, List<ReactPackage> packages) {
        mCurrentReactContext = new ReactApplicationContext(context);
        for (ReactPackage reactPackage : packages) {
            mCurrentReactContext.addNativeModules(reactPackage.createNativeModules(mCurrentReactContext));
        }
    }

    public ReactApplicationContext getCurrentReactContext() {
        return mCurrentReactContext;
    }
}
