package jzfd.iowcs.zmupdulq.entity;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import jzfd.iowcs.zmupdulq.App;

import yuesq.hkaj.comg.R;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    /**
     * A missing or unlisted channel string makes getValue return null, so callers must handle a
     * null Integer rather than unboxing it directly.
     */
    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(TuplesKt.to("huawei", 8), TuplesKt.to("vivo", 9), TuplesKt.to("xiaomi", 11), TuplesKt.to("oppo", 12), TuplesKt.to("tecent", 13), TuplesKt.to("wandoujia", 14), TuplesKt.to("three", 15), TuplesKt.to("baidu", 16), TuplesKt.to("meizu", 17));

    private ChannelIdConfig() {
    }

    /**
     * Reads the channel string resource on every call, so App.getContext() must already hold a usable
     * context when this runs.
     */
    public static final Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }
}
