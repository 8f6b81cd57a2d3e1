// Stand-in for com.google.firebase.remoteconfig.RemoteConfigComponent of firebase-config, which the registry does
// not serve. The app's code only names the type (as what a provider hands out); no member of it is called.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
    private RemoteConfigComponent() {
    }
}
