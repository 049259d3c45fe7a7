/*
 * Shows a fixed list of report categories and hands the chosen one back to the calling screen.
 * onCreate sets up the page, then copies the value, text and field_name extras into fields before
 * setupViews builds the adapter from them, so that order must hold. Tapping a row returns the
 * item's id and label with the received field_name and finishes. The back button or back key
 * finish without setting a result.
 */
package tw.com.AlteLio

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import java.util.ArrayList
import tw.com.fenrilor.ModelItem.AutoTextItem
import tw.com.fenrilor.PublicActivity
import unnamed.AutoTextListAdapter
import unnamed.ViewIds

class ReportTypeMenu : PublicActivity(), View.OnClickListener {
    lateinit var adapter: AutoTextListAdapter
    var value = ""
    var text: String = ""
    var fieldName: String = ""
    /**
     * Custom getter with no backing field, so every read builds a new list of seven fresh items.
     * List order is display order, and the ids are not sorted: the first row carries 6009 and the
     * last 6012.
     */
    val menuItems: ArrayList<AutoTextItem>
        get() {
            var auto_text = AutoTextItem()
            val menuItems = ArrayList<AutoTextItem>()

            auto_text.key = "Bug 回報"
            auto_text.id = "6009"
            menuItems.add(auto_text)

            auto_text = AutoTextItem()
            auto_text.key = "優化建議"
            auto_text.id = "6010"
            menuItems.add(auto_text)

            auto_text = AutoTextItem()
            auto_text.key = "檢舉相關"
            auto_text.id = "6008"
            menuItems.add(auto_text)

            auto_text = AutoTextItem()
            auto_text.key = "履歷相關"
            auto_text.id = "6003"
            menuItems.add(auto_text)

            auto_text = AutoTextItem()
            auto_text.key = "公司資料相關"
            auto_text.id = "6001"
            menuItems.add(auto_text)

            auto_text = AutoTextItem()
            auto_text.key = "職缺相關"
            auto_text.id = "6002"
            menuItems.add(auto_text)

            auto_text = AutoTextItem()
            auto_text.key = "其他"
            auto_text.id = "6012"
            menuItems.add(auto_text)
            return menuItems
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // layout resource id
        setupPage(2131492948)
        getExtras()
        setupViews()
    }

    fun closeMenu() {
        finish()
        applyTransition(1)
    }

    fun getExtras() {
        // Each extra overwrites its field only when present, and a null string falls back to "",
        // so a field stays "" when the caller omits it.
        if (intent.extras?.containsKey("value") == true) {
            value = intent.extras?.getString("value", "") ?: ""
        }
        if (intent.extras?.containsKey("text") == true) {
            text = intent.extras?.getString("text") ?: ""
        }
        if (intent.extras?.containsKey("field_name") == true) {
            fieldName = intent.extras?.getString("field_name") ?: ""
        }
    }

    override fun onClick(view: View) {
        closeMenu()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                closeMenu()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun setupViews() {
        val backButton = backButton
        val titleView = titleView
        // Any click routed to onClick closes the menu, and here the back button is the only view
        // given this listener.
        backButton.setOnClickListener(this@ReportTypeMenu)
        val leftView = findViewById<LinearLayout>(ViewIds.lin_left)

        leftView.visibility = View.GONE
        adapter = AutoTextListAdapter(this, "", menuItems, value, text, false)

        val rightView = findViewById<ListView>(ViewIds.listview_right)

        rightView.adapter = adapter
        rightView.onItemClickListener = itemClick
        titleView.text = "問題類型"
    }

    /**
     * Created with the activity, before onCreate, but it reads adapter only when a row is tapped,
     * and by then setupViews has set it. The result code is RESULT_CANCELED + 30, which is 30.
     * field_name is sent back so the caller can tell which field the choice belongs to.
     */
    var itemClick =
        AdapterView.OnItemClickListener { adapterView, view, i, l ->
            val returnIntent = Intent()
            val bundle = Bundle()

            bundle.putString("value", adapter.getAutoTextItem(i).id)
            bundle.putString("key", adapter.getAutoTextItem(i).key)
            bundle.putString("field_name", fieldName)
            returnIntent.putExtras(bundle)
            setResult(RESULT_CANCELED + 30, returnIntent)
            finish()
            applyTransition(1)
        }
}
