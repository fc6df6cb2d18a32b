/*
 * Drives the analytics bridge and the activity lifecycle against Adobe's library and checks what
 * it records: queued hits read from its debug log, synced visitor IDs, privacy status and the
 * close flag kept in shared preferences. Debug logging is switched on before the activity starts
 * so that the launch hit shows up in the log too. Each step waits for its own hit, so the checks
 * follow the order of the calls.
 */
package it.solvaro.bingo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.adobe.mobile.Config;
import com.adobe.mobile.MobilePrivacyStatus;
import com.adobe.mobile.Visitor;
import com.adobe.mobile.VisitorID;
import com.adobe.mobile.VisitorID.VisitorIDAuthenticationState;
import com.example.react_native_adobeanalitycs.ADBMobileBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

/** Adobe's library works on its own threads: each check waits up to ten seconds for what it reads back. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is tried before every sleep, so one already true costs no wait; 100 tries
        // of 100 ms give the ten seconds, and the final assert reads it once more so a late
        // success still passes.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static BooleanSupplier hitQueued(String... parts) {
        // The log is copied first because Adobe's threads may add to it while the stream runs; a
        // match needs the queued-request text and every given part in the same message.
        return () -> new ArrayList<>(ShadowLog.getLogsForTag("ADBMobile")).stream().anyMatch(item ->
                item.msg.contains("Analytics - Request Queued")
                        && List.of(parts).stream().allMatch(item.msg::contains));
    }

    private static Map<String, String> syncedIds() {
        Map<String, String> ids = new TreeMap<>();
        List<VisitorID> identifiers = Visitor.getIdentifiers();
        if (identifiers != null) {
            for (VisitorID id : identifiers) {
                // Keyed by ID type, so a later entry of the same type replaces an earlier one; a
                // null list gives an empty map, which no expected map equals.
                ids.put(id.idType, id.id + " " + id.authenticationState);
            }
        }
        return ids;
    }

    /** One test: Adobe keeps its state in statics for the whole process, which runs this class alone. */
    @Test
    public void bridgeAndLifecycleReachAdobe() throws InterruptedException {
        Config.setDebugLogging(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ADBMobileBridge bridge = StartTest.reactContext().getNativeModule(ADBMobileBridge.class);
        await(hitQueued("internalaction=Lifecycle", "LaunchEvent"));

        bridge.trackState("home", "{\"k\":3}");
        // The JSON number 3 shows up in the hit as 3.0, and the ampersands around it keep k from
        // matching inside a longer key.
        await(hitQueued("&k=3.0&", "pageName=home"));
        // An empty data string still queues the action, with nothing between the context markers.
        bridge.trackAction("tap", "");
        await(hitQueued("action=tap", "&.a&.c&"));

        bridge.visitorSyncIdentifiers("crm-1", "login");
        String in = "crm-1 " + VisitorIDAuthenticationState.VISITOR_ID_AUTHENTICATION_STATE_AUTHENTICATED;
        await(() -> Map.of("CustomerEB", in, "eb_crm_data", in).equals(syncedIds()));
        bridge.visitorSyncIdentifiers("crm-1", "logout");
        String out = "crm-1 " + VisitorIDAuthenticationState.VISITOR_ID_AUTHENTICATION_STATE_LOGGED_OUT;
        await(() -> Map.of("CustomerEB", out, "eb_crm_data", out).equals(syncedIds()));

        bridge.setPrivacyStatus(false);
        assertEquals(MobilePrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_OUT, Config.getPrivacyStatus());
        bridge.setPrivacyStatus(true);
        assertEquals(MobilePrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_IN, Config.getPrivacyStatus());

        SharedPreferences adobe = RuntimeEnvironment.getApplication()
                .getSharedPreferences("APP_MEASUREMENT_CACHE", Context.MODE_PRIVATE);
        // The two reads use opposite defaults, so each passes only if the flag was really stored:
        // false while the activity runs, true once it pauses.
        assertFalse(adobe.getBoolean("ADMS_SuccessfulClose", true));
        controller.pause();
        await(() -> adobe.getBoolean("ADMS_SuccessfulClose", false));
    }
}
