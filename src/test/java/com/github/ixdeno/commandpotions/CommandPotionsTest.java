/*
 * Loads the compiled plugin into a StandInServer, types commands as players or the console, and
 * checks the messages and potion effects that each recipient recorded. A handler on the root
 * logger captures log messages, so the plugin's enable and disable lines can be compared in order.
 * Before each test, Alex joins a freshly loaded server, and afterwards the handler is detached
 * from the process-wide root logger so handlers from earlier tests do not pile up.
 */
package com.github.ixdeno.commandpotions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.ChatColor;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.StandInPlayer;
import standin.StandInServer;

/** Runs the plugin in the stand-in server, loaded by its plugin.yml as the server's main does. */
class CommandPotionsTest {
    /**
     * Gets every record that reaches the root logger, the plugin's logger and the server's own
     * logger included.
     */
    private final List<String> logged = new ArrayList<>();
    private final Handler logHandler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            logged.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };
    private final StandInServer server = new StandInServer();
    private StandInPlayer alex;

    @BeforeEach
    void start() throws Exception {
        // The handler must be attached before load, because load calls onEnable, which logs.
        Logger.getLogger("").addHandler(logHandler);
        // This folder must hold the compiled plugin and its plugin.yml, which names the main class
        // and the commands.
        server.load(new File("target/classes"));
        alex = server.join("Alex");
    }

    @AfterEach
    void removeLogHandler() {
        Logger.getLogger("").removeHandler(logHandler);
    }

    @Test
    void enablesOnLoadRunsItsCommandAndDisablesOnStop() {
        // An exact list means only one line was logged, so no error was logged either.
        assertEquals(Arrays.asList("CommandPotions v1.0.0 enabled"), logged);
        server.dispatch(alex, "/cmdpotion speed 30 1");
        assertEquals(1, alex.effects.size());
        server.stop();
        assertEquals(Arrays.asList("CommandPotions v1.0.0 enabled", "CommandPotions v1.0.0 disabled"),
                logged);
    }

    @Test
    void givesThePlayerWhoTypesItTheEffect() {
        server.dispatch(alex, "/cmdpotion nightvision 30 2");
        // Thirty seconds is expected as 600 ticks at 20 a second, and level 2 is expected as
        // amplifier 2.
        assertGotOnly(alex, PotionEffectType.NIGHT_VISION, 600, 2,
                "You got the night vision potion, lvl 2 effect for 30 seconds");
    }

    @Test
    void givesANamedOnlinePlayerTheEffect() {
        StandInPlayer steve = server.join("Steve");
        // Both names are matched without regard to case: "Poison" gives POISON, and getPlayer
        // lowercases "steve" to find Steve.
        server.dispatch(alex, "/cmdpotion Poison 5 0 steve");
        assertGotOnly(steve, PotionEffectType.POISON, 100, 0,
                "You got the poison potion, lvl 0 effect for 5 seconds");
        // The sender who names another player gets neither the effect nor a message.
        assertTrue(alex.effects.isEmpty());
        assertTrue(alex.messages.isEmpty());
    }

    @Test
    void refusesWrongInputWithItsOwnMessages() {
        StandInPlayer steve = server.join("Steve");
        // The server sends this usage text only when onCommand returns false, so the effect
        // refusals, which have no usage after them, must return true.
        String usage = "/cmdpotion <effect> <seconds> <level> [player]";
        String notNumbers = ChatColor.DARK_RED
                + "Seconds and level must be whole numbers, please stick to the format.";
        server.dispatch(alex, "/cmdpotion speed 30");
        server.dispatch(alex, "/cmdpotion speed 30 1 Steve more");
        server.dispatch(alex, "/cmdpotion speed 30 1 Bob");
        server.dispatch(alex, "/cmdpotion flying 30 1");
        server.dispatch(alex, "/cmdpotion flying 30 1 Steve");
        server.dispatch(alex, "/cmdpotion speed thirty 1");
        server.dispatch(alex, "/cmdpotion speed 30 one Steve");
        // Without a slash the line still runs, because dispatch treats the leading slash as
        // optional.
        server.dispatch(server.console, "cmdpotion speed 30 1 Steve");
        assertEquals(Arrays.asList(
                ChatColor.DARK_RED + "Not enough arguments, please stick to the format.", usage,
                ChatColor.DARK_RED + "Too many arguments, please stick to the format.", usage,
                ChatColor.DARK_RED + "Bob is not online!", usage,
                ChatColor.DARK_RED + "flying is not a valid potion effect",
                ChatColor.DARK_RED + "flying is not a valid potion effect",
                notNumbers, usage, notNumbers, usage), alex.messages);
        assertEquals(Arrays.asList(ChatColor.DARK_RED + "This command can only be run by a player."),
                server.console.messages);
        // Steve is named in several refused lines, yet he receives nothing.
        assertTrue(steve.messages.isEmpty());
        assertTrue(alex.effects.isEmpty());
        assertTrue(steve.effects.isEmpty());
    }

    /** The player got just this one effect, and just this green confirmation. */
    private static void assertGotOnly(StandInPlayer player, PotionEffectType type, int ticks,
            int amplifier, String confirmation) {
        assertEquals(1, player.effects.size());
        PotionEffect effect = player.effects.get(0);
        assertEquals(type, effect.getType());
        assertEquals(ticks, effect.getDuration());
        assertEquals(amplifier, effect.getAmplifier());
        // The confirmation is expected with the DARK_GREEN code in front, printed as the section
        // sign and '2'.
        assertEquals(Arrays.asList(ChatColor.DARK_GREEN + confirmation), player.messages);
    }
}
