// Stand-in for RxHttp's GET request builder (f.f.i.o), written from its callers
// (PrivacyActivity); not the original library source.
package f.f.i;

/** A GET request to ApiConfig.baseUrl + path. */
public class o extends q {

    private o(String path) {
        super(path);
    }

    /** A GET request for {@code path}, relative to ApiConfig.baseUrl. */
    public static o n(String path) {
        return new o(path);
    }

    /** Adds a query parameter (URL-encoded when sent); a null value is left out. */
    public o d(String key, Object value) {
        addParam(key, value);
        return this;
    }
}
