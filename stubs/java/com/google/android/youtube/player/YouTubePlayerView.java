package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for YouTubePlayerView of the YouTube Android Player API (not published to any
 * registry). There is no YouTube service to play through here: initialize hands the listener a
 * player at once, and a loaded video shows as its id in the view.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, videoId -> {
            TextView title = new TextView(getContext());
            title.setText(videoId);
            removeAllViews();
            addView(title);
        }, false);
    }
}
