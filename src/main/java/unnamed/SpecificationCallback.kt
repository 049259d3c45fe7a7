/*
 * Single-method callback that receives the specification data once it has been loaded.
 */
package unnamed

import tw.com.lorvinix.model.data.callApiResult.setting.SpecificationDataModel

interface SpecificationCallback {

    fun onSpecificationLoaded(specificationDataModel: SpecificationDataModel)
}
