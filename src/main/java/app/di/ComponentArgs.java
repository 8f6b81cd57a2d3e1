package app.di;

import platform.AppContext;

import app.async.SharedProvider;

import settings.AppSettings;

import session.SessionStore;

import config.ConfigStore;

/**
 * Holds the values the providers in this package hand out; every field is assigned once in the
 * constructor and may be null, which the providers then reject.
 */
public class ComponentArgs {

    public final AppContext appContext;
    public final AppSettings settings;
    public final SharedProvider<ConfigStore> firstProvider;
    public final SharedProvider<SessionStore> secondProvider;

    public ComponentArgs(AppContext appContext, AppSettings settings,
                         SharedProvider<ConfigStore> firstProvider,
                         SharedProvider<SessionStore> secondProvider) {
        this.appContext = appContext;
        this.settings = settings;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
}
