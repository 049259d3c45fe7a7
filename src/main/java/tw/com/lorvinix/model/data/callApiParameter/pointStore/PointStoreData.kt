/*
 * Carries a single page value as a string, empty when not given.
 */
package tw.com.lorvinix.model.data.callApiParameter.pointStore

data class PointStoreData(var page: String = "")
