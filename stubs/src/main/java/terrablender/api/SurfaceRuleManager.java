// Stand-in for TerraBlender's SurfaceRuleManager: keeps the surface rules each mod adds to a dimension's category.
package terrablender.api;

import net.minecraft.world.level.levelgen.SurfaceRules;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SurfaceRuleManager {
    private static final Map<RuleCategory, Map<String, SurfaceRules.RuleSource>> RULES = new EnumMap<>(RuleCategory.class);

    public static void addSurfaceRules(RuleCategory category, String namespace, SurfaceRules.RuleSource rules) {
        RULES.computeIfAbsent(category, c -> new LinkedHashMap<>()).put(namespace, rules);
    }

    public static SurfaceRules.RuleSource getNamespacedRules(RuleCategory category, String namespace) {
        return RULES.getOrDefault(category, Map.of()).get(namespace);
    }

    public enum RuleCategory {
        OVERWORLD, NETHER
    }
}
