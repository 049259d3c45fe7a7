/*
 * Runs a screen for editing a forum member's nickname and outfit, then sends the result to the
 * calling screen. It takes starting data from the intent and shows it. A tab strip and pager list
 * garment pages, and the activity is passed to each page. Choices made on those pages come back
 * through applyDressing and loadForumPhoto and are stored in the view model's communityModel.
 * Submit sends the nickname and the stored item ids through the view model. On a success response
 * the values are saved to "loginData" shared preferences and returned as a RESULT_OK intent before
 * the screen closes.
 */
package tw.com.lorvinix.view.forumSetting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.forum.DressingRoomType
import tw.com.lorvinix.model.data.callApiResult.forum.ForumDressingModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumSettingModel
import tw.com.fenrilor.R
import tw.com.fenrilor.baseActivity.BaseActivity
import unnamed.ActivityForumSettingBinding
import unnamed.CaseJobViewPagerTabBinding
import androidx.core.content.ContextCompat
import unnamed.ForumViewModel
import com.google.gson.Gson
import unnamed.ImageLoader
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import unnamed.SettingsGarmentFragment
import unnamed.SharedPrefs
import com.google.gson.reflect.TypeToken
import unnamed.addAfterTextChanged
import unnamed.setTextColorRes
import unnamed.showToast

class ForumSettingActivity : BaseActivity<ActivityForumSettingBinding>() {
    private val viewModel by viewModel<ForumViewModel>()
    /**
     * One tab binding per tab, added in position order as the mediator sets up each tab. The tab
     * listener indexes into this list, so it only holds entries once the mediator has attached.
     */
    private var tabItems = mutableListOf<CaseJobViewPagerTabBinding>()
    private var keyboardVisible = false
    /**
     * Index of the tab that is styled as selected. It starts at 0, so the first tab is drawn bold
     * and accent-coloured when the tabs are built.
     */
    private var selectedTabIndex = 0
    private var focusRequested = false
    /**
     * Photo link passed in by the caller. It is used to restore the preview on back, to pick the
     * exit transition and to decide whether a changed photo is returned.
     */
    private var initialPhoto = ""
    private var forumSettingResponse: SuccessResponseModel<ForumSettingModel>? = null

    override fun initState() {
        clearPermissions()
    }

    override fun initExtras(savedInstanceState: Bundle?) {}

    override fun initIntentData() {
        initialPhoto = intent.getStringExtra("forumPhoto") ?: ""
        val data = intent.getStringExtra("forumData")
        try {
            if (!data.isNullOrEmpty()) {
                // A TypeToken keeps the generic argument, so Gson can build the nested
                // ForumSettingModel instead of a plain map.
                val type = object : TypeToken<SuccessResponseModel<ForumSettingModel>>() {}.type
                forumSettingResponse = Gson().fromJson(data, type)
            }
            // If the extra is missing or empty, settingModel is set to null. If parsing throws,
            // this line is skipped and settingModel is left unchanged.
            viewModel.settingModel = forumSettingResponse?.data
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initViews() {
        // The nickname is set before setupNickNameInput adds its text listener, so the starting
        // text does not run the length check or show the error view.
        setNickName()
        loadForumPhoto()
        setupViewPager()
        setupTabListener()
        observeViewModel()
        setupNickNameInput()
        focusNickName()
    }

    override fun initListeners() {
        binding.forumSettingBack.setOnClickListener {
            // Resets the preview and currentBodyLink to the caller's photo when one was passed in,
            // which drops any outfit previewed on this screen.
            loadForumPhoto()
            exitScreen()
        }
        binding.forumSettingTip.setOnClickListener {
            showToast(getString(R.string.forum_set_tip), true)
        }
        binding.forumSettingSubmit.setOnClickListener {
            // Loading stays on until patchForumCommunity or errorExceptionLiveData emits, and both
            // of those turn it off.
            setLoading(true)
            val nickName = binding.edForumSettingNickName.text.toString()
            val communityModel = viewModel.communityModel
            // Sends the typed nickname with all five current ids from communityModel, even ones
            // not changed on this screen.
            viewModel.patchSocialMember(
                nickName,
                communityModel.currentHeadId,
                communityModel.currentWallId,
                communityModel.currentGroundId,
                communityModel.currentLeftId,
                communityModel.currentRightId
            )
        }

        binding.forumSettingEdit.setOnClickListener {
            binding.edForumSettingNickName.apply {
                isCursorVisible = true
                setSelection(text?.length ?: 0)
                requestFocus()
            }
            toggleKeyboardShow()
        }
    }

    private fun setupNickNameInput() {
        binding.edForumSettingNickName.addAfterTextChanged {
            binding.edForumSettingNickName.apply {
                // The hint shows only while the field is empty.
                hint = if (it.isNotEmpty()) "" else getString(R.string.forum_set_name)
            }
            // At 10 or more characters the count is put into the error text, for example 12
            // characters gives the message formatted with 12. Below 10 an empty message is passed,
            // and showError still sets the error view to visible.
            showError(if (it.length >= 10) getString(R.string.sport_submit_count, it.length) else "")
        }

        KeyboardVisibilityEvent.setEventListener(this, this, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                keyboardVisible = isOpen
                // While the keyboard is open, the content area and the edit button are hidden,
                // leaving room for the input.
                binding.forumSettingContent.visibility = if (isOpen) View.GONE else View.VISIBLE
                binding.forumSettingEdit.visibility = if (isOpen) View.GONE else View.VISIBLE
                binding.edForumSettingNickName.isCursorVisible = isOpen
            }
        })

        // The action is consumed only when actionId is 0. Any other action gets the default editor
        // handling.
        binding.edForumSettingNickName.setOnEditorActionListener { _, actionId, _ ->
            actionId == 0
        }
    }

