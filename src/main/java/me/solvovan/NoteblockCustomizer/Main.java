/*
 * Handles the /note command, which lets a player name a note and an optional octave and sets the
 * pitch of the note block they are looking at. onCommand checks the sender and arguments and finds
 * the block with getTargetBlock. It then maps the note and octave through getNoteCommand to a
 * block state suffix. The resulting setblock command is dispatched from the console via execute at
 * a temporary invisible armor stand, which is removed straight afterwards.
 */
package me.solvovan.NoteblockCustomizer;

import java.text.DecimalFormat;
import java.util.Arrays;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.BlockIterator;

public class Main extends JavaPlugin {

    /**
     * Accepted note names, matched case-insensitively in onCommand; each flat is listed beside the
     * sharp that getNoteCommand treats as the same pitch.
     */
    static String[] notes = {"F#", "Gb", "G", "G#", "Ab", "A", "A#", "Bb", "B", "C", "C#", "Db", "D", "D#", "Eb", "E", "F"};
    /**
     * Block types the line-of-sight walk passes through instead of stopping on.
     */
    Material[] pass = {Material.AIR, Material.REDSTONE_WIRE, Material.REPEATER};

    @Override
    public void onEnable() {
        // Registers tab completion for the note command, so the command must be declared for this
        // plugin or the lookup fails.
        this.getCommand("note").setTabCompleter(new NoteTab());
    }

    @Override
    public void onDisable() {

    }

    // Walks along the player's line of sight and stops at the first block that is not see-through
    public final Block getTargetBlock(Player player, int range) {
        BlockIterator iter = new BlockIterator(player, range);
        // The first block is taken unconditionally, so the result is never null even if the
        // iterator yields only one block.
        Block lastBlock = iter.next();
        while (iter.hasNext()) {
            lastBlock = iter.next();
            // If every block within range is passable, the loop ends and the last block reached is
            // returned.
            if (!Arrays.asList(pass).contains(lastBlock.getType())) {
                break;
            }
        }
        return lastBlock;
    }

