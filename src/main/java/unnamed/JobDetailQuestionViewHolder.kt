/*
 * Binds one job-detail row: it shows or hides the divider per isShowLine and fills up to three
 * fixed text views from the job's question list, then returns the bound item view.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class JobDetailQuestionViewHolder(view: View):RecyclerView.ViewHolder(view) {

    /**
     * The apply block returns itemView itself, so callers get the same view back after binding.
     */
    fun bindQuestions(mData:JobDetailDescription,position: Int):View = itemView.apply {
        // Views are looked up through ViewIds on every bind rather than cached in the holder.
        val viewItemJobDetailQuestionDivider = findViewById<View>(ViewIds.viewItemJobDetailQuestionDivider)
        val tvItemJobDetailQuestionContent1 = findViewById<AppCompatTextView>(ViewIds.tvItemJobDetailQuestionContent1)
        val tvItemJobDetailQuestionContent2 = findViewById<AppCompatTextView>(ViewIds.tvItemJobDetailQuestionContent2)
        val tvItemJobDetailQuestionContent3 = findViewById<AppCompatTextView>(ViewIds.tvItemJobDetailQuestionContent3)
        viewItemJobDetailQuestionDivider.setVisibilityState(mData.isShowLine)
        // The list index picks the text view: questions past the third are ignored, and a null
        // list leaves all three views hidden.
        listOf(tvItemJobDetailQuestionContent1, tvItemJobDetailQuestionContent2, tvItemJobDetailQuestionContent3)
            .forEach { it.visibility = View.GONE }
        // Each question's index selects its text view; for example, a two-item list shows the
        // first two views and leaves the third hidden by the reset above.
        mData.jobQuestions?.forEachIndexed { index, questionText ->
            when(index){
                0 -> {
                    with(tvItemJobDetailQuestionContent1){
                        // These views are hidden above and made visible here when a question exists.
                        visibility = View.VISIBLE
                        text = questionText
                    }
                }
                1 -> {
                    with(tvItemJobDetailQuestionContent2){
                        visibility = View.VISIBLE
                        text = questionText
                    }
                }

                2 -> {
                    with(tvItemJobDetailQuestionContent3){
                        visibility = View.VISIBLE
                        text = questionText
                    }
                }
            }
        }
    }
}
