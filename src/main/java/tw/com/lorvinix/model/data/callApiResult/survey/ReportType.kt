/*
 * Enumerates two report kinds, each holding an integer code in type.
 */
package tw.com.lorvinix.model.data.callApiResult.survey

enum class ReportType(val type: Int) {
    REPORTARTICLE(0x01), REPORTREPLY(0x02)
}
