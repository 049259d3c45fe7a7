/*
 * Lets the user pick job feature tags, grouped under parent models, and returns the picks to the
 * caller. On start, the comma-separated "value" extra becomes filterList. The bundled feature data
 * is then parsed with Gson, matching sub-items are marked selected, and the list goes to
 * JobFeaturesAdapter. The adapter receives this activity as its SelectionCallback, and
 * updateSelectedCount keeps a running count on the confirm button. Confirm collects the selected
 * texts and values from the adapter's features and sends them back with field_name and position as
 * a RESULT_OK result.
 */
package tw.com.lorvinix.view.jobFeatures

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import tw.com.lorvinix.model.data.callApiResult.postJob.JobFeaturesModel
import tw.com.fenrilor.R
import tw.com.fenrilor.baseActivity.BaseActivity
import com.google.gson.Gson
import unnamed.JobFeaturesAdapter
import tw.com.fenrilor.databinding.JobFeaturesBinding
import unnamed.SelectionCallback
import unnamed.lazyIntentExtra

class JobFeatures : BaseActivity<JobFeaturesBinding>(), SelectionCallback {
    private val position: Int by lazyIntentExtra("position", -1)
    private var selectedCount = 0
    private val fieldName: String by lazyIntentExtra("field_name", "")
    private var tagText = "text"
    private var tagValue = "value"
    private var allList: List<JobFeaturesModel>? = null
    private val filterList: List<String> by lazy {
        // Example: a value extra of "a,b" gives ["a", "b"]. With no extra the list is empty and
        // nothing is preselected.
        val selectedValues = intent.getStringExtra(tagValue)?.split(",")?.toMutableList()
        selectedValues ?: mutableListOf()
    }

    private val adapter: JobFeaturesAdapter by lazy {
        JobFeaturesAdapter(this)
    }

    override fun initExtras(bundle: Bundle?) {
        // No extras needed
    }

    override fun initIntentData() {
        // IntentData initialized via lazy delegates
    }

    private fun initAdapter() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@JobFeatures).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = this@JobFeatures.adapter
        }
    }

    private fun initData(filterList: List<String> = mutableListOf()) {
        val path = getFilePath("job_tag1.json")
        // An empty result leaves the adapter's current features untouched.
        if (path.isNotEmpty()) {
            // The returned string itself is given to Gson as JSON text. Any parse error yields an
            // empty list, so the screen shows no features instead of failing.
            val allList = path.parseFeatures()
            if (filterList.isNotEmpty()) {
                allList.applySelection(filterList)
            }
            adapter.features = allList
        }
    }

    private fun String.parseFeatures(): MutableList<JobFeaturesModel> {
        return try {
            Gson().let { gson ->
                gson.fromJson<MutableList<JobFeaturesModel>>(this, JobFeaturesTypeToken().type)
            }
        } catch (_: Exception) {
            mutableListOf()
        }
    }

    // Shows the kept list if there is one, otherwise loads the features from the bundled file
    private fun loadFeatures() {
        if (allList.isNullOrEmpty()) {
            initData(filterList)
        } else {
            allList?.let { adapter.features = it }
        }
    }

    override fun updateSelectedCount(number: Int) {
        // number is a change added to the running total, not a new total, so passing 0 only
        // refreshes the label. Example: a total of 2 puts "(2)" into the button text, and 0 puts
        // nothing.
        selectedCount += number
        val word = if (selectedCount > 0) "(${selectedCount})" else ""
        binding.bottomBar.confirmButton.text = getString(R.string.btn_confirm, word)
    }

    private fun List<JobFeaturesModel>.applySelection(list: List<String>) {
        forEach {
            // Sub-items are set both ways: those whose value is in the list become selected and
            // all others are cleared. A null sub-list is skipped.
            it.jobFeaturesSubData.orEmpty().forEach { unitValue ->
                unitValue.isSelected = list.contains(unitValue.value)
            }

        }
    }

    private fun resetSelection() {
        // Reloads the features with no filter, so the incoming preselection is not reapplied. The
        // count is then zeroed and the label refreshed.
        initData()
        selectedCount = 0
        updateSelectedCount(0)
    }

    override fun initListeners() {
        binding.backButton.setOnClickListener {
            this.finish()
            showMessageResource(1)
        }
        binding.bottomBar.confirmButton.setOnClickListener {
            val intent = Intent()
            val bundle = Bundle()
            val result = collectSelectedValues()
            bundle.putString("field_name", fieldName)
            bundle.putString(tagText, result[tagText])
            // The value key is the same extra name that filterList reads on entry, and both use
            // comma-separated values.
            bundle.putString(tagValue, result[tagValue])
            // position and field_name come from the launching intent and are echoed back
            // unchanged, defaulting to -1 and an empty string.
            bundle.putInt("position", position)
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.bottomBar.resetButton.setOnClickListener {
            resetSelection()
        }
    }

    override fun initViews() {
        updateSelectedCount(0)
        initAdapter()
        loadFeatures()
    }

    override fun initState() {
        checkPermissions()
    }

    private fun collectSelectedValues(): Map<String, String> {
        val texts = mutableListOf<String>()
        val values = mutableListOf<String>()
        adapter.features.map { model ->
            model.jobFeaturesSubData?.map { data ->
                if (data.isSelected) {
                    // Null or blank texts and blank values are dropped, so the two lists can
                    // differ in length.
                    data.text?.takeIf { it.isNotBlank() }?.let(texts::add)
                        data.value.takeIf { it.isNotBlank() }?.let(values::add)
                }
            }
        }

        // Example: selected texts A and B with values 1 and 2 give text "A、B" and value "1,2".
        return mapOf(
            tagText to texts.joinToString("、"),
            tagValue to values.joinToString(",")
        )
    }
}
