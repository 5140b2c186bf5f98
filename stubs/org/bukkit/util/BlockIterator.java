// Bukkit stand-in.
package org.bukkit.util;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;

public class BlockIterator implements Iterator<Block> {

    final Iterator<Block> blocks;

    // Along the line of sight from the eyes, nearest first; yaw 0 faces +z, yaw 90 -x, pitch 90 down
    public BlockIterator(LivingEntity entity, int maxDistance) {
        double yaw = Math.toRadians(entity.getLocation().getYaw()), pitch = Math.toRadians(entity.getLocation().getPitch());
        Map<String, Block> seen = new LinkedHashMap<>();
        // Steps of 0.1 can skip blocks Bukkit's iterator would visit.
        for (double d = 0; d <= maxDistance; d += 0.1) {
            Block block = entity.getLocation().add(-Math.sin(yaw) * Math.cos(pitch) * d, 1.62 - Math.sin(pitch) * d, Math.cos(yaw) * Math.cos(pitch) * d).getBlock();
            seen.putIfAbsent(block.getLocation().toString(), block);
        }
        blocks = seen.values().iterator();
    }

    public boolean hasNext() { return blocks.hasNext(); }

    public Block next() { return blocks.next(); }
}
