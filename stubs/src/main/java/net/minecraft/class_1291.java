// Stand-in for Minecraft 1.21.4 (not the game): StatusEffect.
package net.minecraft;

public class class_1291 {
}
