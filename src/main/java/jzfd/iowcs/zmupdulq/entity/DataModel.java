/*
 * Persists four public string fields through LitePalSupport and is Serializable, with no accessors
 * or checks.
 */
package jzfd.iowcs.zmupdulq.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable {
    public String title;
    public String content;
    public String des;
    public String img;
}
