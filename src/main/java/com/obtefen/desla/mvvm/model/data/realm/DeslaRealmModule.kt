/*
 * Library Realm module whose schema holds only the RealmEntity class.
 */
package com.obtefen.desla.mvvm.model.data.realm

import io.realm.annotations.RealmModule
import app.dating4.RealmEntity

@RealmModule(library = true, classes = [RealmEntity::class])
class DeslaRealmModule
