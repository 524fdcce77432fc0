/*
 * Gives the great-circle distance in metres between two map points, using the haversine formula on
 * a sphere of mean earth radius.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Distances on the earth's surface.
 */
object GeoMath {
    private const val EARTH_RADIUS_METERS = 6371009.0

    /** Great-circle distance in metres between two points (haversine). */
    @JvmStatic
    fun distance(from: LatLng, to: LatLng): Double {
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val dLat = lat2 - lat1
        val dLng = Math.toRadians(to.longitude - from.longitude)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLng / 2) * sin(dLng / 2)
        // For two points one degree of latitude apart on a meridian, h = sin²(0.5°) and the result
        // is about 111,195 metres.
        return 2 * EARTH_RADIUS_METERS * asin(sqrt(h))
    }
}
