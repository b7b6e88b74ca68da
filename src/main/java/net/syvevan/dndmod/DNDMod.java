/*
 * Entry point of the mod. The constructor attaches each deferred register to the mod event bus and
 * adds listeners for common setup and attribute creation. It also registers two client-to-server
 * messages on the shared CHANNEL. Common setup queues the TerraBlender biome and surface-rule
 * registration onto the main thread. The attribute listener supplies a stat map for each mob type.
 * The client-only nested class registers renderers, model layers and particle providers. MOD_ID,
 * LOGGER and CHANNEL are static, so other classes can reach them without an instance.
 */
package net.syvevan.dndmod;

import net.minecraft.client.particle.FlameParticle;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.SimpleChannel;
import net.syvevan.dndmod.block.ModBlocks;
import net.syvevan.dndmod.blockentity.BlockEntityRegistery;
import net.syvevan.dndmod.effect.ModEffects;
import net.syvevan.dndmod.entity.ModEntities;
import net.syvevan.dndmod.entity.client.*;
import net.syvevan.dndmod.entity.custom.*;
import net.syvevan.dndmod.item.ModCreativeModeTabs;
import net.syvevan.dndmod.item.ModItems;
import net.syvevan.dndmod.loot.ModLootModifiers;
import net.syvevan.dndmod.network.HeldAbilityKeys;
import net.syvevan.dndmod.network.TeleportPlayerTo;
import net.syvevan.dndmod.particle.ModParticles;
import net.syvevan.dndmod.potion.ModPotions;
import net.syvevan.dndmod.sound.ModSounds;
import net.syvevan.dndmod.villager.ModVillagers;
import net.syvevan.dndmod.worldgen.biome.ModTerraBlender;
import net.syvevan.dndmod.worldgen.biome.surface.ModSurfaceRules;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import terrablender.api.SurfaceRuleManager;

/**
 * Forge finds this class through the annotation and constructs it once, passing in the loading
 * context. MOD_ID must match the mod id in the mod's metadata file, or loading fails.
 */
@Mod(DNDMod.MOD_ID)
public class DNDMod {
    public static final String MOD_ID = "dndmod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * One channel, named dndmod:main, created when the class loads. Its message types are only
     * added in the constructor, so nothing should be sent on it before the constructor has run.
     */
    public static final SimpleChannel CHANNEL = ChannelBuilder.named(ResourceLocation.fromNamespaceAndPath(MOD_ID, "main")).simpleChannel();

    public DNDMod(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        // Each call only hooks a deferred register onto the mod bus; the entries themselves are
        // built later, when the registry events fire. ModBlocks' static fields add block items to
        // ModItems.ITEMS as that class loads. This works because ITEMS is not filled until its own
        // registry event fires.
        ModCreativeModeTabs.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        BlockEntityRegistery.BLOCK_ENTITIES.register(modEventBus);
        ModSounds.register(modEventBus);
        ModParticles.register(modEventBus);
        ModEffects.register(modEventBus);
        ModPotions.register(modEventBus);
        ModEntities.register(modEventBus);
        ModVillagers.register(modEventBus);
        ModLootModifiers.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::registerAttributes);

