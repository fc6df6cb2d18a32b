/*
 * Starts MainActivity and checks the app's wiring: the React context built by the application's
 * host holds all four bridges JS uses, and the window background is a bitmap the size of the
 * display. The other tests reach native modules from Java through reactContext.
 */
package it.solvaro.bingo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;

import com.example.react_native_adobeanalitycs.ADBMobileBridge;
import com.example.react_native_eb_pushutils.PushUtilsBridge;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;
import com.velrezo.orientation.OrientationBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** The React Native context of the running app, as JS reaches it. */
    static ReactContext reactContext() {
        // Goes through the application's own host, the one MainActivity resumes, so the modules
        // found here are those JS calls.
        return ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
    }

    @Test
    public void startCreatesModulesAndCoversWindowWithSplash() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main looper during setup before anything is checked.
        ShadowLooper.idleMainLooper();

        assertNotNull(reactContext().getNativeModule(DeepLinkingModule.class));
        assertNotNull(reactContext().getNativeModule(OrientationBridge.class));
        assertNotNull(reactContext().getNativeModule(ADBMobileBridge.class));
        assertNotNull(reactContext().getNativeModule(PushUtilsBridge.class));

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The cast fails the test if the background is not a bitmap drawable.
        Bitmap background = ((BitmapDrawable) activity.getWindow().getDecorView().getBackground()).getBitmap();
        assertEquals(dm.widthPixels, background.getWidth());
        assertEquals(dm.heightPixels, background.getHeight());
    }
}
