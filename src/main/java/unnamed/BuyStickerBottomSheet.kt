/*
 * Bottom sheet that shows one ForumDressingModel purchase card and reacts to its confirm button.
 * On each start it reads the model from a JSON string argument if one is present, fills the views
 * from the model, observes the injected ForumExchangeViewModel and wires the button. Depending on
 * the card type, the button opens a confirm dialog whose callback calls the view model with this
 * sheet's model, asks the listener to handle a buy, or just dismisses. Each value observed from
 * the view model is passed to the listener, and then the sheet closes.
 */
package unnamed

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import tw.com.lorvinix.model.data.callApiParameter.successResponse.SuccessResponseModel
import tw.com.lorvinix.model.data.callApiResult.forum.CardType
import tw.com.lorvinix.model.data.callApiResult.forum.DressingRoomType
import tw.com.lorvinix.model.data.callApiResult.forum.ForumDressingModel

class BuyStickerBottomSheet : BottomSheetDialogFragment() {

    /**
     * Internal so that BuyStickerConfirmCallback can call the view model from outside the
     * fragment.
     */
    internal val viewModel by inject<ForumExchangeViewModel>()
    /**
     * Set only through newInstance; every call through it is skipped while it is null.
     */
    private var listener: BuyStickerListener? = null
    /**
     * Source of all bound text and images. BuyStickerConfirmCallback also reads it for the id and
     * position it sends.
     */
    internal var dialogModel: ForumDressingModel? = null

    interface BuyStickerListener {
        fun onPurchaseSuccess(buyStickerResponse: SuccessResponseModel<ForumDressingModel>)
        fun onBuyRequested(cardId: String)
    }


    /**
     * Replaces the model and rebinds at once, so the sheet's view must already exist, because
     * bindViews applies !! to each view lookup.
     */
    fun setDialogModel(resetData: ForumDressingModel) {
        this.dialogModel = resetData
        bindViews()
    }

    /**
     * Copies the model into the views. With a null model, the texts are set to null, both images
     * keep what they showed, and the tip is hidden.
     */
    private fun bindViews() {
        view?.findViewById<AppCompatTextView>(R.id.tvDialogBuyStickerMyCoin)!!.text =
            dialogModel?.cardTitle
        view?.findViewById<AppCompatTextView>(R.id.tvDialogBuyStickerPaymentAmount)!!.text =
            dialogModel?.cardSubTitle
        // Buy-coins cards show the payment amount at 20sp with the gold icon at its end. Every
        // other type gets 13sp and no icon.
        val isBuyCoinType = dialogModel?.type == DressingRoomType.BUY_COINS.type
        view?.findViewById<AppCompatTextView>(R.id.tvDialogBuyStickerPaymentAmount)!!
            .setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                (if (isBuyCoinType) 20 else 13).toFloat()
            )
        view?.findViewById<AppCompatTextView>(R.id.tvDialogBuyStickerPaymentAmount)!!
            .setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (isBuyCoinType) R.drawable.uikit_ic_gold else 0, 0
            )

        // A missing or empty link skips loading, so the image keeps whatever it showed before.
        val imgLink = dialogModel?.imgLink ?: ""
        if (imgLink.isNotEmpty()) {
            ImageLoader.loadWithPlaceholderIfValid(
                context = requireContext(),
                url = imgLink,
                into = view?.findViewById<ImageView>(R.id.ivDialogBuyStickerHead)
            )
        }

        val fullImgLink = dialogModel?.fullImgLink ?: ""
        if (fullImgLink.isNotEmpty()) {
            ImageLoader.loadWithPlaceholderIfValid(
                context = requireContext(),
                url = fullImgLink,
                into = view?.findViewById<ImageView>(R.id.ivDialogBuyStickerFullBody)
            )
        }

        // The tip line is shown only for a non-empty tip; otherwise it is removed from the layout
        // with GONE.
        val buyTip = dialogModel?.buyTip ?: ""
        if (buyTip.isNotEmpty()) {
            view?.findViewById<AppCompatTextView>(R.id.tvDialogBuyStickerTips)!!.visibility =
                View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.tvDialogBuyStickerTips)!!.text =
                dialogModel?.buyTip
        } else {
            view?.findViewById<AppCompatTextView>(R.id.tvDialogBuyStickerTips)!!.visibility =
                View.GONE
        }

        view?.findViewById<AppCompatButton>(R.id.buttonDialogBuyStickerConfirm)!!.text =
            dialogModel?.cardButtonText

    }


    /**
     * Lets the window resize for the soft keyboard and, from Lollipop on, lets it draw the system
     * bar backgrounds.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.apply {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_dialog_buy_sticker, container, false)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * These steps run on every start, in this order. The model must be loaded before binding, and
     * the listeners are set up after the views hold its values.
     */
    override fun onStart() {
        super.onStart()
        loadDialogModelFromArguments()
        bindViews()
        observeViewModel()
        setupClickListeners()
    }

    /**
     * Reads the JSON under bottomDialogId. When that key is absent, as with the empty Bundle from
     * newInstance, the model set by setDialogModel is kept.
     */
    private fun loadDialogModelFromArguments() {
        arguments?.getString("bottomDialogId")?.let { jsonString ->
            val gson = Gson()
            dialogModel = gson.fromJson(jsonString, ForumDressingModelType().type)
        }
    }


    /**
     * Observes with the view lifecycle, so values stop arriving once the view is destroyed.
     */
    private fun observeViewModel() {
        viewModel.getForumPostExchangeLiveData().observe(viewLifecycleOwner) { response ->
            handleSuccessResponse(response)
        }
    }

    /**
     * Each emission is reported to the listener before dismiss() is called.
     */
    private fun handleSuccessResponse(buyStickerResponse: SuccessResponseModel<ForumDressingModel>) {
        listener?.onPurchaseSuccess(buyStickerResponse)
        dismiss()
    }

    /**
     * Removes this fragment from the manager before showing it, so a sheet that was already added
     * is taken out first. An exception from either step is printed, and the call returns without
     * showing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
            // Prevent crashes by handling transaction errors
        }
    }

    private fun setupClickListeners() {
        view?.findViewById<View>(R.id.buttonDialogBuyStickerConfirm)?.setThrottledClickListener {
            // A null card type is compared as 0. Any value that matches neither card type just
            // dismisses the sheet.
            when (dialogModel?.cardType ?: 0) {
                CardType.ENOUGH_BUY.type -> {
                    DialogUtils.showDefaultConfirmDialog(
                        requireActivity(),
                        BuyStickerConfirmCallback(this)
                    )
                }

                // With a null id, the listener receives an empty string.
                CardType.NOT_ENOUGH_BUY.type -> {
                    listener?.onBuyRequested(dialogModel?.id.orEmpty())
                }

                else -> dismiss()
            }
        }
    }

    companion object {
        fun newInstance(
            headStickerInterface: BuyStickerListener,
        ): BuyStickerBottomSheet {
            // The listener is kept in a field rather than in the arguments, and the arguments
            // Bundle starts empty.
            return BuyStickerBottomSheet().apply {
                listener = headStickerInterface
                arguments = Bundle() // Use Bundle if you need to pass data
            }
        }
    }

}
