// Stand-in for a game server's online player; not a real server.
package standin;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

/** Keeps each message and each effect that it gets, and prints both as they come. */
public class StandInPlayer extends StandInSender implements Player {
    public final List<PotionEffect> effects = new ArrayList<>();

    public StandInPlayer(String name) {
        super(name);
    }

    @Override
    public void addPotionEffect(PotionEffect effect) {
        effects.add(effect);
        System.out.println("[" + getName() + " gets " + effect.getType() + " for "
                + effect.getDuration() + " ticks, amplifier " + effect.getAmplifier() + "]");
    }
}
