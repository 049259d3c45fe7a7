/*
 * Renders a two-column point store list in a RecyclerView, with an optional header row that links
 * to a mission center, point and ticket screens and shows a tip. Each entry in mData becomes one
 * adapter position, and its viewType picks the layout in onCreateViewHolder. onBindViewHolder then
 * fills either both product cards of a store row or the header buttons. The header's views are
 * stored in the adapter's tip fields by bindFirstTip, and showTip and hideTip work on those fields
 * afterwards. Taps on products and header buttons go to openPointStoreItem or build intents
 * inline, and a logged-out user is sent to Login.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import tw.com.lorvinix.model.data.callApiResult.pointStore.PointMetaTaskCenterTips
import tw.com.lorvinix.model.data.callApiResult.pointStore.PointStoreDataTransItem
import tw.com.lorvinix.view.login.Login
import tw.com.lorvinix.view.pointMine.PointMine
import tw.com.lorvinix.view.pointMissionCenter.PointMissionCenter
import tw.com.lorvinix.view.pointStoreItem.PointStoreItem
import tw.com.lorvinix.view.ticketExchange.TicketExchange
import tw.com.fenrilor.PublicActivity

/**
 * mData holds one element per adapter position: a store row carries a left and a right product,
 * and viewType decides which holder and layout it gets. mTipData supplies the header tip text and
 * whether its icon is shown.
 */
