package unnamed

import tw.com.fenrilor.ModelItem.ContactListItem

/**
 * Callbacks for a chosen contact and, through [RepayPeaceCallback], for the safety-report popup.
 */
interface ContactSelectListener : RepayPeaceCallback {
    fun onContactClicked(contact: ContactListItem)
}
