/*
 * Shows a bottom sheet of actions for one forum article or reply and forwards the chosen action to
 * a listener. newInstance stores the reply flag, the list position and the article as JSON in the
 * fragment arguments, and keeps the listener in a field. On every onStart the article is parsed
 * back from the arguments, rows are shown or hidden by ownership and reply state, and click
 * handlers are attached. Each handler calls the listener and then dismisses the sheet.
 */
package unnamed

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel

class ForumArticleDialog : BaseBottomSheetFragment<ForumArticleDialogBinding>() {

    /**
     * Subclass that carries ForumArticleModel as a Gson TypeToken type so fromJson can rebuild the
     * article.
     */
    class ForumArticleTypeToken : TypeToken<ForumArticleModel>()

    /**
     * Set only by newInstance and not stored in the arguments, so an instance recreated from its
     * arguments has no listener and its clicks only dismiss.
     */
    private var headStickerInterface: DialogUtils.ArticleChangeListener? = null
    private var articleData: ForumArticleModel? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        return dialog
    }

    /**
     * Removes this fragment from the manager before showing it; an exception from either step is
     * printed and the call returns without rethrowing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadArticle() {
        val data = arguments?.getString("mData")
        if (data != null) {
            val gson = Gson()
            articleData = gson.fromJson(data, ForumArticleTypeToken().type)
        }
    }

    /**
     * Returns without changes until loadArticle has set articleData; a missing isReply argument
     * counts as not a reply.
     */
    fun bindOwnerState() {
        val binder = binding
        val article = articleData ?: return

        val isReply = arguments?.getBoolean("isReply")
        val isOwner = article.isOwner

        if (isOwner == true) {
            binder.removeLayout.visibility = View.VISIBLE
            binder.actionText.text = resources.getString(R.string.delete_article)
            binder.actionIcon.setImageResource(R.drawable.delete_article)
        } else {
            binder.removeLayout.visibility = View.GONE
            binder.actionText.text = resources.getString(R.string.alert_me)
            binder.actionIcon.setImageResource(R.drawable.article_report)
        }

        // The pin row is offered only on articles that are neither replies nor marked isOwner; for
        // a reply, the remove and report rows are hidden below even when isOwner is true.
        binder.pinLayout.visibility = if (isReply == true || isOwner == true) View.GONE else View.VISIBLE

        if (isReply == true) {
            binder.removeLayout.visibility = View.GONE
            binder.reportLayout.visibility = View.GONE
            binder.alertIcon.setImageResource(R.drawable.bullet_white)
            binder.alertText.text = resources.getString(R.string.disable_alert_comment)
        } else {
            binder.alertIcon.setImageResource(R.drawable.bullet)
            binder.alertText.text = resources.getString(R.string.enable_alert_comment)
        }
    }

    fun bindClickListeners() {
        val binder = binding
        val article = articleData ?: return
        val position = arguments?.getInt("position")
        val isReply = arguments?.getBoolean("isReply")

        // Remove needs only the position; the other three actions also need isReply and are
        // skipped when either argument is missing, though the sheet still dismisses.
        binder.removeLayout.setOnClickListener {
            position?.let { headStickerInterface?.onRemove(article, it) }
            dismiss()
        }

        binder.reportLayout.setOnClickListener {
            if (position != null && isReply != null) {
                headStickerInterface?.onReport(article, position, isReply)
            }
            dismiss()
        }

        binder.editLayout.setOnClickListener {
            if (position != null && isReply != null) {
                headStickerInterface?.onEdit(article, position, isReply)
            }
            dismiss()
        }

        binder.pinLayout.setOnClickListener {
            if (position != null && isReply != null) {
                headStickerInterface?.onPin(article, position, isReply)
            }
            dismiss()
        }
    }

    // ---- Lifecycle ----

    override fun onStart() {
        // Parsing must run before both bind steps because they return early while articleData is
        // null.
        super.onStart()
        loadArticle()
        bindOwnerState()
        bindClickListeners()
    }

    // ---- Factory ----

    companion object {
        fun newInstance(
            headStickerInterface: DialogUtils.ArticleChangeListener,
            isReply: Boolean,
            mData: ForumArticleModel,
            position: Int,
        ): ForumArticleDialog {
            val instance = ForumArticleDialog()
            instance.headStickerInterface = headStickerInterface
            // The article travels as a Gson JSON string under mData, which loadArticle parses
            // back.
            instance.arguments = bundleOf(
                "isReply" to isReply,
                "mData" to Gson().toJson(mData),
                "position" to position
            )
            return instance
        }
    }
}
