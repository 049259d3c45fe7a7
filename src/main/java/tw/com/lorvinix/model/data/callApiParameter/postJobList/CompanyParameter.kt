/*
 * Wraps a single company ID string, which is empty when not given.
 */
package tw.com.lorvinix.model.data.callApiParameter.postJobList

data class CompanyParameter(
    val companyId: String = "" /* 公司ID */
)
