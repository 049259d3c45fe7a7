/*
 * Keeps one list of hirer jobs in hirerJobsLiveData, fed from a local text search, a local load
 * and the remote API. The API result is also written back through the repository. Every path posts
 * into the same object, so the last write to finish wins, and both getters return that shared
 * LiveData, not a fresh one.
 */
package unnamed

import io.reactivex.schedulers.Schedulers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kotlinx.coroutines.launch
import tw.com.lorvinix.model.data.callApiResult.contactRecord.HirerJobsModel

class HirerJobsViewModel(val contactRecordRepository: HirerJobsRepository) :
    LoadingViewModel() {
    val hirerJobsLiveData = MutableLiveData<List<HirerJobsModel>>()
    fun insertHirerJobs(item: List<HirerJobsModel>) {
        ioScope.launch {
            contactRecordRepository.insertHirerJobs(item)
        }
    }

    /**
     * Returns at once; the search result reaches observers later through postValue.
     */
    fun getHirerJobsByText(text: String): LiveData<List<HirerJobsModel>> {
        ioScope.launch {
            val list = contactRecordRepository.searchHirerJobs(text)
            hirerJobsLiveData.postValue(list)
        }
        return hirerJobsLiveData
    }

    fun fetchHirerJobs() {
        addDisposable(
            contactRecordRepository.fetchHirerJobsFromApi().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe({
                val newResult = it.data
                // Null data leaves both the current list and the stored rows unchanged.
                if (newResult != null) {
                    hirerJobsLiveData.postValue(newResult)
                    // The list is shown first, then saved in a separate ioScope coroutine.
                    insertHirerJobs(newResult)
                }
            }, {
                // The error text is built but not written anywhere.
                "getHirerJobsData error :${Gson().toJson(it)}"
            })
        )
    }

    fun getHirerJobsFromDao(): LiveData<List<HirerJobsModel>> {
        ioScope.launch {
            val list = contactRecordRepository.loadHirerJobs()
            hirerJobsLiveData.postValue(list)
        }
        return hirerJobsLiveData
    }
}
