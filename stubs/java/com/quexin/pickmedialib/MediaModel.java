// Stand-in for pickmedialib's picked item (com.quexin.pickmedialib.MediaModel), written from its
// callers (FeedbackActivity); not the original library source.
package com.quexin.pickmedialib;

/** One picked item. */
public class MediaModel {

    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    /** The picked content URI, as a string. */
    public String getPath() {
        return path;
    }
}
