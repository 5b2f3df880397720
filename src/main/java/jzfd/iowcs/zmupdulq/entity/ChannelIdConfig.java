package jzfd.iowcs.zmupdulq.entity;

import d.r;
import d.x.b0;

import java.util.HashMap;

import jzfd.iowcs.zmupdulq.App;

import yuesq.hkaj.comg.R;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    /**
     * A missing or unlisted channel string makes getValue return null, so callers must handle a
     * null Integer rather than unboxing it directly.
     */
    private static final HashMap<String, Integer> values = b0.e(r.a("huawei", 8), r.a("vivo", 9), r.a("xiaomi", 11), r.a("oppo", 12), r.a("tecent", 13), r.a("wandoujia", 14), r.a("three", 15), r.a("baidu", 16), r.a("meizu", 17));

    private ChannelIdConfig() {
    }

    /**
     * Reads the channel string resource on every call, so App.a() must already hold a usable
     * context when this runs.
     */
    public static final Integer getValue() {
        return values.get(App.a().getString(R.string.channel));
    }
}
