/*
 * One redeemable store product as Gson reads it from the API; every point, count and status value
 * arrives as a String and must be parsed before any arithmetic.
 */
package tw.com.lorvinix.model.data.callApiResult.pointStore

import com.google.gson.annotations.SerializedName

/**
 * viewType is mutable and has no serialized name, so it stays 0 unless code sets it or the JSON
 * holds a key named viewType.
 */
data class PointStoreDataItem(
    // 視圖類型
    var viewType: Int = 0,

    /**商品編號*/
    @SerializedName("id")
    val id: String = "",
    /**商品名稱*/
    @SerializedName("title")
    val title: String = "",
    /**商品圖片網址*/
    @SerializedName("image_url")
    val image_url: String = "",
    /**兌換所需點數*/
    @SerializedName("points")
    val points: String = "",
    /**剩餘數量*/
    @SerializedName("remain_count")
    val remain_count: String = "",
    /**已兌換數量*/
    @SerializedName("sell_count")
    val sell_count: String = "",
    /**類型*/
    @SerializedName("type")
    val type: String = "",
    /**商品標籤*/
    @SerializedName("tag")
    val tag: String = "",
    /**售完狀態*/
    @SerializedName("sell_out_status")
    val sell_out_status: String = ""
)
