// Stand-in for a game server's command sender (the console); not a real server.
package standin;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.command.CommandSender;

/** Keeps each message that it is sent, and prints it as it comes. */
public class StandInSender implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final String name;

    public StandInSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + message);
    }
}
