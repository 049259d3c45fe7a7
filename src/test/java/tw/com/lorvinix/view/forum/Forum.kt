package tw.com.lorvinix.view.forum

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import tw.com.fenrilor.StandIn

/** What the forum tests share: a seeded member's login, and the texts a screen's list shows. */
object Forum {
    /** The member logged in, as Login's success path stores it (stand-in seed: m_id 100N, login key key100N). */
    fun logIn(mid: String) {
        StandIn.start()
        RuntimeEnvironment.getApplication().getSharedPreferences("loginData", Context.MODE_PRIVATE).edit()
            .putString("mid", mid).putString("loginKey", "key$mid").putString("chkKey", "key$mid")
            .putString("user_mode", "1").commit()
    }

    /** The texts of every row of the list [id] in [activity], each row bound through the list's adapter. */
    fun rows(activity: Activity, id: Int): List<String> {
        val list = activity.findViewById<RecyclerView>(id) ?: return emptyList()
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return emptyList()
        return (0 until adapter.itemCount).map { i ->
            val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i))
            adapter.onBindViewHolder(holder, i)
            texts(holder.itemView).joinToString(" ")
        }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
