/*
 * Binds either a company model or a job description to the same photo section. It fills a pager
 * with the image strings and ties a tab strip to the pager to act as page dots.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyDetailModel

/**
 * The environment photo section of the company and job pages: a pager of the photos with a dot
 * per photo.
 */
class CompanyPhotoHolder(itemBinding: BindingViewHolder<*>) : RecyclerView.ViewHolder(itemBinding.binding.root) {

    /**
     * Both bind paths share bindPhotos and differ only in which model fields supply the title and
     * the photos.
     */
    fun bind(data: CompanyDetailModel) = bindPhotos(data.title, data.photos)

    fun bind(data: JobDetailDescription) = bindPhotos(data.title, data.jobEnvPhotos)

    private fun bindPhotos(title: String?, photos: List<String>?) {
        itemView.findViewById<AppCompatTextView>(ViewIds.tvItemJobDetailPhotoTitle).text = title
        val pager = itemView.findViewById<ViewPager2>(ViewIds.vpItemJobDetailPhotoEnv)
        // With null photos the pager gets an empty list, so no pages and no dots appear.
        pager.adapter = StringListAdapter(photos ?: emptyList())
        // The tab setup lambda is empty, so each tab stays blank and works as a dot. Attaching
        // creates one tab per page and keeps the selection in step with the pager.
        TabLayoutMediator(itemView.findViewById<TabLayout>(ViewIds.tlItemJobDetailPhotoDot), pager) { _, _ -> }.attach()
    }
}
