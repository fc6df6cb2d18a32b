// Stand-in for react-native-touch-id's package: its modules need React Native's real bridge or SDKs not served, so it has none.
package com.rnfingerprint;

import com.facebook.react.ReactPackage;

public class FingerprintAuthPackage implements ReactPackage {
}
