// Bukkit stand-in.
package org.bukkit;

public enum Material {
    AIR, REDSTONE_WIRE, REPEATER, NOTE_BLOCK
}
