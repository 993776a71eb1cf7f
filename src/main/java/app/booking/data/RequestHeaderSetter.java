/*
 * Wraps an HttpURLConnection as a two-argument key/value callback. Depending on the variant fixed
 * at construction, it either replaces or appends a request header.
 */
package app.booking.data;

import java.net.HttpURLConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RequestHeaderSetter extends Lambda<Unit> implements Function2<String, String, Unit> {
    public final int variant;
    /**
     * Held as Object and cast on each call, so a wrong type fails with ClassCastException only
     * when invoked.
     */
    public final Object connection;

    public RequestHeaderSetter(int variant, Object connection) {
        super(2);
        this.variant = variant;
        this.connection = connection;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(String key, String value) {
        int i = this.variant;
        if (i == 0) {
            ((HttpURLConnection) this.connection).setRequestProperty(key, value);
            return Unit.INSTANCE;
        } else if (i == 1) {
            ((HttpURLConnection) this.connection).addRequestProperty(key, value);
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
