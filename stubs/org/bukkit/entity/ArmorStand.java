// Bukkit stand-in.
package org.bukkit.entity;

public interface ArmorStand extends Entity {
    void setVisible(boolean visible);
    void setGravity(boolean gravity);
    void setCustomName(String name);
    void remove();
}
