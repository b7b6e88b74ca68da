// Stand-in for Forge's loader: constructs the mod named in mods.toml, fires Forge's registry and setup events, starts a server.
package net.minecraftforge.standin;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.common.data.GlobalLootModifierProvider;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

public class Launcher {
    /**
     * Fixed to the client here; Forge takes the dist from the side being launched.
     */
    public static final Dist DIST = Dist.CLIENT;
    private static final String MODS_TOML = "META-INF/mods.toml";
    private static String modId;
    private static MinecraftServer server;
    private static IEventBus modBus;

    /** Starts the mod and its server; with "data <dir>", loads the mod and runs data generation into dir instead. */
    public static void main(String[] args) {
        if (args.length == 2 && args[0].equals("data")) {
            load();
            runData(Path.of(args[1]));
        } else {
            start();
        }
    }

    /** Loads the mod and starts the server, once per JVM. */
    public static synchronized MinecraftServer start() {
        if (server == null) {
            load();
            loadData();
            server = new MinecraftServer();
            System.out.println("Server started");
        }
        return server;
    }

    /** Fires GatherDataEvent on the mod bus, with the vanilla data-pack registries to look up, and runs the providers the mod added. */
    private static void runData(Path dir) {
        DataGenerator generator = gatherData(dir);
        generator.run();
        System.out.println("Data written to " + dir);
    }

    /**
     * The server loads the data the mod's data generation writes: the stand-in takes the global loot modifiers, loot
     * tables, tags and data-pack bootstraps straight from the mod's providers; the server runs the bootstraps at each start.
     */
    private static void loadData() {
        for (DataProvider provider : gatherData(Path.of(".")).getProvidersView()) {
            if (provider instanceof GlobalLootModifierProvider lootModifiers) LootModifierManager.load(lootModifiers.load());
            if (provider instanceof LootTableProvider lootTables) MinecraftServer.addLootTables(lootTables.load());
            if (provider instanceof TagsProvider<?> tags) tags.bind();
            if (provider instanceof DatapackBuiltinEntriesProvider entries) MinecraftServer.addDataPack(entries.getDatapackEntriesBuilder());
        }
    }

    /** Fires GatherDataEvent on the mod bus, with the vanilla data-pack registries to look up; the providers the mod added are in the generator. */
    private static DataGenerator gatherData(Path dir) {
        List<Registry<?>> registries = new ArrayList<>(new RegistrySetBuilder().add(Registries.ENCHANTMENT, Enchantments::bootstrap).build());
        registries.addAll(BuiltInRegistries.REGISTRIES);
        DataGenerator generator = new DataGenerator(dir);
        modBus.post(new GatherDataEvent(generator, new ExistingFileHelper(), CompletableFuture.completedFuture(HolderLookup.Provider.create(registries)), true, true));
        return generator;
    }

    /** Constructs the mod and fires the registry and setup events, once per JVM. */
    private static synchronized void load() {
        if (modBus != null) return;
        try {
            modId = readModId();
            modBus = new EventBus();
            List<Class<?>> classes = modClasses();
            Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)
                    && c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
                    .orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
            // Only a constructor taking FMLJavaModLoadingContext is looked up, so a mod with just
            // a no-argument constructor fails here, which Forge accepts.
            modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
            System.out.println("Loaded mod " + modId + " (" + modClass.getName() + ")");
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                // The annotation's modid is not checked here; Forge registers a subscriber only
                // for the mod it names.
                if (sub == null || !Arrays.asList(sub.value()).contains(DIST)) continue;
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
            for (int i = 0; i < BuiltInRegistries.REGISTRIES.size(); i++) { // a registry may be made on the way
                Registry<?> registry = BuiltInRegistries.REGISTRIES.get(i);
                modBus.post(new RegisterEvent(registry));
                long count = registry.keySet().stream().filter(l -> l.getNamespace().equals(modId)).count();
                if (count > 0) System.out.println("  " + registry.key().location() + ": " + count + " registered");
            }
            Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new HashMap<>();
            modBus.post(new EntityAttributeCreationEvent(attributes));
            attributes.forEach(DefaultAttributes::put);
            modBus.post(new FMLCommonSetupEvent());
            if (DIST == Dist.CLIENT) { // the client's start: particle engine, then the entity model layers and renderers
                modBus.post(new RegisterParticleProvidersEvent());
                modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
                modBus.post(new EntityRenderersEvent.RegisterRenderers());
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readModId() throws IOException {
        try (var in = loader().getResourceAsStream(MODS_TOML)) {
            if (in == null) throw new IOException("META-INF/mods.toml not found");
            boolean inMods = false;
            for (String line : new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines().toList()) {
                line = line.strip();
                if (line.startsWith("[")) inMods = line.equals("[[mods]]");
                else if (inMods && line.startsWith("modId")) return line.substring(line.indexOf('"') + 1, line.lastIndexOf('"'));
            }
        }
        throw new IOException("No modId in META-INF/mods.toml");
    }

    /** The classes beside mods.toml, as Forge scans a mod file, loaded without running their static initialisers. */
    private static List<Class<?>> modClasses() throws IOException {
        List<Class<?>> classes = new ArrayList<>();
        ClassLoader loader = loader();
        Path root;
        try {
            root = Path.of(loader.getResource(MODS_TOML).toURI()).getParent().getParent();
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(java.io.File.separatorChar, '.').replaceAll("\\.class$", "");
                if (name.startsWith("net.minecraft") || name.startsWith("com.mojang") || name.startsWith("terrablender")) continue;
                try {
                    classes.add(Class.forName(name, false, loader));
                } catch (ClassNotFoundException | LinkageError ignored) {
                    // not loadable here, as Forge skips what it can't scan
                }
            }
        }
        return classes;
    }

    private static ClassLoader loader() {
        return Thread.currentThread().getContextClassLoader();
    }
}
