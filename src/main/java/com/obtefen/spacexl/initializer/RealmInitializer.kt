/*
 * Sets up Realm and its default configuration, a file named spacexl.realm at schema version 1 that
 * permits reads and writes on the main thread.
 */
package com.obtefen.spacexl.initializer

import android.content.Context
import androidx.startup.Initializer
import io.realm.Realm
import io.realm.RealmConfiguration

class RealmInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
        Realm.init(context)
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder().name("spacexl.realm").allowWritesOnUiThread(true).allowQueriesOnUiThread(true).schemaVersion(1).build()
        )
    }
}
