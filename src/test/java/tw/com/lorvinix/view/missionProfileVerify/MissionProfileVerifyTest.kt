/*
 * Drives the identity verification screens in Robolectric: the multi-step MissionProfileVerify,
 * and the standalone IDVerify and SelfieVerify pages, each opened for a logged-in member. Camera
 * captures are answered by writing a JPEG to the file that the capture intent names. The ID form
 * is filled in by hand, with its dates set through DatePickerDialog. A test passes on a
 * StandIn.server log line saying which item of which member is under review, or on which tagged
 * fragment (f2, f3, f4) is visible. Other cases cover recreation, going back, a cancelled camera,
 * a bad ID number and resending a rejected card.
 */
package tw.com.lorvinix.view.missionProfileVerify

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.MainTabActivity
import tw.com.fenrilor.ProFileNew
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
// the photos are decoded as on a device (MediaStore's gallery copy goes through ImageDecoder)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MissionProfileVerifyTest {

    /** Fills the ID card form by hand (the app's path when no text recognizer answers) and taps its button. */
    private fun sendIdCard(page: Activity, idNumber: String) {
        page.findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_name_edit_input).setText("王小明")
        page.findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_num_edit_iuput).setText(idNumber)
        page.findViewById<EditText>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_area_edit_input).setText("北市")
        page.findViewById<EditText>(R.id.IDCardProfileVerify_con_addressInput).setText("台北市信義路五段7號")
        StandIn.tap(page, R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_type_radio_first)
        // Sets the birth date to 5 March 1990 and the issue date to 5 March 2015; updateDate's
        // month 2 is March, since months are zero-based.
        for ((field, year) in listOf(R.id.fragment_mission_profile_verify_page_2_scroll_cons_birth_txtv_text to 1990,
                R.id.fragment_mission_profile_verify_page_2_scroll_cons_id_date_txtv_text to 2015)) {
            StandIn.tap(page, field)
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(year, 2, 5)
            StandIn.tap(picker.getButton(DatePickerDialog.BUTTON_POSITIVE))
            // Lets each picked date reach its text view before the next field opens its picker.
            ShadowLooper.idleMainLooper()
        }
        // the agreement shows where the card is sent for review (IDVerify), not within the steps
        page.findViewById<View>(R.id.fragment_mission_profile_verify_page_2_img_check).takeIf { it.isShown }?.let { StandIn.tap(it) }
        StandIn.tap(page, R.id.fragment_mission_profile_verify_page_2_btn_next)
    }

    /** The camera app answers the page's capture: it writes its photo to the file behind the FileProvider uri (res/xml/file_paths: "pictures"). */
    private fun takePhoto(page: Activity) {
        val shot = shadowOf(page).nextStartedActivityForResult.intent
        @Suppress("DEPRECATION")
        val photo = shot.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!.removePrefix("/pictures/")
        File(page.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo).outputStream().use {
            // A blank 480×640 bitmap only has to decode as a JPEG for the page to accept the
            // photo.
            Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // With EXTRA_OUTPUT set, the photo goes to the file rather than the result, so RESULT_OK
        // comes with a null intent.
        shadowOf(page).receiveResult(shot, Activity.RESULT_OK, null)
    }

    /** Takes the selfie the page's camera intent asks for, ticks the agreement and sends. */
    private fun sendSelfie(page: Activity) {
        takePhoto(page)
        val send = page.findViewById<View>(R.id.mission_profile_cerify_txtv_btn_verify)
        StandIn.tap(page, R.id.mission_profile_cerify_img_btn_agree)
        // Waits for the send button to become enabled, because a tap on a disabled view does
        // nothing.
        StandIn.waitFor { send.isEnabled }
        StandIn.tap(send)
    }

    /**
     * True only when a fragment with this tag exists and is visible; a missing fragment gives
     * false rather than an error.
     */
    private fun shown(page: FragmentActivity, tag: String) = page.supportFragmentManager.findFragmentByTag(tag)?.isVisible == true

    /**
     * The first server log line announcing this kind of submission for the member, or null if no
     * such line was logged.
     */
    private fun underReview(what: String, member: String = "1001") =
        StandIn.server.log().find { it.startsWith("$what of $member under review:") }

    @Test
    fun theStepsSendTheIdCardAndTheSelfieForReview() {
        StandIn.start()
        StandIn.logIn("1001")
        // Grants camera and storage reads up front, so no page stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val page = Robolectric.buildActivity(MissionProfileVerify::class.java).setup().get()
        StandIn.tap(page, R.id.fragment_mission_profile_verify_page_1_btn_camera)
        takePhoto(page)
        val next = page.findViewById<View>(R.id.fragment_mission_profile_verify_page_1_btn_next)
        StandIn.waitFor { next.isEnabled }
        StandIn.tap(next)
        sendIdCard(page, "A123456789")
        // Sending the form moves the page on to the f3 step.
        StandIn.waitFor { shown(page, "f3") }
        // the form step's view is gone, and with it its observer of the check result
        StandIn.waitFor { !page.viewModel.getCheckMissionProfileResult().hasObservers() }

        StandIn.tap(page, R.id.mission_profile_cerify_scroll_cons_btn_camera)
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.lin_camera))
        sendSelfie(page)
        StandIn.waitFor { shown(page, "f4") }
        // The birth date is sent as 79 (1990 − 1911), with month 03 and day 05, matching the
        // picker's 1990, 2, 5.
        assertNotNull(underReview("id card")?.takeIf { it.contains("\"id_number\":\"A123456789\"") && it.contains("\"birth\":\"79-03-05\"") })
        assertNotNull(underReview("selfie"))
        // the card is sent with step 1's photo: the id the stand-in gave the upload, whose photo it serves
        val front = Regex("\"id_card_front_id\":\"(\\d+)\"").find(underReview("id card")!!)!!.groupValues[1]
        // Fetching that id's photo from the server's photos path and getting bytes back shows that
        // the upload was stored under that id.
        assertTrue(URL("${StandIn.server.url()}photos/$front.jpg").readBytes().isNotEmpty())
    }

    @Test
    fun afterTheScreenTurnsTheFirstStepStillLeadsToTheSecond() {
        StandIn.start()
        StandIn.logIn("1001")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // recreate() destroys and rebuilds the activity, as a rotation would, before any step is
        // taken.
        val page = Robolectric.buildActivity(MissionProfileVerify::class.java).setup().recreate().get()
        StandIn.tap(page, R.id.fragment_mission_profile_verify_page_1_btn_camera)
        takePhoto(page)
        val next = page.findViewById<View>(R.id.fragment_mission_profile_verify_page_1_btn_next)
        StandIn.waitFor { next.isEnabled }
        StandIn.tap(next)
        // f2 is the ID form step that follows the photo step.
        assertTrue(shown(page, "f2"))
    }

    @Test
    fun backFromTheFirstStepLeavesWithoutAResult() {
        StandIn.start()
        StandIn.logIn("1001")
        val page = Robolectric.buildActivity(MissionProfileVerify::class.java).setup().get()
        StandIn.tap(page, R.id.mission_profile_verify_img_back)
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
    }

    @Test
    fun theIdCardGoesForReviewWithItsPhoto() {
        StandIn.start()
        StandIn.logIn("1001")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // the app's start: the main tabs measure the content area the photo preview is sized from
        Robolectric.buildActivity(MainTabActivity::class.java).setup()
        // Runs the main tabs' pending layout, so the measured size exists before IDVerify opens.
        ShadowLooper.idleMainLooper()
        val page = Robolectric.buildActivity(IDVerify::class.java, Intent().putExtra("auditStatus", "1")).setup().get()
        takePhoto(page)
        val preview = page.findViewById<ImageView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_name_txtv_title_test)
        // A drawable on the preview shows that the taken photo was decoded and set.
        assertNotNull(preview.drawable)
        sendIdCard(page, "A123456789")
        StandIn.waitFor { shown(page, "f4") }
        assertNotNull(underReview("id card")?.takeIf { Regex("\"id_card_front_id\":\"\\d+\"").containsMatchIn(it) })
    }

    @Test
    fun leavingTheCameraWithoutAPhotoClosesTheIdCardPage() {
        StandIn.start()
        StandIn.logIn("1001")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val page = Robolectric.buildActivity(IDVerify::class.java, Intent().putExtra("auditStatus", "1")).setup().get()
        // IDVerify starts the camera on setup; cancelling that request is expected to finish the
        // page.
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue(page.isFinishing)
    }

    @Test
    fun aWrongIdNumberIsShownAndNothingIsSent() {
        StandIn.start()
        StandIn.logIn("1001")
        val page = Robolectric.buildActivity(IDVerify::class.java, Intent().putExtra("auditStatus", "1")).setup().get()
        // This number differs only in its last digit from the one the other tests send
        // successfully.
        sendIdCard(page, "A123456788")
        val notice = page.findViewById<TextView>(R.id.fragment_mission_profile_verify_page_2_scroll_cons_txtv_text)
        StandIn.waitFor { notice.text == "身分證字號格式錯誤" }
        // Null means that no ID card line for member 1001 reached the server log.
        assertEquals(null, underReview("id card"))
    }

    @Test
    fun theSelfieAloneGoesForReview() {
        StandIn.start()
        StandIn.logIn("1001")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // SelfieVerify starts its camera request on setup, so sendSelfie can answer that request
        // directly.
        val page = Robolectric.buildActivity(SelfieVerify::class.java, Intent().putExtra("auditStatus", "1")).setup().get()
        sendSelfie(page)
        StandIn.waitFor { shown(page, "f4") }
        assertNotNull(underReview("selfie"))
    }

    @Test
    fun aRejectedIdCardIsShownAndItsResendGoesForReviewAgain() {
        StandIn.start()
        StandIn.logIn("1002", "2")
        val form = Robolectric.buildActivity(ProFileNew::class.java,
                Intent(RuntimeEnvironment.getApplication(), ProFileNew::class.java).putExtra("from", "setting")).setup().get()
        // The profile form fills its container after loading, so its rows exist once the container
        // has children.
        StandIn.waitFor { form.contentContainer.childCount > 0 }
        // the ID card row, then the selfie row, of the member's profile form (the seed's 1002 has a rejected card)
        val (idRow, selfieRow) = (0 until form.contentContainer.childCount)
                .mapNotNull { form.contentContainer.getChildAt(it).findViewById<View>(R.id.add_view_verify_cons_main) }
        // While the card is rejected, tapping the selfie row is refused with a toast.
        StandIn.tap(selfieRow)
        assertEquals("身分證送審失敗，請先重新送審", ShadowToast.getTextOfLatestToast())

        StandIn.tap(idRow)
        // The ID row starts IDVerify, and its intent opens the page here.
        val page = Robolectric.buildActivity(IDVerify::class.java, shadowOf(form).nextStartedActivity).setup().get()
        sendIdCard(page, "A123456789")
        // a rejected card is sent again with PUT audit_id_card (the stand-in refuses a POST for it)
        StandIn.waitFor { shown(page, "f4") }
        // Member 1002's resend must appear as an under-review line of its own.
        assertNotNull(underReview("id card", "1002"))
    }
}
