/*
 * Once the decline dialog is confirmed, asks ReplyInterview to set the booking shown at this
 * position to status "3".
 */
package tw.com.fenrilor

import unnamed.DialogHelper

class DeclineConfirmCallback(val interview: ReplyInterview, val position: Int) : DialogHelper.CancelActionListener {
    override fun onConfirm() {
        interview.updateBookingStatus("3",
            interview.recycleAdapterReplyInterviewKT.getItem(position).interview_id, position)
    }

    override fun cancel() {}
}
