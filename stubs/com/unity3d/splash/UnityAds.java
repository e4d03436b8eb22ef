// Stands in for the ad SDK's entry class; only its nested types are used.
package com.unity3d.splash;

public class UnityAds {
    public enum UnityAdsError {
        INITIALIZE_FAILED
    }

    public enum FinishState {
        ERROR,
        SKIPPED,
        COMPLETED
    }

    public enum PlacementState {
        READY,
        NOT_AVAILABLE,
        WAITING
    }
}
