/*
 * Lets the user pick contact filters and returns them to the caller. initIntentData either
 * restores an earlier filter list and count from the intent or builds default items. initViews
 * gives that list to ContactFilterListAdapter, which reports selection changes through
 * onSelectionCountChanged. Confirm returns both the full items and a copy pruned to selected
 * details, logs the choices through logFirebaseEvent, and finishes with RESULT_OK.
 */
package tw.com.fenrilor.contactActivity

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tw.com.fenrilor.baseActivity.BaseActivity
import unnamed.ContactFilterListAdapter
import tw.com.fenrilor.databinding.ContactFilterBinding
import unnamed.ContactFilterBuilder
import unnamed.ContactFilterModel
import unnamed.SelectionCallback
import unnamed.logFirebaseEvent

class ContactFilterActivity : BaseActivity<ContactFilterBinding>(), SelectionCallback {

    private val filterLoader = ContactFilterBuilder()
    private var filterList: List<ContactFilterModel>? = null
    private lateinit var contactFilterAdapter: ContactFilterListAdapter

    /**
     * Running count shown on the confirm button and returned as "contactFilterNumber"; it changes
     * by deltas and is never recounted from the items.
     */
    private var filterCount = 0

    override fun initState() {
        checkPermissions()
    }

    override fun initViews() {
        onSelectionCountChanged(0)
        contactFilterAdapter = ContactFilterListAdapter(this, this)
        binding.rvFilters.adapter = contactFilterAdapter

        val defaultNoFilter = false
        // filterList is set by initIntentData, which runs first, so fresh items are built here
        // only when it is null.
        contactFilterAdapter.setItems(filterList ?: filterLoader.buildFilterItems(this, defaultNoFilter))
    }

    override fun initIntentData() {

        var tempList: List<ContactFilterModel>? = null
        val noFilterData = intent.getStringExtra("contactNoFilterData") ?: ""

        // With no earlier data the count goes from 0 to 1 through the increment below.
        if (noFilterData.isNotEmpty()) {
            filterCount = intent.getIntExtra("contactFilterNumber", 0)
            // This JSON is the full item list that the confirm button stored under the same key.
            tempList = Gson().fromJson(noFilterData, object : TypeToken<MutableList<ContactFilterModel>>() {}.type)
        } else {
            filterCount += 1
            tempList = filterLoader.buildFilterItems(this, false)
        }

        filterList = tempList
    }

    override fun initExtras(s : Bundle?) {}

    override fun initListeners() {
        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.layoutFooter.btnConfirm.setOnClickListener {
            val intent = Intent()
            val rq = Gson()
            // Serialized before the map below reassigns each item's detail list, so this extra
            // keeps the unselected details too.
            intent.putExtra("contactNoFilterData", rq.toJson(contactFilterAdapter.getItems()))

            // keep only the selected details of every filter item
            val list = contactFilterAdapter.getItems().map { item ->
                val selectedDetails = item.contactFilterDetailList
                    ?.filter { it.isSelected }
                    ?.toList()
                // A null detail list stays null.
                item.contactFilterDetailList = selectedDetails
                item
            }.toList()

            sendFilterBundle(list)

            intent.putExtra("contactFilter", Gson().toJson(list))
            intent.putExtra("contactFilterNumber", filterCount)

            setResult(RESULT_OK, intent)
            finish()
        }

        binding.layoutFooter.btnReset.setOnClickListener {
            resetFilters();
        }
    }

    fun resetFilters() {
        val defaultNoFilter = true
        contactFilterAdapter.setItems(filterLoader.buildFilterItems(this, defaultNoFilter))
        filterCount = 0
        onSelectionCountChanged(0)
    }

    override fun onSelectionCountChanged(i: Int) {
        // i is a delta: with a count of 2, i = -1 gives 1 and the label shows "(1)"; at 0 or below
        // the suffix is empty.
        filterCount += i
        binding.layoutFooter.btnConfirm.text =
            getString(2131820555, if (filterCount > 0) "($filterCount)" else "")
    }

    private fun sendFilterBundle(list: List<ContactFilterModel>) {
        var bundle = Bundle()

        list.forEach { it ->
            if (it.uiType == FilterType.Age.getValue()) {
                // Logged only if at least one bound is set; a null bound prints as "null", so a
                // start of "20" with no end logs "20-null".
                if (it.ageStartValue.isNullOrEmpty() && it.ageEndValue.isNullOrEmpty()) {
                    // do nothing
                } else {
                    bundle!!.putString(it.firebaseLogKey, "${it.ageStartValue}-${it.ageEndValue}")
                }
            } else if (it.uiType == FilterType.Switch.getValue()) {
                // A switch is logged when its value is set and is not 1.
                if (it.value != null && it.value != 1) {
                    bundle!!.putString(it.firebaseLogKey, "1")
                }
            } else {
                // Other types log every detail still in the list, which after pruning means only
                // the selected ones.
                it.contactFilterDetailList?.forEach { detail ->
                    bundle!!.putString(detail.firebaseLogKey, "1")
                }
            }
        }

        logFirebaseEvent("hirer_chat_filter", bundle = bundle)
    }
}
