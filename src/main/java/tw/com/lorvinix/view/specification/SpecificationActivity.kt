/*
 * Shows a vertical list of specification entries that the shared view model fetches, and opens an
 * entry's link when the adapter reports that entry back through SpecificationCallback. onCreate
 * first wires the RecyclerView and the LiveData observer, then asks the view model to fetch, so
 * each list it publishes flows through onSpecificationsChanged into the adapter. The back button
 * and the hardware back key both end in exitActivity, so the screen always closes with the same
 * transition.
 */
package tw.com.lorvinix.view.specification

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.com.lorvinix.model.data.callApiResult.setting.SpecificationDataModel
import tw.com.fenrilor.PublicActivity
import unnamed.DeepLinkHandler
import unnamed.NonageViewModel
import unnamed.ResourceIds
import unnamed.SpaceItemDecoration
import unnamed.SpecificationAdapter
import unnamed.SpecificationCallback
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SpecificationActivity : PublicActivity(), SpecificationCallback {

    /**
     * Resolved through Koin on first access; the synchronized lazy makes sure only one instance is
     * ever handed out.
     */
    val viewModel: NonageViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<NonageViewModel>()
    }

    val adapter: SpecificationAdapter by lazy {
        SpecificationAdapter(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492973)

        // 初始化各项設定
        initViews()
        // The fetch is started only after initViews has registered the observer, so the result
        // reaches the adapter.
        loadSpecifications()
        setupBackButton()
    }

    /**
     * 初始化 View 相關設定
     */
    fun initViews() {
        setupRecyclerView()
        observeData()
    }

    /**
     * 設置 RecyclerView
     */
    fun setupRecyclerView() {
        val mRecyclerView = findViewById<RecyclerView>(ResourceIds.rvSpecificationList)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.addItemDecoration(
            SpaceItemDecoration(
                this,
                1,
                1,
                ContextCompat.getColor(this, 2131099839)
            )
        )
        mRecyclerView.adapter = adapter
    }

    /**
     * 觀察 ViewModel 的 LiveData
     */
    fun observeData() {
        viewModel.specificationDataLiveData
            .observe(this) { specs -> onSpecificationsChanged(specs) }
    }

    /**
     * 更新 RecyclerView 的資料
     */
    private fun onSpecificationsChanged(specs: List<SpecificationDataModel>) {
        // An empty list is ignored, so the adapter keeps showing the previous entries instead of
        // being cleared.
        if (specs.isNotEmpty()) {
            adapter.setData(specs)
        }
    }

    /**
     * 載入說明資料
     */
    fun loadSpecifications() {
        viewModel.fetchSpecification()
    }

    /**
     * 設置返回按鈕監聽
     */
    fun setupBackButton() {
        findViewById<AppCompatImageButton>(ResourceIds.ivSpecificationBack)
            .setOnClickListener { onBackClicked() }
    }

    /**
     * 返回按鈕點擊事件
     */
    private fun onBackClicked() {
        exitActivity()
    }

    /**
     * 實作 SpecificationCallback 介面的方法
     */
    override fun onSpecificationLoaded(data: SpecificationDataModel) {
        // A null link becomes an empty string, so entries with a null or empty link do nothing
        // when reported.
        val link = data.link.orEmpty()
        if (link.isNotEmpty()) {
            val deepLinkHandler = DeepLinkHandler()
            deepLinkHandler.openDeepLinkString(this, link, false)
        }
    }

    /**
     * 結束 Activity
     */
    fun exitActivity() {
        finish()
        // Every back path in these screens passes 1 to applyTransition, while opening a new screen
        // passes 2.
        applyTransition(1)
    }

    /**
     * 處理返回鍵事件
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the back key, so the default back handling does not close the
        // activity a second time; all other keys go to the superclass.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitActivity()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
