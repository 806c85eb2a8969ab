// Stand-in for Minecraft 1.21.4 (not the game): TagKey.
package net.minecraft;

public class class_6862<T> {
}
