// Stand-in for Minecraft's World: plain, the code only hands it on.
package net.minecraft;

public class class_1937 {}
