// Stand-in for Minecraft 1.16.5's EntityType (SRG names): a factory, a size and the vanilla types the mod and the
// start need; created and spawned into a world as /summon, spawn eggs and villagers do.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.SlimeEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.monster.piglin.PiglinEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.passive.SnowGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    public static final EntityType<PlayerEntity> field_200729_aH = register("player", Builder.<PlayerEntity>func_220319_a(EntityClassification.MISC).func_220321_a(0.6F, 1.8F));
    public static final EntityType<ItemEntity> field_200765_E = register("item", Builder.<ItemEntity>func_220322_a(ItemEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F));
    public static final EntityType<VillagerEntity> field_200756_av = register("villager", Builder.func_220322_a(VillagerEntity::new, EntityClassification.MISC).func_220321_a(0.6F, 1.95F));
    public static final EntityType<IronGolemEntity> field_200757_aw = register("iron_golem", Builder.func_220322_a(IronGolemEntity::new, EntityClassification.MISC).func_220321_a(1.4F, 2.7F));
    public static final EntityType<SnowGolemEntity> field_200745_ak = register("snow_golem", Builder.func_220322_a(SnowGolemEntity::new, EntityClassification.MISC).func_220321_a(0.7F, 1.9F));
    public static final EntityType<ZombieEntity> field_200725_aD = register("zombie", Builder.func_220322_a(ZombieEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F));
    public static final EntityType<SlimeEntity> field_200743_ai = register("slime", Builder.func_220322_a(SlimeEntity::new, EntityClassification.MONSTER).func_220321_a(2.04F, 2.04F));
    public static final EntityType<PiglinEntity> field_233591_ai_ = register("piglin", Builder.func_220322_a(PiglinEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F));

    private final IFactory<T> factory;
    private final EntitySize dimensions;
    private final boolean fireImmune;

    public EntityType(IFactory<T> factory, EntitySize dimensions, boolean fireImmune) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.fireImmune = fireImmune;
    }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
        EntityType<T> type = builder.func_206830_a(id);
        type.setRegistryName(new ResourceLocation("minecraft", id));
        ForgeRegistries.ENTITIES.register(type);
        return type;
    }

    @Nullable
    public T func_200721_a(World world) { return factory == null ? null : factory.create(this, world); }

    // Creates an entity standing on the block position, its spawn finished as the reason says
    @Nullable
    public T func_220349_b(ServerWorld world, @Nullable CompoundNBT nbt, @Nullable ITextComponent name, @Nullable PlayerEntity player, BlockPos pos, SpawnReason reason, boolean alignPosition, boolean invertY) {
        T entity = func_200721_a(world);
        if (entity == null) return null;
        // Yaw lies in 0 to 360 here, and alignPosition and invertY are ignored; Minecraft wraps
        // yaw to -180 to 180 and uses those flags to fit the height to block collision shapes.
        entity.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, world.field_73012_v.nextFloat() * 360.0F, 0.0F);
        if (entity instanceof MobEntity) {
            MobEntity mob = (MobEntity) entity;
            mob.field_70759_as = mob.field_70177_z;
            mob.field_70761_aq = mob.field_70177_z;
            // Minecraft also plays the mob's ambient sound here and afterwards applies any
            // EntityTag in the nbt to the entity; this stub does neither.
            mob.func_213386_a(world, world.func_175649_E(pos), reason, null, nbt);
        }
        if (name != null) entity.func_200203_b(name);
        return entity;
    }

    @Nullable
    public T func_220331_a(ServerWorld world, @Nullable ItemStack stack, @Nullable PlayerEntity player, BlockPos pos, SpawnReason reason, boolean alignPosition, boolean invertY) {
        // Passes no nbt, while Minecraft passes the stack's tag.
        ITextComponent name = stack != null && stack.func_82837_s() ? stack.func_200301_q() : null;
        return func_220342_a(world, null, name, player, pos, reason, alignPosition, invertY);
    }

    @Nullable
    public T func_220342_a(ServerWorld world, @Nullable CompoundNBT nbt, @Nullable ITextComponent name, @Nullable PlayerEntity player, BlockPos pos, SpawnReason reason, boolean alignPosition, boolean invertY) {
        T entity = func_220349_b(world, nbt, name, player, pos, reason, alignPosition, invertY);
        if (entity != null) world.func_242417_l(entity);
        return entity;
    }

    public EntitySize func_220334_j() { return dimensions; }
    public boolean func_220338_c() { return fireImmune; }
    public String func_210760_d() { return "entity." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a(); }
    public ITextComponent func_212546_e() { return new TranslationTextComponent(func_210760_d()); }
    public String toString() { return String.valueOf(getRegistryName()); }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private EntitySize dimensions = EntitySize.func_220314_b(0.6F, 1.8F);
        private boolean fireImmune;

        private Builder(IFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is ignored; Minecraft's builder keeps it as the type's classification.
         */
        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification category) { return new Builder<>(factory); }
        public static <T extends Entity> Builder<T> func_220319_a(EntityClassification category) { return new Builder<>(null); }

        public Builder<T> func_220321_a(float width, float height) {
            this.dimensions = EntitySize.func_220314_b(width, height);
            return this;
        }

        public Builder<T> func_220320_c() {
            this.fireImmune = true;
            return this;
        }

        /**
         * Ignores id; Minecraft checks it against the data fixer's entity types.
         */
        public EntityType<T> func_206830_a(String id) { return new EntityType<>(factory, dimensions, fireImmune); }
    }
}
