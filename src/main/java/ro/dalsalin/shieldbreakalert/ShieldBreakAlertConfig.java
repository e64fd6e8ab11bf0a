/*
 * Holds the plugin's alert settings, read from the Bukkit config into public fields at
 * construction and again on reload; the sound name stays as text until requested.
 */
package ro.dalsalin.shieldbreakalert;

import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;

public class ShieldBreakAlertConfig {

    private final ShieldBreakAlertPlugin plugin;

    public boolean enabled;
    public String prefix;
    public String message;
    public float volume;
    public float pitch;
    private String sound;

    public ShieldBreakAlertConfig(ShieldBreakAlertPlugin plugin) {
        this.plugin = plugin;
        load();
    }

    public void reload() {
        // Re-reads the file first so that load pulls fresh values rather than the cached copy.
        plugin.reloadConfig();
        load();
    }

    private void load() {
        FileConfiguration c = plugin.getConfig();
        enabled = c.getBoolean("enabled");
        prefix = c.getString("prefix");
        message = c.getString("message");
        sound = c.getString("sound");
        volume = (float) c.getDouble("volume");
        pitch = (float) c.getDouble("pitch");
    }

    public Sound getSound() {
        try {
            // Needs the exact enum constant name; an unknown name yields null to the caller.
            return Sound.valueOf(sound);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
