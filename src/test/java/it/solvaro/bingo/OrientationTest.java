/*
 * Checks that the orientation bridge's locks set the requested orientation of the activity the
 * context holds as current, and that getOrientation follows the device configuration. A lock made
 * before any activity exists is lost, not applied once one starts.
 */
package it.solvaro.bingo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.velrezo.orientation.OrientationBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class OrientationTest {
    @Test
    public void locksSetTheCurrentActivitysOrientation() {
        OrientationBridge bridge = StartTest.reactContext().getNativeModule(OrientationBridge.class);
        bridge.lockLandscape(); // no activity yet: dropped
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        // Setup requests no orientation, and the default configuration reads as portrait.
        assertEquals("PORTRAIT", bridge.getOrientation());

        bridge.lockLandscape();
        // The landscape lock uses the sensor variant, so either landscape direction is allowed.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        bridge.lockPortrait();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        bridge.unlockOrientation();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeUnderTheLandQualifier() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The land qualifier alone makes getOrientation answer LANDSCAPE, with no lock made.
        assertEquals("LANDSCAPE", StartTest.reactContext().getNativeModule(OrientationBridge.class).getOrientation());
    }
}
