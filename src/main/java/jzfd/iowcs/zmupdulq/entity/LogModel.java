package jzfd.iowcs.zmupdulq.entity;

/** One study note, as read by Gson from assets/json/notes.json; content is HTML. */
public class LogModel {
    /**
     * Field names are the JSON keys. Gson sets them directly, so there are no setters.
     */
    private String img;
    private String title;
    private String content;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
