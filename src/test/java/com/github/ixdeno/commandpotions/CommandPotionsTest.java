package com.github.ixdeno.commandpotions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.StandInPlayer;
import standin.StandInServer;

/** Runs the plugin in the stand-in server, loaded by its plugin.yml as the server's main does. */
class CommandPotionsTest {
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
        Logger.getLogger("").addHandler(logHandler);
        server.load(new File("target/classes"));
        alex = server.join("Alex");
    }

    @AfterEach
    void removeLogHandler() {
        Logger.getLogger("").removeHandler(logHandler);
    }

    @Test
    void enablesOnLoadRunsItsCommandAndDisablesOnStop() {
        assertEquals(Arrays.asList("CommandPotions v1.0.0 enabled"), logged);
        server.dispatch(alex, "/cmdpotion speed 30 1");
        assertEquals(1, alex.effects.size());
        server.stop();
        assertEquals(Arrays.asList("CommandPotions v1.0.0 enabled", "CommandPotions v1.0.0 disabled"),
                logged);
    }
}
