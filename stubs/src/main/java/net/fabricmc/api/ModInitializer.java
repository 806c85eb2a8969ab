package net.fabricmc.api;

/** Stand-in for Fabric API's ModInitializer: the main entrypoint a mod declares in fabric.mod.json. */
public interface ModInitializer {
	void onInitialize();
}
