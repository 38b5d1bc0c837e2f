// Bukkit stand-in.
package org.bukkit.enchantments;

import org.bukkit.NamespacedKey;

public enum Enchantment {
    MENDING, SHARPNESS, UNBREAKING;

    public static Enchantment getByKey(NamespacedKey key) {
        for (Enchantment enchant : values()) {
            // Only the key part is compared, so the namespace is ignored, unlike Bukkit's lookup
            // by the full key.
            if (enchant.name().toLowerCase().equals(key.key())) return enchant;
        }
        return null;
    }
}
