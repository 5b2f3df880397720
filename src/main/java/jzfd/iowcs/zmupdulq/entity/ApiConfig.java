/*
 * Holds a base URL ending in a slash and two relative API paths, so each path joins to it by plain
 * concatenation without a doubled slash.
 */
package jzfd.iowcs.zmupdulq.entity;

public class ApiConfig {

    public static final String baseUrl = "http://advert.example/m/";
    public static final String getPolicyInfo = "api/getPolicyInfo";

    public static final String queryConfigByKey = "api/queryConfigByKey";
}
