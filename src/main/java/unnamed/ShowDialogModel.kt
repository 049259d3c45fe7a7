package unnamed

import androidx.annotation.ColorRes
import tw.com.lorvinix.model.data.callApiResult.resume.JobContentExampleModel

/**
 * What DialogUtils.showAskConfirmationDialog shows, handed back to the confirm callback: name and
 * rank carry the item the question is about (an id and its list position); secondName a second
 * id under it (a reply of that article).
 */
data class ShowDialogModel(
    val title: String? = null,
    val content: String? = null,
    val rightButtonText: String? = null,
    @ColorRes val rightButtonColor: Int? = null,
    val leftButtonText: String? = null,
    @ColorRes val leftButtonColor: Int? = null,
    val name: String? = null,
    val rank: Int? = null,
    val secondName: String? = null,
    val jobContentExampleModel: JobContentExampleModel? = null
)
