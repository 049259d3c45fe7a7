package tw.com.lorvinix.model.data.callApiResult.other

import com.google.gson.annotations.SerializedName as FieldAlias

  /**
   * webLink stays null when the response carries no web_link key.
   */
  data class WebLinkModel (@FieldAlias("web_link")  var  webLink:String?=null)
