package tw.com.lorvinix.model.data.callApiResult.pointStoreItem

import com.google.gson.annotations.SerializedName

// 點數商城的 member_points 跟 top_tip_bar
data class MetaData(
        @SerializedName("member_points")
        var memberPoints: String = "",
        @SerializedName("top_tip_bar")
        var topTipBar: TopTipBar = TopTipBar()
)
