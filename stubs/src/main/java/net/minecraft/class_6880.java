// Stand-in for Minecraft 1.21.4 (not the game): RegistryEntry, here a plain key.
package net.minecraft;

public class class_6880<T> {
}