class PointStoreAdapter(val publicActivity: PublicActivity, var mData: java.util.ArrayList<PointStoreDataTransItem>, var mTipData: PointMetaTaskCenterTips): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These three tip views are assigned only by bindFirstTip when the header row binds. showTip
     * reads txtvTip before its try block, so calling it before any header bind throws for an
     * uninitialized lateinit.
     */
    lateinit var txtvTip: TextView
    lateinit var consTip: ConstraintLayout
    lateinit var imgTip: ImageView

    /**
     * Holds one store row with two product cards side by side; the left and right fields mirror
     * each other and are filled by the same steps in onBindViewHolder.
     */
    class PointStoreViewHolder(item: View): RecyclerView.ViewHolder(item) {

        val outerCons = item.findViewById<ConstraintLayout>(R.id.point_store_cons_main)
        //left block
        val leftCons = item.findViewById<ConstraintLayout>(R.id.point_store_left)
        val leftPhoto = item.findViewById<ImageView>(R.id.point_store_img_photo)
        val leftPrice = item.findViewById<TextView>(R.id.point_store_txtv_price)
        val leftName = item.findViewById<TextView>(R.id.point_store_txtv_name)
        val leftCount = item.findViewById<TextView>(R.id.point_store_txtv_count)
        /**
         * Overlay block made visible only for sold-out states; leftTagImg inside it shows which of
         * the two sold-out images applies.
         */
        val leftTagCons = item.findViewById<ConstraintLayout>(R.id.point_store_left_cons_tag)
        val leftTagImg = item.findViewById<ImageView>(R.id.point_store_left_img_tag)
        val leftHotTag = item.findViewById<ImageView>(R.id.point_store_img_hot_tag)
        /**
         * Outer frame whose background is picked by product type in setHashTagBackground, shown
         * only when the item's tag is "1".
         */
        val leftHashTagOuter = item.findViewById<ConstraintLayout>(R.id.point_store_cons_hash_tag_outer)
        val leftTag = item.findViewById<TextView>(R.id.point_store_txtv_tag)

        //right block
        val rightCons = item.findViewById<ConstraintLayout>(R.id.point_store_right)
        val rightPhoto = item.findViewById<ImageView>(R.id.point_store_img_photo_right)
        val rightPrice = item.findViewById<TextView>(R.id.point_store_txtv_price_right)
        val rightName = item.findViewById<TextView>(R.id.point_store_txtv_name_right)
        val rightCount = item.findViewById<TextView>(R.id.point_store_txtv_count_right)
        val rightTagCons = item.findViewById<ConstraintLayout>(R.id.point_store_right_cons_tag)
        val rightTagImg = item.findViewById<ImageView>(R.id.point_store_right_img_tag)
        val rightHotTag = item.findViewById<ImageView>(R.id.point_store_img_hot_tag_right)
        val rightHashTagOuter = item.findViewById<ConstraintLayout>(R.id.point_store_cons_hash_tag_outer_right)
        val rightTag = item.findViewById<TextView>(R.id.point_store_txtv_tag_right)
    }

    /**
     * Status 0 colours price and name brown and status 1 colours them gray; any other value leaves
     * the current colours, which may come from a recycled row.
     */
    fun setPriceAndNameColor(txtvPrice: TextView, txtvName: TextView, status: Int){
        when(status){
            0 -> {
                txtvPrice.setTextColor(ContextCompat.getColor(publicActivity, R.color.pointBrown))
                txtvName.setTextColor(ContextCompat.getColor(publicActivity, R.color.pointBrown))
            }
            1 -> {
                txtvPrice.setTextColor(ContextCompat.getColor(publicActivity, R.color.pointGray))
                txtvName.setTextColor(ContextCompat.getColor(publicActivity, R.color.pointGray))
            }
        }
    }

    /**
     * Types "2" and "3" share one background and "1" gets another; other types leave the
     * background unchanged.
     */
    fun setHashTagBackground(type: String, view: ConstraintLayout){
        when(type){
            "2", "3" -> view.setBackgroundResource(R.drawable.shape_data_transfer_hash_tag_draw_outer)
            "1" -> view.setBackgroundResource(R.drawable.shape_data_transfer_hash_tag_exchange_outer)
        }
    }

    /**
     * Sets the label text and its background together so they always match the type; types "2" and
     * "3" get the same label, and unknown types leave the view as it was.
     */
    fun setTagText(type: String, view: TextView){
        when(type){
            "2", "3" -> {
                view.text = "抽起來"
                view.setBackgroundResource(R.drawable.shape_data_transfer_store_tag_choose)
            }
            "1" -> {
                view.text = "直接換"
                view.setBackgroundResource(R.drawable.shape_data_transfer_store_tag_exchange)
            }
        }
    }

    /**
     * One adapter position per row object, so a store row covers two products and the count is
     * about half the number of products.
     */
    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * The value returned here is the viewType passed to onCreateViewHolder, so data with 0, 1 or
     * 50 selects the store, header or placeholder layout.
     */
    override fun getItemViewType(position: Int): Int {
        return mData[position].viewType
    }

    /**
     * Dispatches on holder class, not viewType; NotYetViewHolder matches neither branch and gets
     * no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is PointStoreViewHolder){
            try {
                holder.leftPhoto.measure(0, 0)
                //first cons
                if(mData[position].dataLeft.title != ""){
                    // Reached only when the left title is non-empty, which is how a row marks that
                    // its left slot holds a product. The listener reads mData at the bound
                    // position when tapped.
                    holder.leftCons.setOnClickListener {
                        openPointStoreItem(mData[position].dataLeft.id, mData[position].dataLeft.type)
                    }
                    holder.leftCons.visibility = View.VISIBLE
                    Glide.with(publicActivity).load(mData[position].dataLeft.image_url).apply(GlideOptionsHolder.get().defaultOptions()).placeholder(R.drawable.placeholder).into(holder.leftPhoto)
                    holder.leftPrice.text = mData[position].dataLeft.points
                    holder.leftName.text = mData[position].dataLeft.title

                    setTagText(mData[position].dataLeft.type, holder.leftTag)

                    // Types "2" and "3" show how many took part, using sell_count; type "1" shows
                    // what remains, using remain_count. With sell_count "12" the text becomes "12"
                    // followed by the suffix.
                    when(mData[position].dataLeft.type){
                        "2", "3" -> holder.leftCount.text = "${mData[position].dataLeft.sell_count} 人參與"
                        "1" -> holder.leftCount.text = "剩 ${mData[position].dataLeft.remain_count}"
                        else -> { }
                    }
                    // Tag "1" shows both the hot icon and the hash tag frame; tag "0" removes the
                    // icon from layout but keeps the frame's space, so the card keeps its size.
                    when(mData[position].dataLeft.tag){
                        "0" -> {
                            holder.leftHotTag.visibility = View.GONE
                            holder.leftHashTagOuter.visibility = View.INVISIBLE
                        }
                        "1" -> {
                            holder.leftHotTag.visibility = View.VISIBLE
                            holder.leftHashTagOuter.visibility = View.VISIBLE
                            setHashTagBackground(mData[position].dataLeft.type, holder.leftHashTagOuter)
                        }
                    }
                    // Status "0" means available: brown text and no overlay. Statuses "1" and "2"
                    // both gray the text and show the overlay, differing only in the image shown.
                    when (mData[position].dataLeft.sell_out_status) {
                        "0" -> {
                            setPriceAndNameColor(holder.leftPrice, holder.leftName, 0)
                            holder.leftTagCons.visibility = View.GONE
                        }
                        "1" -> {
                            setPriceAndNameColor(holder.leftPrice, holder.leftName, 1)
                            holder.leftTagCons.visibility = View.VISIBLE
                            holder.leftTagImg.setImageResource(R.drawable.sold_out)
                        }
                        "2" -> {
                            setPriceAndNameColor(holder.leftPrice, holder.leftName, 1)
                            holder.leftTagCons.visibility = View.VISIBLE
                            holder.leftTagImg.setImageResource(R.drawable.no_more)
                        }
                    }
                }else{
                    // INVISIBLE rather than GONE keeps the empty half's space, so a lone left
                    // product does not stretch across the row.
                    holder.leftCons.visibility = View.INVISIBLE
                }

                //last cons
                if(mData[position].dataRight.title != ""){
                    // The right card repeats the left card's steps; only the order differs, with
                    // the count text set before the tag label.
                    holder.rightCons.setOnClickListener {
                        openPointStoreItem(mData[position].dataRight.id, mData[position].dataRight.type)
                    }
                    holder.rightCons.visibility = View.VISIBLE
                    Glide.with(publicActivity).load(mData[position].dataRight.image_url).apply(GlideOptionsHolder.get().defaultOptions()).placeholder(R.drawable.placeholder).into(holder.rightPhoto)
                    holder.rightPrice.text = mData[position].dataRight.points
                    holder.rightName.text = mData[position].dataRight.title
                    // Unlike the left card this when has no else branch, but the effect is the
                    // same: other types leave the count text untouched.
                    when(mData[position].dataRight.type){
                        "2", "3" -> holder.rightCount.text = "${mData[position].dataRight.sell_count} 人參與"
                        "1" -> holder.rightCount.text = "剩 ${mData[position].dataRight.remain_count}"
                    }
                    setTagText(mData[position].dataRight.type, holder.rightTag)
                    when(mData[position].dataRight.tag){
                        "0" -> {
                            holder.rightHotTag.visibility = View.GONE
                            holder.rightHashTagOuter.visibility = View.INVISIBLE
                        }
                        "1" -> {
                            holder.rightHotTag.visibility = View.VISIBLE
                            holder.rightHashTagOuter.visibility = View.VISIBLE
                            setHashTagBackground(mData[position].dataRight.type, holder.rightHashTagOuter)
                        }
                    }
                    when (mData[position].dataRight.sell_out_status) {
                        "0" -> {
                            setPriceAndNameColor(holder.rightPrice, holder.rightName, 0)
                            holder.rightTagCons.visibility = View.GONE
                        }
                        "1" -> {
                            setPriceAndNameColor(holder.rightPrice, holder.rightName, 1)
                            holder.rightTagCons.visibility = View.VISIBLE
                            holder.rightTagImg.setImageResource(R.drawable.sold_out)
                        }
                        "2" -> {
                            setPriceAndNameColor(holder.rightPrice, holder.rightName, 1)
                            holder.rightTagCons.visibility = View.VISIBLE
                            holder.rightTagImg.setImageResource(R.drawable.no_more)
                        }
                    }
                }else{
                    // An empty right title hides the right card while keeping its slot, e.g. for
                    // the last row when the product count is odd.
                    holder.rightCons.visibility = View.INVISIBLE
                }

            }catch (e: Exception){
                e.toString()
            }
        }else if(holder is FirstTipViewHolder){
            // Stores this header's tip views in the adapter fields first, because showTip and
            // hideTip act on those fields and not on the holder.
            bindFirstTip(holder.tipCons, holder.tipTxtv, holder.tipImg)
            // An empty tip string skips the slide-in, so the tip container keeps whatever
            // visibility it had.
            if(mTipData.tip!= ""){
                showTip()
            }
            // One Intent and Bundle are shared by the three listeners set during this bind, and
            // each listener sets the target class again before starting.
            val intent = Intent()
            val bundle = Bundle()
            holder.centerCons.setOnClickListener {
                // Hides the tip at once so a pending delayed hideTip finds it not visible and does
                // no animation.
                holder.tipCons.visibility = View.GONE
                publicActivity.trackEventWithScreen("store_task_click","商品列表頁")
                intent.setClass(publicActivity.context, PointMissionCenter::class.java)
                bundle.putBoolean("isFromStore", true)
                intent.putExtras(bundle)
                // Started for a result with request code 69, so the hosting activity can tell this
                // return apart from others; "isFromStore" tells the mission center where it was
                // opened from.
                publicActivity.startActivityForResult(intent, 69)
                publicActivity.applyTransition(2)
            }
            holder.coinCons.setOnClickListener {
                // The point and ticket screens need a logged-in user; otherwise Login opens with a
                // different transition value.
                if(publicActivity.isLoggedIn()){
                    intent.setClass(publicActivity.context, PointMine::class.java)
                    publicActivity.startActivity(intent)
                    publicActivity.applyTransition(2)
                }else{
                    intent.setClass(publicActivity.context, Login::class.java)
                    // The "from" extra carries the hosting context's toString value so Login
                    // receives where it was opened from.
                    bundle.putString("from", publicActivity.context.toString())
                    intent.putExtras(bundle)
                    publicActivity.startActivity(intent)
                    publicActivity.applyTransition(8)
                }
            }
            holder.ticketCons.setOnClickListener {
                if(publicActivity.isLoggedIn()){
                    intent.setClass(publicActivity.context, TicketExchange::class.java)
                    publicActivity.startActivity(intent)
                    publicActivity.applyTransition(2)
                }else{
                    intent.setClass(publicActivity.context, Login::class.java)
                    bundle.putString("from", publicActivity.context.toString())
                    intent.putExtras(bundle)
                    publicActivity.startActivity(intent)
                    publicActivity.applyTransition(8)
                }
            }
        }

    }

    /**
     * Each viewType gets its own layout; type 1 inflates the header layout whose views
     * FirstTipViewHolder looks up.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.item_point_store_list, parent, false)
                PointStoreViewHolder(view)
            }
            1 -> {
                val view = inflater.inflate(R.layout.item_point_store_first_btn2, parent, false)
                FirstTipViewHolder(view)
            }
            50 -> {
                val view = inflater.inflate(R.layout.item_point_store_not_yet, parent, false)
                NotYetViewHolder(view)
            }
            else -> {
                // Any unknown viewType falls back to the store row layout, so onBindViewHolder
                // still takes its product branch.
                val view = inflater.inflate(R.layout.item_point_store_list, parent, false)
                PointStoreViewHolder(view)
            }
        }
    }

    /**
     * Opens the product detail with its id and type when logged in; otherwise it builds the same
     * Login intent as the header buttons. Either way, a fresh Intent and Bundle are made on each
     * call.
     */
    fun openPointStoreItem(id: String, type: String){
        val intent = Intent()
        val bundle = Bundle()
        if(publicActivity.isLoggedIn()){
            intent.setClass(publicActivity, PointStoreItem::class.java)
            bundle.putString("merchandiseId", id)
            bundle.putString("type", type)
            intent.putExtras(bundle)
            publicActivity.startActivity(intent)
            publicActivity.applyTransition(2)
        }else{
            intent.setClass(publicActivity.context, Login::class.java)
            bundle.putString("from", publicActivity.context.toString())
            intent.putExtras(bundle)
            publicActivity.startActivity(intent)
            publicActivity.applyTransition(8)
        }
    }

    /**
     * Holder for viewType 50 that only shows its inflated layout; nothing binds data into it.
     */
    class NotYetViewHolder(item: View): RecyclerView.ViewHolder(item)

    /**
     * Must run before showTip or hideTip. Each header bind overwrites the fields, so the tip
     * methods always act on the most recently bound header views.
     */
    fun bindFirstTip(consView: ConstraintLayout, textView: TextView, imgView: ImageView){
        this.txtvTip = textView
        this.consTip = consView
        this.imgTip = imgView
    }

    /**
     * Only a visible tip is animated out. The catch also covers the case where bindFirstTip never
     * ran.
     */
    fun hideTip(){
        try {
            if(this.consTip.visibility == View.VISIBLE){
                val animation = AnimationUtils.loadAnimation(publicActivity.context, R.anim.slide_out_up_dialog)
                this.consTip.startAnimation(animation)

                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(p0: Animation?) {
                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        // The view is set GONE only after the slide-out finishes, so the animation
                        // stays visible while it plays.
                        consTip.visibility = View.GONE
                    }

                    override fun onAnimationStart(p0: Animation?) {
                    }
                })
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * The text and icon are set before the slide-in, so the tip appears with its final content.
     */
    fun showTip(){
        this.txtvTip.text = mTipData.tip
        // showIcon controls only the icon; GONE removes its space so the text can use it.
        if(mTipData.showIcon){
            this.imgTip.visibility = View.VISIBLE
        }else{
            this.imgTip.visibility = View.GONE
        }
        try {
            // Visibility must be VISIBLE before the animation starts, and the end listener checks
            // this same flag before scheduling the hide.
            this.consTip.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(publicActivity.context, R.anim.slide_up_dialog)
            this.consTip.startAnimation(animation)

            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(p0: Animation?) {

                }

                override fun onAnimationEnd(p0: Animation?) {
                    // hide the tip again 3 seconds after it has slid in
                    if(consTip.visibility == View.VISIBLE){
                        // The no-argument Handler uses the current thread's Looper, here the one
                        // that delivers the animation callback. hideTip checks visibility again,
                        // so a tip closed by a tap within the delay stays closed.
                        Handler().postDelayed({
                            hideTip()
                        }, 3000)
                    }
                }

                override fun onAnimationStart(p0: Animation?) {

                }
            })
        }catch (e: Exception){
            "e:$e"
        }
    }

    //first
    class FirstTipViewHolder(item: View): RecyclerView.ViewHolder(item) {
        /**
         * The three tappable blocks lead to the mission center, the point screen and the ticket
         * exchange; the last three fields make up the tip that bindFirstTip stores.
         */
        val centerCons = item.findViewById<ConstraintLayout>(R.id.item_point_store_first_cons_center)
        val coinCons = item.findViewById<ConstraintLayout>(R.id.item_point_store_first_cons_coin)
        val ticketCons = item.findViewById<ConstraintLayout>(R.id.item_point_store_first_cons_ticket)
        val tipTxtv = item.findViewById<TextView>(R.id.item_point_store_first_txtv_tip)
        val tipCons = item.findViewById<ConstraintLayout>(R.id.item_point_store_first_cons_tip)
        val tipImg = item.findViewById<ImageView>(R.id.item_point_store_first_img_tip)
    }

}
