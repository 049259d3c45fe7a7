/*
 * Receives either a location with a code or a notice that none is available.
 */
package unnamed

import tw.com.lorvinix.model.data.callApiResult.location.LocationModel

interface LocationCallback {
    fun onLocationReceived(code: Int, location: LocationModel)

    fun onLocationUnavailable()
}
