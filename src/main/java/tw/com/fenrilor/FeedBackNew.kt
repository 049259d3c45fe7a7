/*
 * Runs a feedback form screen. It builds a list of field items (question type, description,
 * email), inflates views for each into the main container, checks that every value is non-empty,
 * and posts the values with device details to the "feedback" API. Each PublicItems object holds
 * both its data (text, value) and its bound views, so typing, clearing or picking from
 * ReportTypeMenu updates the same object that validation reads. API callbacks hand off to Handlers
 * that reset the form or mark fields in red. In onCreate, getExtras must run before buildItems
 * because notInnocent decides which fields exist.
 */
package tw.com.fenrilor

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ViewSwitcher

import org.json.JSONObject

import tw.com.AlteLio.ReportTypeMenu
import tw.com.fenrilor.ModelItem.PublicItems

import unnamed.ApiCallback
import unnamed.ApiRequest
import unnamed.AppPreferences
import unnamed.ButtonAction
import unnamed.ColorHelper
import unnamed.DialogHelper
import unnamed.ToastHelper as ToastUtils
import unnamed.ViewIds

/**
 * 意見反饋
 *
 */
class FeedBackNew : PublicActivity(), View.OnClickListener, ApiCallback, ButtonAction {

    /**
     * Set to true only in onSuccess; finishWithResult returns it to the caller when notInnocent is
     * set.
     */
    private var sendFinished: Boolean = false
    /**
     * Read from the "not_innocent" extra. When true, the question field is left out, the
     * description hint changes, a fixed question code is sent and a result is returned on finish.
     */
    var notInnocent: Boolean = false
    /**
     * Holds the last error body from onError so errorHandler can read it later.
     */
    var response: JSONObject? = null
    /**
     * EditText of the input item clicked most recently. On focus loss it supplies the window token
     * that hides the keyboard; until an input item is clicked, reading it throws, and the catch
     * there absorbs that.
     */
    lateinit var input_click: EditText
    /**
     * Placeholder views from initViews let onItemClicked "restore" a previous item on the very
     * first click; after that they point at the last active item's rows.
     */
    lateinit var lin_input_click: LinearLayout
    lateinit var lin_text_click: LinearLayout
    /**
     * Order of this list is render order and the order values are copied into params.
     */
    var items = ArrayList<PublicItems>()
    /**
     * Posted with what 0 from onSuccess, so the clearing branch runs; the what 9 branch only
     * toasts. The email field is never cleared.
     */
    private val resetHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Child 1 was shown by submitFeedback while sending; child 0 brings back the send
            // button.
            findViewById<ViewSwitcher>(ViewIds.vsFeedbackBottomButton).displayedChild = 0
            if (msg.what == 9) {
                ToastUtils.getInstance().showToastRes(cont,R.string.feedback_send_success)
                return
            }

            // Clearing edit_input also fires ItemTextWatcher, which puts the hint back into the
            // collapsed label.
            findItem("msg").run {
                text = ""
                value = ""
                edit_input.setText("")
            }

