// Stand-in for SoLoader: it would load only React Native's native libraries, which the JVM host has no use for.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
    public static void init(Context context, boolean nativeExopackage) {
    }
}
