/*
 * Two article orderings with integer codes: 1 popular, 2 latest.
 */
package tw.com.lorvinix.utils

enum class ArticleSort(val value: Int) {
    PopularArticle(1),
    LatestArticle(2);
}
