/*
 * Callback contract through which a company profile view reports taps on a basic-info item with
 * its position, description actions tagged with an integer action code, a job-posting request and
 * a retry.
 */
package unnamed

import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBasicInfoModel
import tw.com.lorvinix.model.data.callApiResult.companyProfile.CompanyProfileDescriptionModel

interface CompanyProfileCallback {
    fun onBasicInfoClicked(data: ResultBasicInfoModel, pos: Int)
    fun onDescriptionShown(data: CompanyProfileDescriptionModel, action: Int)
    fun onDescriptionSaved(data: CompanyProfileDescriptionModel, action: Int)
    fun onDescriptionEdited(data: CompanyProfileDescriptionModel, action: Int)
    fun onDescriptionDeleted(data: CompanyProfileDescriptionModel, action: Int)
    fun onPostJob()
    fun onRetry()
}
