// Stand-in for Firebase messaging's RemoteMessage (not served): a received push carrying its data map.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> mData;

    /**
     * Keeps the map as given; Firebase's builds it from a Bundle.
     */
    public RemoteMessage(Map<String, String> data) {
        mData = data;
    }

    public Map<String, String> getData() {
        return mData;
    }
}
