package com.obtefen.spacexl.initializer

import analytics.AnalyticsModule
import android.content.Context
import androidx.startup.Initializer
import api.apiModule
import base.baseModules
import config.configModule
import core.coreModule
import data.dataModule
import domain.domainModule
import image.ImageModule
import modules.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import repository.repoModule
import service.serviceModule
import ui.uiModule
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
            add(apiModule)
            add(serviceModule)
            add(repoModule)
            add(viewModelModule)
            add(domainModule)
            add(AnalyticsModule.analyticsModule)
            add(uiModule)
            addAll(AppModules.modules)
            addAll(baseModules)
            add(configModule)
        }
        startKoin {
            androidContext(context)
            modules(list)
        }
    }
}
