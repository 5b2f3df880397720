// Stand-in for RxHttp's GET request builder (rxhttp.wrapper.param.RxHttpNoBodyParam), written from
// its callers (PrivacyActivity); not the original library source.
package rxhttp.wrapper.param;

/** A GET request to ApiConfig.baseUrl + path. */
public class RxHttpNoBodyParam extends RxHttp {

    RxHttpNoBodyParam(String path) {
        super(path);
    }

    /** Adds a query parameter (URL-encoded when sent); a null value is left out. */
    public RxHttpNoBodyParam add(String key, Object value) {
        addParam(key, value);
        return this;
    }
}
