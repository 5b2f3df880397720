/*
 * Wraps a response code, a message and a nested PolicyInfoObjModel. msg and obj start non-null and
 * their setters throw on null, so getObj() never returns null.
 */
package jzfd.iowcs.zmupdulq.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyInfoModel {
    private int code;
    private String msg = "";
    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        Intrinsics.checkNotNullParameter(obj, "<set-?>");
        this.obj = obj;
    }

    /**
     * Embeds obj through its own toString, which prints only pageUrl, so the other fields of obj
     * never show up here.
     */
    public String toString() {
        return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ')';
    }
}
