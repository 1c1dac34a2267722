// Stand-in for Minecraft 1.16.5's World (SRG names): a flat world (stone below y = 0 unless set otherwise) holding
// block states, tile entities and entities, with entity queries, line tracing through blocks, explosions and
// redstone signals. One world serves as server and client: it is never client side. Sounds played at a place are
// recorded in playedSounds; other sounds and particles are dropped.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;

public abstract class World implements IWorld {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    private final GameRules gameRules = new GameRules();
    private final Scoreboard scoreboard = new Scoreboard();
    protected long gameTime;
    protected long dayTime = 1000L;

    protected World() { this.field_72995_K = false; }

    // Blocks
    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        return (pos.func_177956_o() < 0 ? Blocks.field_150348_b : Blocks.field_150350_a).func_176223_P();
    }

    /**
     * Flags are ignored and no neighbour or client updates happen, and it always returns true,
     * where Minecraft returns false when nothing changed or the position is outside the world.
     */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        BlockState old = func_180495_p(pos);
        blocks.put(pos, state);
        if (old.func_177230_c() != state.func_177230_c()) {
            tileEntities.remove(pos);
            if (state.func_177230_c().hasTileEntity(state)) tileEntities.put(pos, state.func_177230_c().createTileEntity(state, this));
        }
        return true;
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) { return func_180501_a(pos, state, 3); }

    @Nullable
    public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }

    // The signal a block at pos sends towards the given side
    public int func_175651_c(BlockPos pos, Direction side) { return func_180495_p(pos).func_185911_a(this, pos, side); }

    public int func_175676_y(BlockPos pos) {
        int best = 0;
        for (Direction d : Direction.values()) best = Math.max(best, func_175651_c(pos.func_177972_a(d), d));
        return best;
    }


    // Traces a segment through the blocks and gives the first face it enters
    public BlockRayTraceResult func_217299_a(RayTraceContext context) {
        // Any non-air block counts here as a full cube, and the context's block and fluid modes
        // are ignored, while Minecraft traces each block's real shape and honours those modes.
        Vector3d from = context.from, to = context.to;
        double[] start = {from.field_72450_a, from.field_72448_b, from.field_72449_c};
        double[] d = {to.field_72450_a - start[0], to.field_72448_b - start[1], to.field_72449_c - start[2]};
        int[] cell = {MathHelper.func_76128_c(start[0]), MathHelper.func_76128_c(start[1]), MathHelper.func_76128_c(start[2])};
        if (isSolid(cell)) return new BlockRayTraceResult(from, Direction.UP, new BlockPos(cell[0], cell[1], cell[2]), true);
        int[] step = new int[3];
        double[] tMax = new double[3], tDelta = new double[3];
        for (int i = 0; i < 3; i++) {
            step[i] = d[i] > 0 ? 1 : d[i] < 0 ? -1 : 0;
            tDelta[i] = step[i] == 0 ? Double.MAX_VALUE : 1.0D / Math.abs(d[i]);
            tMax[i] = step[i] == 0 ? Double.MAX_VALUE : (step[i] > 0 ? cell[i] + 1 - start[i] : start[i] - cell[i]) * tDelta[i];
        }
        Direction[][] faces = {{Direction.EAST, Direction.WEST}, {Direction.UP, Direction.DOWN}, {Direction.SOUTH, Direction.NORTH}};
        while (true) {
            int axis = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
            double t = tMax[axis];
            // A miss always reports face UP here, while Minecraft derives the face from the
            // direction of the ray.
            if (t > 1.0D) return BlockRayTraceResult.func_216352_a(to, Direction.UP, new BlockPos(to));
            cell[axis] += step[axis];
            tMax[axis] += tDelta[axis];
            if (isSolid(cell)) {
                Vector3d hit = new Vector3d(start[0] + d[0] * t, start[1] + d[1] * t, start[2] + d[2] * t);
                return new BlockRayTraceResult(hit, faces[axis][step[axis] > 0 ? 1 : 0], new BlockPos(cell[0], cell[1], cell[2]), false);
            }
        }
    }

    private boolean isSolid(int[] cell) { return !func_180495_p(new BlockPos(cell[0], cell[1], cell[2])).func_196958_f(); }

    // Entities
    public boolean func_217376_c(Entity entity) {
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public List<Entity> func_175674_a(@Nullable Entity except, AxisAlignedBB box, @Nullable Predicate<? super Entity> predicate) {
        return entities.stream().filter(e -> e != except && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box) && (predicate == null || predicate.test(e))).collect(Collectors.toList());
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, @Nullable Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box)) {
                T t = type.cast(e);
                if (predicate == null || predicate.test(t)) list.add(t);
            }
        }
        return list;
    }

    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) { return func_175647_a(type, box, e -> !e.func_175149_v()); }

    public <T extends LivingEntity> List<T> func_217374_a(Class<? extends T> type, EntityPredicate predicate, LivingEntity entity, AxisAlignedBB box) {
        return func_175647_a(type, box, e -> predicate.func_221015_a(entity, e));
    }

    @Nullable
    public <T extends LivingEntity> T func_225318_b(Class<? extends T> type, EntityPredicate predicate, @Nullable LivingEntity entity, double x, double y, double z, AxisAlignedBB box) {
        return func_175647_a(type, box, (T e) -> predicate.func_221015_a(entity, e)).stream().min(Comparator.comparingDouble(e -> e.func_70092_e(x, y, z))).orElse(null);
    }

    public List<PlayerEntity> func_217369_A() {
        return entities.stream().filter(e -> e instanceof PlayerEntity && !e.field_70128_L).map(e -> (PlayerEntity) e).collect(Collectors.toList());
    }

    @Nullable
    public PlayerEntity func_217372_a(EntityPredicate predicate, LivingEntity entity, double x, double y, double z) {
        return func_217369_A().stream().filter(p -> predicate.func_221015_a(entity, p)).min(Comparator.comparingDouble(p -> p.func_70092_e(x, y, z))).orElse(null);
    }

    public List<Entity> func_241136_z_() { return new ArrayList<>(entities); }

    // An entity event reaches the entity at once
    public void func_72960_a(Entity entity, byte id) { entity.func_70103_a(id); }

    public Explosion func_217385_a(@Nullable Entity source, double x, double y, double z, float radius, Explosion.Mode mode) {
        return func_217398_a(source, x, y, z, radius, false, mode);
    }

    public Explosion func_217398_a(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, Explosion.Mode mode) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius, fire, mode);
        explosion.func_77278_a();
        // Minecraft's server world passes false here, where this stub passes true.
        explosion.func_77279_a(true);
        return explosion;
    }

    public final List<SoundEvent> playedSounds = new ArrayList<>();

    public void func_184148_a(@Nullable PlayerEntity except, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) { playedSounds.add(sound); }
    public void func_217384_a(@Nullable PlayerEntity except, Entity entity, SoundEvent sound, SoundCategory category, float volume, float pitch) { }
    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) { }
    public void func_195594_a(IParticleData particle, double x, double y, double z, double dx, double dy, double dz) { }
    public void func_217404_b(IParticleData particle, boolean force, double x, double y, double z, double dx, double dy, double dz) { }

    public GameRules func_82736_K() { return gameRules; }
    public Scoreboard func_96441_U() { return scoreboard; }
    /**
     * Always NORMAL with no regional factors, while Minecraft scales difficulty by day time, the
     * local chunk's inhabited time and the moon phase.
     */
    public DifficultyInstance func_175649_E(BlockPos pos) { return new DifficultyInstance(Difficulty.NORMAL); }
    public boolean func_201670_d() { return field_72995_K; }
    public long func_82737_E() { return gameTime; }
    /**
     * Day here is ticks 0 to 11999 of each 24000, while Minecraft checks how far the sky has
     * darkened, which weather also affects.
     */
    public boolean func_72935_r() { return dayTime % 24000L < 12000L; }
}
