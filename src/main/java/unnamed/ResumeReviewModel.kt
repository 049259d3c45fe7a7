package unnamed

import tw.com.lorvinix.model.data.callApiResult.applyJob.ApplyJobQuestion
import tw.com.lorvinix.model.data.callApiResult.applyJob.ApplyJobResultData
import tw.com.fenrilor.ModelItem.ResumeViewCell

/**
 * Turns one applicant's resume into the rows of ResumeReviewAdapter (type 2 profile card, 1 text,
 * 3 work shift, 0 the main block). answers holds what the apply screen has typed so far, keyed
 * "apply_content" and "question_<sortNum>"; it takes the place of the saved answers.
 */
class ResumeReviewModel {

    fun makeData(data: ApplyJobResultData, answers: Map<String, String>?): List<ResumeViewCell> {
        answers?.get("apply_content")?.let { data.applyContent = it }
        val cells = arrayListOf(
            ResumeViewCell("", 2, "profile", data),
            ResumeViewCell("自我介紹", 1, "apply_content", data)
        )
        data.questions.orEmpty().sortedBy { it.sortNum }.forEach { q ->
            val answer = answers?.get("question_${q.sortNum}") ?: q.answer
            cells.add(ResumeViewCell("", 1, "question_${q.sortNum}",
                questions = ApplyJobQuestion(q.question, answer, q.sortNum)))
        }
        cells.add(ResumeViewCell("學歷", 1, "school", data))
        val workExps = listOfNotNull(data.work_exp_1, data.work_exp_2, data.work_exp_3,
            data.work_exp_4, data.work_exp_5, data.work_exp_6)
        cells.add(ResumeViewCell("工作經歷", 0, "work_exp", workExpList = workExps.ifEmpty { null }))
        cells.add(ResumeViewCell("可上班時段", 3, "work_shift", data))
        cells.add(ResumeViewCell("聯絡資料", 0, "contact", data))
        return cells
    }
}
