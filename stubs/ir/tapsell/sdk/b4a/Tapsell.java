// Stand-in for the Tapsell ad SDK: no ad server here, so no ad is ever available and banners stay empty.
package ir.tapsell.sdk.b4a;

import android.view.View;

import anywheresoftware.b4a.BA;

public class Tapsell {
    private BA ba;

    /**
     * The app key goes unused here, unlike the Tapsell SDK, which needs it to reach its ad server.
     */
    public void initialize(BA ba, String appKey) {
        this.ba = ba;
    }

    public void setDebugMode(boolean value) {
    }

    /** Answers tapsell_onnoadavailable(zoneId). */
    public void requestAd(String zoneId, boolean cached) {
        ba.raiseEventFromUI(this, "tapsell_onnoadavailable", zoneId);
    }

    /** Nothing to fill: the container stays empty. */
    public void fillBannerAd(View container, String zoneId, int bannerType) {
    }

    /** No ad was ever made available, so there is nothing to show. */
    public void showAd(String adId, boolean backDisabled, boolean immersive, int rotationMode, boolean showExitDialog) {
    }
}
