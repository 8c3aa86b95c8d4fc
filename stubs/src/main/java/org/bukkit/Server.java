// Stand-in for the Bukkit API: only what CommandPotions calls. Not the real library.
package org.bukkit;

import org.bukkit.entity.Player;

/** The game server, as a plugin sees it. */
public interface Server {
    /** The online player of that name, or null when none is online. */
    Player getPlayer(String name);
}
