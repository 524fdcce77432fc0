/*
 * All six fields default to null; as a plain class, equality is by identity.
 */
package unnamed

class TrackingParams(
    val attributes: Map<String, String>? = null,
    val source: String? = null,
    val medium: String? = null,
    val campaign: String? = null,
    val minValue: Double? = null,
    val maxValue: Double? = null
)
