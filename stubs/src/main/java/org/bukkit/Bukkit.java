// Stand-in for the Bukkit API: only what CommandPotions calls. Not the real library.
package org.bukkit;

/** Holds the one server that the process runs. */
public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }
}
