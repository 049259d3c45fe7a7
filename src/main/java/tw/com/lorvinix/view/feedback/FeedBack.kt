/*
 * Shows a page built from the feedback layout through the inherited setupPage, adding no behaviour
 * of its own.
 */
package tw.com.lorvinix.view.feedback

import android.os.Bundle
import tw.com.fenrilor.PublicActivity
import tw.com.fenrilor.R

class FeedBack : PublicActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPage(R.layout.activity_feedback)
    }

}