    /**
     * Turns '&' colour codes into chat colours, so "&6Example" shows gold text; null is passed
     * through unchanged.
     */
    public static String colour(String text) {
        return text == null ? null : ChatColor.translateAlternateColorCodes('&', text);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (label.equalsIgnoreCase("note")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage("This cannot be used by console!");
                return true;
            }
            Player player = (Player) sender;
            if (args.length == 0) {
                player.sendMessage(ChatColor.RED + "/note <note/help> [<octave (1 or 2)>]");
                return true;
            }
            if (args[0].equalsIgnoreCase("help")) {
                player.sendMessage(colour("&6&lNoteblockBuilder Help"));
                player.sendMessage(colour("&6Example: &e/note F#"));
                player.sendMessage(colour("&6For an in depth explanation, go to: <LINK>"));
                return true;
            }
            // Any listed note in any case is accepted, e.g. "c#" matches "C#"; it is upper-cased
            // before lookup below.
            if (Arrays.stream(notes).anyMatch(n -> n.equalsIgnoreCase(args[0]))) {
                // The search reaches up to 500 blocks, so the note block can be far from the
                // player.
                Location loc = getTargetBlock(player, 500).getLocation();
                if (loc.getBlock().getType() == Material.NOTE_BLOCK) {
                    // The user-facing octave 1 or 2 is stored as 0 or 1; octave 1 is the default
                    // when only a note is given.
                    int octave = 0;
                    if (args.length == 2) {
                        if (args[1].equalsIgnoreCase("2")) {
                            octave = 1;
                        } else if (args[1].equalsIgnoreCase("1")) {
                            octave = 0;
                        } else {
                            try {
                                // Any other integer is used as is rather than shifted, e.g. "3"
                                // stays 3, which getNoteCommand accepts only for F#.
                                octave = Integer.parseInt(args[1]);
                            } catch (NumberFormatException e) {
                                player.sendMessage(ChatColor.RED + "/note <note/help> [<octave (1 or 2)>]");
                                return true;
                            }
                        }
                    }
                    // Reads x, y and z from the Location's text form by taking the part after '='
                    // in the second to fourth comma-separated fields, then prints it without
                    // decimals, e.g. "x=12.0" becomes "12".
                    String x_coord = new DecimalFormat("#").format(Float.parseFloat(loc.toString().split(",")[1].split("=")[1]));
                    String y_coord = new DecimalFormat("#").format(Float.parseFloat(loc.toString().split(",")[2].split("=")[1]));
                    String z_coord = new DecimalFormat("#").format(Float.parseFloat(loc.toString().split(",")[3].split("=")[1]));
                    // For "/note c# 2" at block 12 64 -5 this builds "setblock 12 64 -5
                    // note_block[note=19]".
                    String command = "setblock " + x_coord + " " + y_coord + " " + z_coord + getNoteCommand(args[0].toUpperCase(), octave, player);
                    // The stand is spawned at the player's feet, and the offset location is used
                    // only to reach the world.
                    ArmorStand armorStand = (ArmorStand)player.getLocation().add(0.0, 2.0, 0.0).getWorld().spawnEntity(player.getLocation(), EntityType.ARMOR_STAND);
                    armorStand.setVisible(false);
                    armorStand.setGravity(false);
                    armorStand.setCustomName("NoteblockBuilderExecutor");
                    // execute at places the command at the named stand, and the stand is removed
                    // right after the command is dispatched.
                    getServer().dispatchCommand(getServer().getConsoleSender(), "execute at @e[name=NoteblockBuilderExecutor] run " + command);
                    armorStand.remove();
                    return true;
                } else {
                    player.sendMessage(ChatColor.RED + "You are not looking at a note block!");
                    return true;
                }
            } else {
                player.sendMessage(ChatColor.RED + "/note <note/help> [<octave (1 or 2)>]");
                return true;
            }
        }
        return false;
    }

    // Builds the block state suffix for the given note; returns "Error." for unknown notes or out-of-range octaves
    public static String getNoteCommand(String note, int octave, Player player) {
        String returnNote = "Error.";
        // Octaves 0 and 1 map to notes 0 to 23, and octave 3 is allowed only for F#, giving the
        // top value 24.
        if (octave >= 3 || octave < 0) {
            if (note.equalsIgnoreCase("F#") && Integer.toString(octave).equalsIgnoreCase("3")) {
                returnNote = " note_block[note=24]";
                return returnNote;
            } else {
                player.sendMessage(ChatColor.RED + "That note is not in the note block's range!");
                return returnNote;
            }
        }
        // Note values count semitones up from F#, 12 per octave. For example, "D" in octave 1
        // gives 8+12 = 20.
        switch (note) {
            case "F":
                returnNote = " note_block[note=" + (11+12*octave) + "]";
                break;
            case "F#":
            // Flat names arrive upper-cased, so "Gb" is matched here as "GB".
            case "GB":
                returnNote = " note_block[note=" + (0+12*octave) + "]";
                break;
            case "G":
                returnNote = " note_block[note=" + (1+12*octave) + "]";
                break;
            case "G#":
            case "AB":
                returnNote = " note_block[note=" + (2+12*octave) + "]";
                break;
            case "A":
                returnNote = " note_block[note=" + (3+12*octave) + "]";
                break;
            case "A#":
            case "BB":
                returnNote = " note_block[note=" + (4+12*octave) + "]";
                break;
            case "B":
                returnNote = " note_block[note=" + (5+12*octave) + "]";
                break;
            case "C":
                returnNote = " note_block[note=" + (6+12*octave) + "]";
                break;
            case "C#":
            case "DB":
                returnNote = " note_block[note=" + (7+12*octave) + "]";
                break;
            case "D":
                returnNote = " note_block[note=" + (8+12*octave) + "]";
                break;
            case "D#":
            case "EB":
                returnNote = " note_block[note=" + (9+12*octave) + "]";
                break;
            case "E":
                returnNote = " note_block[note=" + (10+12*octave) + "]";
                break;
            default:
                break;
        }
        return returnNote;
    }
}
