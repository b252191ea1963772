// Stand-in for the ad mediation SDK's class of this name (tests and the example only; a game brings the real SDK).
package com.ironsource.mediationsdk;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractAdUnitManager {
    private final CopyOnWriteArrayList<AbstractSmash> mSmashArray;

    /** One smash per network instance, in the SDK's order. */
    public AbstractAdUnitManager(AbstractSmash... smashes) {
        mSmashArray = new CopyOnWriteArrayList<>(Arrays.asList(smashes));
    }
}
