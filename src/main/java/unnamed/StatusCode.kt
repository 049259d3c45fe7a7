/*
 * Fixed status set; each keeps its numeric code, while the message is not stored.
 */
package unnamed

sealed class StatusCode(message:String,val statusCode:Int){
    object Success:StatusCode("成功回傳的格式",200)

    object NotFound:StatusCode("找不到資料",400)

    object ValidationError:StatusCode("資料驗證錯誤",406)

}
