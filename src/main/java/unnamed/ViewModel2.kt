package unnamed

import androidx.lifecycle.ViewModel

/**
 * The base of the app's view models: androidx ViewModel.
 */
abstract class ViewModel2 : ViewModel()
