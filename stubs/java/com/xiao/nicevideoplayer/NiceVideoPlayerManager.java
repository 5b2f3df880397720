// Stand-in for NiceVideoPlayer's player manager (com.xiao.nicevideoplayer.NiceVideoPlayerManager),
// written from its callers (SimplePlayer); not the original library source.
package com.xiao.nicevideoplayer;

/** Keeps track of the one player that is currently playing (main thread only). */
public final class NiceVideoPlayerManager {

    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();

    private NiceVideoPlayer current;

    private NiceVideoPlayerManager() {
    }

    /** The single manager instance. */
    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    /** Stops and releases the current player, if any, and forgets it. */
    public void releaseNiceVideoPlayer() {
        NiceVideoPlayer player = current;
        current = null;
        if (player != null) player.release();
    }

    /** Makes {@code player} current, releasing a different previous one. */
    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (current != player) releaseNiceVideoPlayer();
        current = player;
    }
}
