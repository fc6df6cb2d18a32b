// Stand-in for react-native-appsflyer's package: its modules need React Native's real bridge or SDKs not served, so it has none.
package com.appsflyer.reactnative;

import android.app.Application;

import com.facebook.react.ReactPackage;

public class RNAppsFlyerPackage implements ReactPackage {
    public RNAppsFlyerPackage(Application application) {
    }
}
