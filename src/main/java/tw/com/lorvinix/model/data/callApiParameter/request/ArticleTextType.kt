/*
 * Maps the two article content kinds to integer codes: text 1, image 2.
 */
package tw.com.lorvinix.model.data.callApiParameter.request

enum class ArticleTextType(val code: Int) {
    Text(1),

    Image(2)
}
