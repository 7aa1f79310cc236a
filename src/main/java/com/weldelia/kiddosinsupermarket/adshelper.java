/*
 * Keeps one rewarded video ad. Its events are raised on the target module's process BA, while Show
 * uses the BA stored by _initialize, so _initialize must run before showing.
 */
package com.weldelia.kiddosinsupermarket;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.RewardedVideoAdWrapper;

// The AdMob rewarded video: its events land on <prefix>_ReceiveAd / _FailedToReceiveAd / _Rewarded of the target module.
public class adshelper {
    private BA ba;
    private final RewardedVideoAdWrapper _rewardedvideoad = new RewardedVideoAdWrapper();

    public String _initialize(BA _ba) throws Exception {
        ba = _ba;
        return "";
    }

    public String _fetchrewardedvideoad(String _adunit, Object _target, String _eventprefix) throws Exception {
        // Each fetch re-initializes the same wrapper with the new prefix. _target must be a module
        // Class, or the cast throws.
        _rewardedvideoad.Initialize(BA.moduleProcessBA((Class<?>) _target), _eventprefix);
        _rewardedvideoad.LoadAd(_adunit);
        return "";
    }

    public boolean _isavailablerewardedvideoad() throws Exception {
        return _rewardedvideoad.getReady();
    }

    public String _showrewardedvideoad() throws Exception {
        _rewardedvideoad.Show(ba);
        return "";
    }
}
