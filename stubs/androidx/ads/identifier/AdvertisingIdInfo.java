// Stand-in for androidx.ads:ads-identifier: a plain replacement of the members this app calls. A provider is
// a service installed on the device for the action "androidx.ads.identifier.provider.GET_AD_ID"; with none
// (the usual case here) the app falls back to Play services.
package androidx.ads.identifier;

public class AdvertisingIdInfo {
    private final String id;

    AdvertisingIdInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
