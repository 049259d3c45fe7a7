/*
 * A closed set of insert, update and delete markers, so when expressions over it can be
 * exhaustive.
 */
package tw.com.lorvinix.model.data.callApiParameter.request

sealed class DataChangeType {
    object INSERT : DataChangeType()
    object UPDATE : DataChangeType()
    object DELETE : DataChangeType()
}
