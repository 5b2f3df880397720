// Stand-in for pickmedialib's picker outcome (com.quexin.pickmedialib.PickerMediaResult), written
// from its callers (FeedbackActivity); not the original library source.
package com.quexin.pickmedialib;

import java.util.ArrayList;

/** The outcome of a pick: whether anything was picked, and the picked items. */
public class PickerMediaResult {

    private final ArrayList<MediaModel> data;

    public PickerMediaResult(ArrayList<MediaModel> data) {
        this.data = data == null ? new ArrayList<MediaModel>() : data;
    }

    public boolean isPicked() {
        return !data.isEmpty();
    }

    public ArrayList<MediaModel> getData() {
        return data;
    }
}
