// Bukkit stand-in.
package org.bukkit;

import org.bukkit.command.*;

public interface Server {
    PluginCommand getPluginCommand(String name);
    ConsoleCommandSender getConsoleSender();
    boolean dispatchCommand(CommandSender sender, String commandLine);
}
