/*
 * Runs as a Bukkit plugin that logs when it is enabled and disabled and handles one command,
 * "cmdpotion", which gives a potion effect either to the player who runs it or to a named online
 * player. onCommand checks the command name, requires a player sender, and accepts three or four
 * arguments. It parses the seconds and level, turns seconds into ticks, and matches the effect
 * name case-insensitively against a fixed list of seventeen names, each mapped to a
 * PotionEffectType. The class keeps no fields, so each command call stands alone.
 */
package com.github.ixdeno.commandpotions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * With no fields and no registered executor, this plugin object receives its own commands through
 * JavaPlugin's default onCommand, so the command must be declared in the plugin's description for
 * it to arrive here.
 */
public final class CommandPotions extends JavaPlugin {

    /**
     * Only logs: no listeners or command executors are registered, because commands reach
     * onCommand through JavaPlugin itself.
     */
    @Override
    public void onEnable() {
        // The version is written into the literal text here and in onDisable, not read from the
        // plugin description.
        getLogger().info("CommandPotions v1.0.0 enabled");

    }

    @Override
    public void onDisable() {
        // Mirrors the enable message, so the two log lines mark the plugin's lifetime.
        getLogger().info("CommandPotions v1.0.0 disabled");
    }

    /**
     * Bukkit treats a false return as a failed command and sends the usage text from the plugin
     * description. Here false comes from a wrong argument count, an offline target, bad numbers,
     * or a command name other than cmdpotion. True comes after an effect is given, after an
     * unknown effect name, and after the non-player refusal.
     */
    @Override
    public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args) {
        // getName is the command's registered name, not the label the player typed, so aliases
        // declared for cmdpotion still match.
        if (cmd.getName().equalsIgnoreCase("cmdpotion")) {
            // Console and command-block senders go to the refusal at the end. This applies even to
            // the four-argument form, whose target is named and could be any player.
            if (sender instanceof Player) {
                // Accepted forms are "<type> <seconds> <level>" for the sender and "<type>
                // <seconds> <level> <player>" for another player. For example, "speed 30 1" has
                // three arguments and takes the self branch at the bottom, while "speed 30 1
                // <player>" takes the four-argument branch.
                if(args.length > 4) {
                    sender.sendMessage(ChatColor.DARK_RED + "Too many arguments, please stick to the format.");
                    return false;
                } else if (args.length < 3) {
                    sender.sendMessage(ChatColor.DARK_RED + "Not enough arguments, please stick to the format.");
                    return false;
                } else if (args.length == 4) {
                    // A null result means no online player matched the given name, which is
                    // handled just below.
                    Player p = Bukkit.getServer().getPlayer(args[3]);
                    if (p == null) {
                        // The name is echoed exactly as typed, without checking whether any such
                        // player exists offline.
                        sender.sendMessage(ChatColor.DARK_RED + args[3] + " is not online!");
                        return false;
                    }
                    // A non-numeric seconds or level value is refused with the usage, before any
                    // effect is applied. The target lookup above runs first, so an offline name is
                    // reported even when the numbers are bad.
                    int potiontimeseconds, potiontime, potionlvl;
                    try {
                        // Example: "30" gives 30 seconds for the message and 600 ticks for the
                        // effect. The multiply is int arithmetic, so any value above 107374182
                        // wraps around instead of raising an error.
                        potiontimeseconds = Integer.parseInt(args[1]);
                        potiontime = Integer.parseInt(args[1]) * 20; //Multiply potion seconds by 20 to get minecraft ticks
                        // The level goes straight in as PotionEffect's amplifier, which counts
                        // from 0, so an input of 0 gives the base strength of the effect.
                        potionlvl = Integer.parseInt(args[2]);
                    } catch (NumberFormatException e) {
                        sender.sendMessage(ChatColor.DARK_RED + "Seconds and level must be whole numbers, please stick to the format.");
                        return false;
                    }
                    // Each name is tried in turn with equalsIgnoreCase, so "SPEED" and "speed"
                    // both match. Because the names are distinct, the order of the tests does not
                    // change which effect is chosen.
                    String potiontype = args[0];
                    if (potiontype.equalsIgnoreCase("Speed")) {
                        // The confirmation reports the seconds as typed, not the tick count handed
                        // to PotionEffect.
                        p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, potiontime, potionlvl));
                        p.sendMessage(ChatColor.DARK_GREEN + "You got the speed potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                    } else if (potiontype.equalsIgnoreCase("Slow")) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, potiontime, potionlvl));
                        p.sendMessage(ChatColor.DARK_GREEN + "You got the slow potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                    } else if (potiontype.equalsIgnoreCase("Haste")) {
                        // Several names the player types differ from the PotionEffectType
                        // constants behind them: Slow is SLOW, Haste is FAST_DIGGING, Fatigue is
                        // SLOW_DIGGING and Strength is INCREASE_DAMAGE.
                        p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, potiontime, potionlvl));
                        p.sendMessage(ChatColor.DARK_GREEN + "You got the haste potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                    } else if (potiontype.equalsIgnoreCase("Fatigue")) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, potiontime, potionlvl));
                        p.sendMessage(ChatColor.DARK_GREEN + "You got the fatigue potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                    } else if (potiontype.equalsIgnoreCase("Strength")) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, potiontime, potionlvl));
                        p.sendMessage(ChatColor.DARK_GREEN + "You got the strength potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                    } else if (potiontype.equalsIgnoreCase("Healing")) {
                        // Healing maps to HEAL and Harming to HARM. The same duration and level
                        // are passed to them as to every other effect.
                        p.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, potiontime, potionlvl));
                        p.sendMessage(ChatColor.DARK_GREEN + "You got the healing potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                    } else if (potiontype.equalsIgnoreCase("Harming")) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.HARM, potiontime, potionlvl));
                        p.sendMessage(ChatColor.DARK_GREEN + "You got the harming potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                    } else if (potiontype.equalsIgnoreCase("Jump")) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, potiontime, potionlvl));
                        p.sendMessage(ChatColor.DARK_GREEN + "You got the jump potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                    } else if (potiontype.equalsIgnoreCase("Confusion")) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, potiontime, potionlvl));
                        p.sendMessage(ChatColor.DARK_GREEN + "You got the confusion potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                    } else if (potiontype.equalsIgnoreCase("Regeneration")) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, potiontime, potionlvl));
                        p.sendMessage(ChatColor.DARK_GREEN + "You got the regeneration potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                    } else if (potiontype.equalsIgnoreCase("Invisibility")) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, potiontime, potionlvl));
                        p.sendMessage(ChatColor.DARK_GREEN + "You got the invisibility potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                    } else if (potiontype.equalsIgnoreCase("Blindness")) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, potiontime, potionlvl));
                        p.sendMessage(ChatColor.DARK_GREEN + "You got the blindness potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                    } else if (potiontype.equalsIgnoreCase("NightVision")) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, potiontime, potionlvl));
                        p.sendMessage(ChatColor.DARK_GREEN + "You got the night vision potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                    } else if (potiontype.equalsIgnoreCase("Hunger")) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, potiontime, potionlvl));
                        p.sendMessage(ChatColor.DARK_GREEN + "You got the hunger potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                    } else if (potiontype.equalsIgnoreCase("Weakness")) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, potiontime, potionlvl));
                        p.sendMessage(ChatColor.DARK_GREEN + "You got the weakness potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                    } else if (potiontype.equalsIgnoreCase("Poison")) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.POISON, potiontime, potionlvl));
                        p.sendMessage(ChatColor.DARK_GREEN + "You got the poison potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                    } else if (potiontype.equalsIgnoreCase("Wither")) {
                        // Wither is the last name tried, so any other text falls through to the
                        // unknown-type message below.
                        p.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, potiontime, potionlvl));
                        p.sendMessage(ChatColor.DARK_GREEN + "You got the wither potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                    } else {
                        // In this branch the confirmation goes to the named target, but the
                        // unknown-type message goes to the sender, who made the mistake.
                        sender.sendMessage(ChatColor.DARK_RED + potiontype + " is not a valid potion effect");
                    }
                } else {
                        // The instanceof test above guarantees this cast succeeds. In the
                        // three-argument form the sender is also the target.
                        Player p = (Player) sender;
                        int potiontimeseconds, potiontime, potionlvl;
                        // This parsing and the effect table below repeat the four-argument branch.
                        // Any change to validation, tick conversion or the list of names has to be
                        // made in both places, or the two forms will behave differently.
                        try {
                            potiontimeseconds = Integer.parseInt(args[1]);
                            potiontime = Integer.parseInt(args[1]) * 20; //Multiply potion seconds by 20 to get minecraft ticks
                            potionlvl = Integer.parseInt(args[2]);
                        } catch (NumberFormatException e) {
                            sender.sendMessage(ChatColor.DARK_RED + "Seconds and level must be whole numbers, please stick to the format.");
                            return false;
                        }
                        // Unlike the four-argument branch, no player lookup happens first, so a
                        // bad number is the first error a self-targeted command can hit.
                        String potiontype = args[0];
                        // The same seventeen names appear here in the same order and with the same
                        // constants as in the four-argument branch.
                        if (potiontype.equalsIgnoreCase("Speed")) {
                            p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, potiontime, potionlvl));
                            p.sendMessage(ChatColor.DARK_GREEN + "You got the speed potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                        } else if (potiontype.equalsIgnoreCase("Slow")) {
                            p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, potiontime, potionlvl));
                            p.sendMessage(ChatColor.DARK_GREEN + "You got the slow potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                        } else if (potiontype.equalsIgnoreCase("Haste")) {
                            p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, potiontime, potionlvl));
                            p.sendMessage(ChatColor.DARK_GREEN + "You got the haste potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                        } else if (potiontype.equalsIgnoreCase("Fatigue")) {
                            p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, potiontime, potionlvl));
                            p.sendMessage(ChatColor.DARK_GREEN + "You got the fatigue potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                        } else if (potiontype.equalsIgnoreCase("Strength")) {
                            p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, potiontime, potionlvl));
                            p.sendMessage(ChatColor.DARK_GREEN + "You got the strength potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                        } else if (potiontype.equalsIgnoreCase("Healing")) {
                            p.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, potiontime, potionlvl));
                            p.sendMessage(ChatColor.DARK_GREEN + "You got the healing potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                        } else if (potiontype.equalsIgnoreCase("Harming")) {
                            p.addPotionEffect(new PotionEffect(PotionEffectType.HARM, potiontime, potionlvl));
                            p.sendMessage(ChatColor.DARK_GREEN + "You got the harming potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                        } else if (potiontype.equalsIgnoreCase("Jump")) {
                            p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, potiontime, potionlvl));
                            p.sendMessage(ChatColor.DARK_GREEN + "You got the jump potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                        } else if (potiontype.equalsIgnoreCase("Confusion")) {
                            p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, potiontime, potionlvl));
                            p.sendMessage(ChatColor.DARK_GREEN + "You got the confusion potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                        } else if (potiontype.equalsIgnoreCase("Regeneration")) {
                            p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, potiontime, potionlvl));
                            p.sendMessage(ChatColor.DARK_GREEN + "You got the regeneration potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                        } else if (potiontype.equalsIgnoreCase("Invisibility")) {
                            p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, potiontime, potionlvl));
                            p.sendMessage(ChatColor.DARK_GREEN + "You got the invisibility potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                        } else if (potiontype.equalsIgnoreCase("Blindness")) {
                            p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, potiontime, potionlvl));
                            p.sendMessage(ChatColor.DARK_GREEN + "You got the blindness potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                        } else if (potiontype.equalsIgnoreCase("NightVision")) {
                            p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, potiontime, potionlvl));
                            p.sendMessage(ChatColor.DARK_GREEN + "You got the night vision potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                        } else if (potiontype.equalsIgnoreCase("Hunger")) {
                            p.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, potiontime, potionlvl));
                            p.sendMessage(ChatColor.DARK_GREEN + "You got the hunger potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                        } else if (potiontype.equalsIgnoreCase("Weakness")) {
                            p.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, potiontime, potionlvl));
                            p.sendMessage(ChatColor.DARK_GREEN + "You got the weakness potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                        } else if (potiontype.equalsIgnoreCase("Poison")) {
                            p.addPotionEffect(new PotionEffect(PotionEffectType.POISON, potiontime, potionlvl));
                            p.sendMessage(ChatColor.DARK_GREEN + "You got the poison potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                        } else if (potiontype.equalsIgnoreCase("Wither")) {
                            p.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, potiontime, potionlvl));
                            p.sendMessage(ChatColor.DARK_GREEN + "You got the wither potion, lvl " + potionlvl + " effect for " + potiontimeseconds + " seconds");
                        } else {
                            // Sending this to p reaches the same player as sending it to sender,
                            // because here both refer to the command's runner.
                            p.sendMessage(ChatColor.DARK_RED + potiontype + " is not a valid potion effect");
                        }
                    }
                   } else {
                // Non-player senders only get this message; the return after it is still true, so
                // no usage text is added.
                sender.sendMessage(ChatColor.DARK_RED + "This command can only be run by a player.");
            }
            // Reached after an effect is applied or after an unknown effect name. Both count as
            // handled, so the usage text is not shown even when the name was not recognised.
            return true;
        }
        // Reached only for other commands routed to this plugin, and false lets Bukkit send their
        // usage text.
        return false;
    }

}
