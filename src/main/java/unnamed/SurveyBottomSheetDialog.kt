/*
 * Lets the user pick a reason and report a forum article or reply. onViewCreated loads the reasons
 * into a SurveyQuestionAdapter and wires the send button. Picks from the adapter arrive in
 * onSurveyQuestionSelected, and sendReport combines the last pick with the target parsed from the
 * arguments. A failure in either request only shows a toast and leaves the sheet open.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import tw.com.lorvinix.model.data.callApiParameter.request.RequestModel
import tw.com.lorvinix.model.data.callApiResult.survey.SurveyQuestion
import unnamed.ConvertUtils.getRequestBodyUsingMap

/**
 * The forum's report sheet: lists the report reasons (social_report_item) and reports the article
 * (offset_id) or, when reply_id is set, the reply of the RequestModel JSON it gets under
 * "bottomDialogId". The listener hears once the report went through.
 */
class SurveyBottomSheetDialog(private val listener: SurveyListener) : BottomSheetDialogFragment(), SurveyQuestionListener {

    /**
     * Implemented by the host that passes itself in. It is called only after a report succeeds,
     * just before the sheet closes.
     */
    interface SurveyListener {
        fun onSurveySubmitted()
    }

    private val apiService by inject<ApiService>()
    private val disposables = CompositeDisposable()
    private var reason: SurveyQuestion? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_dialog_forum_report, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.rvForumReportReasons)
        list.layoutManager = LinearLayoutManager(requireContext())
        val adapter = SurveyQuestionAdapter(requireContext(), list, this)
        list.adapter = adapter
        // The reason list is requested with an empty RequestModel, and its result is handled on
        // the main thread.
        disposables.add(apiService.getSocialReportItems(RequestModel().getRequestBodyUsingMap())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ adapter.items = it.data ?: emptyList() }, { context?.showToast(ApiErrorMapper.handleThrowable(it).message) }))
        view.findViewById<View>(R.id.btnForumReportSend).setOnClickListener { sendReport() }
    }

    override fun onSurveyQuestionSelected(model: SurveyQuestion, position: Int) {
        reason = model
    }

    // Nothing is sent until a reason is chosen.
    private fun sendReport() {
        val chosen = reason ?: return
        // Without the argument, Gson yields null and nothing is sent.
        val target = Gson().fromJson(arguments?.getString("bottomDialogId"), RequestModel::class.java) ?: return
        val body = RequestModel(article_id = target.offset_id, reply_id = target.reply_id, answer = chosen.key, other_answer = chosen.userAnswer)
        // Both calls get article_id from offset_id. A reply_id that is null or empty sends an
        // article report; any other value sends a reply report.
        val report = if (target.reply_id.isNullOrEmpty()) apiService.reportArticle(body) else apiService.reportReply(body)
        disposables.add(report
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The listener runs before dismiss, while the sheet is still attached.
                listener.onSurveySubmitted()
                dismiss()
            }, { context?.showToast(ApiErrorMapper.handleThrowable(it).message) }))
    }

    override fun onDestroyView() {
        // Cancels pending requests, so a late reply cannot show a toast or call the listener after
        // the view is gone.
        disposables.clear()
        super.onDestroyView()
    }
}
