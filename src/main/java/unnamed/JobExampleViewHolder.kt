/*
 * Binds one job content example row: head image, title, content text and a tap target that reports
 * the example to a listener. The head image's top margin depends on whether a separator shows, and
 * the image loads only for a non-empty URL.
 */
package unnamed

import android.view.ViewGroup

import tw.com.lorvinix.model.data.callApiResult.resume.JobContentExampleModel
import tw.com.fenrilor.databinding.ItemJobContentExampleBinding

class JobExampleViewHolder(val itemBinding: BindingViewHolder<ItemJobContentExampleBinding>) :
    BindingViewHolder<ItemJobContentExampleBinding>(itemBinding.binding) {

    fun bind(
        jobContentExampleModel: JobContentExampleModel,
        showSeparator: Boolean,
        listener: ExampleSelectListener
    ) {
        itemBinding.binding.apply {

            val layoutParams = headImage.layoutParams as? ViewGroup.MarginLayoutParams
            // No separator means a top margin of 0; with a separator the margin is 24 dp converted
            // to pixels.
            layoutParams?.topMargin =
                if (!showSeparator) 0 else AppUtils2.dpToPx(itemView.context, 24)
            headImage.layoutParams = layoutParams
            this@JobExampleViewHolder.binding.triangleView.setTriangleOffset(AppUtils2.dpToPx(itemView.context, -180));

            val headImageUrl = jobContentExampleModel.head
            // Null and empty URLs both skip loading.
            if (headImageUrl?.isNotEmpty() == true) {
                ImageLoader.loadWithPlaceholderIfValid(
                    itemView.context,
                    headImageUrl,
                    this.headImage
                )
            }
            titleText.text = jobContentExampleModel.title
            contentText.text = jobContentExampleModel.content

            clickArea.setOnClickListener {
                listener.onExampleSelected(jobContentExampleModel)
            }
        }
    }
}
