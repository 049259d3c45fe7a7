/*
 * Backs a list of posted jobs in which each item's viewType picks the row: 2 is a banner ad, 3 is
 * an empty state, and anything else is a job card. Binding a job card derives texts, colors and
 * visibility from the item's status fields. It wires clicks to the ItemClickListener through the
 * on...Clicked methods, which read mData at the position captured at bind time. The empty state
 * button leads to posting, phone check or login. A Handler drives a banner loop that advances the
 * companion's viewpager every four seconds, so viewpager must be assigned before that loop runs.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import tw.com.lorvinix.model.data.callApiResult.postJobListPage.JobCenterDataItem
import tw.com.lorvinix.view.login.Login
import tw.com.lorvinix.view.postWhat.PostWhat
import tw.com.fenrilor.PhoneCheck
import tw.com.fenrilor.PublicActivity

/**
 * Adapter of the posted jobs list, with an empty state row and banner ad rows.
 */
class PostJobAdapter(
    private val publicActivity: PublicActivity,
    var mData: MutableList<JobCenterDataItem>,
    private val adapterClick: ItemClickListener,
    // banner ad
    private val bannerAd: BannerAdController,
    private val adWidth: Int,
    private val adHeight: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Delegated preference value; only "2" counts as verified in onLoginOrPostClicked.
     */
    private var mobileVerifyStatus: String by PreferenceProperty("mobile", "verify_status", "")

    // for Banner
    private var index: Int = 0
    /**
     * Queues the banner loop's callbacks; restartTimer and the runnable keep re-posting through
     * it.
     */
    private var mHandler = Handler()
    /**
     * Holder of the empty state row.
     */
    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val linearLayout: LinearLayout = view.findViewById(R.id.lin_icon)
        val mImageView: ImageView = view.findViewById(R.id.img_icon)
        val textView: TextView = view.findViewById(R.id.txtv_text)
        val actionButton: Button = view.findViewById(R.id.btn_action)
    }

    /**
     * Holder of a posted job row.
     */
    class PostJobViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val jobMainLayout: ConstraintLayout = view.findViewById(R.id.item_pjp_constraint_main)
        val jobSubLayout: ConstraintLayout = view.findViewById(R.id.item_pjp_constraint_sub)
        val collectIcon: AppCompatImageView = view.findViewById(R.id.item_pjp_collect_icon)
        val jobName: TextView = view.findViewById(R.id.item_pjp_job_name)
        val item_pjp_btn_post_update: Button = view.findViewById(R.id.item_pjp_btn_post_update)
        val txtVJobViews: TextView = view.findViewById(R.id.item_pjp_txtv_job_view)
        val txtVJobCollect: TextView = view.findViewById(R.id.item_pjp_txtv_job_collect)
        val txtVJobApply: TextView = view.findViewById(R.id.item_pjp_txtv_job_apply)
        val txtVPostTime: TextView = view.findViewById(R.id.item_pjp_post_time)
        val tvPostJobPageStickying: AppCompatTextView = view.findViewById(R.id.tvPostJobPageStickying)
        val txtVJobNeverPost: TextView = view.findViewById(R.id.item_pjp_txtv_job_never_post)
        val txtVJobTypeTag: TextView = view.findViewById(R.id.item_pjp_job_type_tag)
        val flPostJobStatusExposeClick: FrameLayout = view.findViewById(R.id.flPostJobStatusExposeClick)
    }

    /**
     * Opens the post page when logged in and verified, the phone check when not verified,
     * otherwise the login page.
     */
    fun onLoginOrPostClicked(view: View) {
        // intent and bundle live in the companion, so every call reuses the same objects. Each
        // branch sets the target class before starting the activity, and extras put earlier stay
        // in the bundle.
        if (LoginStore.instance.isLoggedIn) {
            if (mobileVerifyStatus == "2") {
                bundle.putBoolean("isFromPostMain", true)
                intent.putExtras(bundle)
                publicActivity.startActivity(intent.setClass(publicActivity, PostWhat::class.java))
                publicActivity.applyTransition(23)
            } else {
                ToastHelper.getInstance().showCenteredMessage(publicActivity, "驗證手機號碼才能免費刊登喔～")

                intent.setClass(publicActivity, PhoneCheck::class.java)
                bundle.putBoolean("isFromPostMain", true)
                intent.putExtras(bundle)
                publicActivity.startActivity(intent)
            }

        } else {
            publicActivity.startActivity(intent.setClass(publicActivity, Login::class.java))
            publicActivity.applyTransition(8)
        }
    }

    /**
     * Forwards the tapped view and its bind-time position to the listener.
     */
    fun onCollectClicked(pos: Int, view: View) = adapterClick.onItemClick(view, pos)

    fun onExposeClicked(pos: Int, view: View) {
        // Reads mData at the bind-time position, so the list must not change without a rebind;
        // removeItem meets this with notifyDataSetChanged.
        adapterClick.onTextSelected(mData[pos].id)
    }

    /**
     * 編輯
     */
    fun onEditClicked(pos: Int, view: View) {
        // Sends id, audit_status, job_status and postType of the item at pos to the listener.
        adapterClick.onItemDetailSelected(mData[pos].id,
            mData[pos].audit_status,
            mData[pos].job_status,
            mData[pos].postType
        )
    }

    // for Banner
    fun restartTimer() {
        // The zero delay queues scheduleTimer instead of calling it at once. scheduleTimer waits
        // 4000 ms and runs a fresh runnable, which calls restartTimer again, so the banner
        // advances once every four seconds.
        mHandler.postDelayed({
            scheduleTimer()
        }, 0)
    }

    private fun scheduleTimer() {
        mHandler.postDelayed({
            createRunnable().run()
        }, 4000)
    }

    // for Banner
    fun createRunnable(): Runnable {
        val runnable = Runnable {
            // When index is not past mData.size, the next page wraps around: with currentItem 2
            // and 3 items, (2 + 1) % 3 gives 0.
            if (index > mData.size)
                index += 1
            else
                index = (viewpager.currentItem + 1) % mData.size
            viewpager.setCurrentItem(index)
            restartTimer()
        }

        return runnable
    }

    // for Banner
    fun setCurrentViewPagerIndex(pos: Int) {
        // Only sets index, which the runnable compares with mData.size before it chooses the next
        // page.
        this.index = pos
    }

    /**
     * A pos at or past the end is ignored. notifyDataSetChanged rebinds every row, so the click
     * listeners capture their new positions.
     */
    fun removeItem(pos: Int) {
        if (mData.size > 0) {
            if(pos < mData.size) {
                mData.removeAt(pos)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount() = mData.size

    /**
     * The view type comes from the item itself, so banner and empty rows are entries of mData and
     * count in getItemCount.
     */
    override fun getItemViewType(position: Int): Int = mData[position].viewType

    /**
     * Banner holders hand their image view and the ad size given at construction to bannerAd; job
     * and empty holders are filled from mData or the login state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerViewHolder -> bannerAd.attachToListView(holder.imageView!!, 0, adWidth, adHeight)
            is PostJobViewHolder -> holder.apply {
                // job title
                jobName.text = mData[position].job_title
                // viewing of posts
                txtVJobViews.text = "瀏覽 ${mData[position].views}   "
                // collect num
                txtVJobCollect.text = "收藏 ${mData[position].collect_num}   "
                // resume applied num
                txtVJobApply.text = "應徵 ${mData[position].apply_num}   "
                // collect icon
                collectIcon.setImageResource(R.drawable.ic_default_user_collect)
                // The listener captures position at bind time rather than reading the holder's
                // current position.
                collectIcon.setOnClickListener {
                    onCollectClicked(position, it)
                }
                // Status of Stickers
                tvPostJobPageStickying.setVisibilityState(mData[position].isOnTop)
                // Exposure Button?
                if (mData[position].isDisplayTopExposureButton && AppPreferences.lazyInstance.isCostExposure) {
                    // The exposure controls show only when the item allows them and the preference
                    // enables them. The 12 dp right padding on the time text is cleared in the
                    // else branch, which matters because holders are recycled.
                    txtVPostTime.setPadding(0, 0 ,AppUtils2.dpToPx(publicActivity.getContext(), 12), 0)
                    item_pjp_btn_post_update.setVisibilityState(true)
                    flPostJobStatusExposeClick.setVisibilityState(true)

                    flPostJobStatusExposeClick.setOnClickListener {
                        onExposeClicked(position, it)
                    }
                } else {
                    txtVPostTime.setPadding(0, 0 ,0, 0)
                    item_pjp_btn_post_update.setVisibilityState(false)
                    flPostJobStatusExposeClick.setVisibilityState(false)
                }
                // txt never post
                if (mData[position].has_opened) {
                    // An item that has not opened hides the three counters and shows the
                    // never-posted text instead.
                    txtVJobNeverPost.visibility = View.GONE
                    txtVJobViews.visibility = View.VISIBLE
                    txtVJobCollect.visibility = View.VISIBLE
                    txtVJobApply.visibility = View.VISIBLE
                }
                else {
                    txtVJobNeverPost.visibility = View.VISIBLE
                    txtVJobViews.visibility = View.GONE
                    txtVJobCollect.visibility = View.GONE
                    txtVJobApply.visibility = View.GONE
                }
                txtVPostTime.setTextColor(ContextCompat.getColor(publicActivity, if(mData[position].job_status == "3") {
                    R.color.red
                } else {
                    R.color.black4
                }))
                // Status "1" shows date_time, and every other status shows display_status.
                // Statuses other than "0", "1" and "2" always get red2.
                if(mData[position].job_status == "0") {
                    txtVPostTime.text = mData[position].display_status
                    txtVPostTime.setTextColor(ContextCompat.getColor(publicActivity, R.color.black4))
                } else if(mData[position].job_status == "1") {
                    txtVPostTime.text = mData[position].date_time
                    txtVPostTime.setTextColor(ContextCompat.getColor(publicActivity, R.color.black4))
                } else if(mData[position].job_status == "2") {
                    txtVPostTime.text = mData[position].display_status
                    // For status "2", the color depends on audit_status. When audit_status is "1",
                    // it depends on company_audit_status for postType 1 or on case_audit_status
                    // otherwise: "2" or "3" gives black4, and anything else gives red.
                    // audit_status "2" gives black4, and other values give red2. Example: postType
                    // 2, audit "1", case "3" gives black4.
                    if(mData[position].postType == 1) {
                        if(mData[position].audit_status == "1") {
                            if(mData[position].company_audit_status == "2" || mData[position].company_audit_status == "3") {
                                txtVPostTime.setTextColor(ContextCompat.getColor(publicActivity, R.color.black4))
                            } else {
                                txtVPostTime.setTextColor(ContextCompat.getColor(publicActivity, R.color.red))
                            }
                        } else if(mData[position].audit_status == "2") {
                            txtVPostTime.setTextColor(ContextCompat.getColor(publicActivity, R.color.black4))
                        } else {
                            txtVPostTime.setTextColor(ContextCompat.getColor(publicActivity, R.color.red2))
                        }
                    } else {
                        if(mData[position].audit_status == "1") {
                            if(mData[position].case_audit_status == "2" || mData[position].case_audit_status == "3") {
                                txtVPostTime.setTextColor(ContextCompat.getColor(publicActivity, R.color.black4))
                            } else {
                                txtVPostTime.setTextColor(ContextCompat.getColor(publicActivity, R.color.red))
                            }
                        } else if(mData[position].audit_status == "2") {
                            txtVPostTime.setTextColor(ContextCompat.getColor(publicActivity, R.color.black4))
                        } else {
                            txtVPostTime.setTextColor(ContextCompat.getColor(publicActivity, R.color.red2))
                        }
                    }
                } else {
                    txtVPostTime.text = mData[position].display_status
                    txtVPostTime.setTextColor(ContextCompat.getColor(publicActivity, R.color.red2))
                }

                // Only types 1 and 2 set the tag; for other values the tag keeps the text from an
                // earlier bind of the recycled holder.
                when(mData[position].postType) {
                    1 -> txtVJobTypeTag.text = "#打工"
                    2 -> txtVJobTypeTag.text = "#任務"
                }

                // click
                jobMainLayout.setOnClickListener {
                    onEditClicked(position, it)
                }
            }
            is EmptyViewHolder -> holder.apply {
                // The texts depend on publicActivity.isLoggedIn, while the button's click checks
                // LoginStore.instance.isLoggedIn.
                linearLayout.visibility = View.GONE
                actionButton.visibility = View.VISIBLE

                if(publicActivity.isLoggedIn){
                    textView.text = "小雞進化啦\n企業或個人都可刊登唷！"
                    actionButton.text = "立即刊登"
                }else{
                    textView.text = "咕咕～登入後即可刊登打工！"
                    actionButton.text = "立即登入"
                }

                actionButton.setOnClickListener {
                    onLoginOrPostClicked(it)
                }
            }
        }
    }

    /**
     * Any viewType other than 2 and 3 falls through to the job card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        when(viewType) {
            // banner ad
            2 -> {
                val view = layoutInflater.inflate(R.layout.item_job_list_banner, parent, false)
                return BannerViewHolder(view, publicActivity)
            }

            3 -> {
                val view = layoutInflater.inflate(R.layout.item_share_nothing, parent, false)
                return EmptyViewHolder(view)
            }
        }

        return PostJobViewHolder(layoutInflater.inflate(R.layout.item_post_job_page, parent, false))
    }



    // for Banner
    private fun startTimer() {
        // Runs one banner step after 4000 ms; that step's restartTimer keeps the loop going.
        mHandler.postDelayed({
            createRunnable().run()
        }, 4000)
    }

    companion object {
        /**
         * Shared by every adapter instance; reading it in the runnable before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var viewpager: ViewPager
        /**
         * One intent and one bundle serve all adapter instances, so their target and extras carry
         * over between clicks.
         */
        private var intent = Intent()
        private var bundle = Bundle()
    }

}
