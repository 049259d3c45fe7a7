package tw.com.fenrilor

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tw.com.fenrilor.ModelItem.PublicItems
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class PostJobStoreTest {

    /** The store form of a member who has no company yet, as an employer, with the name and address filled in. */
    private fun newStore(): Pair<PostJobStore, (String) -> PublicItems> {
        StandIn.start()
        StandIn.logIn("1001", "2")
        val store = Robolectric.buildActivity(PostJobStore::class.java).setup().get()
        val row = { field: String -> store.presenter.getItems().first { it.field_name == field } }
        StandIn.waitFor { store.presenter.formBuilder != null && row("company_address").edit_input != null }
        StandIn.tap(row("company_name").lin_text)
        shadowOf(store).receiveResult(shadowOf(store).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("field_name", "company_name").putExtra("value", "").putExtra("text", "好運早餐店"))
        type(row("company_address"), "台北市大安區復興南路一段1號")
        return store to row
    }

    /** The user opens an input row of the form (its shown text gives way to the input) and types [text]. */
    private fun type(row: PublicItems, text: String) {
        StandIn.tap(row.lin_text)
        row.edit_input.setText(text)
    }

    @Test
    fun aNewEmployerSubmitsTheStoreDataForReview() {
        val (store, row) = newStore()
        type(row("tax_id_number"), "12345678")
        shadowOf(store.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        StandIn.tap(row("storePhoto").lin_photo)
        // the upload page's "take a photo" (200); the camera writes its picture to the file the intent names
        shadowOf(store).receiveResult(shadowOf(store).nextStartedActivityForResult.intent, 200, Intent().putExtra("field_name", "storePhoto"))
        val camera = shadowOf(store).nextStartedActivityForResult.intent
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!
        File(File(store.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "AppPhotos"), output).outputStream().use {
            Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(store).receiveResult(camera, Activity.RESULT_OK, null)
        StandIn.waitFor { !row("storePhoto").store_path.isNullOrEmpty() }
        // the insurance question stays hidden without an ID card photo, so the form goes to review without asking first
        StandIn.tap(store.submitButton5)
        // the form comes back under review: no more submitting, the review hint instead
        StandIn.waitFor { store.warningLayout.visibility == View.GONE }
        assertEquals(store.getString(R.string.con_process), store.linkText.text.toString())
    }

    @Test
    fun aTaxIdOfTheWrongLengthIsRefusedUnderItsRow() {
        val (store, row) = newStore()
        type(row("tax_id_number"), "1234")
        StandIn.tap(store.submitButton5)
        StandIn.waitFor { row("tax_id_number").txtv_error.text.toString() == "統一編號格式不對" }
        assertEquals("", row("company_address").txtv_error.text.toString())
    }
}
