package app.booking.data;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class CloudFunctionsConfig {
    public final String cloudFunctionsUrl;

    public CloudFunctionsConfig(Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        // The context is checked but the URL is fixed.
        cloudFunctionsUrl = "https://cloud-functions.example";
    }
}
