/*
 * Gson reads the web_link key into one nullable string field.
 */
package tw.com.lorvinix.model.data.callApiResult.other

import com.google.gson.annotations.SerializedName

  data class WebLinkModel (@SerializedName("web_link")  var  webLink:String?=null)
