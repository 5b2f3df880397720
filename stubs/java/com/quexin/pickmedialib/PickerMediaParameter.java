// Stand-in for pickmedialib's picker options (com.quexin.pickmedialib.PickerMediaParameter),
// written from its callers (FeedbackActivity); not the original library source.
package com.quexin.pickmedialib;

/** What to pick and how many. */
public class PickerMediaParameter {

    private String mimeType = "*/*";
    private int maxCount = 1;

    /** Picks pictures (image/*). */
    public PickerMediaParameter picture() {
        mimeType = "image/*";
        return this;
    }

    /** The most items to return; more than 1 allows picking several. */
    public PickerMediaParameter setMaxCount(int maxCount) {
        this.maxCount = Math.max(1, maxCount);
        return this;
    }

    String getMimeType() {
        return mimeType;
    }

    int getMaxCount() {
        return maxCount;
    }
}
