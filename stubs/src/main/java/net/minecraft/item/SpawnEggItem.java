// Stand-in for Minecraft 1.16.5's SpawnEggItem (SRG names): used on a block, spawns its entity type there (on top of
// a solid block), named as the egg is. Each egg goes into the map of eggs by entity type when it is made.
package net.minecraft.item;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class SpawnEggItem extends Item {
    // made public by the mod's access transformer
    public static final Map<EntityType<?>, SpawnEggItem> field_195987_b = new IdentityHashMap<>();
    private final EntityType<?> defaultType;

    public SpawnEggItem(EntityType<?> type, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.defaultType = type;
        field_195987_b.put(type, this);
    }

    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        if (!(world instanceof ServerWorld)) return ActionResultType.SUCCESS;
        ItemStack stack = context.func_195996_i();
        BlockPos clicked = context.func_195995_a();
        Direction face = context.func_196000_l();
        BlockPos pos = world.func_180495_p(clicked).func_196958_f() ? clicked : clicked.func_177972_a(face);
        EntityType<?> type = func_208076_b(stack.func_77978_p());
        if (type.func_220331_a((ServerWorld) world, stack, context.func_195999_j(), pos, SpawnReason.SPAWN_EGG, true, !clicked.equals(pos) && face == Direction.UP) != null
                && (context.func_195999_j() == null || !context.func_195999_j().func_184812_l_())) {
            stack.func_190918_g(1);
        }
        return ActionResultType.CONSUME;
    }


    @Nullable
    public static SpawnEggItem func_200889_b(@Nullable EntityType<?> type) { return field_195987_b.get(type); }

    public EntityType<?> func_208076_b(@Nullable CompoundNBT nbt) { return defaultType; }
}
