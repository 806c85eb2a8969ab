// Stand-in for Minecraft 1.21.4 (not the game): SimpleParticleType.
package net.minecraft;

public class class_2400 implements class_2394 {
}
