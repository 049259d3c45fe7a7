/*
 * Shows the question asked when a job is closed and sends the answer the user picks. onViewCreated
 * reads the job id, loads the question and its answers into a SurveyQuestionAdapter, and wires the
 * submit button. The adapter reports each pick back through onSurveyQuestionSelected, and the
 * button reads that pick. A failed load, and either outcome of the submit, dismiss the sheet.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiResult.postJobListPage.JobCenterDataItem
import tw.com.lorvinix.model.data.callApiResult.survey.SurveyQuestion

/**
 * The survey shown after a job is closed. The job arrives as JSON under "JobDataItem"; the
 * job_close question is fetched, and the picked answer is sent with the job id.
 */
class SurveyBottomSheet : BottomSheetDialogFragment(), SurveyQuestionListener {
    private val apiService: ApiService by inject()
    private val disposables = CompositeDisposable()
    /**
     * Null until the adapter reports a pick; only the latest pick is sent.
     */
    private var selectedAnswer: SurveyQuestion? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_job_close_survey, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument parses to null, which leaves jobId null, and the requests are still
        // made with a null job_id.
        val jobId = Gson().fromJson(arguments?.getString("JobDataItem"), JobCenterDataItem::class.java)?.id
        val recycler = view.findViewById<RecyclerView>(R.id.surveyJobClose_recycler)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        val adapter = SurveyQuestionAdapter(requireContext(), recycler, this)
        recycler.adapter = adapter
        disposables.add(apiService.getJobCloseQuestion(AppUtils.toFilterMap(RequestModel(job_id = jobId)))
            .applyIoToMain()
            .subscribe({ result ->
                view.findViewById<TextView>(R.id.surveyJobClose_txt_question).text = result.data?.question
                adapter.items = result.data?.answers.orEmpty()
            }, { dismissAllowingStateLoss() }))
        view.findViewById<Button>(R.id.surveyJobClose_btn_submit).setOnClickListener {
            // Nothing is sent until an answer is picked.
            val answer = selectedAnswer ?: return@setOnClickListener
            disposables.add(apiService.submitJobCloseAnswer(
                AppUtils.toFilterMap(RequestModel(job_id = jobId, answer = answer.key, other_answer = answer.userAnswer)))
                .applyIoToMain()
                .subscribe({ dismissAllowingStateLoss() }, { dismissAllowingStateLoss() }))
        }
    }

    override fun onSurveyQuestionSelected(model: SurveyQuestion, position: Int) {
        selectedAnswer = model
    }

    override fun onDestroyView() {
        // Drops pending requests so no callback reaches the view after it is gone.
        disposables.clear()
        super.onDestroyView()
    }
}
