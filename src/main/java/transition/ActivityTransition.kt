package transition

/**
 * The landing screen's name for the animated screen start of navigation.Navigator.
 */
typealias ActivityTransition = navigation.Navigator
