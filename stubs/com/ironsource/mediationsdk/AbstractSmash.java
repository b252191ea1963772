// Stand-in for the ad mediation SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.ironsource.mediationsdk;

public abstract class AbstractSmash {
    enum MEDIATION_STATE {
        NOT_LOADED(0), LOAD_FAILED(1), LOADING(2), LOADED(3), SHOWN(4);

        private final int mValue;

        MEDIATION_STATE(int value) {
            mValue = value;
        }

        int getValue() {
            return mValue;
        }
    }

    private final MEDIATION_STATE mMediationState;
    private final Object mAdapter;

    /** state names a MEDIATION_STATE ("LOADED" is the ready one); adapter may be null. */
    AbstractSmash(String state, Object adapter) {
        mMediationState = MEDIATION_STATE.valueOf(state);
        mAdapter = adapter;
    }

    MEDIATION_STATE getMediationState() {
        return mMediationState;
    }
}
