/*
 * When a player's shield breaks, sends that player a configured chat message with & colour codes
 * and plays a configured sound, if the alert is enabled and the player has the use permission.
 * onEnable writes the default config, builds the config holder, then wires the command and
 * listener; both handlers read that shared holder, which the reload subcommand refreshes.
 */
package ro.dalsalin.shieldbreakalert;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class ShieldBreakAlertPlugin extends JavaPlugin implements Listener, CommandExecutor {

    private ShieldBreakAlertConfig config;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        this.config = new ShieldBreakAlertConfig(this);

        // getCommand returns null if the command is absent from plugin.yml.
        if (getCommand("shieldalert") != null) {
            getCommand("shieldalert").setExecutor(this);
        }

        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onBreak(PlayerItemBreakEvent event) {
        if (!config.enabled) return;

        ItemStack item = event.getBrokenItem();
        // Matches on the material's enum name.
        if (!item.getType().name().equals("SHIELD")) return;

        Player p = event.getPlayer();
        if (!p.hasPermission("shieldbreakalert.use")) return;

        p.sendMessage(color(config.message));

        Sound sound = config.getSound();
        // A null sound only skips playback; the message is already sent.
        if (sound != null) p.playSound(p.getLocation(), sound, config.volume, config.pitch);
    }

    private String color(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // No arguments yield an empty string, which falls through to the usage line.
        String sub = args.length > 0 ? args[0] : "";
        if ("reload".equalsIgnoreCase(sub)) {
            if (!sender.hasPermission("shieldbreakalert.admin")) {
                sender.sendMessage(color("&cNo permission."));
                return true;
            }
            config.reload();
            sender.sendMessage(color(config.prefix + "&aConfig reloaded."));
            return true;
        }

        sender.sendMessage(color(config.prefix + "&eUsage: /shieldalert reload"));
        return true;
    }
}
