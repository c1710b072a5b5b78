// Stand-in for Minecraft 1.8.9's Block.
package net.minecraft.block;

public class Block {
}
