/*
 * Shows an editable photo grid in which position 0 is always an add-photo cell and every other
 * position is an edit cell. getItemViewType returns 0 for position 0 and 1 elsewhere, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder passes the item, position and
 * callback to the holder. The add cell also gets the photo limit and the current list size.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicInfoModel
import tw.com.fenrilor.databinding.ItemPostAddNewPhotoBinding
import tw.com.fenrilor.databinding.ItemPostEditPhotoBinding

class ResultAdapter(

        private val callback: CompanyProfileCallback
) : ListAdapter<ResultBasicInfoModel, RecyclerView.ViewHolder>(DiffCallback()) {
    /**
     * The edit cell uses view type 1; the add cell uses typeAddPhoto - 1, which is 0.
     */
    private val typeAddPhoto = 1
    /**
     * 1 + 5 = 6, passed to the add cell together with currentList.size.
     */
    private val maxPhotoCount = typeAddPhoto + 5
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PostAddPhotoViewHolder) {
            // The add cell also uses the list's first element, so item 0 backs the add cell rather
            // than a photo.
            val basicInfoModel = getItem(position)
            holder.bind(basicInfoModel, position, maxPhotoCount, currentList.size, callback)
        } else if (holder is BasicInfoViewHolder2) {
            val basicInfoModel = getItem(position)
            holder.bind(basicInfoModel, position, callback)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 0 is what getItemViewType returns for position 0.
        return if (viewType == 0) {
            val binding = ItemPostAddNewPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val bindingViewHolder = BindingViewHolder(binding)
            PostAddPhotoViewHolder(bindingViewHolder)
        } else {
            val binding = ItemPostEditPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val bindingViewHolder = BindingViewHolder(binding)
            BasicInfoViewHolder2(bindingViewHolder)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) typeAddPhoto - 1 else typeAddPhoto
    }
}
