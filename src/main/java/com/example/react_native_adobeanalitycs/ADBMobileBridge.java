/*
 * Exposes Adobe Mobile analytics calls to React Native JavaScript. JavaScript passes event
 * parameters as a JSON string, and getMap turns that string into a map before it reaches
 * Analytics. Privacy status and visitor identifiers go straight to Config and Visitor. No call
 * keeps state here, so JavaScript may call them in any order.
 */
package com.example.react_native_adobeanalitycs;

import android.support.annotation.Nullable;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.adobe.mobile.MobilePrivacyStatus;
import com.adobe.mobile.Visitor;
import com.adobe.mobile.VisitorID;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ADBMobileBridge extends ReactContextBaseJavaModule {
    public ADBMobileBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void trackState(String page, String params) {
        // A null or empty params string reaches Analytics as a null context map, so the page is
        // tracked with no extra data.
        Analytics.trackState(page, getMap(params));
    }

    @ReactMethod
    public void setPrivacyStatus(boolean authorized) {
        // true opts the user in and false opts out; JavaScript has no way to request any third
        // state.
        if (authorized) {
            Config.setPrivacyStatus(MobilePrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_IN);
        } else {
            Config.setPrivacyStatus(MobilePrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_OUT);
        }
    }

    @ReactMethod
    public void trackAction(String action, String params) {
        Analytics.trackAction(action, getMap(params));
    }

    @ReactMethod
    public void visitorSyncIdentifiers(String crm_id, String action) {
        // The same crm_id is synced twice, once under "CustomerEB" and once under "eb_crm_data",
        // each in its own map. Both keys get the same authentication state on each call. Only the
        // exact string "login" marks them authenticated; any other action value marks both logged
        // out.
        Map<String, String> ids = new HashMap<>();
        ids.put("CustomerEB", crm_id);

        if (action.equals("login")) {
            Visitor.syncIdentifiers(
                    ids,
                    VisitorID.VisitorIDAuthenticationState.VISITOR_ID_AUTHENTICATION_STATE_AUTHENTICATED
            );

            Map<String, String> idsForLogin = new HashMap<>();
            idsForLogin.put("eb_crm_data", crm_id);

            Visitor.syncIdentifiers(
                    idsForLogin,
                    VisitorID.VisitorIDAuthenticationState.VISITOR_ID_AUTHENTICATION_STATE_AUTHENTICATED
            );
        } else {
            Visitor.syncIdentifiers(
                    ids,
                    VisitorID.VisitorIDAuthenticationState.VISITOR_ID_AUTHENTICATION_STATE_LOGGED_OUT
            );

            Map<String, String> idsForLogOut = new HashMap<>();
            idsForLogOut.put("eb_crm_data", crm_id);

            Visitor.syncIdentifiers(
                    idsForLogOut,
                    VisitorID.VisitorIDAuthenticationState.VISITOR_ID_AUTHENTICATION_STATE_LOGGED_OUT
            );
        }
    }

    @Nullable
    private Map<String, Object> getMap(String values) {
        // Null and "" both yield null rather than an empty map. For example '{"level":"2"}' gives
        // a map with key level and value "2". Gson reads JSON numbers into Object values as
        // Double, so '{"n":2}' gives 2.0.
        if (values != null && !values.isEmpty()) {
            Gson gson = new Gson();
            Type gsonType = new TypeToken<Map<String, Object>>(){}.getType();

            return gson.fromJson(values, gsonType);
        }

        return null;
    }

    @Override
    public String getName() {
        return "ADBMobileBridge";
    }
}
