// Stand-in for the AdMob library (banner, interstitial, MobileAds): no ad server here, so every ad load fails.
package anywheresoftware.b4a.admobwrapper;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class AdViewWrapper extends ViewWrapper<ViewGroup> {
    public static final Object SIZE_BANNER = "BANNER";
    public static final Object SIZE_SMART_BANNER = "SMART_BANNER";
    private static final String NO_FILL = "No fill";

    private BA ba;
    private String eventName;

    /** An empty banner view; LoadAd reports eventName_failedtoreceivead. */
    public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        // The ad unit id and size are ignored here; the real banner requests ads of that size for
        // that unit.
        setObject(new FrameLayout(ba.context));
    }

    public void LoadAd() {
        ba.raiseEventFromUI(getObject(), eventName + "_failedtoreceivead", NO_FILL);
    }

    public static class InterstitialAdWrapper {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public boolean IsInitialized() {
            return ba != null;
        }

        public void LoadAd(BA ba) {
            ba.raiseEventFromUI(this, eventName + "_failedtoreceivead", NO_FILL);
        }

        public boolean getReady() {
            return false;
        }

        /** Never ready, so there is nothing to show. */
        public void Show(BA ba) {
        }
    }

    public static class MobileAdsWrapper {
        private Object configuration;

        /** Returns the object that raises mobileads_ready (posted, so a Wait For on it is in place first). */
        public Object Initialize(BA ba) {
            Object sender = new Object();
            ba.raiseEventFromUI(sender, "mobileads_ready");
            return sender;
        }

        /**
         * The test device ids are ignored here; the real library sets them on the builder.
         */
        public Object CreateRequestConfigurationBuilder(List testDeviceIds) {
            return new RequestConfigurationBuilder();
        }

        /**
         * This stub only stores the configuration, while the real library applies it to MobileAds.
         */
        public void SetConfiguration(Object builder) {
            configuration = builder;
        }
    }

    /** What CreateRequestConfigurationBuilder returns; the game sets the child-directed tag on it through JavaObject. */
    public static class RequestConfigurationBuilder {
        public int tagForChildDirectedTreatment = -1;

        public RequestConfigurationBuilder setTagForChildDirectedTreatment(int value) {
            tagForChildDirectedTreatment = value;
            return this;
        }
    }
}
