/*
 * Shows a caller-owned list of InterviewResultItem rows, each with a profile photo loaded through
 * Glide plus name, job name and content text. onCreateViewHolder always builds an
 * InterviewResultViewHolder, and onBindViewHolder checks for that type before binding. Each row
 * forwards clicks to the IndexedTextListener as its position plus a code: "2" for nopeButton, "1"
 * for okButton and "0" for the row layout.
 */
package unnamed

import com.bumptech.glide.Glide
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import tw.com.fenrilor.ModelItem.InterviewResultItem
import tw.com.fenrilor.PublicActivity

class InterviewResultAdapter(
    private val publicActivity: PublicActivity,
    private val mData: ArrayList<InterviewResultItem>,
    private val resumeReviewClick: IndexedTextListener

): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InterviewResultViewHolder) {
            // Loads the photo only when it is non-empty and the activity is not finishing.
            // Otherwise profilePhoto is cleared.
            if (getInterviewResultAt(position).photo != "") {
                if (!publicActivity.isFinishing) {
                    Glide.with(publicActivity)
                        .load(getInterviewResultAt(position).photo)
                        .into(holder.profilePhoto)
                } else {
                    holder.profilePhoto.setImageDrawable(null)
                }
            } else {
                if (!publicActivity.isFinishing) {
                    // clear cancels any pending load into this recycled view, so a late image from
                    // an earlier row cannot land after the reset below.
                    Glide.with(publicActivity).clear(holder.profilePhoto)
                }
                holder.profilePhoto.setImageDrawable(null)
            }


            holder.nameText.text = getInterviewResultAt(position).name
            holder.jobNameText.text = getInterviewResultAt(position).job_name
            holder.contentText.text = getInterviewResultAt(position).content
            // position is captured when the row is bound; if mData changes without a notify and
            // rebind, clicks report the old index.
            holder.nopeButton.setOnClickListener { view ->
                onClickOption(position, view, value = "2")
            }
            holder.okButton.setOnClickListener { view ->
                onClickOption(position, view, value = "1")
            }

            holder.mainLayout.setOnClickListener { view ->
                onClickOption(position, view, value = "0")
            }



        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val resumeReviewView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_interview_result,
            parent,
            false
        )

        return InterviewResultViewHolder(resumeReviewView)
    }

    override fun getItemCount(): Int {
        return mData.size
    }


    /**
     * Each id gets a trailing comma, so ids 7 and 9 give "7,9," and the final separator is kept.
     */
    fun getInterviewResultIds(): String {
        var interviewResultIds = ""
        mData.forEach { item ->
            interviewResultIds += item.interview_result_id + ","
        }
        return interviewResultIds

    }

    fun getInterviewResultAt(position: Int): InterviewResultItem {
        return mData[position]
    }

    /**
     * view is unused; only position and the code reach the listener.
     */
    private fun onClickOption(position: Int, view: View, value:String) {
        resumeReviewClick.onResult(position,value)
    }



    fun getResumeReviewClick(): IndexedTextListener {
        return resumeReviewClick
    }

    /**
     * Looks up its seven views once at creation, so each bind reuses them without further
     * findViewById calls.
     */
    class InterviewResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val profilePhoto =
            view.findViewById<CircleImageView>(R.id.interview_result_img_profile_photo)
        val nameText = view.findViewById<TextView>(R.id.interview_result_txtv_name)
        val jobNameText = view.findViewById<TextView>(R.id.interview_result_txtv_job_name)
        val contentText = view.findViewById<TextView>(R.id.interview_result_txtv_content)
        val nopeButton = view.findViewById<Button>(R.id.interview_btn_result_nope)
        val okButton = view.findViewById<Button>(R.id.interview_btn_result_ok)
        val mainLayout= view.findViewById<LinearLayout>(R.id.interview_result_lin_main)

    }


}
