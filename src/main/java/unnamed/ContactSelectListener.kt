package unnamed

import tw.com.fenrilor.ModelItem.ContactListItem

/**
 * Callbacks for a chosen contact and for a new query string.
 */
interface ContactSelectListener {
    fun onContactClicked(contact: ContactListItem)
    fun onQueryChanged(query: String)
}
