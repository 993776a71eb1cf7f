package app.booking.data;

import android.content.Context;

import com.mirivia.auptitpanier.R;

import kotlin.jvm.internal.Intrinsics;

public final class CloudFunctionsConfig {
    public final String cloudFunctionsUrl;

    public CloudFunctionsConfig(Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        // The address is a setting (res/values/strings.xml); here it points at this machine.
        cloudFunctionsUrl = applicationContext.getString(R.string.cloud_functions_url);
    }
}
