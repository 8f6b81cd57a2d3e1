package cache

/**
 * The app-wide cache the dating service module registers as a single (di.ServiceModule). No caller
 * in the code reads or writes it yet, so it holds nothing of its own.
 */
class AppCache
