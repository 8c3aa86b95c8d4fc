// Stand-in for the Bukkit API: only what CommandPotions calls. Not the real library.
package org.bukkit.command;

/** A command that the server has registered. */
public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    /** The registered name, whatever label was typed. */
    public String getName() {
        return name;
    }
}
