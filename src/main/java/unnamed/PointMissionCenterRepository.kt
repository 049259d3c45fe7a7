/*
 * Wraps the point-mission API calls as RxJava Singles. getTasks sends the caller's map alone. The
 * task-center and check-in requests use the shared base parameters from ApiParameters.
 */
package unnamed

import io.reactivex.Single

import tw.com.lorvinix.model.data.callApiParameter.pointMissionCenter.PointMissionCenterCheckIn
import tw.com.lorvinix.model.data.callApiParameter.pointMissionCenter.PointMissionCenterData
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.PointMissionCenterResult
import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.PointMissionCheckInSucessResult
import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.TasksItem

class PointMissionCenterRepository(private val api: ApiService) {

    /**
     * parameterMap is passed through unchanged.
     */
    fun getTasks(parameterMap: Map<String, String>): Single<SuccessResponseModel<List<TasksItem>>> = api.getOnlineTask(parameterMap)

    fun getPointMissionCenter(listData: PointMissionCenterData): Single<PointMissionCenterResult> {
        return api.getTaskCenter(ApiParameters.instance.buildBaseParams())
    }

    /**
     * Only task_id is taken from listData; it is sent alongside the base parameters.
     */
    fun checkIn(listData: PointMissionCenterCheckIn): Single<PointMissionCheckInSucessResult>{
        return api.checkIn(listData.task_id, ApiParameters.instance.buildBaseParams())
    }
}
