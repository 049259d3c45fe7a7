/*
 * Card states, each paired with an integer type code from 0 to 3.
 */
package tw.com.lorvinix.model.data.callApiResult.forum

enum class CardType(val type:Int){
    NO_SHOW_CARD(0),
    ENOUGH_BUY(1),
    NOT_ENOUGH_BUY(2),
    MISSION_UNLOCK(3);
}
