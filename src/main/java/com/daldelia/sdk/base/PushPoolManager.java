package com.daldelia.sdk.base;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad units of each channel and type, listed in the game config under "channel_type",
 * separated by commas.
 */
public class PushPoolManager {

    public static List<String> getUnits(ChannelType channel, PushType type) {
        List<String> units = new ArrayList<>();
        // The key is e.g. "vivo_Video". " a , b,," gives [a, b]; a missing key gives an empty
        // list.
        for (String unit : PushDataControl.readGameConfig(channel + "_" + type, "").split(",")) {
            if (!unit.trim().isEmpty()) {
                units.add(unit.trim());
            }
        }
        return units;
    }

    /**
     * Returns null when the unit is not configured for that channel and type.
     */
    public static PushItem findPushItem(ChannelType channel, PushType type, String unitId) {
        return getUnits(channel, type).contains(unitId) ? new PushItem(type, unitId) : null;
    }
}
