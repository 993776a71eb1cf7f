package app.booking.data;

import java.net.HttpURLConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Applies a header to the connection; must be called before the connection is opened.
 */
public final class RequestHeaderSetter extends Lambda<Unit> implements Function2<String, String, Unit> {
    public final int variant;
    public final Object connection;

    public RequestHeaderSetter(int i, Object obj) {
        super(2);
        this.variant = i;
        this.connection = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(String str, String str2) {
        int i = this.variant;
        if (i == 0) {
            String key = str;
            String values = str2;
            ((HttpURLConnection) this.connection).setRequestProperty(key, values);
            return Unit.INSTANCE;
        } else if (i == 1) {
            String key2 = str;
            String value = str2;
            ((HttpURLConnection) this.connection).addRequestProperty(key2, value);
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
