/*
 * Open subclass that hands StateProvider a lambda building a ProvidedState.
 */
package unnamed

open class SessionStateProvider : StateProvider({ ProvidedState() })
