// Bukkit stand-in.
package org.bukkit.command;

public final class PluginCommand extends Command {

    TabCompleter completer;

    public void setTabCompleter(TabCompleter completer) { this.completer = completer; }

    public TabCompleter getTabCompleter() { return completer; }
}
