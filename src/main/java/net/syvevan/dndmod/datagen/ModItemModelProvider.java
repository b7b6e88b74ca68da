/*
 * Generates the client item model files for the mod's items during data generation. registerModels
 * sends each item through one of three builders. basicItem makes a flat model, handheldItem makes
 * a tool model shown as held, and trimmedArmorItem makes armor models. For armor, trimmedArmorItem
 * walks the shared ordered trim-material map, writes one extra model per material, and hangs each
 * one off the base model as a trim_type override. Handheld and armor base models take their
 * texture from dndmod:item/<registry path>, while trim overlays use the trims/items textures.
 */
package net.syvevan.dndmod.datagen;

import java.util.LinkedHashMap;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimMaterials;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

import static net.syvevan.dndmod.item.ModItems.*;

public class ModItemModelProvider extends ItemModelProvider {
    /**
     * Maps each trim material to the trim_type predicate threshold written into its override. The
     * map is static, so all instances share it. Insertion order matters because trimmedArmorItem
     * emits overrides in this order, from 0.1 up to 1.0.
     */
    private static LinkedHashMap<ResourceKey<TrimMaterial>, Float> trimMaterials = new LinkedHashMap<>();

    static {
        trimMaterials.put(TrimMaterials.QUARTZ, 0.1F);
        trimMaterials.put(TrimMaterials.IRON, 0.2F);
        trimMaterials.put(TrimMaterials.NETHERITE, 0.3F);
        trimMaterials.put(TrimMaterials.REDSTONE, 0.4F);
        trimMaterials.put(TrimMaterials.COPPER, 0.5F);
        trimMaterials.put(TrimMaterials.GOLD, 0.6F);
        trimMaterials.put(TrimMaterials.EMERALD, 0.7F);
        trimMaterials.put(TrimMaterials.DIAMOND, 0.8F);
        trimMaterials.put(TrimMaterials.LAPIS, 0.9F);
        trimMaterials.put(TrimMaterials.AMETHYST, 1.0F);
    }

