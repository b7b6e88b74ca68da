package net.syvevan.dndmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.syvevan.dndmod.effect.ModEffects;
import net.syvevan.dndmod.particle.ModParticles;
import net.syvevan.dndmod.potion.ModPotions;
import net.syvevan.dndmod.sound.ModSounds;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(DNDMod.MOD_ID)
public class DNDMod {
    public static final String MOD_ID = "dndmod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public DNDMod(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        ModSounds.register(modEventBus);
        ModParticles.register(modEventBus);
        ModEffects.register(modEventBus);
        ModPotions.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
    }
}
