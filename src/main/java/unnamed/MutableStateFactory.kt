/*
 * Wraps two library factories: a MutableStateFlow that starts at the given value, and Hilt's view
 * model factory for a fragment, built around a delegate factory.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * MutableStateFlow with an initial value, and Hilt's view model factory for a fragment
 * (DefaultViewModelFactories.getFragmentFactory).
 */
object MutableStateFactory {
    @JvmStatic
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /**
     * Makes the same call as getFragmentFactory below, so callers can use either name and get the
     * same kind of factory.
     */
    @JvmStatic
    fun create(fragment: Fragment, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory)

    @JvmStatic
    fun getFragmentFactory(fragment: Fragment, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory)
}