    private fun setupTabListener() {
        binding.forumSettingTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The bounds check guards against a listener call that comes before the mediator
                // has added that tab's binding.
                if (isValidTab(selectedTabIndex)) {
                    tabItems[selectedTabIndex].tabItemText
                        .setTextColor(ContextCompat.getColor(this@ForumSettingActivity, R.color.font_dark2))
                    tabItems[selectedTabIndex].tabItemText.typeface = Typeface.DEFAULT
                }
                selectedTabIndex = tab.position
                if (isValidTab(selectedTabIndex)) {
                    tabItems[selectedTabIndex].tabItemText
                        .setTextColor(ContextCompat.getColor(this@ForumSettingActivity, R.color.colorAccent))
                    tabItems[selectedTabIndex].tabItemText.typeface = Typeface.DEFAULT_BOLD
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * True when index is within 0 until tabItems.size. For example, with 3 tabs, 3 is invalid.
     */
    private fun isValidTab(index: Int) = index >= 0 && tabItems.size > index

    /**
     * Called from outside with a chosen dressing item. The tip shown is ownTip when the item's
     * type matches ALREADY_HAVE and buyTip otherwise. A null type is compared as -1, so it gets
     * buyTip.
     */
    fun applyDressing(forumDressingModel: ForumDressingModel) {
        val type = forumDressingModel.type
        val tip = if ((type ?: -1) == DressingRoomType.ALREADY_HAVE.type) {
            forumDressingModel.ownTip
        } else {
            forumDressingModel.buyTip
        }
        val fullImgLink = forumDressingModel.fullImgLink
        // A null link becomes "", and loadForumPhoto ignores that, so the preview and
        // currentBodyLink stay as they were.
        loadForumPhoto(fullImgLink ?: "")
        setTipText(tip)

        // Only currentHeadId is updated from the item's id, whatever its type.
        viewModel.communityModel.apply {
            this.currentHeadId = forumDressingModel.id
        }
    }

    private fun setLoading(isInLoading: Boolean) {
        // INVISIBLE instead of GONE keeps the button's space, so the layout does not shift while
        // the loading view is shown.
        binding.forumSettingSubmit.visibility = if (isInLoading) View.INVISIBLE else View.VISIBLE
        binding.forumSettingLoading.visibility = if (isInLoading) View.VISIBLE else View.GONE
    }

    private fun observeViewModel() {
        viewModel.patchForumCommunity.observe(this) { model ->
            setLoading(false)
            // Any status other than 200 keeps the screen open and shows the server message in the
            // error view.
            if (model.status_code != 200) {
                showError(model.message)
            } else {
                binding.forumSettingError.visibility = View.GONE
                // Falls back to the typed text when the response has no name.
                val nickname = model.data?.name ?: binding.edForumSettingNickName.text.toString()
                val headPhoto = model.data?.headLink
                val currentBodyLink = viewModel.communityModel.currentBodyLink

                // These keys are the ones setNickName reads from on the next launch.
                saveSharedData(
                    "loginData",
                    "forumName", nickname
                )
                saveSharedData(
                    "loginData",
                    "forumPhoto", currentBodyLink
                )
                saveSharedData(
                    "loginData",
                    "forumHeadPhoto", headPhoto
                )
                // 創建一個新的 Intent，將結果放到其中
                val intent = Intent()
                // A blank nickname is not returned.
                if (nickname.isNotBlank()) {
                    intent.putExtra("forumName", nickname)
                }
                intent.putExtra("forumCommunityData", Gson().toJson(viewModel.communityModel))
                // The photo is returned only when it changed. For example, with initialPhoto "x",
                // a body link of "x" or "" puts nothing into the intent.
                if (!currentBodyLink.isNullOrEmpty() && currentBodyLink != initialPhoto) {
                    intent.putExtra("forumPhoto", currentBodyLink)
                }
                setResult(Activity.RESULT_OK, intent)
                finishWithResult()
            }
        }

        viewModel.errorExceptionLiveData.observe(this) { error ->
            showToast(error.message)
            setLoading(false)
        }
    }

    private fun finishWithResult() {
        hideKeyboard()
        // finishAfterTransition lets a shared-element return run on API 21 and up. Older versions
        // just finish.
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            finishAfterTransition()
        } else {
            finish()
        }
        // The transition argument depends only on whether a starting photo was passed in.
        if (initialPhoto.isNotEmpty()) {
            applyTransition(16)
        } else {
            applyTransition(20)
        }
    }

    /**
     * Same closing steps as finishWithResult, but no result is set first.
     */
    private fun exitScreen() {
        hideKeyboard()
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            finishAfterTransition()
        } else {
            finish()
        }
        if (initialPhoto.isNotEmpty()) {
            applyTransition(16)
        } else {
            applyTransition(20)
        }
    }

