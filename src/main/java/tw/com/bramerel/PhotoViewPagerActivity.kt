/*
 * Full-screen photo pager that reads a JSON array of photo strings and a start position from the
 * intent, fills a ViewPager2 through StringListAdapter2 with a TabLayout indicator, and closes
 * when the close image is tapped. readIntentExtras must run before setupPager, because setupPager
 * finishes the activity when photos is still null or empty.
 */
package tw.com.bramerel

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.StringListAdapter2

class PhotoViewPagerActivity : AppCompatActivity() {
    var photos: List<String>? = null
    var initialPosition = 0

    /**
     * The subclass keeps the generic List<String> type, so Gson can deserialize into it.
     */
    class PhotoListTypeToken : TypeToken<List<String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492986)

        readIntentExtras()
        setupPager()
        setupCloseButton()
    }

    fun readIntentExtras() {
        intent.extras?.let {
            val arrayString = it.getString("photoArray")
            // getInt returns 0 when "position" is absent, so the pager then starts at the first
            // photo.
            initialPosition = it.getInt("position")

            // Without "photoArray" the activity finishes; with no extras at all photos stays null
            // and setupPager finishes it.
            if (arrayString == null) {
                finish()
            } else {
                photos = Gson().fromJson(arrayString, PhotoListTypeToken().type)
            }
        }
    }

    fun setupPager() {
        if (photos.isNullOrEmpty()) {
            finish()
            return
        }
        val imagePager = findViewById<ViewPager2>(R.id.vpPhotoViewPagerImage)
        val tabLayout = findViewById<TabLayout>(R.id.tlPhotoViewPagerDot)

        imagePager.adapter = StringListAdapter2(this, photos!!)

        // The mediator calls this block once per tab, and each call jumps the pager to
        // initialPosition without animation.
        TabLayoutMediator(tabLayout, imagePager) { tab, position ->
            imagePager.setCurrentItem(initialPosition, false)
        }.attach()
    }

    fun setupCloseButton() {
        val closeImage = findViewById<AppCompatImageView>(R.id.ivPhotoViewPagerClose)
        closeImage.setOnClickListener { finish() }
    }
}
