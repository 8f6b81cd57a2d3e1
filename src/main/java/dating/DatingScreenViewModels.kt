package dating

import app.base2.BaseViewModel

/*
 * di.DataSourceModule registers these four view models for the dating screens (details, search,
 * settings, match). No screen of the code asks the container for them and none of their members
 * is called anywhere, so each is only the view model the module builds.
 */

class DatingDetailsViewModel : BaseViewModel()

/**
 * Each is a separate class so the module can register each one under its own type.
 */
class DatingSearchViewModel : BaseViewModel()

class DatingSettingsViewModel : BaseViewModel()

class DatingMatchViewModel : BaseViewModel()
