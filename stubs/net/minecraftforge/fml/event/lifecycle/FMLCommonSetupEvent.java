// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent: posted once mods are built.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent {
}
