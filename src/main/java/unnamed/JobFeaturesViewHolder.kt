/*
 * Binds one job feature section: a title, an optional icon and a three-column grid of sub-options.
 * The icon's top margin and the grid's bottom padding depend on where the section sits in the
 * list. On each bind the grid gets a new JobFeatureAdapter, which reports selections to the given
 * callback.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tw.com.lorvinix.model.data.callApiResult.postJob.JobFeaturesModel
import tw.com.lorvinix.model.data.callApiResult.postJob.JobFeaturesSubData

class JobFeaturesViewHolder(view: View): RecyclerView.ViewHolder(view) {

    fun bind(
        data: JobFeaturesModel,
        position: Int,
        isLastPosition: Boolean,
        callbackListener: SelectionCallback
    ): View {
        val rootView = itemView
        rootView.findViewById<AppCompatTextView>(ResourceIds.tvItemJobFeaturesTitle).text = data.text
        val lp: ViewGroup.MarginLayoutParams =
            rootView.findViewById<AppCompatImageView>(ResourceIds.ivItemJobFeaturesIcon).layoutParams as ViewGroup.MarginLayoutParams
        // The first section gets a 24 dp top margin and later ones get 40 dp, converted to pixels
        // for the current screen.
        val top = if (position == 0) AppUtils2.dpToPx(rootView.context, 24) else AppUtils2.dpToPx(rootView.context, 40)
        lp.setMargins(0, top, 0, 0)
        rootView.findViewById<AppCompatImageView>(ResourceIds.ivItemJobFeaturesIcon).layoutParams = lp

        // Only the last section gets 24 dp of bottom padding. The others get 0, which also clears
        // padding set by an earlier bind of this reused holder.
        rootView.findViewById<RecyclerView>(ResourceIds.rvItemJobFeaturesPickList).setPadding(0, 0, 0, if (isLastPosition) {
            AppUtils2.dpToPx(rootView.context, 24)
        } else {
            0
        })
        if (data.icon != null) {

            ImageLoader.loadWithPlaceholderIfValid(rootView.context, data.icon!!, rootView.findViewById<AppCompatImageView>(ResourceIds.ivItemJobFeaturesIcon))
        }

        if (data.jobFeaturesSubData != null) {
            initRecyclerView5(
                rootView.context,
                rootView.findViewById(ResourceIds.rvItemJobFeaturesPickList),
                data.jobFeaturesSubData!!,
                callbackListener
            )
        }
        return rootView
    }

    fun initRecyclerView5(
        context: Context,
        view: RecyclerView,
        data: List<JobFeaturesSubData>,
        callbackListener: SelectionCallback
    ) {
        view.layoutManager = GridLayoutManager(context, 3)
        // A recycled view keeps its decorations, so the 12 dp spacing is added only once instead
        // of stacking up on each bind.
        if (view.itemDecorationCount == 0) {
            val spacing = 12f // spacing in dp
            val spacingPx = DensityUtils.dpToPx(context, spacing)
            val includeEdge = false
            view.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount = 3,
                    spacing = spacingPx,
                    includeEdge = includeEdge
                )
            )
        }
        view.adapter = JobFeatureAdapter(
            context,
            data,
            callbackListener
        )
    }
}
