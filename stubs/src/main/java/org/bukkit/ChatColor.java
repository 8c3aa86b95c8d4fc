// Stand-in for the Bukkit API: only what CommandPotions calls. Not the real library.
package org.bukkit;

/** Chat colours; each prints as its colour code, the section sign and one character. */
public enum ChatColor {
    DARK_GREEN('2'),
    DARK_RED('4');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
