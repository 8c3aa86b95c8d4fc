// Stand-in for the Bukkit API: only what CommandPotions calls. Not the real library.
package org.bukkit.potion;

/** The potion effect types that CommandPotions names. */
public enum PotionEffectType {
    SPEED, SLOW, FAST_DIGGING, SLOW_DIGGING, INCREASE_DAMAGE, HEAL, HARM, JUMP, CONFUSION,
    REGENERATION, INVISIBILITY, BLINDNESS, NIGHT_VISION, HUNGER, WEAKNESS, POISON, WITHER
}