    /**
     * The "dndmod" namespace decides where the generated model files go. The helper is what the
     * builders use to check that referenced parents and textures exist.
     */
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "dndmod", existingFileHelper);
    }

    /**
     * Every model name requested here ends up as one JSON file. Asking for the same name twice
     * returns the same builder rather than making a second file, which trimmedArmorItem relies on.
     */
    @Override
    protected void registerModels() {
        // Basic Items
        basicItem(AURELIA.get());
        // basicItem takes the resolved Item, not the RegistryObject, so each entry calls get()
        // first. The items must already be registered when data generation runs.
        basicItem(RAW_AURELIA.get());

        basicItem(MYTHRIL.get());
        basicItem(RAW_MYTHRIL.get());

        basicItem(DRAGON_STEEL.get());
        basicItem(RAW_DRAGON_STEEL.get());

        basicItem(ADAMANTIUM.get());
        basicItem(RAW_ADAMANTIUM.get());

        basicItem(ELDERWOOD.get());
        basicItem(RAW_ELDERWOOD.get());

        basicItem(BLOOD_IRON.get());

        basicItem(RUBY.get());
        basicItem(SAPPHIRE.get());
        basicItem(TOPAZ.get());

        // Rods go through handheldItem, not basicItem, so they use the item/handheld parent and
        // are drawn like tools in hand.
        handheldItem(FROST_ROD);
        handheldItem(ENDER_ROD);

        // Food Items
        basicItem(AURELIA_APPLE.get());
        basicItem(ADAMANTIUM_APPLE.get());
        basicItem(MYTHRIL_APPLE.get());
        basicItem(DRAGON_STEEL_APPLE.get());
        basicItem(ELDERWOOD_APPLE.get());
        basicItem(BLOOD_IRON_APPLE.get());
        basicItem(RASPBERRY_BERRIES.get());

        // Essence Items
        basicItem(COMMON_ESSENCE_SEEDS.get());
        basicItem(UNCOMMON_ESSENCE_SEEDS.get());
        basicItem(RARE_ESSENCE_SEEDS.get());
        basicItem(VERY_RARE_ESSENCE_SEEDS.get());
        basicItem(LEGENDARY_ESSENCE_SEEDS.get());

        basicItem(COMMON_ESSENCE.get());
        basicItem(UNCOMMON_ESSENCE.get());
        basicItem(RARE_ESSENCE.get());
        basicItem(VERY_RARE_ESSENCE.get());
        basicItem(LEGENDARY_ESSENCE.get());

        // Music Discs
        basicItem(LUMINAS_GHOST_MUSIC_DISC.get());
        basicItem(FEED_THE_THORT_MUSIC_DISC.get());
        basicItem(PARTY_1_MUSIC_DISC.get());
        basicItem(ROCK_SONG_1_MUSIC_DISC.get());

        // Tools
        handheldItem(DORMANT_ANGEL_REAPER);
        handheldItem(AWAKENED_ANGEL_REAPER);
        handheldItem(EMPOWERED_ANGEL_REAPER);

        handheldItem(VORPAL_SWORD);
        basicItem(AURORA_ASHES.get());

        //Mythril
        handheldItem(MYTHRIL_SWORD);
        handheldItem(MYTHRIL_PICKAXE);
        handheldItem(MYTHRIL_SHOVEL);
        handheldItem(MYTHRIL_AXE);
        handheldItem(MYTHRIL_HOE);
        handheldItem(MYTHRIL_HAMMER);
        handheldItem(MYTHRIL_EXCAVATOR);

        //Netherite Infused Mythril
        handheldItem(NETHERITE_INFUSED_MYTHRIL_SWORD);
        handheldItem(NETHERITE_INFUSED_MYTHRIL_PICKAXE);
        handheldItem(NETHERITE_INFUSED_MYTHRIL_SHOVEL);
        handheldItem(NETHERITE_INFUSED_MYTHRIL_AXE);
        handheldItem(NETHERITE_INFUSED_MYTHRIL_HOE);
        handheldItem(NETHERITE_INFUSED_MYTHRIL_HAMMER);
        handheldItem(NETHERITE_INFUSED_MYTHRIL_EXCAVATOR);

        //Mythril Armor
        trimmedArmorItem(MYTHRIL_HELMET);
        trimmedArmorItem(MYTHRIL_CHESTPLATE);
        trimmedArmorItem(MYTHRIL_LEGGINGS);
        trimmedArmorItem(MYTHRIL_BOOTS);

        //Netherite Infused Mythril Armor
        trimmedArmorItem(NETHERITE_INFUSED_MYTHRIL_HELMET);
        trimmedArmorItem(NETHERITE_INFUSED_MYTHRIL_CHESTPLATE);
        trimmedArmorItem(NETHERITE_INFUSED_MYTHRIL_LEGGINGS);
        trimmedArmorItem(NETHERITE_INFUSED_MYTHRIL_BOOTS);

        //Mythril Horse Armor
        basicItem(MYTHRIL_HORSE_ARMOR.get());

        //Adamantium
        handheldItem(ADAMANTIUM_SWORD);
        handheldItem(ADAMANTIUM_PICKAXE);
        handheldItem(ADAMANTIUM_SHOVEL);
        handheldItem(ADAMANTIUM_AXE);
        handheldItem(ADAMANTIUM_HOE);
        handheldItem(ADAMANTIUM_HAMMER);
        handheldItem(ADAMANTIUM_EXCAVATOR);

        //Netherite Infused Adamantium
        handheldItem(NETHERITE_INFUSED_ADAMANTIUM_SWORD);
        handheldItem(NETHERITE_INFUSED_ADAMANTIUM_PICKAXE);
        handheldItem(NETHERITE_INFUSED_ADAMANTIUM_SHOVEL);
        handheldItem(NETHERITE_INFUSED_ADAMANTIUM_AXE);
        handheldItem(NETHERITE_INFUSED_ADAMANTIUM_HOE);
        handheldItem(NETHERITE_INFUSED_ADAMANTIUM_HAMMER);
        handheldItem(NETHERITE_INFUSED_ADAMANTIUM_EXCAVATOR);

        //Adamantium Armor
        trimmedArmorItem(ADAMANTIUM_HELMET);
        trimmedArmorItem(ADAMANTIUM_CHESTPLATE);
        trimmedArmorItem(ADAMANTIUM_LEGGINGS);
        trimmedArmorItem(ADAMANTIUM_BOOTS);

        //Netherite Infused Adamantium Armor
        trimmedArmorItem(NETHERITE_INFUSED_ADAMANTIUM_HELMET);
        trimmedArmorItem(NETHERITE_INFUSED_ADAMANTIUM_CHESTPLATE);
        trimmedArmorItem(NETHERITE_INFUSED_ADAMANTIUM_LEGGINGS);
        trimmedArmorItem(NETHERITE_INFUSED_ADAMANTIUM_BOOTS);

        //Adamantium Horse Armor
        basicItem(ADAMANTIUM_HORSE_ARMOR.get());

        //Aurelia
        handheldItem(AURELIA_SWORD);
        handheldItem(AURELIA_PICKAXE);
        handheldItem(AURELIA_SHOVEL);
        handheldItem(AURELIA_AXE);
        handheldItem(AURELIA_HOE);
        handheldItem(AURELIA_HAMMER);
        handheldItem(AURELIA_EXCAVATOR);

        //Netherite Infused Aurelia
        handheldItem(NETHERITE_INFUSED_AURELIA_SWORD);
        handheldItem(NETHERITE_INFUSED_AURELIA_PICKAXE);
        handheldItem(NETHERITE_INFUSED_AURELIA_SHOVEL);
        handheldItem(NETHERITE_INFUSED_AURELIA_AXE);
        handheldItem(NETHERITE_INFUSED_AURELIA_HOE);
        handheldItem(NETHERITE_INFUSED_AURELIA_HAMMER);
        handheldItem(NETHERITE_INFUSED_AURELIA_EXCAVATOR);

        //Aurelia Armor
        trimmedArmorItem(AURELIA_HELMET);
        trimmedArmorItem(AURELIA_CHESTPLATE);
        trimmedArmorItem(AURELIA_LEGGINGS);
        trimmedArmorItem(AURELIA_BOOTS);

        //Netherite Infused Aurelia Armor
        trimmedArmorItem(NETHERITE_INFUSED_AURELIA_HELMET);
        trimmedArmorItem(NETHERITE_INFUSED_AURELIA_CHESTPLATE);
        trimmedArmorItem(NETHERITE_INFUSED_AURELIA_LEGGINGS);
        trimmedArmorItem(NETHERITE_INFUSED_AURELIA_BOOTS);

        //Aurelia Horse Armor
        basicItem(AURELIA_HORSE_ARMOR.get());

        //Dragon Steel
        handheldItem(DRAGON_STEEL_SWORD);
        handheldItem(DRAGON_STEEL_PICKAXE);
        handheldItem(DRAGON_STEEL_SHOVEL);
        handheldItem(DRAGON_STEEL_AXE);
        handheldItem(DRAGON_STEEL_HOE);
        handheldItem(DRAGON_STEEL_HAMMER);
        handheldItem(DRAGON_STEEL_EXCAVATOR);

        //Netherite Infused Dragon Steel
        handheldItem(NETHERITE_INFUSED_DRAGON_STEEL_SWORD);
        handheldItem(NETHERITE_INFUSED_DRAGON_STEEL_PICKAXE);
        handheldItem(NETHERITE_INFUSED_DRAGON_STEEL_SHOVEL);
        handheldItem(NETHERITE_INFUSED_DRAGON_STEEL_AXE);
        handheldItem(NETHERITE_INFUSED_DRAGON_STEEL_HOE);
        handheldItem(NETHERITE_INFUSED_DRAGON_STEEL_HAMMER);
        handheldItem(NETHERITE_INFUSED_DRAGON_STEEL_EXCAVATOR);

        //Dragon Steel Armor
        trimmedArmorItem(DRAGON_STEEL_HELMET);
        trimmedArmorItem(DRAGON_STEEL_CHESTPLATE);
        trimmedArmorItem(DRAGON_STEEL_LEGGINGS);
        trimmedArmorItem(DRAGON_STEEL_BOOTS);

        //Netherite Infused Dragon Steel Armor
        trimmedArmorItem(NETHERITE_INFUSED_DRAGON_STEEL_HELMET);
        trimmedArmorItem(NETHERITE_INFUSED_DRAGON_STEEL_CHESTPLATE);
        trimmedArmorItem(NETHERITE_INFUSED_DRAGON_STEEL_LEGGINGS);
        trimmedArmorItem(NETHERITE_INFUSED_DRAGON_STEEL_BOOTS);

        //Dragon Steel Horse Armor
        basicItem(DRAGON_STEEL_HORSE_ARMOR.get());

        basicItem(KAUPEN_SMITHING_TEMPLATE.get());

        // Charged Items
        basicItem(COMMON_CHARGED_AMETHYST_GEM.get());
        basicItem(UNCOMMON_CHARGED_AMETHYST_GEM.get());

        basicItem(COMMON_CHARGED_TOPAZ_GEM.get());
        basicItem(UNCOMMON_CHARGED_TOPAZ_GEM.get());
        basicItem(RARE_CHARGED_TOPAZ_GEM.get());

        basicItem(UNCOMMON_CHARGED_EMERALD_GEM.get());
        basicItem(RARE_CHARGED_EMERALD_GEM.get());

        basicItem(RARE_CHARGED_DIAMOND_GEM.get());
        basicItem(VERY_RARE_CHARGED_DIAMOND_GEM.get());

        basicItem(VERY_RARE_CHARGED_SAPPHIRE_GEM.get());

        basicItem(VERY_RARE_CHARGED_RUBY_GEM.get());
        basicItem(LEGENDARY_CHARGED_RUBY_GEM.get());

        basicItem(LEGENDARY_CHARGED_SAPPHIRE_GEM.get());

        // The shield is drawn by its own renderer (MythrilShieldItem's client extension), which the
        // client uses only for a model with the builtin/entity parent.
        withExistingParent(MYTHRIL_SHIELD_ITEM.getId().getPath(), mcLoc("builtin/entity"));
    }

    /**
     * Produces one trim model per material and adds a matching override to the item's base model.
     * It does nothing for an item that is not an ArmorItem.
     */
    private void trimmedArmorItem(RegistryObject<Item> itemRegistryObject) {
        // Anything else passed in, such as a shield, is skipped silently and gets no model from
        // this method.
        if(itemRegistryObject.get() instanceof ArmorItem armorItem) {
            // Each pass reaches the same base-model builder, so the overrides pile up in map
            // order. The client uses the last override whose trim_type threshold the stack meets.
            // For example, a stack with trim_type 0.5 matches quartz through copper, and copper,
            // being last, is the model drawn. Adding materials out of ascending order would let a
            // lower one win.
            trimMaterials.forEach((trimMaterial, value) -> {
                // Unboxes the map value once so the predicate call receives a primitive float.
                float trimValue = value;

                // The equipment slot picks the vanilla trim texture prefix. Any slot other than
                // these four gives an empty string, so the path becomes
                // trims/items/_trim_<material>.
                String armorType = switch (armorItem.getEquipmentSlot()) {
                    case HEAD -> "helmet";
                    case CHEST -> "chestplate";
                    case LEGS -> "leggings";
                    case FEET -> "boots";
                    default -> "";
                };

                // Worked example for a helmet with the quartz material: trimPath is
                // trims/items/helmet_trim_quartz and the trim model name is <item
                // string>_quartz_trim.
                String armorItemPath = armorItem.toString();
                String trimPath = "trims/items/" + armorType + "_trim_" + trimMaterial.location().getPath();
                String currentTrimName = armorItemPath + "_" + trimMaterial.location().getPath() + "_trim";

                // ResourceLocation.parse treats a string with no colon as being in the minecraft
                // namespace. That applies to trimPath, so the overlay resolves to a vanilla
                // texture location.
                ResourceLocation armorItemResLoc = ResourceLocation.parse(armorItemPath);
                ResourceLocation trimResLoc = ResourceLocation.parse(trimPath);
                ResourceLocation trimNameResLoc = ResourceLocation.parse(currentTrimName);

                // Registers the trim overlay with the helper as a generated client texture, so the
                // existence check that texture("layer1", ...) makes accepts it.
                existingFileHelper.trackGenerated(trimResLoc, PackType.CLIENT_RESOURCES, ".png", "textures");

                // Creates multi-layer model of armor with trim
                getBuilder(currentTrimName)
                        .parent(new ModelFile.UncheckedModelFile("item/generated"))
                        .texture("layer0", armorItemResLoc.getNamespace() + ":" + "item/" + armorItemResLoc.getPath())
                        .texture("layer1", trimResLoc);

                // Create the overrides and the textures for the model
                this.withExistingParent(itemRegistryObject.getId().getPath(), mcLoc("item/generated"))
                        .override()
                        .model(new ModelFile.UncheckedModelFile(trimNameResLoc.getNamespace() + ":" + "item/" + trimNameResLoc.getPath()))
                        .predicate(mcLoc("trim_type"), trimValue).end()
                        .texture("layer0", ResourceLocation.fromNamespaceAndPath("dndmod", "item/" + itemRegistryObject.getId().getPath()));
            });
        }
    }

    /**
     * Builds a model under the item's registry path with the item/handheld parent. That parent
     * string has no namespace, so it is parsed as minecraft. Layer0 points at dndmod:item/<path>.
     * The returned builder is not used by the callers in this class.
     */
    private ItemModelBuilder handheldItem(RegistryObject<Item> item) {
        return this.withExistingParent(item.getId().getPath(),
                ResourceLocation.parse("item/handheld"))
                .texture("layer0", ResourceLocation.fromNamespaceAndPath("dndmod", "item/" + item.getId().getPath()));
    }
}
