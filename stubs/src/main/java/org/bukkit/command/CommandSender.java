// Stand-in for the Bukkit API: only what CommandPotions calls. Not the real library.
package org.bukkit.command;

/** Whoever typed a command: a player or the console. */
public interface CommandSender {
    void sendMessage(String message);
}
