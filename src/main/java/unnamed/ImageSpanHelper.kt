/*
 * Turns [[image_id=N]] placeholders in forum text into image spans. buildImageSpannable copies the
 * text and covers each placeholder with a sized placeholder image when its matching
 * ForumContentModel has both photo dimensions. insertImageSpans hands each placeholder that has a
 * photo link to ImageLoader, together with its text and start offset. insertImageIntoEditText
 * replaces such a key in an EditText with a scaled bitmap span. Widths of zero or less fall back
 * to the screen width, and heights follow the image's aspect ratio.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import java.util.regex.Pattern
import tw.com.lorvinix.model.data.callApiResult.forum.ForumContentModel

class ImageSpanHelper(private val mContext: Context) {

    /**
     * 將 Drawable 轉換為 Bitmap
     */
    private fun drawableToBitmap(drawable: Drawable,width:Int,height:Int):Bitmap{
        // A BitmapDrawable's own bitmap is returned as is, so width and height have no effect for
        // it.
        if (drawable is BitmapDrawable){
            return drawable.bitmap

        }

        // Other drawables are drawn onto a new ARGB_8888 bitmap of the requested size, with their
        // bounds stretched to fill it.
        val bitmap = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0,0,canvas.width,canvas.height)
        drawable.draw(canvas)
        return bitmap
    }



    /**
     * Fallback width for every method here when a caller passes a width of zero or less.
     */
    private fun getScreenWidth():Int{
        val displayMetrics = mContext.resources.displayMetrics
        return displayMetrics.widthPixels
    }


    /**
     * 在原先的 Span 中找到圖片佔位符,並載入對應的圖片.
     * @param spannableString 文字格式化的內容
     * @param forumContentList 內容緩存用來賦予contentModel參數對應資訊.
     * @param callback 圖片載入的回呼
     */

    fun insertImageSpans(spannableString: SpannableStringBuilder,forumContentList:List<ForumContentModel>,callback: ImageLoadCallback){
        // Group 1 captures the digits, and the lazy \d*? still takes all of them because \]\] must
        // follow; [[image_id=]] yields an empty id, which is skipped below.
        val textRegex = "\\[\\[image_id=(\\d*?)\\]\\]"
        val pattern = Pattern.compile(textRegex)
        val matcher = pattern.matcher(spannableString)


        while (matcher.find()){
            val imageKey = matcher.group() // 符合 [[image_id=%s]] 格式的完整文字
            val valueID = matcher.group(1) // 正則的圖片相對應content的value => image_id

            if (!valueID.isNullOrEmpty()){
                // The first content entry whose value equals the id supplies the photo link;
                // unknown ids and entries with a null or empty link are skipped.
                val contentModel = forumContentList.find  { it.value == valueID }
                contentModel?.let {
                    val imageUrl = it.photoLink
                    if (!imageUrl.isNullOrEmpty()){
                        // Each qualifying match starts its own load, passing the whole placeholder
                        // text as the key and its start offset in the builder.
                        ImageLoader.loadSpannableImage(mContext,imageUrl,spannableString,imageKey,matcher.start(),callback)
                    }

                }
            }
        }
    }


    /**
     * 解析文字中的圖片佔位符，並替換為預設的圖片佔位圖。
     * @param maxWidth 圖片的最大寬度。
     * @param inputText 輸入的文字，包含圖片佔位符。
     * @param forumContentList 包含圖片資訊的列表，每個項目對應一個圖片的佔位符。
     * @return 解析後的 SpannableStringBuilder，包含替換後的圖片佔位圖。
     */
    fun buildImageSpannable(maxWidth: Int,inputText:CharSequence,forumContentList:List<ForumContentModel>):SpannableStringBuilder{
        // The builder is a copy, so inputText itself is left unchanged.
        val spannableString = SpannableStringBuilder(inputText)
        val textRegex = "\\[\\[image_id=(\\d*?)\\]\\]"
        val pattern = Pattern.compile(textRegex)
        val matcher = pattern.matcher(spannableString)

        while (matcher.find()){
            val matchedText = matcher.group()
            val valueID = matcher.group(1)

            if (!valueID.isNullOrEmpty()){
                val contentModel = forumContentList.find { it.value == valueID }
                contentModel?.let {
                    val width  = it.photoWidth
                    val height = it.photoHeight

                    // Both dimensions must be non-null, otherwise the placeholder text is left
                    // without a span.
                    val hasWidthHeight = arrayOf(width,height).all { it != null }

                    if (hasWidthHeight){
                       // filterNotNull yields exactly two values here, which destructure into
                       // width and height.
                       val (w,h) = arrayOf(width,height).filterNotNull()
                        val span = createSizedPlaceholderSpan(w,h,maxWidth)
                        // The span covers the placeholder text, which stays in the builder; for
                        // example "ab[[image_id=7]]" gets a span from 2 to 16, because the match
                        // is 14 characters long.
                        spannableString.setSpan(span,matcher.start(),matcher.start()+matchedText.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    }


                }
            }

        }
        return spannableString
    }


    /**
     * 創建圖片 ImageSpan, 用以放大或縮小圖片 Bitmap
     * @param targetWidth 置放圖片的EditText 寬度
     * @param bitmap 透過輸入 bitmap 進行取得圖片大小來決定如何縮放
     * @return 縮放後的圖片 ImageSpan
     */
    fun createScaledImageSpan(targetWidth: Int,bitmap: Bitmap):ImageSpan{
        val w = bitmap.width //圖片寬度
        val h = bitmap.height  //圖片高度

        val scaledWidth = if (targetWidth > 0) targetWidth else getScreenWidth() // 縮放後的寬度,沒有寬度時使用螢幕寬度

        // Height keeps the bitmap's aspect ratio: a 1000x500 bitmap with targetWidth 400 gives
        // scale 0.5 and a height of 200.
        val scale = h * 1f / w  //縮放比例
        val scaledHeight = (scaledWidth * scale).toInt() // 縮放後的高度

        // A height that truncates to zero falls back to the width, giving a square bitmap instead
        // of a zero height.
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap,scaledWidth,if (scaledHeight>0) scaledHeight else scaledWidth,false)

        return ImageSpan(mContext,scaledBitmap)
    }



    /**
     * 有圖片尺寸時才會呼叫此方法,依圖片比例建立佔位圖
     * @param imageWidth2Bitmap 圖片寬度
     * @param imageHeight2Bitmap 圖片高度
     * @param maxWidth 圖片的最大寬度
     * @return 佔位圖的 ImageSpan
     */
    fun createSizedPlaceholderSpan(imageWidth2Bitmap:Int,imageHeight2Bitmap:Int,maxWidth:Int):ImageSpan{
        val scaledWidth = if (maxWidth > 0) maxWidth else getScreenWidth()
        val scale = imageHeight2Bitmap * 1f / imageWidth2Bitmap
        // With an 800x600 photo and maxWidth 400 the scale is 0.75, giving 400x300; a height of
        // zero or less becomes the width.
        val scaledHeight = (scaledWidth * scale).toInt().let { if (it > 0) it else scaledWidth }

        // 如果定義了 StateIcon,將其轉為圖片使用,否則按照圖片比例縮放預設圖片
        val stateIcon = ContextCompat.getDrawable(mContext,R.drawable.ic_state_icon)
        // When the state icon resource loads, it is drawn as a square of scaledWidth and
        // scaledHeight is not used (a bitmap icon keeps its own size); otherwise the notice image
        // is decoded and scaled to scaledWidth by scaledHeight.
        val sourceBitmap = stateIcon?.let { drawableToBitmap(it,scaledWidth,scaledWidth)}?: Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.resources,R.drawable.notice),scaledWidth,scaledHeight,false)

        return ImageSpan(mContext,sourceBitmap)
    }

    /**
     *  創建佔位圖
     *  @param imageWidth 圖片寬度
     *  @return 佔位圖的 ImageSpan
     */
    fun createPlaceholderSpan(imageWidth: Int):ImageSpan{
        val scaledWidth = if (imageWidth > 0) imageWidth else getScreenWidth() // 沒有寬度時使用螢幕寬度

        //如果定義了 StateIcon, 將其轉換為 Bitmap 使用,否則縮放預設圖片
        val stateIcon = ContextCompat.getDrawable(mContext,R.drawable.ic_state_icon)
        // Both branches request a square of scaledWidth, because no image height is known here.
        val sourceBitmap = stateIcon?.let { drawableToBitmap(it,scaledWidth,scaledWidth)}?:Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.resources,R.drawable.notice),scaledWidth,scaledWidth,false)

        return ImageSpan(mContext,sourceBitmap)
    }


    /**
     * 將 Span 插入到 EditText 中
     * @param editText 置放圖片的EditText
     * @param bitmap  圖片
     * @param imageKey 圖片內容取代key
     * @param start 欄位起始位置
     */
    fun insertImageIntoEditText(editText: AppCompatEditText,bitmap:Bitmap,imageKey:String,start:Int){
        // The replacement is the key text itself carrying the image span, so the editable keeps
        // the same characters and length; an EditText width of 0 before layout falls back to the
        // screen width.
        val spannableString = SpannableStringBuilder(imageKey).apply {
            setSpan(createScaledImageSpan(editText.width,bitmap),0,imageKey.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // This replaces imageKey where it now begins: at start, or where the user's edits since
        // the load began have moved it.
        val at = if (editText.editableText.startsWith(imageKey, start)) start else editText.editableText.indexOf(imageKey)
        // If the key appears nowhere, indexOf returns -1 and the text is left untouched; otherwise
        // only that single occurrence is replaced.
        if (at >= 0) editText.editableText.replace(at,at+imageKey.length,spannableString)
    }


    companion object

}
