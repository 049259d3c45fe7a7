/*
 * Numbers eleven notice kinds from 1 to 11; the Chinese label is a constructor parameter only, not
 * kept as a property.
 */
package tw.com.lorvinix.utils

enum class NoticeType(label: String, val value: Int){
    Declaration("小雞守則宣言", 1),
    Warning("放鳥警告", 2),
    Suspension("暫時停權", 3),
    Exile("忍痛說再見", 4),
    RefuseStoodUp("拒絕放鳥！\n當個有誠信的乖小雞", 5),
    TermsUpdate("小雞條款更新", 6),
    Teenager("小雞未滿十六歲", 7),
    UpdateFunction("更新功能搬家了", 8),
    MemberTerms("會員同意條款", 9),
    NewFeatures("新功能上線", 10),
    CloseJobReminders("隱藏職缺提醒", 11);
}
