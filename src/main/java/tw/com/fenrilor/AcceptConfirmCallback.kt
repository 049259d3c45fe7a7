/*
 * Once the accept dialog is confirmed, asks ReplyInterview to set the booking shown at this
 * position to status "2".
 */
package tw.com.fenrilor

import unnamed.DialogHelper

class AcceptConfirmCallback(val interview: ReplyInterview, val position: Int) : DialogHelper.CancelActionListener {
    override fun onConfirm() {
        interview.updateBookingStatus("2",
            interview.recycleAdapterReplyInterviewKT.getItem(position).interview_id, position)
    }

    override fun cancel() {}
}
