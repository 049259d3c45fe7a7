/*
 * Builds the fixed list of filter sections for a contact list: read status, sex, age, school
 * status, other, and a hidden-auto-reply switch, in that order. Each section gets a localized
 * title, a uiType taken from FilterType, a key, and any option entries. Option entries repeat
 * their section's key and carry a numeric value of 1 or 2 plus a firebaseLogKey string. The caller
 * gets a new mutable list on every call.
 */
package unnamed

import android.content.Context
import tw.com.fenrilor.contactActivity.FilterType

class ContactFilterBuilder {

    // UI 設定相關
    private val readStatusKey = "read_status"
    /**
     * These keys identify each section, and each option entry repeats its section's key.
     */
    private val sexKey = "sex"
    private val ageKey = "age"
    private val schoolStatusKey = "school_status"
    private val otherKey = "other"
    private val hiddenAutoReplyKey = "hidden_auto_reply"

    /**
     * These strings only fill firebaseLogKey on the options and sections; they never serve as
     * keys.
     */
    private val readValue = "read"
    private val unreadValue = "unread"
    private val maleValue = "male"
    private val femaleValue = "female"
    private val ageValue = "age"
    private val studyingValue = "studying"
    private val graduatedValue = "graduated"
    private val creditValue = "credit"
    private val experienceValue = "experience"
    private val closeHideChatKey = "close_hide_chat"

    /** 創建過濾項目 */
    fun buildFilterItems(context: Context?, isHiddenAutoReply: Boolean): MutableList<ContactFilterModel> {
        // Without a context no string resource can be read, so a null context gives an empty list
        // instead of partial sections.
        val list = mutableListOf<ContactFilterModel>()
        if (context == null) return list
        // The read and sex sections share this single-choice type, and each lists its options as
        // value 1 then value 2.
        val singleType = FilterType.Single.getValue()
        list.add(
            readStatusKey.let { statuskey ->
                ContactFilterModel(
                    uiType = singleType,
                    title = context.getString(R.string.tw_filter_read_title),
                    key = statuskey,
                    contactFilterDetailList = arrayListOf(
                        ContactFilterDetailModel(contentText = context.getString(R.string.tw_filter_read_read), key = statuskey, value = 1, firebaseLogKey = readValue),
                        ContactFilterDetailModel(contentText = context.getString(R.string.tw_filter_read_unread), key = statuskey, value = 2, firebaseLogKey = unreadValue)
                    )
                )
            }
        )
        // The sex section also sets empty age bounds, while the read section keeps the model's own
        // defaults for them.
        list.add(
            sexKey.let { statuskey ->
                ContactFilterModel(
                    uiType = singleType,
                    title = context.getString(R.string.tw_filter_sex_title),
                    key = statuskey,
                    ageStartValue = "",
                    ageEndValue = "",
                    contactFilterDetailList = arrayListOf(
                        ContactFilterDetailModel(contentText = context.getString(R.string.tw_filter_sex_male), key = statuskey, value = 1, firebaseLogKey = maleValue),
                        ContactFilterDetailModel(contentText = context.getString(R.string.tw_filter_sex_female), key = statuskey, value = 2, firebaseLogKey = femaleValue),
                    )
                )
            }
        )
        // Age has no option list. Empty ageStartValue and ageEndValue mean no range has been picked yet.
        list.add(
            ContactFilterModel(
                uiType = FilterType.Age.getValue(),
                title = context.getString(R.string.tw_filter_age_title),
                key = ageKey,
                ageStartValue = "",
                ageEndValue = "",
                firebaseLogKey = ageValue
            )
        )
        // The school and other sections share this multiple-choice type, so both option values may
        // be picked together.
        val multipleType = FilterType.Multiple.getValue()
        list.add(
            schoolStatusKey.let {
                ContactFilterModel(
                    uiType = multipleType,
                    title = context.getString(R.string.tw_filter_school_title),
                    key = it,
                    contactFilterDetailList = arrayListOf(
                        ContactFilterDetailModel(contentText = context.getString(R.string.tw_filter_school_studying), key = it, value = 1, firebaseLogKey = studyingValue),
                        ContactFilterDetailModel(contentText = context.getString(R.string.tw_filter_school_graduated), key = it, value = 2, firebaseLogKey = graduatedValue)
                    )
                )
            }
        )
        list.add(
            otherKey.let {
                ContactFilterModel(
                    uiType = multipleType,
                    title = context.getString(R.string.tw_filter_other_title),
                    key = it,
                    contactFilterDetailList = arrayListOf(
                        ContactFilterDetailModel(contentText = context.getString(R.string.tw_filter_other_credit), key = it, value = 1, firebaseLogKey = creditValue),
                        ContactFilterDetailModel(contentText = context.getString(R.string.tw_filter_other_experience), key = it, value = 2, firebaseLogKey = experienceValue),
                    ),
                    tips = context.getString(R.string.tw_filter_other_tips)
                )
            }
        )
        // The switch value is the inverse of the flag: isHiddenAutoReply true gives 0 and false
        // gives 1.
        list.add(
            ContactFilterModel(
                uiType = FilterType.Switch.getValue(),
                title = context.getString(R.string.tw_filter_other_hiddenautoreply),
                key = hiddenAutoReplyKey,
                tips = context.getString(R.string.tw_filter_other_hiddenautoreply_tips),
                value = if (isHiddenAutoReply.not()) 1 else 0,
                firebaseLogKey = closeHideChatKey,
            )
        )
        return list
    }
}
