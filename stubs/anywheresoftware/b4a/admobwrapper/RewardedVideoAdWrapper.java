// Stand-in for the AdMob plug-in's RewardedVideoAdWrapper: no ad network here, so a load never fills and nothing is shown.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;

public class RewardedVideoAdWrapper {
    private BA ba;
    private String eventName;

    /** Events go to ba's module as eventName_FailedToReceiveAd (and, with a network, _ReceiveAd / _Rewarded). */
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Never fills: posts eventName_FailedToReceiveAd("No fill"). */
    public void LoadAd(String adUnitId) {
        // The ad unit id is ignored here; a real load requests an ad for that unit.
        ba.raiseEventFromUI(this, eventName + "_failedtoreceivead", "No fill");
    }

    public boolean getReady() {
        return false;
    }

    /** There is never an ad to show. */
    public void Show(BA ba) {
    }
}
