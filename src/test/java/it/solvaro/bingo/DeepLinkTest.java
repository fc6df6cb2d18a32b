/*
 * Checks when deep links reach JS: a link the activity starts with is held until JS calls
 * casinoAppReady, while links arriving later go out as they come. What JS got is read from the
 * ReactNativeJS log, where the context writes each emitted event in call order.
 */
package it.solvaro.bingo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /** What JS has received so far, in order. */
    static List<String> jsReceived() {
        List<String> received = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReactNativeJS")) {
            received.add(item.msg);
        }
        return received;
    }

    private static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    @Test
    public void linkAtLaunchWaitsForReadyAndLaterLinksGoStraightThrough() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, view("solvaro-bingo://game/42")).setup();
        DeepLinkingModule module = StartTest.reactContext().getNativeModule(DeepLinkingModule.class);
        // Nothing reaches JS before the ready call, not even the launch link.
        assertEquals(List.of(), jsReceived());

        module.casinoAppReady();
        String link = "RCTDeviceEventEmitter.emit[deepLinkStart, solvaro-bingo://game/42]";
        assertEquals(List.of(link), jsReceived());

        controller.newIntent(view("solvaro-bingo://room/7"));
        controller.newIntent(view("https://room/8"));
        controller.newIntent(view("solvaro-bingo:nohost"));
        // These three intents and a second ready call add just two events, the custom-scheme link
        // with a host and one defaultStart; neither the https link nor the hostless one becomes a
        // deepLinkStart.
        module.casinoAppReady();
        assertEquals(List.of(link,
                "RCTDeviceEventEmitter.emit[deepLinkStart, solvaro-bingo://room/7]",
                "RCTDeviceEventEmitter.emit[defaultStart, start]"), jsReceived());
    }
}
