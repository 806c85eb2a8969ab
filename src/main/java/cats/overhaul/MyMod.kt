/*
 * Fabric entry point: on initialization, prints two startup messages, then registers the fish-use
 * callback.
 */
package cats.overhaul

import DradeFen.FishUseHandler
import net.fabricmc.api.ModInitializer

class MyMod : ModInitializer {
    override fun onInitialize() {
        print("Meow! Enhanced Cats is up and running!")
        // print adds no line break, so this message runs straight on from the previous one.
        print("PLAY WITH YOUR CATS!")

        FishUseHandler.registerFishUseCallback()
    }
}
