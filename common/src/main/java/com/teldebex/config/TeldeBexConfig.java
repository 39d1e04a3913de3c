/*
 * Holds the HUD settings as one lazily created instance that Gson reads from and writes to a
 * pretty-printed JSON file in the platform config directory. get() loads the instance on its first
 * call and returns that same object afterwards. Callers change its public fields directly and then
 * call save() to persist them. Read and write failures are swallowed, so an unreadable file falls
 * back to defaults and a failed save leaves the old file state without any signal.
 */
package com.teldebex.config;

import com.teldebex.platform.Services;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

public final class TeldeBexConfig {

    private static final String FILE_NAME = "armorhud.json";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Stays null until the first get(), and save() writes nothing while it is null.
     */
    private static TeldeBexConfig instance;

    public enum ConfigScreenStyle { AUTO, YACL, CLOTH, DEFAULT }

    // HUD settings
    public boolean enabled = true;
    public boolean showBoxes = true;
    public boolean showText = true;
    public boolean textAbove = true;
    public boolean showPercent = false;
    public int boxAlpha = 220;      // 0..255
    public int borderAlpha = 255;   // 0..255
    public boolean vertical = false; // render columns vs rows
    public boolean invertOrder = false; // render boots->helmet when false, helmet->boots when true
    public int offsetX = 0;         // position offset
    public int offsetY = 0;         // position offset
    public int gap = 4;             // spacing between items

    // Menu rendering
    public ConfigScreenStyle menuStyle = ConfigScreenStyle.AUTO;

    /**
     * Private, so code outside this class obtains instances only through get().
     */
    private TeldeBexConfig() {
    }

    /**
     * Loads at most once, and every later caller shares the same object, so a field change is seen
     * everywhere without reloading.
     */
    public static TeldeBexConfig get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    public static void save() {
        if (instance == null) {
            return;
        }

        Path path = configPath();
        try {
            // Creates the config directory if it is absent, so the writer does not fail when the
            // directory does not exist yet.
            Files.createDirectories(path.getParent());
            // newBufferedWriter truncates an existing file, so the serialized instance replaces
            // the previous contents entirely.
            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(instance, writer);
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * A missing file, empty content (Gson returns null), malformed JSON or an IOException all yield
     * a fresh default instance. Fields absent from the JSON keep their initializer values.
     */
    private static TeldeBexConfig load() {
        Path path = configPath();
        if (Files.exists(path)) {
            try (Reader reader = Files.newBufferedReader(path)) {
                TeldeBexConfig cfg = GSON.fromJson(reader, TeldeBexConfig.class);
                if (cfg != null) {
                    return cfg;
                }
            } catch (IOException | JsonParseException ignored) {
            }
        }
        return new TeldeBexConfig();
    }

    private static Path configPath() {
        return Services.PLATFORM.getConfigDir().resolve(FILE_NAME);
    }

    /**
     * These values must match the field initializers, which also supply defaults for fields
     * missing from a loaded file.
     */
    public void resetDefaults() {
        // Reset all fields to defaults
        this.enabled = true;
        this.showBoxes = true;
        this.showText = true;
        this.textAbove = true;
        this.showPercent = false;
        this.boxAlpha = 220;
        this.borderAlpha = 255;
        this.vertical = false;
        this.invertOrder = false;
        this.offsetX = 0;
        this.offsetY = 0;
        this.gap = 4;

        this.menuStyle = ConfigScreenStyle.AUTO;
    }

}
