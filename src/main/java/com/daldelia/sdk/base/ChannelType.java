package com.daldelia.sdk.base;

/**
 * The ad channels; the name is also the prefix of the channel's keys in the game config.
 */
public enum ChannelType {
    /**
     * Its name, "vivo", prefixes config keys such as "vivo_appId" and "vivo_Video".
     */
    vivo
}
