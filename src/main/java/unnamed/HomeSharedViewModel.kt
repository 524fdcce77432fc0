package unnamed

import androidx.lifecycle.ViewModel

/**
 * The view model the Wake-on-LAN screen holds; it keeps no state of its own.
 */
class HomeSharedViewModel : ViewModel()
