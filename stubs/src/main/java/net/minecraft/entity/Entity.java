// Stand-in for Minecraft 1.16.5's Entity (SRG names): position, rotation, motion, size, synced data, NBT, names,
// teams, riding, fire and removal, kept as plain bookkeeping. No collision with blocks, no gravity.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    public World field_70170_p;
    protected final Random field_70146_Z = new Random();
    protected final EntityDataManager field_70180_af;
    public int field_70173_aa;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public double field_70169_q, field_70167_r, field_70166_s;
    public float field_70138_W = 0.6F;
    public boolean field_70128_L;
    protected int field_184245_j;
    private double x, y, z;
    private Vector3d deltaMovement = Vector3d.field_186680_a;
    private AxisAlignedBB bb;
    private EntitySize dimensions;
    private float eyeHeight;
    private Pose pose = Pose.STANDING;
    private ITextComponent customName;
    private boolean customNameVisible, silent, invulnerable, invisible;
    private int remainingFireTicks;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
        this.dimensions = type.func_220334_j();
        this.field_70180_af = new EntityDataManager(this);
        this.func_70107_b(0.0D, 0.0D, 0.0D);
        this.func_70088_a();
        this.eyeHeight = dimensions.field_220316_b * 0.85F;
    }

    protected abstract void func_70088_a();
    protected abstract void func_70037_a(CompoundNBT nbt);
    protected abstract void func_213281_b(CompoundNBT nbt);

    public EntityType<?> func_200600_R() { return type; }
    public UUID func_110124_au() { return uuid; }
    public Random func_70681_au() { return field_70146_Z; }

    // Position and size
    public double func_226277_ct_() { return x; }
    public double func_226278_cu_() { return y; }
    public double func_226281_cx_() { return z; }
    public double func_226280_cw_() { return y + eyeHeight; }
    public double func_226283_e_(double scale) { return y + dimensions.field_220316_b * scale; }
    public double func_226279_cv_() { return func_226283_e_(field_70146_Z.nextDouble()); }
    public double func_226282_d_(double scale) { return x + dimensions.field_220315_a * (2.0D * field_70146_Z.nextDouble() - 1.0D) * scale; }
    public double func_226287_g_(double scale) { return z + dimensions.field_220315_a * (2.0D * field_70146_Z.nextDouble() - 1.0D) * scale; }
    public Vector3d func_213303_ch() { return new Vector3d(x, y, z); }
    public BlockPos func_233580_cy_() { return new BlockPos(x, y, z); }
    /**
     * Ignores partialTicks; Minecraft interpolates from last tick's position unless partialTicks
     * is 1.
     */
    public Vector3d func_174824_e(float partialTicks) { return new Vector3d(x, func_226280_cw_(), z); }
    public float func_213307_e(Pose pose) { return func_213305_a(pose).field_220316_b * 0.85F; }
    public AxisAlignedBB func_174813_aQ() { return bb; }
    public float func_213311_cf() { return dimensions.field_220315_a; }
    public float func_213302_cg() { return dimensions.field_220316_b; }
    public EntitySize func_213305_a(Pose pose) { return type.func_220334_j(); }

    public void func_213301_b(Pose pose) {
        this.pose = pose;
        func_213323_x_();
    }

    public void func_213323_x_() {
        this.dimensions = func_213305_a(pose);
        this.eyeHeight = func_213307_e(pose);
        func_70107_b(x, y, z);
    }

    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float w = dimensions.field_220315_a / 2.0F;
        this.bb = new AxisAlignedBB(x - w, y, z - w, x + w, y + dimensions.field_220316_b, z + w);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
        func_70107_b(x, y, z);
        func_70101_b(yaw, pitch);
        this.field_70126_B = yaw;
        this.field_70127_C = pitch;
    }

    public void func_174828_a(BlockPos pos, float yaw, float pitch) {
        func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, yaw, pitch);
    }

    public void func_70101_b(float yaw, float pitch) {
        this.field_70177_z = yaw % 360.0F;
        this.field_70125_A = pitch % 360.0F;
    }

    public Direction func_174811_aO() { return Direction.func_176733_a(field_70177_z); }

    // Look vector from pitch and yaw
    public Vector3d func_70676_i(float partialTicks) {
        // partialTicks is ignored here; Minecraft interpolates pitch and yaw from last tick's
        // values unless it is 1.
        float f = field_70125_A * ((float) Math.PI / 180F);
        float f1 = -field_70177_z * ((float) Math.PI / 180F);
        float f4 = MathHelper.func_76134_b(f);
        return new Vector3d(MathHelper.func_76126_a(f1) * f4, -MathHelper.func_76126_a(f), MathHelper.func_76134_b(f1) * f4);
    }

    public float func_70032_d(Entity e) { return (float) Math.sqrt(func_70068_e(e)); }
    public double func_70068_e(Entity e) { return func_70092_e(e.x, e.y, e.z); }
    public double func_70092_e(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    // Motion
    public Vector3d func_213322_ci() { return deltaMovement; }
    public void func_213317_d(Vector3d motion) { this.deltaMovement = motion; }
    public void func_213293_j(double mx, double my, double mz) { func_213317_d(new Vector3d(mx, my, mz)); }
    public void func_70024_g(double dx, double dy, double dz) { func_213317_d(deltaMovement.func_72441_c(dx, dy, dz)); }

    // Pushes two overlapping entities apart
    public void func_70108_f(Entity entity) {
        // Skips only a rider and its direct vehicle, and also pushes entities without physics;
        // Minecraft skips any pair with the same root vehicle and any entity without physics.
        if (entity.vehicle == this || this.vehicle == entity) return;
        double d0 = entity.x - this.x;
        double d1 = entity.z - this.z;
        double d2 = Math.max(Math.abs(d0), Math.abs(d1));
        if (d2 >= 0.01D) {
            d2 = Math.sqrt(d2);
            d0 /= d2;
            d1 /= d2;
            double d3 = Math.min(1.0D, 1.0D / d2);
            d0 *= d3 * 0.05D;
            d1 *= d3 * 0.05D;
            if (!this.func_184207_aI()) this.func_70024_g(-d0, 0.0D, -d1);
            if (!entity.func_184207_aI()) entity.func_70024_g(d0, 0.0D, d1);
        }
    }

    public boolean func_70104_M() { return false; }
    public boolean func_241845_aY() { return false; }
    public boolean func_241849_j(Entity entity) { return entity.func_241845_aY() && !isPassengerOfSameVehicle(entity); }
    public boolean func_70067_L() { return false; }
    public float func_70111_Y() { return 0.0F; }

    // Ticking
    public void func_70071_h_() { func_70030_z(); }

    /**
     * Keeps only last turn, boarding cooldown and fire; Minecraft's also handles fluids, lava, the
     * void and portals, drops a removed vehicle and clears fire on the client.
     */
    public void func_70030_z() {
        this.field_70126_B = field_70177_z;
        this.field_70127_C = field_70125_A;
        if (field_184245_j > 0) --field_184245_j;
        if (remainingFireTicks > 0) {
            if (func_230279_az_()) {
                remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            } else {
                if (remainingFireTicks % 20 == 0) func_70097_a(DamageSource.field_76370_b, 1.0F);
                --remainingFireTicks;
            }
        }
    }

    public boolean func_70089_S() { return !field_70128_L; }
    public void func_70106_y() { this.field_70128_L = true; }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }
    public boolean func_180431_b(DamageSource source) {
        return invulnerable && source != DamageSource.field_76380_i && !(source.func_76346_g() instanceof PlayerEntity && ((PlayerEntity) source.func_76346_g()).func_184812_l_());
    }
    public boolean func_190530_aW() { return invulnerable; }
    public void func_184224_h(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean func_225503_b_(float distance, float damageMultiplier) { return false; }
    public void func_241847_a(ServerWorld world, LivingEntity killed) { }
    public void func_70103_a(byte id) { }
    public void func_184206_a(DataParameter<?> key) { }
    public ActionResultType func_184230_a(PlayerEntity player, Hand hand) { return ActionResultType.PASS; }
    public IPacket<?> func_213297_N() { return new IPacket<Object>() { }; }

    // Fire
    public void func_70015_d(int seconds) {
        // Fire protection is not applied here; Minecraft shortens the time for living entities
        // wearing it.
        int ticks = seconds * 20;
        if (remainingFireTicks < ticks) remainingFireTicks = ticks;
    }
    public boolean func_70027_ad() { return !func_230279_az_() && remainingFireTicks > 0; }
    public boolean func_230279_az_() { return type.func_220338_c(); }

    public boolean func_70090_H() { return false; }
    protected void func_71061_d_() { }
    public boolean func_82150_aj() { return invisible; }
    public boolean func_175149_v() { return false; }

    // Names
    @Nullable
    public ITextComponent func_200201_e() { return customName; }
    public void func_200203_b(@Nullable ITextComponent name) { this.customName = name; }
    public boolean func_145818_k_() { return customName != null; }
    public boolean func_174833_aM() { return customNameVisible; }
    public void func_174805_g(boolean visible) { this.customNameVisible = visible; }
    public ITextComponent func_200200_C_() { return customName != null ? customName : type.func_212546_e(); }
    public String func_195047_I_() { return uuid.toString(); }

    // Teams
    @Nullable
    public Team func_96124_cp() { return field_70170_p.func_96441_U().func_96509_i(func_195047_I_()); }
    public boolean func_184191_r(Entity entity) { return func_184194_a(entity.func_96124_cp()); }
    public boolean func_184194_a(Team team) { return func_96124_cp() != null && func_96124_cp().func_142054_a(team); }

    // Sounds are not played
    public boolean func_174814_R() { return silent; }
    public SoundCategory func_184176_by() { return SoundCategory.NEUTRAL; }
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        if (!silent) field_70170_p.func_184148_a(null, x, y, z, sound, func_184176_by(), volume, pitch);
    }

    // Drops
    @Nullable
    public ItemEntity func_199701_a_(ItemStack stack) { return func_70099_a(stack, 0.0F); }

    @Nullable
    public ItemEntity func_70099_a(ItemStack stack, float yOffset) {
        if (stack.func_190926_b() || field_70170_p.field_72995_K) return null;
        // No pickup delay is set, unlike Minecraft, which gives dropped items the default delay.
        ItemEntity item = new ItemEntity(field_70170_p, x, y + yOffset, z, stack);
        field_70170_p.func_217376_c(item);
        return item;
    }

    // Riding
    public List<Entity> func_184188_bt() { return passengers; }
    @Nullable
    public Entity func_184179_bs() { return null; }
    public boolean func_184207_aI() { return !passengers.isEmpty(); }
    public boolean func_184218_aH() { return vehicle != null; }
    @Nullable
    public Entity func_184187_bx() { return vehicle; }
    public boolean func_82171_bF() { return false; }
    /**
     * Any player passenger counts here; Minecraft needs the controlling passenger to be the local
     * player.
     */
    public boolean func_184186_bw() { return func_184179_bs() instanceof PlayerEntity || !field_70170_p.field_72995_K; }
    public double func_70042_X() { return dimensions.field_220316_b * 0.75D; }
    public double func_70033_W() { return 0.0D; }
    /**
     * True only for two riders of one direct vehicle; Minecraft compares root vehicles, so a rider
     * and what it rides also count.
     */
    private boolean isPassengerOfSameVehicle(Entity e) { return vehicle != null && vehicle == e.vehicle; }

    public boolean func_184220_m(Entity entity) {
        // Minecraft also refuses a vehicle that rides this entity, a sneaking rider or a vehicle
        // already full, and stands the rider up; none of that happens here.
        if (entity == vehicle || field_184245_j > 0) return false;
        if (vehicle != null) func_184210_p();
        this.vehicle = entity;
        entity.passengers.add(this);
        return true;
    }

    public void func_184210_p() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            field_184245_j = 60;
            vehicle = null;
        }
    }

    public void func_184226_ay() {
        for (Entity passenger : new ArrayList<>(passengers)) passenger.func_184210_p();
    }

    public void func_184232_k(Entity passenger) {
        passenger.func_70107_b(x, y + func_70042_X() + passenger.func_70033_W(), z);
    }

    public void func_70098_U() {
        func_213317_d(Vector3d.field_186680_a);
        func_70071_h_();
        if (vehicle != null) vehicle.func_184232_k(this);
    }

    // NBT
    public CompoundNBT func_189511_e(CompoundNBT nbt) {
        // Keys and formats differ from Minecraft's, which saves Pos, Motion and Rotation lists, an
        // int-array UUID and the custom name as JSON; motion is not saved here.
        nbt.func_74780_a("PosX", x);
        nbt.func_74780_a("PosY", y);
        nbt.func_74780_a("PosZ", z);
        nbt.func_74776_a("Yaw", field_70177_z);
        nbt.func_74776_a("Pitch", field_70125_A);
        nbt.func_74778_a("UUID", uuid.toString());
        nbt.func_74777_a("Fire", (short) remainingFireTicks);
        nbt.func_74757_a("Invulnerable", invulnerable);
        nbt.func_74757_a("Silent", silent);
        if (customName != null) nbt.func_74778_a("CustomName", customName.getString());
        if (customNameVisible) nbt.func_74757_a("CustomNameVisible", true);
        func_213281_b(nbt);
        return nbt;
    }

    public void func_70020_e(CompoundNBT nbt) {
        func_70012_b(nbt.func_74769_h("PosX"), nbt.func_74769_h("PosY"), nbt.func_74769_h("PosZ"), nbt.func_74760_g("Yaw"), nbt.func_74760_g("Pitch"));
        if (nbt.func_74764_b("UUID")) uuid = UUID.fromString(nbt.func_74779_i("UUID"));
        remainingFireTicks = nbt.func_74765_d("Fire");
        invulnerable = nbt.func_74767_n("Invulnerable");
        silent = nbt.func_74767_n("Silent");
        // Reads the name as plain text rather than parsing JSON as Minecraft does.
        customName = nbt.func_74764_b("CustomName") ? new StringTextComponent(nbt.func_74779_i("CustomName")) : null;
        customNameVisible = nbt.func_74767_n("CustomNameVisible");
        func_70037_a(nbt);
    }

    public String toString() {
        return String.format("%s['%s'/%d, x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(), func_200200_C_().getString(), id, x, y, z);
    }
}
