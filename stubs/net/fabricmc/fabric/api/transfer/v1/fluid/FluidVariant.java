// Stand-in for Fabric Transfer API's FluidVariant: plain, the code only hands it to the renderer.
package net.fabricmc.fabric.api.transfer.v1.fluid;

public class FluidVariant {}
