// Stand-in for the RxJava-style observer the app subscribes with (c.a.a.g.a), written from its
// callers (PrivacyActivity); not the original library source.
package c.a.a.g;

/** Receives one request outcome: f(value) then b() on success, or onError(t) on failure. */
public abstract class a<T> {

    /** The parsed result. */
    public abstract void f(T value);

    /** Completion, called after f(value). */
    public abstract void b();

    /** Any failure of the request or of parsing its body. */
    public abstract void onError(Throwable throwable);
}
