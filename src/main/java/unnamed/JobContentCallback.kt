package unnamed

import tw.com.lorvinix.model.data.callApiResult.resume.JobContentExampleModel

/**
 * 選取職務內容範例
 */
interface JobContentCallback {

    /**
     * @param item 被選取的範例資訊
     */
    fun onContentSelected(item: JobContentExampleModel)
}
