// Stand-in for react-native-fast-image's package: its modules need React Native's real bridge or SDKs not served, so it has none.
package com.dylanvann.fastimage;

import com.facebook.react.ReactPackage;

public class FastImageViewPackage implements ReactPackage {
}
