// Stand-in for Minecraft's Block (with Forge's IForgeBlock hooks): its states, its item and the hooks dndmod overrides.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.IPlantable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultBlockState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        this.stateDefinition = builder.create(BlockState::new);
        registerDefaultState(stateDefinition.any());
    }

    protected static <B extends Block> MapCodec<B> simpleCodec(Function<BlockBehaviour.Properties, B> factory) {
        // Ignores the factory and gives a codec with no fields, where Minecraft builds one from
        // the factory.
        return new MapCodec<>(List.of());
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void registerDefaultState(BlockState state) {
        this.defaultBlockState = state;
    }

    public final BlockState defaultBlockState() {
        return defaultBlockState;
    }

    public StateDefinition<Block, BlockState> getStateDefinition() {
        return stateDefinition;
    }

    /** The loot table of this block: blocks/<its id>. */
    public final ResourceKey<LootTable> getLootTable() {
        // Always blocks/<id>, where Minecraft takes the table from the block's properties, so
        // noLootTable or dropsLike would change it.
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        return ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath()));
    }

    /** The block's loot: its loot table rolled with the state, the position, the breaker and the tool in the context. */
    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, Entity entity, ItemStack tool) {
        Map<LootContextParam<?>, Object> params = new HashMap<>(Map.of(LootContextParams.BLOCK_STATE, state, LootContextParams.ORIGIN, Vec3.atCenterOf(pos), LootContextParams.TOOL, tool));
        if (entity != null) params.put(LootContextParams.THIS_ENTITY, entity);
        ResourceKey<LootTable> table = state.getBlock().getLootTable();
        return level.getServer().getLootTable(table).getRandomItems(new LootContext(table.location(), level.random, params));
    }

    /** Drops the block's loot as items where it stood. */
    public static void dropResources(BlockState state, Level level, BlockPos pos, Entity entity, ItemStack tool) {
        // Does not call spawnAfterBreak afterwards, as Minecraft does on the server.
        if (level instanceof ServerLevel serverLevel) getDrops(state, serverLevel, pos, entity, tool).forEach(stack -> popResource(level, pos, stack));
    }

    /** Drops the stack as an item at the block, on the server. */
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        // Drops at the exact centre, even an empty stack and whatever the doTileDrops rule, where
        // Minecraft skips those and offsets randomly.
        if (!level.isClientSide()) level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
    }

    @Override
    public Item asItem() {
        return Item.BY_BLOCK.getOrDefault(this, Items.AIR);
    }

    public boolean isRandomlyTicking(BlockState state) {
        return isRandomlyTicking;
    }

    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) {
        return new ItemStack(this);
    }

    /** A face is drawn unless a solid block or the same block sits against it. */
    public static boolean shouldRenderFace(BlockState state, BlockGetter level, BlockPos pos, Direction face, BlockPos neighborPos) {
        BlockState neighbor = level.getBlockState(neighborPos);
        return !neighbor.isSolid() && neighbor.getBlock() != state.getBlock();
    }

    /** Forge: whether the plant above may grow on this block. */
    public boolean canSustainPlant(BlockState state, BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) {
        // Always false, where Forge's default accepts plants by plant type on soil such as grass,
        // dirt or sand.
        return false;
    }

    @Override
    public String toString() {
        ResourceLocation key = BuiltInRegistries.BLOCK.getKey(this);
        return "Block{" + (key == null ? "unregistered" : key) + "}";
    }
}
