package com.google.android.youtube.player;

/**
 * Stand-in for YouTubeInitializationResult of the YouTube Android Player API (not published to any
 * registry): why a player could not start. The stand-in player always starts, so no reason is
 * ever given.
 */
public enum YouTubeInitializationResult {
}
