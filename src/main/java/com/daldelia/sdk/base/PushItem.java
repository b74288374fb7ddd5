package com.daldelia.sdk.base;

/**
 * One ad unit of a channel: its type and its unit id.
 */
public class PushItem {
    public final PushType mUnitType;
    public final String mUnitId;

    /**
     * No check: any type and id, configured or not, can be wrapped.
     */
    public PushItem(PushType unitType, String unitId) {
        mUnitType = unitType;
        mUnitId = unitId;
    }
}
