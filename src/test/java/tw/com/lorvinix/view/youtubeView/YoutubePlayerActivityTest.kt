/*
 * Robolectric tests of YoutubePlayerActivity started with a JSON string in the youtubeVideo extra.
 * With a video_id, the player view's first child shows that id and the close button finishes the
 * page. Without a video_id, the page is already finishing right after setup.
 */
package tw.com.lorvinix.view.youtubeView

import android.content.Intent
import android.widget.TextView
import com.google.android.youtube.player.YouTubePlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tw.com.fenrilor.ChickPt
import tw.com.fenrilor.R
import tw.com.fenrilor.StandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = ChickPt::class)
class YoutubePlayerActivityTest {

    /**
     * Builds the activity from an explicit intent carrying the JSON text and runs it through
     * setup.
     */
    private fun player(video: String) = Robolectric.buildActivity(YoutubePlayerActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), YoutubePlayerActivity::class.java).putExtra("youtubeVideo", video)).setup().get()

    @Test
    fun theVideoGivenPlaysAndCloses() {
        val screen = player("{\"video_id\":\"dQw4w9WgXcQ\",\"video_link\":\"https://youtu.be/dQw4w9WgXcQ\"}")
        val view = screen.findViewById<YouTubePlayerView>(R.id.youtubePlayer_youtube_player)
        // The player view's first child is a TextView whose text is the video_id taken from the
        // JSON.
        assertEquals("dQw4w9WgXcQ", (view.getChildAt(0) as TextView).text.toString())
        StandIn.tap(screen, R.id.youtubePlayer_img_close)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aVideoWithoutAnIdClosesAtOnce() {
        assertTrue(player("{\"video_link\":\"https://youtu.be/\"}").isFinishing)
    }
}
