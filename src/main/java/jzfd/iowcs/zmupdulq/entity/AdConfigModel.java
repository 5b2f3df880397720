/*
 * Holds a response made of a status code, a message, a string-to-string map and two integer flags,
 * with plain getters and setters that check nothing.
 */
package jzfd.iowcs.zmupdulq.entity;

import java.util.Map;

public class AdConfigModel {

    /**
     * Status values for comparing against code, though the class never compares them itself; a new
     * object has code 0, which equals ERRORCODE.
     */
    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;
    public static final int USEREXISTCODE = 1;
    private int code;
    private String msg;
    private Map<String, String> obj;
    private int vacation;
    private int closeAd;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
