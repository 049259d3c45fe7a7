/*
 * Plays one YouTube video full-screen through the YouTube Android Player API, with a close button
 * that finishes the activity. The video comes as Gson JSON in the "youtubeVideo" extra. The player
 * is initialized only when that JSON yields a videoId, and the success callback then loads that
 * id. If initialization fails, a toast is shown and the screen stays open.
 */
package tw.com.lorvinix.view.youtubeView

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tw.com.lorvinix.model.data.callApiParameter.talk.VideoModel
import tw.com.fenrilor.R

class YoutubePlayerActivity : YouTubeBaseActivity(),YouTubePlayer.OnInitializedListener {

    private var video: VideoModel? = null

    override fun onInitializationFailure(provider: YouTubePlayer.Provider?, result: YouTubeInitializationResult?) {
        Toast.makeText(this, getString(R.string.error_play_youtube_video), Toast.LENGTH_SHORT).show()
    }

    /**
     * loadVideo starts playback of the id read in onCreate; a null player does nothing.
     */
    override fun onInitializationSuccess(provider: YouTubePlayer.Provider?, player: YouTubePlayer?, wasRestored: Boolean) {
        video?.videoId?.let {
            player?.loadVideo(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.youtube_player_activity)
        loadVideoFromIntent()
        bindCloseButton()
    }

    /**
     * Finishes when the extra is missing, parses to null or has no videoId; initPlayer runs only
     * when all three are present.
     */
    private fun loadVideoFromIntent() {
        intent.getStringExtra("youtubeVideo")?.let {
            video = Gson().fromJson(it,object :TypeToken<VideoModel>(){}.type)
            video?.let {youtubeVideo->
                youtubeVideo.videoId?.let {
                    initPlayer()
                } ?: finish()
            }?: finish()
        } ?: finish()
    }

    private fun initPlayer() {
        findViewById<YouTubePlayerView>(R.id.youtubePlayer_youtube_player).initialize(getString(R.string.google_youtube_key),this)
    }

    private fun bindCloseButton() {
        findViewById<AppCompatImageView>(R.id.youtubePlayer_img_close).setOnClickListener { this.close(it)  }
    }

    private fun close(v: View?) {
        finish()
    }
}
