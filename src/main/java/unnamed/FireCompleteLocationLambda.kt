/*
 * Function object that writes a debug log line containing its captured Location, then passes that
 * same Location to the listener's onLocation.
 */
package unnamed

import android.location.Location

class FireCompleteLocationLambda(
    private val location: Location,
) : (LocationListener2) -> Unit {
    override fun invoke(listener: LocationListener2) {
        Logger2.log(LogLevel.DEBUG, "LocationController fireCompleteForLocation with location: " + location, null)
        listener.onLocation(location)
    }
}
