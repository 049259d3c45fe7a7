/*
 * Shows one category of locker-room items in a four-column grid and lets the user wear, or buy, an
 * item. The category number picks the list: 1 wall, 2 ground, 3 left, 4 right, anything else
 * garment. Data goes from the shared view model's lockerRoom stream into observeLockerRoom, then
 * into bindContent, which fills the adapter. A tap that selects an item writes it back into the
 * cached garmentInfo and the community model; a tap that changes an item opens
 * BuyStickerBottomSheet. Purchase callbacks store an id and refetch, and the observer uses that id
 * once on the next successful response.
 */
package unnamed

import com.google.gson.Gson
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumDressingModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumSettingModel
import tw.com.lorvinix.view.forumSetting.ForumSettingActivity
import tw.com.lorvinix.view.pointMissionCenter.PointMissionCenter
import java.net.HttpURLConnection

class SettingsGarmentFragment : BaseBindingFragment<ForumSettingBinding>(),
    BuyStickerBottomSheet.BuyStickerListener {
    /**
     * The view model is shared with the activity, so garmentInfo cached by one tab is reused by
     * every other tab and by a recreated view.
     */
    private val viewModel by sharedViewModel<ForumViewModel>()
    /**
     * This is set by newInstance, or filled lazily from the host activity by
     * requireSettingActivity.
     */
    private lateinit var settingActivity: ForumSettingActivity
    /**
     * Only 0 makes bindContent copy the content into the community model and the activity header;
     * 1 to 4 and other values only fill the list.
     */
    private var garmentCategory: Int = 0
    /**
     * This is set by onPurchaseSuccess and cleared by the observer after the item is marked worn.
     */
    private var pendingGarmentId: String? = null
    /**
     * This is set by onBuyRequested and cleared by the observer after the sheet is reopened, found
     * or not.
     */
    private var selectedGarmentId: String? = null
    private var adapter: ForumDressingAdapter? = null
    /**
     * showDressingSheet replaces this with a new instance whenever no sheet dialog is showing, so
     * this first instance only answers that check.
     */
    private var bottomSheet = BuyStickerBottomSheet.newInstance(this)

    /**
     * The launcher is registered at construction, as the Activity Result API requires registration
     * before the fragment starts. When the point center returns OK, a refetch follows, and the
     * observer then reopens the sheet for selectedGarmentId.
     */
    private val garmentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                refreshLockerRoom()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        settingActivity = requireSettingActivity()
        setupGarmentList()
        observeLockerRoom()
        // Cached data is bound at once with no network call; only the first visit, with
        // garmentInfo still null, fetches and binds through the observer.
        viewModel.garmentInfo?.let {
            bindContent(it)
        } ?: run {
            refreshLockerRoom()
        }
    }

    private fun observeLockerRoom() {
        // Responses other than HTTP 200, and responses with null data, leave the list and the
        // cache unchanged.
        viewModel.lockerRoom.observe(viewLifecycleOwner) {
            if (it.status_code == HttpURLConnection.HTTP_OK) {
                it.data?.let { data ->
                    viewModel.garmentInfo = data
                    // After a purchase, wear the bought garment; after a trip to the point center, reopen its sheet
                    if (!pendingGarmentId.isNullOrEmpty()) {
                        // Worn as a tap on it wears it, found in this tab's list, which bindContent sets (the
                        // wall tab buys walls). If the id is absent, none is marked.
                        bindContent(data)
                        // For example, if pendingGarmentId is "a" and the list ids are "x", "a",
                        // "y", indexOfFirst gives 1 and onIndexChanged(1) runs. A miss gives -1,
                        // which takeIf drops.
                        adapter?.data?.indexOfFirst { model -> model.id == pendingGarmentId }?.takeIf { i -> i >= 0 }?.let { i -> adapter?.onIndexChanged(i) }
                        pendingGarmentId = null
                        // The early return skips the bindContent below, because the list was
                        // already bound above.
                        return@observe
                    } else if (!selectedGarmentId.isNullOrEmpty()) {
                        // The lookup searches the garment list in every tab, so an id from another
                        // list finds nothing and no sheet opens.
                        data.lockerRoom?.garment?.firstOrNull { g -> g.id == selectedGarmentId }
                            ?.also { garment ->
                                showDressingSheet(garment)
                            }
                        selectedGarmentId = null
                    }
                    // In the reopen path, this runs after the sheet is shown.
                    bindContent(data)
                }
            }
        }
    }

    private fun refreshLockerRoom() {
        viewModel.fetchLockerRoom()
    }

    private fun requireSettingActivity(): ForumSettingActivity {
        // This covers a fragment made without newInstance, where the field was never set.
        if (!::settingActivity.isInitialized) {
            settingActivity = requireActivity() as ForumSettingActivity
        }
        return settingActivity
    }

    private fun setupGarmentList() {
        binding.recyclerView.let {
            it.layoutManager =
                GridLayoutManager(
                    requireContext(),
                    4,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            // The guard keeps spacing decorations from piling up if the same RecyclerView is set
            // up again.
            if (it.itemDecorationCount == 0) {
                it.addItemDecoration(
                    SpacingItemDecoration(
                        DensityUtils.dpToPx(requireContext(), 8f),
                        4
                    )
                )
            }
            // A new adapter is made for each view, and bindContent later gives it its data.
            adapter = ForumDressingAdapter(it, requireContext(), object : DressingListener {
                override fun onDressingSelected(
                    forumDressingModel: ForumDressingModel,
                    forumDressingList: MutableList<ForumDressingModel>
                ) {
                    // Inside run, bare names such as currentWallId are properties of
                    // communityModel. Cases 1 to 4 store the adapter's updated list and the chosen
                    // id and photo in both the cache and communityModel, so the two stay in step.
                    viewModel.communityModel.run {
                        when (garmentCategory) {
                            1 -> {
                                viewModel.garmentInfo?.lockerRoom?.wall = forumDressingList
                                viewModel.garmentInfo?.content?.currentWallId =
                                    forumDressingModel.id
                                viewModel.garmentInfo?.content?.currentWallPhoto =
                                    forumDressingModel.fullImgLink
                                currentWallId = forumDressingModel.id
                                currentWallPhoto = forumDressingModel.fullImgLink
                            }

                            2 -> {
                                viewModel.garmentInfo?.lockerRoom?.ground = forumDressingList
                                viewModel.garmentInfo?.content?.currentGroundId =
                                    forumDressingModel.id
                                viewModel.garmentInfo?.content?.currentGroundPhoto =
                                    forumDressingModel.fullImgLink
                                currentGroundId = forumDressingModel.id
                                currentGroundPhoto = forumDressingModel.fullImgLink
                            }

                            3 -> {
                                viewModel.garmentInfo?.lockerRoom?.left = forumDressingList
                                viewModel.garmentInfo?.content?.currentLeftId = forumDressingModel.id
                                viewModel.garmentInfo?.content?.currentLeftPhoto =
                                    forumDressingModel.fullImgLink
                                currentLeftId = forumDressingModel.id
                                currentLeftPhoto = forumDressingModel.fullImgLink
                            }

                            4 -> {
                                viewModel.garmentInfo?.lockerRoom?.right = forumDressingList
                                viewModel.garmentInfo?.content?.currentRightId =
                                    forumDressingModel.id
                                viewModel.garmentInfo?.content?.currentRightPhoto =
                                    forumDressingModel.fullImgLink
                                currentRightId = forumDressingModel.id
                                currentRightPhoto = forumDressingModel.fullImgLink
                            }

                            else -> {
                                // The garment case leaves communityModel untouched, updates the
                                // cached tip, and hands the item to the activity to apply.
                                viewModel.garmentInfo?.lockerRoom?.garment = forumDressingList
                                viewModel.garmentInfo?.content?.currentHeadId =
                                    forumDressingModel.id
                                viewModel.garmentInfo?.content?.currentBodyLink =
                                    forumDressingModel.fullImgLink
                                viewModel.garmentInfo?.content?.tip = forumDressingModel.ownTip
                                requireSettingActivity().applyDressing(forumDressingModel)
                            }
                        }
                    }
                }

                override fun onDressingChanged(i: Int, forumDressingModel: ForumDressingModel) {
                    // The tapped index is stored on the model before the model goes to the sheet.
                    forumDressingModel.position = i
                    showDressingSheet(forumDressingModel)
                }
            })
            it.adapter = adapter
        }
    }

    private fun bindContent(model: ForumSettingModel) {

        // A null content skips this whole block. A null body link, tip or point is stored as an
        // empty string, but setTipText and setHelpText get the raw values.
        if (garmentCategory == 0) {
            model.content?.also { c ->
                viewModel.communityModel.apply {
                    currentWallId = c.currentWallId
                    this.currentWallPhoto = c.currentWallPhoto
                    currentGroundId = c.currentGroundId
                    this.currentGroundPhoto = c.currentGroundPhoto
                    currentLeftId = c.currentLeftId
                    this.currentLeftPhoto = c.currentLeftPhoto
                    currentRightId = c.currentRightId
                    this.currentRightPhoto = c.currentRightPhoto
                    this.currentHeadId = c.currentHeadId
                    this.currentBodyLink =
                        c.currentBodyLink ?: ""
                    this.tip = c.tip ?: ""
                    this.validPoint =
                        c.validPoint ?: ""

                }

                requireSettingActivity().setTipText(c.tip)
                requireSettingActivity().setHelpText(c.validPoint)

                requireSettingActivity().loadForumPhoto(
                    c.currentBodyLink ?: ""
                )

            }

        }



        // A missing list becomes an empty one, so the adapter is cleared rather than left showing
        // stale items.
        val garmentList: List<ForumDressingModel> = when (garmentCategory) {
            1 -> model.lockerRoom?.wall ?: mutableListOf()
            2 -> model.lockerRoom?.ground ?: mutableListOf()
            3 -> model.lockerRoom?.left ?: mutableListOf()
            4 -> model.lockerRoom?.right ?: mutableListOf()
            else -> model.lockerRoom?.garment ?: mutableListOf()
        }
        adapter?.data = garmentList
    }

    private fun showDressingSheet(model: ForumDressingModel) {
        // An open sheet only has its model swapped. Otherwise a new sheet gets the model as JSON
        // under "bottomDialogId" and shows only while an activity is attached.
        if (bottomSheet.dialog?.isShowing == true) {
            bottomSheet.setDialogModel(model)
        } else {
            bottomSheet = BuyStickerBottomSheet.newInstance(this)
            val bundle = Bundle()
            bundle.putString("bottomDialogId", Gson().toJson(model))
            bottomSheet.arguments = bundle
            activity?.supportFragmentManager?.let {
                bottomSheet.show(it, "MyBottomSheetDialogFragment")
            }
        }
    }

    override fun onBuyRequested(garmentId: String) {
        // The id is kept so the observer can reopen this item's sheet after the point center
        // returns OK and the data is refetched.
        selectedGarmentId = garmentId
        Intent().also {
            it.setClass(requireContext(), PointMissionCenter::class.java)
            // The point balance is sent only when the cached content has one.
            viewModel.garmentInfo?.content?.validPoint?.also { p->
                it.putExtra("validPoint", p)
            }
            garmentLauncher.launch(it)
        }
        // The message is shown as the point center launches, without waiting for its result.
        requireSettingActivity().showMessageResource(2)
    }

    override fun onPurchaseSuccess(result: SuccessResponseModel<ForumDressingModel>) {
        // On success the bought id is kept for the observer. If data is null the id becomes null,
        // and the refetch only rebinds the list.
        if (result.status_code == HttpURLConnection.HTTP_OK)  {
            pendingGarmentId = result.data?.id
            refreshLockerRoom()
        } else {
            requireSettingActivity().showError(result.message)
        }
    }

    companion object {
        /**
         * The activity and the category are set straight on the instance; the arguments bundle
         * stays empty, so the category lives only in the field.
         */
        fun newInstance(
            forumSettingActivity: ForumSettingActivity,
            category: Int
        ): SettingsGarmentFragment {
            SettingsGarmentFragment()
            return SettingsGarmentFragment().apply {
                settingActivity = forumSettingActivity
                garmentCategory = category
                arguments = Bundle()
            }

        }
    }

}
