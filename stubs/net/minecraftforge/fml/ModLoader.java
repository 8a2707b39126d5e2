// Stand-in for Forge's net.minecraftforge.fml.ModLoader: loads one @Mod class as Forge does at start-up.
package net.minecraftforge.fml;

import java.io.InputStream;

import net.minecraft.util.text.LanguageMap;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoader {
    /** Reads the mod's English texts, constructs the mod, then posts the setup event on the mod bus. */
    public static void load(Class<?> modClass) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).value();
        try (InputStream lang = modClass.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
            if (lang != null) {
                LanguageMap.load(lang);
            }
        }
        modClass.getConstructor().newInstance();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
    }
}