    fun showError(message: String?) {
        binding.forumSettingError.text = message
        binding.forumSettingError.visibility = View.VISIBLE
    }

    private fun focusNickName() {
        // When focus was requested, the cursor is placed at the end and the field gets focus.
        // Otherwise focus is cleared and the keyboard is hidden.
        if (focusRequested) {
            binding.edForumSettingNickName.apply {
                setSelection(text?.length ?: 0)
                requestFocus()
            }
            toggleKeyboardHide()
        } else {
            binding.edForumSettingNickName.clearFocus()
            hideKeyboard()
        }
    }

    /**
     * By default it reads the nickname saved under "loginData"/"forumName".
     */
    private fun setNickName(nickName: String = SharedPrefs.instance.getString2("loginData", "forumName")) {
        binding.edForumSettingNickName.hint = if (nickName.isNotEmpty()) "" else getString(R.string.forum_set_name)
        binding.edForumSettingNickName.setText(nickName)
    }

    fun setTipText(tip: String?) {
        // The tip view is hidden when the tip is null or empty.
        binding.forumSettingDressingTip.visibility = if (tip.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.forumSettingDressingTip.text = tip
    }

    @SuppressLint("ResourceType")
    private fun setupViewPager() {
        binding.forumSettingViewPager.let { viewPager2 ->
            viewPager2.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    // The page count comes from the size of the forum_setting_tabs array. The tab
                    // titles come from the same array, so the pages and labels stay in step.
                    return resources.getStringArray(R.array.forum_setting_tabs).size
                }

                override fun createFragment(position: Int): Fragment {
                    // Each page gets this activity and its position.
                    return SettingsGarmentFragment.newInstance(this@ForumSettingActivity, position)
                }
            }
            TabLayoutMediator(binding.forumSettingTabLayout, viewPager2) { tab, position ->
                // The tab binding is created through its static inflate method
                val tabBinding = CaseJobViewPagerTabBinding::class.java
                    .getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, LayoutInflater.from(tab.parent?.context)) as CaseJobViewPagerTabBinding
                tabBinding.tabItemText.text = resources.getStringArray(R.array.forum_setting_tabs)[position]
                tabBinding.tabItemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                // The tab's starting style matches the selection state that the tab listener keeps
                // later.
                tabBinding.tabItemText.setTextColorRes(if (selectedTabIndex == position) R.color.colorAccent else R.color.font_dark2)
                tabBinding.tabItemText.typeface = if (selectedTabIndex == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                tabItems.add(tabBinding)
                tab.customView = tabBinding.root
                // This runs once for each tab and moves the pager back to selectedTabIndex each
                // time.
                binding.forumSettingViewPager.setCurrentItem(selectedTabIndex, true)
            }.attach()
        }
    }

    fun loadForumPhoto(photo: String = initialPhoto) {
        // An empty link does nothing. A non-empty one sets currentBodyLink, which is saved and
        // returned on success, and loads it with head_icon as the placeholder.
        if (photo.isNotEmpty()) {
            viewModel.communityModel.apply {
                this.currentBodyLink = photo
            }
            ImageLoader.loadWithSetPlaceholder(this, photo, binding.forumSettingPhoto, R.drawable.head_icon)
        }
    }

    fun setHelpText(tip: String?) {
        binding.forumSettingTip.text = tip
    }
}
