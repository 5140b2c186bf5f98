/*
 * Bukkit passes the words typed so far, and a fresh list is built on each call, so a third or
 * later argument gets an empty list.
 */
package me.solvovan.NoteblockCustomizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class NoteTab implements TabCompleter {

    // Offers help and the notes, then the octaves, that start with what is typed
    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        List<String> options = new ArrayList<>();
        if (args.length == 1) {
            options.add("help");
            options.addAll(Arrays.asList(Main.notes));
        } else if (args.length == 2) {
            options.addAll(Arrays.asList("1", "2"));
        }
        // Case is ignored and only the last word counts, so "g" keeps Gb, G and G# as MainTest
        // expects, and an empty last word keeps every option.
        options.removeIf(option -> !option.toLowerCase().startsWith(args[args.length - 1].toLowerCase()));
        return options;
    }
}
