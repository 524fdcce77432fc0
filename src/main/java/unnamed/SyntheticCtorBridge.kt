/*
 * Declares an empty class whose private constructor blocks creating it from outside.
 */
package unnamed

class SyntheticCtorBridge private constructor()
