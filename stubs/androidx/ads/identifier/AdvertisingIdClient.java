// Stand-in for androidx.ads:ads-identifier: a plain replacement of the members this app calls. A provider is
// a service installed on the device for the action "androidx.ads.identifier.provider.GET_AD_ID"; with none
// (the usual case here) the app falls back to Play services.
package androidx.ads.identifier;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

public class AdvertisingIdClient {
    static final String GET_AD_ID_ACTION = "androidx.ads.identifier.provider.GET_AD_ID";

    private AdvertisingIdClient() {
    }

    public static boolean isAdvertisingIdProviderAvailable(Context context) {
        return !providers(context).isEmpty();
    }

    /** The id is stable for the provider installed (derived from its package name), as a device's id is. */
    public static ListenableFuture<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        List<ResolveInfo> providers = providers(context);
        if (providers.isEmpty()) {
            return Futures.immediateFailedFuture(new IllegalStateException("No advertising id provider is installed"));
        }
        String packageName = providers.get(0).serviceInfo.packageName;
        String id = UUID.nameUUIDFromBytes(packageName.getBytes(StandardCharsets.UTF_8)).toString();
        return Futures.immediateFuture(new AdvertisingIdInfo(id));
    }

    private static List<ResolveInfo> providers(Context context) {
        return context.getPackageManager().queryIntentServices(new Intent(GET_AD_ID_ACTION), 0);
    }
}
