/*
 * Binds a job detail row by wiring its login button to the callback's onRefresh and clears that
 * listener on recycle; the data and position arguments are not read.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

class JobDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(
        mData: JobDetailDescription,
        position: Int,
        jobDetailCallback: JobDetailCallback
    ): View {
        return itemView.apply {
            findViewById<AppCompatButton>(R.id.buttonItemJobDetailLogin).setOnClickListener {
                jobDetailCallback.onRefresh()
            }
        }
    }

    /** A recycled row lets go of the callback it was bound to. */
    fun onRecycled() {
        itemView.findViewById<AppCompatButton>(R.id.buttonItemJobDetailLogin).setOnClickListener(null)
    }
}
