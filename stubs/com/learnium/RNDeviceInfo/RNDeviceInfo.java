// Stand-in for react-native-device-info's package: its modules need React Native's real bridge or SDKs not served, so it has none.
package com.learnium.RNDeviceInfo;

import com.facebook.react.ReactPackage;

public class RNDeviceInfo implements ReactPackage {
}
