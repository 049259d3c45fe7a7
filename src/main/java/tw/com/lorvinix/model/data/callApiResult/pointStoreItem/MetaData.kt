package tw.com.lorvinix.model.data.callApiResult.pointStoreItem

import com.google.gson.annotations.SerializedName as FieldAlias

// 點數商城的 member_points 跟 top_tip_bar
data class MetaData(
        @FieldAlias("member_points")
        var memberPoints: String = "",
        @FieldAlias("top_tip_bar")
        var topTipBar: TopTipBar = TopTipBar()
)
