/*
 * Shows one announcement. onCreate wires the back button and an observer, then asks the view model
 * for the announcement whose id is the stored annoId. When the result arrives, its first item
 * fills the title, and its non-blank content parts are joined with blank lines between them.
 */
package tw.com.fenrilor

import android.os.Bundle
import android.view.View
import android.widget.TextView
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnnouncementViewModel
import unnamed.AppPreferences

/**
 * The account's penalty notice in full (Arrest's "see the rules", the punishment deep link): the
 * announcement of the account's anno_id with all its paragraphs.
 */
class ArrestDetail : PublicActivity() {
    private val viewModel: AnnouncementViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPage(R.layout.activity_arrest_detail)
        findViewById<View>(R.id.ibArrestDetailBack).setOnClickListener {
            finish()
            applyTransition(1)
        }
        viewModel.announcementLiveData.observe(this) { result ->
            val announcement = result.data?.getOrNull(0) ?: return@observe
            findViewById<TextView>(R.id.tvArrestDetailTitle).text = announcement.title
            findViewById<TextView>(R.id.tvArrestDetailContent).text =
                listOfNotNull(announcement.content1, announcement.content2, announcement.content3)
                    .filter { it.isNotBlank() }.joinToString("\n\n")
        }
        viewModel.fetchAnnouncement(AppPreferences.instance.annoId.toString())
    }
}
