package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Stand-in for YouTubeBaseActivity of the YouTube Android Player API, which is not published to
 * any registry: the activity a YouTubePlayerView lives in.
 */
public class YouTubeBaseActivity extends Activity {
}
