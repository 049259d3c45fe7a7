package tw.com.lorvinix.view.forum

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import tw.com.fenrilor.StandIn

/** What the list tests share: the rows a screen's list shows. */
object Forum {
    /** Every row of the list [id] in [activity], each bound through the list's adapter (its clicks work). */
    fun rows(activity: Activity, id: Int): List<View> = rows(activity.window.decorView, id)

    fun rows(screen: View, id: Int): List<View> {
        val list = screen.findViewById<RecyclerView>(id) ?: return emptyList()
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return emptyList()
        return (0 until adapter.itemCount).map { i ->
            adapter.onCreateViewHolder(list, adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) }.itemView
        }
    }

    /** The row of the list [id] whose texts hold [text], or null. */
    fun row(activity: Activity, id: Int, text: String): View? = row(activity.window.decorView, id, text)

    fun row(screen: View, id: Int, text: String): View? = rows(screen, id).firstOrNull { text in texts(it) }

    /** The row that the list [id] in [activity] shows with [text] in it, the list scrolled to it as a user scrolls; or null. */
    fun shown(activity: Activity, id: Int, text: String): View? = shown(activity.window.decorView, id, text)

    fun shown(screen: View, id: Int, text: String): View? = screen.findViewById<RecyclerView>(id)?.let { StandIn.shownRow(it, text) }

    fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) }
        else -> ""
    }
}
