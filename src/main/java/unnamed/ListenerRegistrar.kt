/*
 * Builds a function that adds the listener to any registry passed in.
 */
package unnamed

fun ListenerRegistrar(listener: Listener): (ListenerRegistry) -> Unit = { it.addListener(listener) }
