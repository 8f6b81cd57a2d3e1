/*
 * Holds the Firebase app, the installations API and two lazy providers in final fields. The
 * provider classes in this package read these fields by name.
 */
package app.di;

import com.google.firebase.FirebaseApp;

import com.google.firebase.inject.Provider;

import com.google.firebase.installations.FirebaseInstallationsApi;

import com.google.android.datatransport.TransportFactory;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public class ComponentArgs {

    public final FirebaseApp appContext;
    public final FirebaseInstallationsApi settings;
    public final Provider<RemoteConfigComponent> firstProvider;
    public final Provider<TransportFactory> secondProvider;

    /**
     * The constructor stores every argument as given and checks none of them. A null is caught
     * later by requireNonNull, and only when a provider reads that field.
     */
    public ComponentArgs(FirebaseApp appContext, FirebaseInstallationsApi settings,
                         Provider<RemoteConfigComponent> firstProvider,
                         Provider<TransportFactory> secondProvider) {
        this.appContext = appContext;
        this.settings = settings;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
}
