// Stand-in for Minecraft's equipment slots: the armor ones.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    FEET, LEGS, CHEST, HEAD
}
