// Stand-in for Minecraft's item stack: a named item with its max damage and damage.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("air", 0, 0);

    private final String name;
    private final int maxDamage;
    private final int damage;

    public ItemStack(String name, int maxDamage, int damage) {
        this.name = name;
        this.maxDamage = maxDamage;
        this.damage = damage;
    }

    public boolean isEmpty() {
        // Only EMPTY itself is empty here; Minecraft also counts air or zero count.
        return this == EMPTY;
    }

    public boolean isDamageableItem() {
        return maxDamage > 0;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public int getDamageValue() {
        return damage;
    }

    @Override
    public String toString() {
        return name;
    }
}
