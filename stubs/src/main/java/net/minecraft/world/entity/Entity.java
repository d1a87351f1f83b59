// Stand-in for net.minecraft.world.entity.Entity (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.entity;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.capabilities.EntityCapability;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class Entity {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	private final EntityType<?> type;
	private final int id = NEXT_ID.incrementAndGet();
	protected UUID uuid = UUID.randomUUID();
	private Level level;
	private double x, y, z;
	private float yRot, xRot;
	public float fallDistance;
	private boolean removed;
	private CompoundTag persistentData = new CompoundTag();
	private final Map<AttachmentType<?>, Object> attachments = new IdentityHashMap<>();
	public int tickCount;

	protected final net.minecraft.network.syncher.SynchedEntityData entityData;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		net.minecraft.network.syncher.SynchedEntityData.Builder builder = new net.minecraft.network.syncher.SynchedEntityData.Builder(this);
		defineSynchedData(builder);
		this.entityData = builder.build();
	}

	protected void defineSynchedData(net.minecraft.network.syncher.SynchedEntityData.Builder builder) {
	}

	public net.minecraft.network.syncher.SynchedEntityData getEntityData() {
		return entityData;
	}

	public int getId() {
		return id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public Level level() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	/**
	 * Always the empty registry access here, while the game returns the registries of the entity's
	 * level, so the attachment saving and loading below see no registries.
	 */
	public RegistryAccess registryAccess() {
		return RegistryAccess.EMPTY;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(x, y, z);
	}

	public float getYRot() {
		return yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		if (level != null)
			level.getChunkAt(blockPosition());
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public void teleportTo(double x, double y, double z) {
		setPos(x, y, z);
	}

	public Direction getDirection() {
		return Direction.fromYRot(yRot);
	}

	/**
	 * Motion is dropped in this stub, whereas the game stores it as the entity's delta movement.
	 */
	public void setDeltaMovement(Vec3 motion) {
	}

	public void setDeltaMovement(double dx, double dy, double dz) {
		setDeltaMovement(new Vec3(dx, dy, dz));
	}

	public void discard() {
		removed = true;
		if (level != null)
			level.getEntities().remove(this);
	}

	public boolean isAlive() {
		return !removed;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public Component getName() {
		return Component.translatable("entity." + BuiltInRegistries.ENTITY_TYPE.getKey(type).toString().replace(':', '.'));
	}

	public void tick() {
		tickCount++;
	}

	public <T, C> T getCapability(EntityCapability<T, C> capability, C context) {
		return capability.getCapability(this, context);
	}

	// Data attachments, as NeoForge's AttachmentHolder keeps them.

	@SuppressWarnings("unchecked")
	public <T> T getData(AttachmentType<T> type) {
		return (T) attachments.computeIfAbsent(type, t -> type.createDefault());
	}

	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return getData(type.get());
	}

	public <T> T setData(AttachmentType<T> type, T value) {
		@SuppressWarnings("unchecked")
		T old = (T) attachments.put(type, value);
		return old;
	}

	public <T> T setData(Supplier<AttachmentType<T>> type, T value) {
		return setData(type.get(), value);
	}

	/** Position, rotation, persistent data and serializable attachments, as the game saves an entity. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public CompoundTag saveWithoutId(CompoundTag tag) {
		// Position and rotation go under X, Y, Z, YRot and XRot here, whereas the game writes a
		// Pos list and a Rotation list, so these saves are laid out differently from the game's.
		tag.putUUID("UUID", uuid);
		tag.putDouble("X", x);
		tag.putDouble("Y", y);
		tag.putDouble("Z", z);
		tag.putFloat("YRot", yRot);
		tag.putFloat("XRot", xRot);
		tag.putFloat("FallDistance", fallDistance);
		tag.put("NeoForgeData", persistentData.copy());
		CompoundTag attached = new CompoundTag();
		for (Map.Entry<AttachmentType<?>, Object> e : attachments.entrySet()) {
			if (e.getKey().isSerializable() && e.getValue() instanceof INBTSerializable s)
				attached.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(e.getKey()).toString(), s.serializeNBT(registryAccess()));
		}
		tag.put("neoforge:attachments", attached);
		return tag;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void load(CompoundTag tag) {
		if (tag.hasUUID("UUID"))
			uuid = tag.getUUID("UUID");
		moveTo(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"), tag.getFloat("YRot"), tag.getFloat("XRot"));
		fallDistance = tag.getFloat("FallDistance");
		persistentData = tag.getCompound("NeoForgeData");
		CompoundTag attached = tag.getCompound("neoforge:attachments");
		for (String key : attached.getAllKeys()) {
			AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(net.minecraft.resources.ResourceLocation.parse(key));
			if (type != null && getData(type) instanceof INBTSerializable s)
				s.deserializeNBT(registryAccess(), attached.get(key));
		}
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + getName().getString() + "]";
	}
}
