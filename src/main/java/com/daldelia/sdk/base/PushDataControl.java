/*
 * Reads string settings from the game's config file, loading the file on the first lookup and
 * keeping it for the rest of the process.
 */
package com.daldelia.sdk.base;

import com.daldelia.sdk.base.log.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The game's config, a key=value file shipped in the app's assets, read once.
 */
public class PushDataControl {
    private static final String CONFIG_FILE = "game_config.properties";
    private static Properties config;

    public static String readGameConfig(String key, String defaultValue) {
        // If the file cannot be opened or read, config stays an empty Properties and is not
        // retried, so every later lookup returns its default.
        if (config == null) {
            config = new Properties();
            // The first call must come after AppConfig.setApplication, or getApplication returns
            // null.
            try (InputStream in = AppConfig.getApplication().getAssets().open(CONFIG_FILE)) {
                config.load(in);
            } catch (IOException e) {
                Logger.e("cannot read " + CONFIG_FILE + ": " + e);
            }
        }
        return config.getProperty(key, defaultValue);
    }
}
