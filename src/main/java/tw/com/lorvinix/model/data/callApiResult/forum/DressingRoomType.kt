/*
 * Dressing room states, each paired with an integer type code from 1 to 4.
 */
package tw.com.lorvinix.model.data.callApiResult.forum

enum class DressingRoomType(val type:Int){
    ALREADY_HAVE(1),
    LOCKING(2),
    BUY_COINS(3),
    SOON(4);
}
