package tw.com.fenrilor

import android.content.Intent
import org.robolectric.Robolectric
import tw.com.fenrilor.ModelItem.PublicItems

/** Opens the resume (or member profile) form and waits for it to be built from the stand-in's answer. */
fun openProfileForm(intent: Intent? = null): ProFileNew {
    val page = Robolectric.buildActivity(ProFileNew::class.java, intent).setup().get()
    StandIn.waitFor { page.contentContainer.childCount > 0 }
    return page
}

/** The form's row for [field]. */
fun ProFileNew.item(field: String): PublicItems = resumePresenter.items.first { it.field_name == field }
