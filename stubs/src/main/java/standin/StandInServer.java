// Stand-in for a game server: it loads one plugin by its plugin.yml and runs typed commands.
// Not a real server; it does the host's part for CommandPotions and no more.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
    private static final Logger LOG = Logger.getLogger("Server");
    private static final Pattern PLAYER_LINE = Pattern.compile("(\\S+):\\s*(.*)");

    public final StandInSender console = new StandInSender("CONSOLE");
    private final Map<String, StandInPlayer> players = new HashMap<>();
    private final Map<String, RegisteredCommand> commands = new HashMap<>();
    private JavaPlugin plugin;

    /** A command that plugin.yml lists, with its usage text. */
    private static final class RegisteredCommand extends Command {
        final String usage;

        RegisteredCommand(String name, String usage) {
            super(name);
            this.usage = usage;
        }
    }

    public StandInServer() {
        Bukkit.setServer(this);
    }

    /** Loads the plugin jar (or classes folder) by its plugin.yml, registers its commands, enables it. */
    @SuppressWarnings("unchecked")
    public void load(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()},
                StandInServer.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = (Map<String, Object>) new Yaml().load(in);
        }
        Map<String, Map<String, Object>> listed =
                (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : listed.entrySet()) {
            commands.put(entry.getKey().toLowerCase(Locale.ROOT),
                    new RegisteredCommand(entry.getKey(), (String) entry.getValue().get("usage")));
        }
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        plugin.onEnable();
    }

    public StandInPlayer join(String name) {
        StandInPlayer player = new StandInPlayer(name);
        players.put(name.toLowerCase(Locale.ROOT), player);
        return player;
    }

    @Override
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase(Locale.ROOT));
    }

    /** Runs a command line as the sender typed it; its leading slash is optional. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
        String label = words[0];
        String[] args = new String[words.length - 1];
        System.arraycopy(words, 1, args, 0, args.length);
        RegisteredCommand command = commands.get(label.toLowerCase(Locale.ROOT));
        if (command == null) {
            sender.sendMessage("Unknown command: " + label);
            return;
        }
        try {
            if (!plugin.onCommand(sender, command, label, args) && command.usage != null) {
                sender.sendMessage(command.usage.replace("<command>", label));
            }
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            LOG.log(Level.SEVERE, "Could not run /" + label, e);
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    /**
     * Loads the plugin jar named by args[0], then reads lines: "join NAME" brings a player online,
     * "NAME: /command ..." is that player typing, any other line is typed at the console, and
     * "stop" or the end of input disables the plugin and ends.
     */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%6$s%n");
        StandInServer server = new StandInServer();
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            Matcher typed = PLAYER_LINE.matcher(line);
            if (line.equals("stop")) {
                break;
            } else if (line.startsWith("join ")) {
                server.join(line.substring(5).trim());
            } else if (typed.matches()) {
                Player player = server.getPlayer(typed.group(1));
                if (player == null) {
                    System.out.println(typed.group(1) + " is not online");
                } else {
                    server.dispatch(player, typed.group(2));
                }
            } else if (!line.isEmpty()) {
                server.dispatch(server.console, line);
            }
        }
        server.stop();
    }
}
