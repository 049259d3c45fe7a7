package unnamed

import tw.com.lorvinix.model.data.callApiResult.resume.JobContentExampleModel

/**
 * Told which job content example the user picked in the example list.
 */
interface ExampleSelectListener {
    fun onExampleSelected(jobContentExampleModel: JobContentExampleModel)
}
