package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.caseJobList.CaseListData
import tw.com.fenrilor.PublicActivity

/**
 * Rows of the case list. An item carrying a megaphone (row 0 of the first page) is drawn as the
 * megaphone row, the blank item of an empty first page as the no-data row, every other item as a
 * case row.
 */
class CaseJobListAdapter(
    private val callBack: CaseJobCallback,
    private val publicActivity: PublicActivity,
    private val bannerAd: BannerAdController
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<CaseListData> = mutableListOf()

    fun getItems(): MutableList<CaseListData> = items

    fun updateData(data: List<CaseListData>) {
        items.clear()
        items.addAll(data)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when {
        items[position].megaphone != null -> 2
        items[position].id.isEmpty() -> 3
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 -> MegaPhoneViewHolder(inflater.inflate(2131493198, parent, false))
            3 -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.no_data, parent, false)) {}
            else -> CaseListViewHolder(inflater.inflate(R.layout.item_case_list, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MegaPhoneViewHolder -> holder.bind(items[position].megaphone, position, publicActivity, callBack)
            is CaseListViewHolder -> holder.bind(items[position], position, callBack, publicActivity)
        }
    }
}
