/*
 * Wraps the View visibility constants so asInt can go straight to setVisibility.
 */
package tw.com.lorvinix.model.data.callApiParameter.request

import android.view.View

enum class Visibility(val asInt: Int) {
    VISIBLE(View.VISIBLE),
    INVISIBLE(View.INVISIBLE),
    GONE(View.GONE),
}
