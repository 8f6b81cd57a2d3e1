package app.event2

/** The application's network monitor is the system event center. */
typealias ConnectivityMonitor = CoreSystemEventCenter
