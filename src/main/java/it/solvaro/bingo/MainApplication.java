/*
 * Android application entry point that builds the React Native host and initialises native
 * libraries. getPackages lists every React package and keeps a reference to the
 * DeepLinkingPackage, so activities can reach its module. onCreate loads native code, configures
 * Adobe Mobile from a bundled asset and starts Crashlytics through Fabric.
 */
package it.solvaro.bingo;

import android.app.Application;
import android.util.Log;

import com.BV.LinearGradient.LinearGradientPackage;
import com.adobe.mobile.Config;
import com.appsflyer.reactnative.RNAppsFlyerPackage;
import com.crashlytics.android.Crashlytics;
import com.dylanvann.fastimage.FastImageViewPackage;
import com.example.react_native_adobeanalitycs.ADBMobileBridgePackage;
import com.example.react_native_eb_pushutils.PushUtilsBridgePackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.oblador.keychain.KeychainPackage;
import com.velrezo.orientation.OrientationBridgePackage;
import com.rnfingerprint.FingerprintAuthPackage;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {
    /**
     * Assigned only inside getPackages, so it stays null until the host calls that method.
     */
    private DeepLinkingPackage deepLinkingPackage;

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // false means the bundled JavaScript is loaded, without the developer menu or a
            // packager connection.
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // The deep-link package is stored in the field while the list is built, and each call
            // creates a fresh set of packages.
            return Arrays.<ReactPackage>asList(
                    new MainReactPackage(),
                    new LinearGradientPackage(),
                    deepLinkingPackage = new DeepLinkingPackage(),
                    new FingerprintAuthPackage(),
                    new KeychainPackage(),
                    new FastImageViewPackage(),
                    new RNDeviceInfo(),
                    new OrientationBridgePackage(),
                    new RNAppsFlyerPackage(MainApplication.this),
                    new ADBMobileBridgePackage(),
                    new PushUtilsBridgePackage(new IUtilsCommunicator())
            );
        }

        @Override
        protected String getJSMainModuleName() {
            // Name of the JavaScript entry module used when the bundle is located.
            return "index";
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // SoLoader must be initialised before React Native loads its native libraries.
        SoLoader.init(this, /* native exopackage */ false);
        setupAdobe();
        Fabric.with(this, new Crashlytics());
    }

    public DeepLinkingPackage getDeepLinkingPackage() {
        return deepLinkingPackage;
    }

    private void setupAdobe() {
        try {
            // If the asset is missing or unreadable, the exception also skips setContext, so Adobe
            // is left without a context and the failure is only logged.
            Config.overrideConfigStream(getAssets().open("ADBMobileConfig.json"));
            Config.setContext(getApplicationContext());
        } catch (IOException e) {
            Log.e("ADOBE", "Exception", e);
        }
    }
}
