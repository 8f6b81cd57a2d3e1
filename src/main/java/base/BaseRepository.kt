package base

import org.koin.core.component.KoinComponent

/** A repository: a Koin component, so it can resolve its data sources and stores by inject(). */
open class BaseRepository : KoinComponent
