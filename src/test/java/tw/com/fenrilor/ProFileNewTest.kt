/*
 * Round-trip Robolectric tests of the profile form ProFileNew. Each test changes a row, either
 * directly or through a picker activity, presses submit, and waits for the form to finish. It then
 * opens a fresh form with openProfileForm and reads the row back. Picker activities are built from
 * the intent the form started, and their result is delivered to the form with receiveResult. The
 * camera and gallery cases also compare the stored photo link with AppPreferences and download it.
 */
package tw.com.fenrilor

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import tw.com.fenrilor.profileWorkPeriod.ProfileAddWorkPeriodActivity
import unnamed.AppPreferences
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class ProFileNewTest {

    @Test
    fun aChangedResumeFieldComesBack() {
        StandIn.start()
        StandIn.logIn("1001")
        val page = openProfileForm()
        page.item("name").edit_input.setText("林大安")
        StandIn.tap(page.submitButton)
        StandIn.waitFor { page.isFinishing }

        // The second form is loaded again from scratch, so the name must come back from what was
        // submitted rather than from the first form's views.
        assertEquals("林大安", openProfileForm().item("name").value)
    }

    @Test
    fun aPickedWorkPeriodComesBack() {
        StandIn.start()
        StandIn.logIn("1001")
        val page = openProfileForm()
        StandIn.tap(page.item("work_shift").tvAddViewButton)
        val started = shadowOf(page).nextStartedActivityForResult
        // The picker is built from the form's own started intent, so it receives the same extras
        // the form sent.
        val picker = Robolectric.buildActivity(ProfileAddWorkPeriodActivity::class.java, started.intent).setup().get()
        // the weekday list's first period (WorkPeriodType.MORNING, code "1")
        StandIn.tap(picker.findViewById<RecyclerView>(R.id.rvWeekdayList).getChildAt(0).findViewById(R.id.deleteButton))
        StandIn.tap(picker, R.id.btn_save)
        // The picker's result code and result intent are handed to the form as if the picker had
        // returned.
        shadowOf(page).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        StandIn.tap(page.submitButton)
        StandIn.waitFor { page.isFinishing }

        // The row keeps its picked periods in work_period_list. single fails unless exactly one
        // work_shift entry is there.
        assertEquals("1", openProfileForm().item("work_shift").work_period_list.single { it.field_name == "work_shift" }.value)
    }

    @Test
    fun aSchoolPickedFromTheSuggestionsComesBack() {
        StandIn.start()
        StandIn.logIn("1001")
        val page = openProfileForm()
        StandIn.tap(page.item("school_name").lin_text)
        val started = shadowOf(page).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(AutoTextMenu::class.java, started.intent).setup().get()
        picker.input.setText("臺灣大學")
        // Typing triggers a suggestion lookup. The test waits until exactly one suggestion is
        // listed before tapping it.
        StandIn.waitFor { picker.listView.adapter?.count == 1 }
        StandIn.tapRow(picker.listView, 0)
        shadowOf(page).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        StandIn.tap(page.submitButton)
        StandIn.waitFor { page.isFinishing }

        val school = openProfileForm().item("school_name")
        // A picked suggestion stores its id as value and the suggestion's full name as text, which
        // is longer than the typed query.
        assertEquals("2101" to "國立臺灣大學", school.value to school.text)
    }

    @Test
    fun aDepartmentTypedInAndConfirmedComesBack() {
        StandIn.start()
        StandIn.logIn("1001")
        val page = openProfileForm()
        StandIn.tap(page.item("department_name").lin_text)
        val started = shadowOf(page).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(AutoTextMenu::class.java, started.intent).setup().get()
        picker.input.setText("餐旅管理學系")
        // Confirming the typed text, without picking a suggestion, returns that text as the
        // answer.
        StandIn.tap(picker.submitButton)
        shadowOf(page).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        StandIn.tap(page.submitButton)
        StandIn.waitFor { page.isFinishing }

        val department = openProfileForm().item("department_name")
        // A typed-in department comes back with value "0" and the typed text.
        assertEquals("0" to "餐旅管理學系", department.value to department.text)
    }

    @Test
    fun anEmployersChangedProfileComesBack() {
        StandIn.start()
        StandIn.logIn("1002", "2")
        // With from set to setting, the form opens the employer's member profile; the read-back
        // below uses the same intent.
        val fromSetting = Intent(RuntimeEnvironment.getApplication(), ProFileNew::class.java).putExtra("from", "setting")
        val page = openProfileForm(fromSetting)
        page.item("contact_address").edit_input.setText("台北市信義區松仁路100號")
        StandIn.tap(page.submitButton)
        StandIn.waitFor { page.isFinishing }

        assertEquals("台北市信義區松仁路100號", openProfileForm(fromSetting).item("contact_address").value)
    }

    @Test
    fun aResumeWithoutANameIsRefusedAtTheNameRow() {
        StandIn.start()
        StandIn.logIn("1001")
        val page = openProfileForm()
        val name = page.item("name")
        name.edit_input.setText("")
        StandIn.tap(page.submitButton)
        // The test waits for the error text because validation reports it after the tap.
        StandIn.waitFor { name.txtv_error.text.isNotEmpty() }

        assertEquals("請填寫姓名", name.txtv_error.text.toString())
        assertEquals(View.VISIBLE, name.txtv_error.visibility)
        // A refused form stays open.
        assertFalse(page.isFinishing)
    }

    @Test
    fun aResumePhotoTakenWithTheCameraIsUploadedAndKept() {
        StandIn.start()
        StandIn.logIn("1001")
        // The permissions are granted before the form asks for them, so the photo dialog can start
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val page = openProfileForm()
        StandIn.tap(page, R.id.lin_photo)
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.lin_camera))
        // the camera writes its picture to the file the intent names, and answers OK
        val camera = shadowOf(page).nextStartedActivityForResult
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The picture file is rebuilt from the last segment of the EXTRA_OUTPUT uri, inside the
        // app's pictures directory under AppPhotos, where the form expects the camera to write.
        val file = File(File(page.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "AppPhotos"), output.lastPathSegment!!)
        file.outputStream().use {
            // A 600 by 800 JPEG is written there, so the form has a real image to process and
            // upload.
            Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null)
        // The photo row gets its text only after the picture has been handled, so submitting
        // before then would send no photo.
        StandIn.waitFor { page.item("photo").text.isNotEmpty() }
        StandIn.tap(page.submitButton)
        StandIn.waitFor { page.isFinishing }

        val link = openProfileForm().item("photo").value
        // The photo link is also kept in AppPreferences and matches the row's value.
        assertEquals(AppPreferences.instance.photo, link)
        // Downloading the link must return bytes, showing that the uploaded image can be fetched.
        assertTrue(URL(link).readBytes().isNotEmpty())
    }

    @Test
    fun aResumePhotoPickedFromTheGalleryIsUploadedAndKept() {
        StandIn.start()
        StandIn.logIn("1001")
        val page = openProfileForm()
        // The gallery is prepared on the page before the media store entry is inserted and the
        // picker is started.
        StandIn.galleryReady(page)
        // the gallery's media store holds the photo picked
        page.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg") })
        StandIn.tap(page, R.id.lin_photo)
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.lin_image))
        // pickPhoto completes the gallery pick that the lin_image option started.
        StandIn.pickPhoto(page)
        StandIn.waitFor { page.item("photo").text.isNotEmpty() }
        StandIn.tap(page.submitButton)
        StandIn.waitFor { page.isFinishing }

        val link = openProfileForm().item("photo").value
        assertEquals(AppPreferences.instance.photo, link)
        assertTrue(URL(link).readBytes().isNotEmpty())
    }
}