        // Both messages travel from client to server. The channel numbers message types in the
        // order they are added, so client and server must run this same sequence.
        // consumerMainThread runs each handler on the server thread rather than the network
        // thread, so the handler can touch the world.
        CHANNEL.messageBuilder(TeleportPlayerTo.class, NetworkDirection.PLAY_TO_SERVER)
                .encoder(TeleportPlayerTo::encode)
                .decoder(TeleportPlayerTo::decode)
                .consumerMainThread(TeleportPlayerTo::handle)
                .add();
        CHANNEL.messageBuilder(HeldAbilityKeys.class, NetworkDirection.PLAY_TO_SERVER)
                .encoder(HeldAbilityKeys::encode)
                .decoder(HeldAbilityKeys::decode)
                .consumerMainThread(HeldAbilityKeys::handle)
                .add();
    }

    /**
     * Common setup runs for all mods in parallel. enqueueWork defers the TerraBlender calls to the
     * main thread, where they cannot race with other mods doing the same registration.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            ModTerraBlender.registerBiomes();
            SurfaceRuleManager.addSurfaceRules(SurfaceRuleManager.RuleCategory.OVERWORLD, MOD_ID, ModSurfaceRules.makeRules());
        });
    }

    /**
     * Every living entity type needs a default attribute map before it can spawn. Each of the
     * thirteen mob types here gets the map built by its own class's createAttributes. A new mob
     * type in ModEntities needs a matching line. The dagger type, drawn as a thrown item, has
     * none.
     */
    private void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.LESSER_DEMON.get(), LesserDemonEntity.createAttributes().build());
        event.put(ModEntities.DEMONBRUTE.get(), DemonBruteEntity.createAttributes().build());
        event.put(ModEntities.BONE_DEVIL.get(), BoneDevilEntity.createAttributes().build());
        event.put(ModEntities.SHADOW.get(), ShadowEntity.createAttributes().build());
        event.put(ModEntities.RED_SHADOW.get(), RedShadowEntity.createAttributes().build());
        event.put(ModEntities.NIGHTFATHER_PHASE_ONE.get(), NightfatherPhaseOneEntity.createAttributes().build());
        event.put(ModEntities.NIGHTFATHER_PHASE_TWO.get(), NightfatherPhaseTwoEntity.createAttributes().build());
        event.put(ModEntities.BEHOLDER.get(), BeholderEntity.createAttributes().build());
        event.put(ModEntities.XANATHAR.get(), XanatharEntity.createAttributes().build());
        event.put(ModEntities.BLUE_CHICKEN.get(), BlueChickenEntity.createAttributes().build());
        event.put(ModEntities.GREEN_CHICKEN.get(), GreenChickenEntity.createAttributes().build());
        event.put(ModEntities.PURPLE_CHICKEN.get(), PurpleChickenEntity.createAttributes().build());
        event.put(ModEntities.YELLOW_CHICKEN.get(), YellowChickenEntity.createAttributes().build());
    }

    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // NoopRenderer draws nothing, which is why the lesser demon has no model layer
            // registered below.
            event.registerEntityRenderer(ModEntities.LESSER_DEMON.get(), NoopRenderer::new);
            event.registerEntityRenderer(ModEntities.DEMONBRUTE.get(), DemonBruteRenderer::new);
            event.registerEntityRenderer(ModEntities.BONE_DEVIL.get(), BoneDevilRenderer::new);
            event.registerEntityRenderer(ModEntities.SHADOW.get(), ShadowRenderer::new);
            event.registerEntityRenderer(ModEntities.RED_SHADOW.get(), RedShadowRenderer::new);
            event.registerEntityRenderer(ModEntities.NIGHTFATHER_PHASE_ONE.get(), NightfatherPhaseOneRenderer::new);
            event.registerEntityRenderer(ModEntities.NIGHTFATHER_PHASE_TWO.get(), NightfatherPhaseTwoRenderer::new);
            event.registerEntityRenderer(ModEntities.BEHOLDER.get(), BeholderRenderer::new);
            event.registerEntityRenderer(ModEntities.XANATHAR.get(), XanatharRenderer::new);
            event.registerEntityRenderer(ModEntities.BLUE_CHICKEN.get(), BlueChickenRenderer::new);
            event.registerEntityRenderer(ModEntities.GREEN_CHICKEN.get(), GreenChickenRenderer::new);
            event.registerEntityRenderer(ModEntities.PURPLE_CHICKEN.get(), PurpleChickenRenderer::new);
            event.registerEntityRenderer(ModEntities.YELLOW_CHICKEN.get(), YellowChickenRenderer::new);
            // The dagger is drawn as its item sprite rather than with a model, so it needs no
            // layer definition either.
            event.registerEntityRenderer(ModEntities.ETHAN_DAGGER.get(), ThrownItemRenderer::new);
        }

        @SubscribeEvent
        public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // Each renderer bakes its model from the layer at its LAYER_LOCATION. That layer must
            // be registered here with the method that builds its mesh, or creating the renderer
            // fails.
            event.registerLayerDefinition(DemonBruteModel.LAYER_LOCATION, DemonBruteModel::createBodyLayer);
            event.registerLayerDefinition(BoneDevilModel.LAYER_LOCATION, BoneDevilModel::createBodyLayer);
            event.registerLayerDefinition(ShadowModel.LAYER_LOCATION, ShadowModel::createBodyLayer);
            event.registerLayerDefinition(RedShadowModel.LAYER_LOCATION, RedShadowModel::createBodyLayer);
            event.registerLayerDefinition(NightfatherPhaseOneModel.LAYER_LOCATION, NightfatherPhaseOneModel::createBodyLayer);
            event.registerLayerDefinition(NightfatherPhaseTwoModel.LAYER_LOCATION, NightfatherPhaseTwoModel::createBodyLayer);
            event.registerLayerDefinition(BeholderModel.LAYER_LOCATION, BeholderModel::createBodyLayer);
            event.registerLayerDefinition(XanatharModel.LAYER_LOCATION, XanatharModel::createBodyLayer);
            event.registerLayerDefinition(BlueChickenModel.LAYER_LOCATION, BlueChickenModel::createBodyLayer);
            event.registerLayerDefinition(GreenChickenModel.LAYER_LOCATION, GreenChickenModel::createBodyLayer);
            event.registerLayerDefinition(PurpleChickenModel.LAYER_LOCATION, PurpleChickenModel::createBodyLayer);
            event.registerLayerDefinition(YellowChickenModel.LAYER_LOCATION, YellowChickenModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
            // All three particle types reuse the vanilla flame provider, so they move and fade
            // like flame. registerSpriteSet still gives each its own sprites, taken from that
            // particle's definition file.
            event.registerSpriteSet(ModParticles.HELLFIRE_PARTICLES.get(), FlameParticle.Provider::new);
            event.registerSpriteSet(ModParticles.BLACK_SOUL_PARTICLES.get(), FlameParticle.Provider::new);
            event.registerSpriteSet(ModParticles.ACID_BREATH_PARTICLES.get(), FlameParticle.Provider::new);
        }
    }
}
