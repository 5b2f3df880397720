/*
 * Holds display data for one item: a browse count plus three strings, title, cover and content.
 */
package jzfd.iowcs.zmupdulq.entity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeModel {
    /**
     * A plain int with no bounds; it starts at 0, and setBrowseNum stores negative values
     * unchanged.
     */
    private int browseNum;
    /**
     * Strings start as "" rather than null, and the setters reject null through Intrinsics.checkNotNullParameter, so getters
     * never return null.
     */
    private String title = "";
    private String cover = "";
    private String content = "";

    public final int getBrowseNum() {
        return this.browseNum;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getCover() {
        return this.cover;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public final void setContent(String content) {
        // Throws on null before assigning, so the old content stays in place; an empty string
        // passes.
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setCover(String cover) {
        Intrinsics.checkNotNullParameter(cover, "<set-?>");
        this.cover = cover;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
