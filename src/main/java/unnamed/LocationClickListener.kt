package unnamed

import tw.com.lorvinix.model.data.callApiResult.location.LocationModel

/**
 * A city row was tapped.
 */
interface LocationClickListener {
    fun onLocationSelected(position: Int, locationModel: LocationModel)
}
