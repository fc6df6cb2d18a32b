// Stand-in for react-native-linear-gradient's package: its modules need React Native's real bridge or SDKs not served, so it has none.
package com.BV.LinearGradient;

import com.facebook.react.ReactPackage;

public class LinearGradientPackage implements ReactPackage {
}
