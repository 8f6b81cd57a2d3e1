/*
 * Gathers every Koin module of the app into one list and starts Koin with the app context; the
 * analytics and billing initializers depend on it so the global container is ready before they
 * read from it.
 */
package com.obtefen.spacexl.initializer

import analytics.AnalyticsModule
import android.content.Context
import androidx.startup.Initializer
import di.AppModules.modules as baseModules
import network2.NetworkModules.appModule as coreModule
import app.user.AppModules.appModule as dataModule
import image.ImageModule
import app.modules.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import viewmodel.viewModelModule

class KoinInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
        val list = mutableListOf<Module>().apply {
            add(ImageModule.imageModule)
            add(coreModule)
            add(dataModule)
            add(viewModelModule)
            add(AnalyticsModule.analyticsModule)
            addAll(AppModules.modules)
            addAll(baseModules)
        }
        // startKoin throws if Koin is already started, so it must not also be started elsewhere in
        // the process.
        startKoin {
            androidContext(context)
            modules(list)
        }
    }
}
