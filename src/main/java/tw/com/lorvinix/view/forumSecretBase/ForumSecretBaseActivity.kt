/*
 * Shows a forum room scene built from five layered images (wall, ground, bookcase, full body,
 * chair) and three article totals, all taken from the view model's basement response, with bundled
 * drawables standing in for empty paths. Startup attaches observers for the basement and
 * locker-room LiveData and then requests both. The locker-room response is kept only so it can be
 * passed as JSON to the settings screen. That screen is started for a result; on return the locker
 * room is refetched, changed room images are rebound from a JSON community model, and bodyPath is
 * updated for the next launch.
 */
package tw.com.lorvinix.view.forumSecretBase

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumBasementModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumCommunityModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumSettingModel
import tw.com.lorvinix.view.forumSetting.ForumSettingActivity
import tw.com.lorvinix.view.forumStudyRoom.ForumStudyRoomActivity
import tw.com.fenrilor.baseActivity.BaseActivity
import unnamed.ActivityForumSecretBaseBinding
import unnamed.ForumViewModel
import unnamed.ImageLoader
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.setThrottledClickListener
import unnamed.showToast

class ForumSecretBaseActivity : BaseActivity<ActivityForumSecretBaseBinding>() {

    /**
     * Resolved through Koin on first access, which happens in initViews via observeViewModel.
     */
    private val viewModel: ForumViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<ForumViewModel>()
    }

    /**
     * Holds the latest locker-room response with status 200; if settings is opened before one
     * arrives, the extra carries Gson's serialization of null.
     */
    private var settingResponse: SuccessResponseModel<ForumSettingModel>? = null
    /**
     * Holds the cached basement that bindCommunity compares against and mutates; while it is null,
     * every comparison there is true, so each image reloads and nothing is cached.
     */
    private var basementModel: ForumBasementModel? = null
    private var reenterState: Bundle? = null

    /**
     * Holds the full-body image path sent to settings as "forumPhoto"; it is written by both
     * bindBasement and the result callback, and the latest write wins.
     */
    private var bodyPath: String = ""

    /**
     * Observers are attached before the fetches so both responses reach them.
     */
    override fun initViews() {
        observeViewModel()
        viewModel.fetchSocialBasement()
        refreshData()
    }

    override fun initState() {
        clearPermissions()
    }

    override fun initExtras(bundle: Bundle?) {}

    override fun initIntentData() {}

    override fun initListeners() {
        binding.btnBack.setThrottledClickListener { finishWithResult() }
        binding.btnStudyRoom.setThrottledClickListener {
            // Navigate to study room
            Intent().apply {
                setClass(this@ForumSecretBaseActivity, ForumStudyRoomActivity::class.java)
                startActivity(this)
            }
            showMessageResource(resourceId = 15)
        }
        binding.btnSetting.setThrottledClickListener {
            Intent().apply {
                setClass(this@ForumSecretBaseActivity, ForumSettingActivity::class.java)
                putExtra("forumPhoto", bodyPath)
                putExtra("forumData", Gson().toJson(settingResponse))

                // Shared element transition on the full body image where supported
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The launch goes through resultLauncher so the result callback refreshes data
                    // when settings closes.
                    resultLauncher.launch(
                        this,
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            this@ForumSecretBaseActivity,
                            binding.ivForumSecretBaseFullBody,
                            getString(R.string.view_name_setting_circle)
                        )
                    )
                } else {
                    resultLauncher.launch(this)
                }
            }
        }
        // The four locked buttons share the same not-open toast.
        binding.btnLockedFeatureFirst.setThrottledClickListener { this@ForumSecretBaseActivity.showToast(getString(R.string.not_open)) }
        binding.btnLockedFeatureSecond.setThrottledClickListener { this@ForumSecretBaseActivity.showToast(getString(R.string.not_open)) }
        binding.btnLockedFeatureThird.setThrottledClickListener { this@ForumSecretBaseActivity.showToast(getString(R.string.not_open)) }
        binding.btnLockedFeatureFourth.setThrottledClickListener { this@ForumSecretBaseActivity.showToast(getString(R.string.not_open)) }
    }

    /**
     * Runs on return through a shared-element transition and only reloads the body image for a
     * non-empty "forumPhoto"; bodyPath itself is updated later by the result callback.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent) {
        super.onActivityReenter(resultCode, data)
        reenterState = Bundle(data.extras)
        val photoPath = reenterState?.getString("forumPhoto")
        if (!photoPath.isNullOrEmpty()) {
            reloadImageOrPlaceholder(
                photoPath,
                binding.ivForumSecretBaseFullBody,
                R.drawable.omni_pooh_bear_body_hd
            )
        }
    }

    /**
     * The back key is consumed by returning true, so it follows the same path as the back button;
     * other keys keep the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when(keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                finishWithResult()
                true
            } else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    private fun observeViewModel() {
        // Only status 200 is handled; any other response leaves the views as they are.
        viewModel.socialBasement.observe(this) { response ->
            if (response.status_code == 200) {
                basementModel = (response.data as ForumBasementModel?)
                response.data?.let { bindBasement(it) }
            }
        }

        viewModel.lockerRoom.observe(this) { response ->
            if (response.status_code == 200) {
                settingResponse = response
            }
        }
    }

    private fun refreshData() {
        viewModel.fetchLockerRoom()
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts. The
     * locker room is refetched on every result, cancel included, but extras are read only on
     * RESULT_OK, and missing extras become "" and are skipped.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        refreshData()
        if (result.resultCode == RESULT_OK) {
            val photoPath = result.data?.getStringExtra("forumPhoto") ?: ""
            val forumCommunityData = result.data?.getStringExtra("forumCommunityData") ?: ""
            if (forumCommunityData.isNotEmpty()) {
                val model: ForumCommunityModel = Gson().fromJson(
                    forumCommunityData,
                    object : TypeToken<ForumCommunityModel>() {}.type
                )
                bindCommunity(model = model)
            }
            // This only stores the path for the next settings launch; the visible body image is
            // reloaded in onActivityReenter.
            if (photoPath.isNotEmpty()) bodyPath = photoPath
        }
    }

    private fun finishWithResult() {
        finish()
        showMessageResource(20)
    }

    /**
     * Missing totals show "0". Each basement response overwrites bodyPath, replacing any path set
     * by the result callback.
     */
    private fun bindBasement(model: ForumBasementModel) {
        binding.tvTotalLike.text = model.articleTotalLike ?: "0"
        binding.tvTotalViews.text = model.articleTotalViews ?: "0"
        binding.tvTotalReplies.text = model.articleTotalReplies ?: "0"
        binding.tvFooterTip.text = model.footer_tip ?: getString(R.string.profile_forum_tip1)
        val wallPath = model.wall ?: ""
        val groundPath = model.ground ?: ""
        val bookcasePath = model.bookcase ?: ""
        bodyPath = model.fullBody ?: ""
        val chairPath = model.chair ?: ""
        loadImageOrPlaceholder(wallPath, binding.ivForumSecretBaseWall, R.drawable.wall)
        loadImageOrPlaceholder(groundPath, binding.ivForumSecretBaseGround, R.drawable.floor)
        loadImageOrPlaceholder(bookcasePath, binding.ivForumSecretBaseBookcase, R.drawable.bookcase)
        loadImageOrPlaceholder(bodyPath, binding.ivForumSecretBaseFullBody, R.drawable.omni_pooh_bear_body_hd)
        loadImageOrPlaceholder(chairPath, binding.ivForumSecretBaseChair, R.drawable.chair)
    }

    /**
     * Left maps to the bookcase and right to the chair; the full-body image is not touched. For
     * example, with a cached wall of "a.png" and a currentWallPhoto of null, the value becomes "",
     * which differs, so the wall drawable is shown and the cache is set to "".
     */
    private fun bindCommunity(model: ForumCommunityModel) {
        val currentWallPhoto = model.currentWallPhoto ?: ""
        val currentGroundPhoto = model.currentGroundPhoto ?: ""
        val currentLeftPhoto = model.currentLeftPhoto ?: ""
        val currentRightPhoto = model.currentRightPhoto ?: ""
        if (basementModel?.wall != currentWallPhoto) {
            loadImageOrPlaceholder(currentWallPhoto, binding.ivForumSecretBaseWall, R.drawable.wall)
            basementModel?.wall = currentWallPhoto
        }

        if (basementModel?.ground != currentGroundPhoto) {
            loadImageOrPlaceholder(currentGroundPhoto, binding.ivForumSecretBaseGround, R.drawable.floor)
            basementModel?.ground = currentGroundPhoto
        }

        if (basementModel?.bookcase != currentLeftPhoto) {
            loadImageOrPlaceholder(currentLeftPhoto, binding.ivForumSecretBaseBookcase, R.drawable.bookcase)
            basementModel?.bookcase = currentLeftPhoto
        }

        if (basementModel?.chair != currentRightPhoto) {
            loadImageOrPlaceholder(currentRightPhoto, binding.ivForumSecretBaseChair, R.drawable.chair)
            basementModel?.chair = currentRightPhoto
        }

    }

    /**
     * An empty path skips ImageLoader and sets the placeholder drawable directly.
     */
    private fun loadImageOrPlaceholder(path: String, view: ImageView, placeholderResId: Int) {
        if (path.length > 0) ImageLoader.loadFadeIn(this, path, view, placeholderResId) else view.setImageResource(placeholderResId)
    }

    /**
     * Follows the same empty-path rule, but calls ImageLoader.loadWithSetPlaceholder; it is used
     * only for the shared-element reenter.
     */
    private fun reloadImageOrPlaceholder(path: String, view: ImageView, placeholderResId: Int) {
        if (path.length > 0) ImageLoader.loadWithSetPlaceholder(this, path, view, placeholderResId) else view.setImageResource(placeholderResId)
    }

}
