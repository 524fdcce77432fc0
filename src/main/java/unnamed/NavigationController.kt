package unnamed

import androidx.navigation.NavController

/**
 * The navigation controller of the main nav host: androidx NavController.
 */
typealias NavigationController = NavController
