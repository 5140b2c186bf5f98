// Stand-in of a Minecraft server, to try and test the plug-in.
package standin;

import java.io.*;
import java.lang.reflect.Proxy;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, World, ConsoleCommandSender {

    final StringBuilder log = new StringBuilder();
    final Player player;
    final JavaPlugin plugin;
    final Map<String, Material> types = new HashMap<>();
    final Map<String, PluginCommand> commands = new HashMap<>();

    // At yaw 90 the player faces the note block
    public StandInServer(float yaw, float pitch) throws Exception {
        player = new Player() {
            public Location getLocation() { return new Location(StandInServer.this, 0.5, 64, 0.5, yaw, pitch); }
            public void sendMessage(String message) { print(message); }
        };
        types.put("-2 65 0", Material.REDSTONE_WIRE);
        types.put("-3 65 0", Material.REPEATER);
        types.put("-5 65 0", Material.NOTE_BLOCK);
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        ((Map<?, ?>) yml.get("commands")).keySet().forEach(name -> commands.put((String) name, new PluginCommand()));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this);
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(new StandInServer(Float.parseFloat(args[0]), Float.parseFloat(args[1]))::type);
    }

    // Runs typed lines (see README); gives all printed so far
    public String type(String... lines) {
        for (String line : lines) {
            boolean tab = line.endsWith("\t");
            String[] words = line.replaceFirst("^/", "").replace("\t", "").split(" ", -1);
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            CommandSender sender = line.startsWith("/") ? player : this;
            PluginCommand command = getPluginCommand(words[0]);
            if (tab) {
                print("" + command.getTabCompleter().onTabComplete(sender, command, words[0], args));
            } else {
                // The boolean result is dropped, whereas Bukkit sends the plugin.yml usage text
                // when onCommand returns false.
                plugin.onCommand(sender, command, words[0], args);
            }
        }
        return log.toString();
    }

    void print(String line) {
        System.out.println(line);
        log.append(line).append('\n');
    }

    public PluginCommand getPluginCommand(String name) { return commands.get(name); }

    public ConsoleCommandSender getConsoleSender() { return this; }

    public void sendMessage(String message) { print("[Console] " + message); }

    // Shown, not run
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        print("> " + commandLine);
        return true;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block() {
            // Every block outside the three set in the constructor is air, unlike a real world
            // with terrain.
            public Material getType() { return types.getOrDefault(x + " " + y + " " + z, Material.AIR); }
            public Location getLocation() { return new Location(StandInServer.this, x, y, z, 0, 0); }
        };
    }

    public Entity spawnEntity(Location location, EntityType type) {
        // Nothing is spawned: the stand is a proxy that only logs each call with its first
        // argument and returns null.
        return (Entity) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ArmorStand.class}, (stand, method, args) -> {
            print("ArmorStand." + method.getName() + (args == null ? "" : " " + args[0]));
            return null;
        });
    }
}
