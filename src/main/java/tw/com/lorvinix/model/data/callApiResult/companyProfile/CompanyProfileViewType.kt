package tw.com.lorvinix.model.data.callApiResult.companyProfile

/**
 * Each constant carries an explicit type from 0 to 8. Reordering constants changes ordinal but not
 * type.
 */
enum class CompanyProfileViewType(val type: Int) {
    //公司認證狀況
    VERIFY(0),
    //公司基本資訊
    READ_ONLY_BASIC(1),
    READ_ONLY_SWITCH(2),
    //選項型別的更新
    CHOOSE_TYPE(3),
    //編輯選項數據
    EDIT_SWITCH(4),
    //單選狀態
    RADIO_TYPE(5),
    //編輯型別數據
    DOUBLE_EDIT(6),
    MULTI_URL_EDIT(7),
    //公司照片
    PHOTO(8),
}
