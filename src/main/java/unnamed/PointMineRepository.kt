/*
 * Fetches one page of point logs of a given type from ApiService, adding the shared base
 * parameters from ApiParameters to each request.
 */
package unnamed

import io.reactivex.Single

import retrofit2.Response
import tw.com.lorvinix.model.data.callApiParameter.pointMine.PointMineData
import tw.com.lorvinix.model.data.callApiResult.pointMine.PointMineResult

class PointMineRepository(private val chickPtApi: ApiService) {

   fun fetchPointMine(listData: PointMineData): Single<Response<PointMineResult>> {
        val baseParameters = ApiParameters.instance.buildBaseParams()
        return chickPtApi.getPointLogs(listData.logType, listData.page, baseParameters)

    }
}
