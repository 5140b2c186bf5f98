// Bukkit stand-in.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.*;

public interface World {
    Block getBlockAt(int x, int y, int z);
    Entity spawnEntity(Location location, EntityType type);
}
