/*
 * Wraps one string as a ValueSource and has an empty named companion, Factory.
 */
package unnamed

class ValueWrapper(val value: String) : ValueSource {

    companion object Factory

}
