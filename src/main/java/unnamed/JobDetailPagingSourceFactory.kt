/*
 * Paging factory that builds a new JobDetailDataSource on every create call, using hirerId's value
 * at that moment.
 */
package unnamed

import androidx.paging.DataSource
import tw.com.lorvinix.model.data.callApiResult.jobDetail.JobDetailResultData

class JobDetailPagingSourceFactory(
		var hirerId: String
): DataSource.Factory<Int, JobDetailResultData>(){
    override fun create(): DataSource<Int, JobDetailResultData> {
        return JobDetailDataSource(hirerId)
    }
}
