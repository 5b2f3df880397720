// Stand-in for NiceVideoPlayer's player view (com.xiao.nicevideoplayer.NiceVideoPlayer), written
// from its callers (SimplePlayer, SimplePlayer_ViewBinding); not the original library source.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

/** A video player view built on android.widget.VideoView, with an optional controller on top. */
public class NiceVideoPlayer extends FrameLayout {

    private final FrameLayout container;
    private final VideoView videoView;
    private TxVideoPlayerController controller;
    private String url;
    private Map<String, String> headers;
    private boolean fullScreen;
    private boolean started;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(0xFF000000);
        videoView = new VideoView(context);
        container.addView(videoView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Accepted for compatibility: this stand-in has a single engine (Android's own MediaPlayer
     * behind VideoView), so every type plays the same way.
     */
    public void setPlayerType(int playerType) {
    }

    /** Sets the source URL and optional request headers (may be null). */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    /** Shows {@code controller} over the video, replacing any previous one. */
    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) container.removeView(this.controller);
        this.controller = controller;
        if (controller != null) {
            controller.attach(this);
            container.addView(controller, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Becomes the current player (releasing any other) and starts playing the source. */
    public void start() {
        if (url == null) return;
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        videoView.setVideoURI(Uri.parse(url), headers);
        videoView.start();
        started = true;
    }

    /** Whether the player is in full screen. */
    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Leaves full screen; returns false if it was not in full screen. */
    public boolean exitFullScreen() {
        if (!fullScreen) return false;
        moveContainer(this);
        fullScreen = false;
        if (controller != null) controller.onFullScreenChanged(false);
        return true;
    }

    /** Shows the video over the whole activity content; returns false if that is not possible. */
    boolean enterFullScreen() {
        if (fullScreen) return false;
        Activity activity = findActivity(getContext());
        if (activity == null) return false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return false;
        moveContainer(content);
        fullScreen = true;
        if (controller != null) controller.onFullScreenChanged(true);
        return true;
    }

    /** Stops playback and frees the media player. */
    void release() {
        started = false;
        exitFullScreen();
        videoView.stopPlayback();
    }

    /**
     * Moves the video and controller to {@code parent}. Detaching the VideoView destroys its
     * surface and player, so the position is restored and playback resumes once re-attached.
     */
    private void moveContainer(ViewGroup parent) {
        int position = videoView.getCurrentPosition();
        ViewGroup oldParent = (ViewGroup) container.getParent();
        if (oldParent != null) oldParent.removeView(container);
        parent.addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (started) {
            videoView.seekTo(position);
            videoView.start();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
