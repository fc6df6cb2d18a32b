// Stand-in for react-native-keychain's package: its modules need React Native's real bridge or SDKs not served, so it has none.
package com.oblador.keychain;

import com.facebook.react.ReactPackage;

public class KeychainPackage implements ReactPackage {
}