            // The question item exists only in normal mode; in complaint mode findItem would
            // return a detached blank item.
            if (!notInnocent) {
                findItem("question").apply {
                    value = ""
                    text = ""
                    txtv_text.text = "選擇類型"
                    txtv_text.setTextColor(resources.getColor(R.color.col_hint_n))
                }
            }
            dismissProgress()
        }
    }
    /**
     * Expects the error body to have a "messages" array whose first object maps field names to
     * error text. For example, [{"email":"bad"}] shows "bad" in red under the email item. If the
     * array is absent, getJSONArray throws and the catch ends the handler. A null response yields
     * an empty object, so nothing is marked.
     */
    private val errorHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            findViewById<ViewSwitcher>(ViewIds.vsFeedbackBottomButton).displayedChild = 0

            try {
                val m = response?.getJSONArray("messages")?.getJSONObject(0)
                val messages = m ?: JSONObject()

                val errorFields = messages.keys()
                while (errorFields.hasNext()) {
                    val field = errorFields.next()
                    // Only the side effects of map are used. A server key that matches no
                    // field_name is ignored.
                    items.map {
                        if (it.field_name.equals(field)) {
                            it.run {
                                txtv_error.text = messages.getString(field)
                                txtv_error.visibility = View.VISIBLE
                                txtv_title.setTextColor(ColorHelper.getColor(this@FeedBackNew,R.color.col_red))
                                txtv_error.setTextColor(ColorHelper.getColor(this@FeedBackNew,R.color.col_red))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Filled by validateInputs and submitFeedback and never cleared, so entries persist across
     * repeated sends.
     */
    private val params = HashMap<String, String>()

    fun createTextWatcher(items: PublicItems): TextWatcher {
        return ItemTextWatcher(items, this)
    }

    /**
     * 送出例外判斷
     */
    fun validateInputs(): Boolean {

        // Every value is copied into params before its emptiness is checked, so params are filled
        // even when validation fails.
        var success = true
        items.forEach {
            params[it.field_name] = it.value

            // 若有空值就標為異常
            if (it.value == "") {
                // An empty value shows the item's preset error text and turns the title red. Any
                // single empty field makes the method return false.
                it.txtv_error.setText(it.error_text)
                it.txtv_error.visibility = View.VISIBLE
                it.txtv_title.setTextColor(resources.getColor(R.color.col_red))
                it.txtv_error.setTextColor(resources.getColor(R.color.col_red))

                success = false
            } else {
                // Non-empty fields clear a red state left by an earlier failed attempt.
                it.txtv_error.visibility = View.GONE
                it.txtv_title.setTextColor(resources.getColor(R.color.col_blue))
            }
        }
        return success
    }

    /**
     * Create all field items
     */
    fun buildItems() {

        // 問題類型
        // 若為申訴進入，
        // 則不需要出現「問題類型」的欄位。
        if (!notInnocent) {
            // The "menu" type makes a click open ReportTypeMenu instead of an editor.
            val question = PublicItems().apply {
                field_name = "question"
                title = "問題類型"
                text = ""
                value = ""
                type = "menu"
                hint = "選擇類型"
                error_text = "你的問題類型是什麼呢？"
            }
            items.add(question)
        }

        // 問題描述
        val msg = PublicItems().apply {
            field_name = "msg"
            title = "問題描述"
            text = ""
            value = ""
            type = "input"
            hint = when(notInnocent){
                true -> "例：我被冤枉了，實際狀況是..."
                else -> "例：我已更換手機，如何重設密碼？"
            }
            // A value above 1 gives a multi-line editor in addFieldView.
            maxLine = 5

            error_text = "你想詢問什麼事情？"
        }
        items.add(msg)

        // 聯絡信箱
        val email = PublicItems().apply {
            field_name = "email"
            title = "E-mail"

            // Prefills the email from stored preferences, so it passes validation untouched if one
            // was saved.
            if (AppPreferences.instance.mail != "") {
                text = AppPreferences.instance.mail
                value = AppPreferences.instance.mail
            } else {
                text = ""
                value = ""
            }


            type = "input"
            hint = "例:job@mail.example"
            tip_message = "請提供常用的電子信箱，我們會盡快與你聯繫。"
            // Mapped to the text class with the email variation in addFieldView.
            edit_input_type = "email"
            error_text = "信箱要填才能收到重要通知！？"
        }
        items.add(email)
    }

    /**
     * Create all field views with data
     */
    fun renderItems() {

        // Each item gets a title row, then a field row, then a tip row only when tip_message is
        // non-empty, all appended to the same container.
        items.forEach{
            // Title
            addTitleView(layoutInflater,it)
            // Field
            addFieldView(layoutInflater,it)
            // Tips
            if(it.tip_message != ""){
                addTipsView(layoutInflater,it)
            }
        }
    }

    /**
     * ButtonAction callback; closes the page the same way the back button does.
     */
    override fun onConfirm() {
        finishWithResult()
    }

    /**
     * Linear search that returns the first match. An unknown name returns a new PublicItems that
     * is not in the list.
     */
    fun findItem(field_name: String): PublicItems {
        var matched = PublicItems()
        for (item in items) {
            if (item.field_name == field_name) {
                matched = item

                break
            }
        }
        return matched
    }

    /**
     * 結束頁面，
     * 申訴時回傳是否已送出。
     */
    fun finishWithResult() {
        // A result Intent is set only in complaint mode; in normal mode no setResult call is made.
        val it = Intent()

        if (notInnocent) {
            val extras = Bundle()
            extras.putBoolean("isSendFinish", sendFinished)
            it.putExtras(extras)
            setResult(Activity.RESULT_OK, it)
        }

        finish()
        applyTransition(1)
    }

    fun addTipsView(inflater: LayoutInflater, items: PublicItems) {
        // Inflated without a parent, then appended to the main container.
        val view = inflater.inflate(R.layout.feedback_new_tip,null)
        items.run {
            lin_tips = view.findViewById(R.id.lin_tips)
            lin_tips.visibility = View.VISIBLE
            txtv_tips = view.findViewById(R.id.txtv_tips)
            txtv_tips.text = tip_message
        }
        findViewById<LinearLayout>(ViewIds.lin_feedback_main_view).addView(view)
    }

    fun addTitleView(inflater: LayoutInflater, items: PublicItems) {
        val view = inflater.inflate(R.layout.feedback_new_title,null)
        items.run {
            lin_text = view.findViewById(R.id.lin_text)
            txtv_title = view.findViewById(R.id.txtv_title)
            txtv_error = view.findViewById(R.id.txtv_error)
            txtv_title.text = title
            // The error text is preset but hidden until validateInputs finds the value empty.
            if(error_text != "") txtv_error.text = error_text
            txtv_error.visibility = View.GONE
        }
        findViewById<LinearLayout>(ViewIds.lin_feedback_main_view).addView(view)
    }

    @SuppressLint("InflateParams")
    fun addFieldView(inflater: LayoutInflater, items: PublicItems) {

        // One layout holds both the collapsed text row and the editor. Type "menu" reveals the
        // arrow, and type "input" wires up the editor and the delete icon.
        val view = inflater.inflate(R.layout.feedback_new_item, null)
        items.apply {
            txtv_text = view.findViewById(R.id.txtv_text)
            lin_text = view.findViewById(R.id.lin_text)
            lin_text.setOnClickListener(makeClickListener(items))
            txtv_text_error = view.findViewById(R.id.txtv_text_error)
            lin_error = view.findViewById(R.id.lin_error)

            // The collapsed row shows the saved text in font colour, or else the hint in hint
            // colour.
            if (text != "") {
                txtv_text.text = text
                txtv_text.setTextColor(resources.getColor(R.color.col_font))
            } else if (hint != "") {
                txtv_text.text = hint
                txtv_text.setTextColor(resources.getColor(R.color.col_hint_n))
            }

            when {
                type == "menu" -> run {
                    img_arrow = view.findViewById(R.id.img_arrow)
                    img_arrow.visibility = View.VISIBLE
                }
                type == "input" -> run {
                    img_del = view.findViewById(R.id.img_del)
                    img_del.setOnClickListener(makeClickListener(items))
                    lin_input = view.findViewById(R.id.lin_input)
                    edit_input = view.findViewById(R.id.edit_input)
                    edit_input.setText(text)
                    edit_input.hint = hint
                    edit_input.setHintTextColor(resources.getColor(R.color.col_hint_n))

                    // A maxLine of 1 forces single-line mode, so Enter does not add a line break.
                    when {
                        maxLine == 1 -> {
                            edit_input.maxLines = 1
                            edit_input.setSingleLine(true)
                        }
                        else -> edit_input.maxLines = maxLine
                    }

                    // Replaces any existing filters with just a length cap, and only when a
                    // positive maximum is set.
                    if (edit_maxLength > 0) {
                        try {
                            val FilterArray = arrayOfNulls<InputFilter>(1)
                            val LengthFilter = InputFilter.LengthFilter(edit_maxLength)
                            FilterArray[0] = LengthFilter
                            edit_input.filters = FilterArray

                        } catch (e: Exception) {
                        }
                    }

                    // Values other than "num", "email" and "password" leave the layout's input
                    // type unchanged.
                    if (edit_input_type != null) {
                        when (edit_input_type) {
                            "num" -> edit_input.inputType = InputType.TYPE_CLASS_NUMBER
                            "email" -> edit_input.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or
                                    InputType.TYPE_CLASS_TEXT
                            "password" -> edit_input.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or
                                    InputType.TYPE_CLASS_TEXT
                        }
                    }

                    // Per-item listeners close over this item, so focus and text changes update
                    // the right object.
                    edit_input.onFocusChangeListener = makeFocusListener(items)

                    edit_input.addTextChangedListener(createTextWatcher(items))
                }
            }

            findViewById<LinearLayout>(ViewIds.lin_feedback_main_view).addView(view)
        }
    }

    // 點擊 item
    fun makeClickListener(items: PublicItems): View.OnClickListener{
        // Forwards to the companion helper with this activity and the captured item.
        return View.OnClickListener {
            onItemClicked(this,items,it)
        }
    }

    companion object {
        /**
         * First hides the editor of the previously active item and shows its text row. Then it
         * handles three cases: the delete icon clears the item; an input row switches to edit mode
         * and becomes the active item; anything else opens ReportTypeMenu.
         */
        private fun onItemClicked(activity: FeedBackNew,items: PublicItems, view: View){
            activity.lin_text_click.visibility = View.VISIBLE
            activity.lin_input_click.visibility = View.GONE

            // Clearing the text also triggers ItemTextWatcher; setting value and text here keeps
            // the item empty even without it.
            if (view.id == R.id.img_del) {
                // 刪除輸入內容
                items.edit_input.setText("")
                items.value = ""
                items.text = ""
            }else if (items.type == "input") {
                // 點到輸入區塊

                activity.apply {
                    input_click = items.edit_input
                    lin_text_click = items.lin_text
                    lin_input_click = items.lin_input
                }

                items.apply {
                    lin_text.visibility = View.GONE
                    lin_input.visibility = View.VISIBLE
                    edit_input.requestFocus() // 焦點到此項目
                }
            } else {
                // 點到選項區塊

                val intent = Intent()
                val bundle = Bundle()
                intent.setClass(activity, ReportTypeMenu::class.java)
                bundle.run {
                    putString("value", items.value)
                    putString("text", items.text)
                    putString("field_name", items.field_name)
                }
                intent.putExtras(bundle)
                // Request code 30 is not checked in onActivityResult; any returned Intent is
                // applied by field_name.
                activity.startActivityForResult(intent, 30)

                activity.applyTransition(2)
            }
        }

        /**
         * Stores the view in searchInput. On gaining focus it shows the keyboard and moves the
         * cursor to the end; on losing focus it hides the keyboard.
         */
        private fun onItemFocusChanged(activity: FeedBackNew,items: PublicItems, view: View, hasFocus: Boolean) {

            activity.searchInput = view as EditText
            val imm = activity.getSystemService (Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (hasFocus) {
                try {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)

                } catch (e: Exception) { e.printStackTrace() }

                items.edit_input.run {
                    // Places the caret after the last character, e.g. at index 5 for "hello".
                    setSelection(text.toString().length)
                }
            } else {
                try {
                    // 關閉鍵盤
                    imm.hideSoftInputFromWindow(activity.input_click.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }catch(e: Exception){e.printStackTrace()}
            }
        }
    }

    /**
     * Item focus changed listener
     */
    fun makeFocusListener(items: PublicItems): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { v, hasFocus ->
            onItemFocusChanged(this,items,v,hasFocus)
        }
    }

    /**
     * Get extras data
     */
    fun getExtras() {
        // Defaults to false when the screen is opened without extras.
        notInnocent = intent?.extras?.getBoolean("not_innocent", false) ?: false
    }

    /**
     * Switches to the sending view, then loads version and OS info before they are read into
     * params.
     */
    fun submitFeedback() {
        findViewById<ViewSwitcher>(ViewIds.vsFeedbackBottomButton).displayedChild = 1

        loadVersionInfo()
        loadOsCodeName()

        params.apply {
            put("user_name",AppPreferences.instance.name)
            put("app_version", versionName)
            put("app_vercode", versionCode)
            put("device_model", "${Build.MANUFACTURER}-${Build.MODEL}")
            put("os_version", androidVersionName)
            // Complaint mode has no question item, so this fixed code supplies the field that
            // validateInputs would otherwise have filled.
            if(notInnocent)put("question","6008011")  // 申訴的問題類型
        }

        // The outcome arrives through onSuccess or onError on this activity.
        ApiRequest(this,params,"feedback","post",this)
    }

    /**
     * The response is stored before posting, so the handler sees it. The handler runs the UI work
     * on the looper it was created with.
     */
    override fun onError(response: JSONObject) {
        this.response = response
        errorHandler.sendEmptyMessage(0)
    }

    /**
     * The message uses what 0, so resetHandler clears the fields instead of toasting.
     */
    override fun onSuccess(result: JSONObject) {
        this.sendFinished = true
        resetHandler.sendEmptyMessage(0)
        DialogHelper.showGuideDialog(this, "feedback", 40,this)
    }

    /**
     * Applies any returned Intent without checking the result code. "key" becomes the shown text
     * and "value" the submitted code. A missing field_name matches no item.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (intent != null) {
            findItem(intent.extras?.getString("field_name")?: "").apply {
                text = intent.extras?.getString("key")?: ""
                value = intent.extras?.getString("value")?: ""
                txtv_text.text = intent.extras?.getString("key").orEmpty()
                txtv_text.setTextColor(ColorHelper.getColor(this@FeedBackNew,R.color.col_font))
            }
        }
    }

    // 主選單點選事件
    override fun onClick(v: View?) {
        // Matches by view identity against the send button and the inherited back button.
        if (v == findViewById<Button>(ViewIds.btn_send)) {
            // A send happens only when every field is non-empty.
            if (validateInputs()) {
                submitFeedback()
            }
        } else if (v == backButton) {
            finishWithResult()
        }
    }
    /**
     * Activity on create
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // initViews must run before any item click, because onItemClicked reads the placeholder
        // views.
        super.onCreate(savedInstanceState)
        setupPage(R.layout.feedback_new)

        getExtras()
        initViews()
        buildItems()
        renderItems()
    }

    /**
     * Mirrors the editor's contents into the item's text and value and into its collapsed label.
     * When the editor is empty, the label shows the hint instead.
     */
    class ItemTextWatcher(private val items: PublicItems,private val fbn: FeedBackNew) : TextWatcher {

        override fun afterTextChanged(editable: Editable){
            items.apply {
                text = editable.toString()
                value = editable.toString()

                if(text != ""){
                    txtv_text.text = text
                    txtv_text.setTextColor(fbn.resources.getColor(R.color.col_font))
                }else if (hint != "") {
                    txtv_text.text = hint
                    txtv_text.setTextColor(fbn.resources.getColor(R.color.col_hint_n))
                }
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * Back is consumed after finishWithResult, so a result is set in complaint mode; other keys go
     * to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var result = false

        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                finishWithResult()
                result = true
            }
        }

        return result || super.onKeyDown(keyCode, event)
    }

    /**
     * Placeholder layouts give the click handler something to hide before any real item is active.
     */
    fun initViews(){
        lin_text_click = LinearLayout(this)
        lin_input_click = LinearLayout(this)

        findViewById<Button>(ViewIds.btn_send).setOnClickListener(this)
        backButton.setOnClickListener(this)
        titleView.text = "留言給晴天打工服務小組"
    }

}
