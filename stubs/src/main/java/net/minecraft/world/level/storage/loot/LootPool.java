// Stand-in for Minecraft's LootPool: its rolls, entries, conditions and functions; each roll gives one entry's loot.
package net.minecraft.world.level.storage.loot;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class LootPool {
    private final NumberProvider rolls;
    private final List<LootPoolEntryContainer> entries;
    private final List<LootItemCondition> conditions;
    private final List<LootItemFunction> functions;

    LootPool(NumberProvider rolls, List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        this.rolls = rolls;
        this.entries = entries;
        this.conditions = conditions;
        this.functions = functions;
    }

    /** If the pool's conditions pass: for each roll, one of the entries that can run, at random (all weigh the same), through the pool's functions. */
    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        if (!conditions.stream().allMatch(condition -> condition.test(context))) return;
        // Minecraft adds bonus rolls, its bonus-roll number times the context's luck; this stub
        // has no bonus rolls and rolls only this count.
        for (int roll = rolls.getInt(context); roll > 0; roll--) {
            List<LootPoolEntryContainer> runnable = entries.stream().filter(entry -> entry.canRun(context)).toList();
            if (runnable.isEmpty()) continue;
            runnable.get(context.getRandom().nextInt(runnable.size()))
                    .createItemStack(stack -> output.accept(LootItemFunction.applyAll(functions, stack, context)), context);
        }
    }

    public static Builder lootPool() {
        return new Builder();
    }

    public static class Builder implements FunctionUserBuilder<Builder>, ConditionUserBuilder<Builder> {
        private NumberProvider rolls = ConstantValue.exactly(1.0F);
        private final List<LootPoolEntryContainer.Builder<?>> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();

        public Builder setRolls(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder add(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry);
            return this;
        }

        @Override
        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        @Override
        public Builder unwrap() {
            return this;
        }

        @Override
        public Builder apply(LootItemFunction.Builder function) {
            functions.add(function.build());
            return this;
        }

        public LootPool build() {
            return new LootPool(rolls, entries.stream().map(LootPoolEntryContainer.Builder::build).toList(), List.copyOf(conditions), List.copyOf(functions));
        }
    }
}
