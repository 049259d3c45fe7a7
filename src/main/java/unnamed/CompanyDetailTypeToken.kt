/*
 * Captures the CompanyDetailModel type so Gson can parse JSON into it.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyDetailModel

class CompanyDetailTypeToken : TypeToken<CompanyDetailModel>()
