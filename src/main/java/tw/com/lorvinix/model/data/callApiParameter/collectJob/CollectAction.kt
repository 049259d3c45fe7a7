/*
 * Holds one required job_id string with no default, so every caller must supply it.
 */
package tw.com.lorvinix.model.data.callApiParameter.collectJob

data class CollectAction (
    var job_id : String
)
