/*
 * Abstract base class whose sole constructor takes a nullable DefaultConstructorMarker.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

abstract class AbstractConstructorBase constructor(
        marker2: DefaultConstructorMarker?
)
