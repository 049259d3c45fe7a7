/*
 * Binds one single-selection filter group: a title, an always-visible hint, optional tips text and
 * a two-column grid of choices. The child views are looked up once when the holder is created;
 * each bind sets the texts and gives the inner list a new layout manager and a
 * ContactFilterAdapter over the group's detail list, handing it the callback.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SingleSelectionViewHolder2(
    view: View
) : RecyclerView.ViewHolder(view) {

    val mainLayout: ConstraintLayout = view.findViewById(ViewIds.singleSelection_con_main)
    val titleView: AppCompatTextView = view.findViewById(ViewIds.singleSelection_tv_title)
    val titleHintView: AppCompatTextView = view.findViewById(ViewIds.singleSelection_tv_titleHint)
    val chooseListView: RecyclerView = view.findViewById(ViewIds.singleSelection_rv_chooseList)
    val tipsView: AppCompatTextView = view.findViewById(ViewIds.singleSelection_tv_tips)

    fun bind(data: ContactFilterModel, position: Int, callbackListener: SelectionCallback): View {
        itemView.apply {

            // The 40 dp top padding is converted to pixels for the current density on each bind;
            // sides and bottom are zeroed.
            mainLayout.setPadding(0, AppUtils2.dpToPx(context, 40), 0, 0)
            titleView.text = data.title
            titleHintView.visibility = View.VISIBLE
            when {
                // Null or empty tips hide the view; otherwise it is shown again, which resets a
                // recycled row that had hidden it.
                data.tips.isNullOrEmpty() -> {
                    tipsView.visibility = View.GONE
                }
                else -> {
                    tipsView.text = data.tips
                    tipsView.visibility = View.VISIBLE
                }
            }

            initRecyclerView4(context, callbackListener, chooseListView, data.contactFilterDetailList ?: mutableListOf())
        }
        return itemView
    }

    private fun initRecyclerView4(context: Context, callbackListener: SelectionCallback, recyclerView: RecyclerView, interestList: List<ContactFilterDetailModel>) {
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.adapter = ContactFilterAdapter(context, recyclerView, interestList, callbackListener)
    }
}
