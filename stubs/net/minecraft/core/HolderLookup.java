// Stand-in for the game's registry lookup handed to saving and loading.
package net.minecraft.core;

public interface HolderLookup {

    interface Provider {
    }
}
