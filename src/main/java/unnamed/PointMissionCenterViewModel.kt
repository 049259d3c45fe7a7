/*
 * Loads the point mission center and publishes three results through LiveData: the combined
 * check-in and task list, paged online tasks, and check-in outcomes. loadPointMissionCenter caches
 * the check-in and task lists in fields, and buildMixData then flattens them into one typed list.
 * loadOnlineTasks subscribes on the io scheduler and observes on the main thread. Each
 * subscription is added to disposables, and failures of the first two loads are mapped into
 * errorExceptionLiveData.
 */
package unnamed

import io.reactivex.rxkotlin.addTo
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tw.com.lorvinix.model.data.callApiParameter.pointMissionCenter.PointMissionCenterCheckIn
import tw.com.lorvinix.model.data.callApiParameter.pointMissionCenter.PointMissionCenterData
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.CheckInTasksItem
import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.PointMissionCheckInSucessResult
import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.PointMissionListMixData
import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.PointMissionListMixItem
import tw.com.lorvinix.model.data.callApiResult.pointMissionCenter.TasksItem

class PointMissionCenterViewModel(private val pointMissionCenterRepository: PointMissionCenterRepository) :
    LoadingViewModel() {
    /**
     * The setters are private, so observers can read these LiveData instances but cannot replace
     * them.
     */
    var pointMissionCenterResult = MutableLiveData<PointMissionListMixData>()
        private set
    var pointMissionTaskResult = MutableLiveData<SuccessResponseModel<List<TasksItem>>>()
        private set
    var pointMissionCheckInResult = MutableLiveData<PointMissionCheckInSucessResult>()
        private set


    var detailWebUrl = "" //任務詳細介紹的連結
    /**
     * Both lists are replaced, not merged, on each successful loadPointMissionCenter.
     */
    private var checkInDataList: ArrayList<CheckInTasksItem> = arrayListOf()//預設打卡任務集
    private var taskDataList: ArrayList<TasksItem> = arrayListOf()//線上任務集

    fun loadPointMissionCenter() {
        val data = PointMissionCenterData()

        pointMissionCenterRepository.getPointMissionCenter(data).applyIoToMain().subscribe(
            {
                // These fields must be assigned before buildMixData runs, because it reads
                // checkInDataList and taskDataList instead of taking them as arguments.
                detailWebUrl = it.descriptionUrl
                checkInDataList = it.checkInTasks
                taskDataList = it.tasks
                pointMissionCenterResult.value =
                    buildMixData(it.descriptionUrl, it.memberPoints, it.message)
            },
            {
                // Errors go to errorExceptionLiveData, so pointMissionCenterResult keeps its
                // previous value.
                errorExceptionLiveData.value = ApiErrorMapper.parseError(it)
            }
        ).addTo(disposables)
    }

    /**
     * Item types are 0 for each check-in task, a single 2 after the check-ins, and 1 for each
     * online task. For example, two check-ins and three tasks give 0,0,2,1,1,1, while no check-ins
     * give only 1,1,1 with no 2 entry.
     */
    private fun buildMixData(
        descriptionUrl: String,
        memberPoints: String,
        message: String
    ): PointMissionListMixData {
        val temp = PointMissionListMixData()
        temp.message = message
        temp.descriptionUrl = descriptionUrl
        temp.memberPoints = memberPoints
        //組建一個合併資料。

        val mList = arrayListOf<PointMissionListMixItem>()

        if (checkInDataList.size > 0) {
            //設定打卡資料
            checkInDataList.forEach {
                val tempFirst = PointMissionListMixItem()
                tempFirst.type = 0
                tempFirst.checkInTask = it
                mList.add(tempFirst)
            }
            val tempSec = PointMissionListMixItem()
            tempSec.type = 2
            mList.add(tempSec)
        }
        //設定列表資料
        taskDataList.forEach {
            val hideLine = PointMissionListMixItem()
            hideLine.type = 1
            hideLine.task = it
            mList.add(hideLine)
        }
        temp.data = mList
        return temp
    }


    fun loadOnlineTasks(page: Int) {
        pointMissionCenterRepository.getTasks(
            AppUtils.toFilterMap(
                RequestModel(
                    page = page
                )
            )
        ).subscribeOn(Schedulers.io()).map {
            val newData = it
            //第一頁時，如回傳帶有跑馬燈內容，要加進列表第一筆
            if (page == 1 && it.megaphone != null && it.megaphone!!.title.orEmpty().isNotEmpty()) {
                val mData = it.data as MutableList<TasksItem>? ?: mutableListOf()
                mData.add(0, TasksItem(megaPhone = it.megaphone))
            }
            newData
        }.observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                pointMissionTaskResult.value = it
            },
            {
                errorExceptionLiveData.value = ApiErrorMapper.parseError(it)
            }
        ).addTo(disposables)

    }

    /**
     * The task id goes in a PointMissionCenterCheckIn body, and each successful result replaces
     * pointMissionCheckInResult.
     */
    fun checkIn(taskId: String) {
        val inData = PointMissionCenterCheckIn()
        inData.task_id = taskId
        pointMissionCenterRepository.checkIn(inData).applyIoToMain().subscribe(
            {
                pointMissionCheckInResult.value = it
            },
            {
                ApiErrorMapper.parseError(it)
            }
        ).addTo(disposables)
    }

}
