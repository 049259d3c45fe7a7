package tw.com.lorvinix.model.data.callApiResult.pointStoreItem

import com.google.gson.annotations.SerializedName as FieldAlias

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
    @FieldAlias("id")
    var id: String = "",
    @FieldAlias("title")
    var title: String = "",
    @FieldAlias("image_url")
    var imageUrl: String = "",
    @FieldAlias("points")
    var points: String = "",
    @FieldAlias("type")
    var type: String = "",
    @FieldAlias("remain_count")
    var remainCount: String = "",
    @FieldAlias("sell_count")
    var sellCount: String = "",
    @FieldAlias("period")
    var period: String = "",
    @FieldAlias("vocher_expired_at") //最後使用期限
    var vocherExpiredAt: String = "",
    @FieldAlias("notice")
    var notice: String = "",
    @FieldAlias("btn_text")
    var btnText: String = "",
    @FieldAlias("btn_active_status")
    var btnActiveStatus:Boolean = true
)
