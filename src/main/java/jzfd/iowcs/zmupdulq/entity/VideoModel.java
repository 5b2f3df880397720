package jzfd.iowcs.zmupdulq.entity;

/** One course video, as read by Gson from the video lists in assets/json. */
public class VideoModel {
    /**
     * Field names are the JSON keys. Gson sets them directly; duration stays text as in the file.
     */
    private String title;
    private String url;
    private String img;
    private String author;
    private String duration;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public String getAuthor() {
        return author;
    }

    public String getDuration() {
        return duration;
    }
}
