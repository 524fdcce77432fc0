/*
 * Implements a one-argument function type by forwarding its stored change and string to
 * BindingScope.bind.
 */
package unnamed

class BindingLambda(val change: ModelChange, val str: String) :
    (BindingScope) -> Unit {
    override operator fun invoke(bindingScope: BindingScope) {
        bindingScope.bind(change, str)
    }
}
