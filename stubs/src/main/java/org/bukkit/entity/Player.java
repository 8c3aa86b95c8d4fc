// Stand-in for the Bukkit API: only what CommandPotions calls. Not the real library.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

/** An online player. */
public interface Player extends CommandSender {
    void addPotionEffect(PotionEffect effect);
}
