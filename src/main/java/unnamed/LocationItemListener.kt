package unnamed

import tw.com.lorvinix.model.data.callApiResult.location.LocationModel

/**
 * An area row was tapped.
 */
interface LocationItemListener {
    fun onItemSelected(position: Int, locationModel: LocationModel)
}
