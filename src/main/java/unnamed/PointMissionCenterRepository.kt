package unnamed

import tw.com.lorvinix.model.data.callApiParameter.pointMissionCenter.PointMissionCenterCheckIn
import tw.com.lorvinix.model.data.callApiParameter.pointMissionCenter.PointMissionCenterData
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.PointMissionCenterResult
import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.PointMissionCheckInSucessResult
import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.TasksItem

class PointMissionCenterRepository(private val api: ApiService) {

    /**
     * parameterMap is passed through unchanged; its keys and values may be null.
     */
    fun getTasks(parameterMap: Map<String?,String?>):ApiRequest<SuccessResponseModel<List<TasksItem>>> = api.getTasks(parameterMap)

    fun getPointMissionCenter(listData: PointMissionCenterData):ApiRequest<PointMissionCenterResult> {
        return api.getTaskCenter(ApiParameters.getInstance().buildBaseParams())
    }

    fun checkIn(listData: PointMissionCenterCheckIn):ApiRequest<PointMissionCheckInSucessResult>{
        // Only task_id is taken from listData; the rest of the request is the shared base
        // parameters.
        return api.checkIn(listData.task_id, ApiParameters.getInstance().buildBaseParams())
    }
}
