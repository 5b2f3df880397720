// Stand-in for NiceVideoPlayer's player manager (com.xiao.nicevideoplayer.f_2), written from its
// callers (SimplePlayer); not the original library source.
package com.xiao.nicevideoplayer;

/** Keeps track of the one player that is currently playing (main thread only). */
public final class f_2 {

    private static final f_2 INSTANCE = new f_2();

    private NiceVideoPlayer current;

    private f_2() {
    }

    /** The single manager instance. */
    public static f_2 a() {
        return INSTANCE;
    }

    /** Stops and releases the current player, if any, and forgets it. */
    public void b() {
        NiceVideoPlayer player = current;
        current = null;
        if (player != null) player.release();
    }

    /** Makes {@code player} current, releasing a different previous one. */
    void c(NiceVideoPlayer player) {
        if (current != player) b();
        current = player;
    }
}
