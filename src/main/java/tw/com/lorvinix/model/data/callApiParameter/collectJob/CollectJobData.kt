/*
 * Holds a page value kept as a string, empty by default.
 */
package tw.com.lorvinix.model.data.callApiParameter.collectJob

data class CollectJobData (
    var page : String = ""
)
