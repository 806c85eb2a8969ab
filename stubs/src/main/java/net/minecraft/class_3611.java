// Stand-in for Minecraft 1.21.4 (not the game): Fluid.
package net.minecraft;

public class class_3611 {
}
