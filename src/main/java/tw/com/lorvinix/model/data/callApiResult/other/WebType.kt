/*
 * Lists three web page kinds, each carrying its own integer code from 1 to 3.
 */
package tw.com.lorvinix.model.data.callApiResult.other

enum class  WebType (val  type:Int){
  JOBADPAY(1),
  JOBADDETAIL(2),
  JOBADBUYDETAIL(3)
}
