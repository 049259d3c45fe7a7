/*
 * Shows a bottom sheet with a list of resumes that ApplyJobViewModel fetches using the stored
 * search filters and question map. setupBottomSheet expands the sheet, attaches the adapter, and
 * registers LiveData observers tied to the activity. It then starts a fetch only if no cells are
 * cached. A progress dialog is shown before the fetch, and either the result observer or the error
 * observer dismisses it.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.java.KoinJavaComponent
import tw.com.fenrilor.ModelItem.ResumeViewCell
import tw.com.fenrilor.PublicActivity

class ResumeBottomSheetController(
    val publicActivity: PublicActivity,
    private val recyclerView: RecyclerView,
    private val bottomSheetBehavior: BottomSheetBehavior<View>,
    private var searchKeyword: String? = null,
    var searchArea: String? = null,
    private var searchJobType: String? = null,
    private val question: HashMap<String, String>
) : RecyclerView.OnScrollListener() {

    /**
     * Null until the first result arrives; setupBottomSheet uses this to skip reloading.
     */
    private var resumeCells: List<ResumeViewCell>? = null

    /**
     * searchArea is read on first access only, so later assignments to it do not reach the
     * adapter.
     */
    val adapter: ResumeReviewAdapter by lazy {
        ResumeReviewAdapter(publicActivity, searchArea)
    }

    val viewModel: ApplyJobViewModel by KoinJavaComponent.inject(ApplyJobViewModel::class.java)

    private fun handleResumeListLoaded(cells: List<ResumeViewCell>) {
        resumeCells = cells
        adapter.cells = cells
        publicActivity.dismissProgress()
    }

    /**
     * The error is not shown or recorded here; only the progress dialog is dismissed.
     */
    private fun handleLoadComplete(error: ErrorModel) {
        publicActivity.dismissProgress()
    }

    fun loadResumes() {
        publicActivity.showProgress(publicActivity.getContext(), "讀取中")
        viewModel.fetchResumeData(
            searchJobType,
            searchKeyword,
            searchArea,
            question
        )
    }


    @SuppressLint("ClickableViewAccessibility")
    fun setupBottomSheet() {
        bottomSheetBehavior.setHideable(true)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        bottomSheetBehavior.setSkipCollapsed(true)

        setupRecyclerView()
        // Each call adds another pair of observers, so repeated setup delivers each result more
        // than once.
        observeViewModel()
        if (resumeCells.isNullOrEmpty()) {
            loadResumes()
        }
    }

    fun setupRecyclerView() {
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(this)
    }

    fun observeViewModel() {
        viewModel.resumeDataLiveData.observe(publicActivity) { cells ->
            handleResumeListLoaded(cells)
        }

        viewModel.errorExceptionLiveData.observe(publicActivity) { error ->
            handleLoadComplete(error)
        }
    }
}
