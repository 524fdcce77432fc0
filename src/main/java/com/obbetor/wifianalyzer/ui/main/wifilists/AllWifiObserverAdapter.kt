/*
 * Wraps a lambda as a LiveData Observer and forwards each value to it. Two adapters are equal when
 * they wrap the same function, so removing an observer can match a separate adapter built around
 * that lambda.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class AllWifiObserverAdapter (
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * The hash comes from the wrapped function, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
