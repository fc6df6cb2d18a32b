// Stand-in for React Native's MainReactPackage (the core modules): its modules need React Native's real bridge or SDKs not served, so it has none.
package com.facebook.react.shell;

import com.facebook.react.ReactPackage;

public class MainReactPackage implements ReactPackage {
}
