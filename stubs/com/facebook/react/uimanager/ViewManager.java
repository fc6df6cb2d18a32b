// Stand-in for React Native's ViewManager: a native view type; none of this app's packages has one.
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
