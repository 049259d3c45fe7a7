package tw.com.lorvinix.model.data.callApiResult.pointStoreItem

import com.google.gson.annotations.SerializedName

/**
 * 點數商城的item data
 *
 * @property title                           商品title
 * @property imageUrl                        商品圖片URL
 * @property points                          商品所需點數
 * @property type                            商品的type
 * @property remainCount                     剩餘商品數
 * @property sellCount                       已銷售的商品數
 * @property period                          使用期限
 * @property vocherExpiredAt                 最後使用期限
 * @property notice                          商品要注意的notice
 * @property btnText                         兌換鈕文字
 * @property btnActiveStatus                 點數兌換鈕啟動狀態：true | false
 */
data class StoreItemData(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("image_url")
    var imageUrl: String = "",
    @SerializedName("points")
    var points: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("remain_count")
    var remainCount: String = "",
    @SerializedName("sell_count")
    var sellCount: String = "",
    @SerializedName("period")
    var period: String = "",
    @SerializedName("vocher_expired_at") //最後使用期限
    var vocherExpiredAt: String = "",
    @SerializedName("notice")
    var notice: String = "",
    @SerializedName("btn_text")
    var btnText: String = "",
    @SerializedName("btn_active_status")
    var btnActiveStatus:Boolean = true
)
