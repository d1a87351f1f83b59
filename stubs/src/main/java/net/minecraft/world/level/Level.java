// Stand-in for net.minecraft.world.level.Level (Minecraft is not available here): only the members the mod calls.
// A level keeps block states per position (a flat generator answers for untouched positions), block entities,
// entities, its loaded chunks and a record of the sounds and particles played in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.chunk.LevelChunk;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));

	private final ResourceKey<Level> dimension;
	private final boolean clientSide;
	protected final IntFunction<BlockState> generator;
	protected final Map<BlockPos, BlockState> blocks;
	protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	private final ChunkSource chunkSource = new ChunkSource();
	private final WorldBorder worldBorder = new WorldBorder();
	public final RandomSource random = RandomSource.create();
	/** What was played and spawned here, oldest first: the stand-in records it instead of playing it. */
	public final List<String> soundsPlayed = new ArrayList<>();
	public final List<String> particlesAdded = new ArrayList<>();
	protected long gameTime;
	/** Scheduled block ticks: position to the block and the game time it is due, one per position as the game keeps them. */
	protected final Map<BlockPos, Map.Entry<net.minecraft.world.level.block.Block, Long>> scheduledTicks = new java.util.LinkedHashMap<>();

	protected Level(ResourceKey<Level> dimension, boolean clientSide, IntFunction<BlockState> generator, Map<BlockPos, BlockState> blocks) {
		this.dimension = dimension;
		this.clientSide = clientSide;
		this.generator = generator;
		this.blocks = blocks;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	@Override
	public boolean isClientSide() {
		return clientSide;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		BlockState state = blocks.get(pos);
		return state != null ? state : generator.apply(pos.getY());
	}

	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		if (old == state)
			return false;
		blocks.put(pos.immutable(), state);
		if (old.getBlock() != state.getBlock()) {
			blockEntities.remove(pos);
			if (state.getBlock() instanceof net.minecraft.world.level.block.EntityBlock entityBlock)
				setBlockEntity(entityBlock.newBlockEntity(pos.immutable(), state));
		}
		if (!clientSide)
			state.getBlock().onPlace(state, this, pos, old, false);
		return true;
	}

	public boolean removeBlock(BlockPos pos, boolean isMoving) {
		// Always sets air here, while the game leaves the block's fluid in place.
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
		if (getBlockState(pos).isAir())
			return false;
		// Drops nothing and records no break sound or particles, whatever dropBlock says, while
		// the game does both.
		return removeBlock(pos, false);
	}

	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public void setBlockEntity(BlockEntity blockEntity) {
		blockEntity.setLevel(this);
		blockEntities.put(blockEntity.getBlockPos(), blockEntity);
	}

	public WorldBorder getWorldBorder() {
		return worldBorder;
	}

	public ChunkSource getChunkSource() {
		return chunkSource;
	}

	public LevelChunk getChunkAt(BlockPos pos) {
		return chunkSource.getChunk(SectionPos.blockToSectionCoord(pos.getX()), SectionPos.blockToSectionCoord(pos.getZ()));
	}

	public RandomSource getRandom() {
		return random;
	}

	public void scheduleTick(BlockPos pos, net.minecraft.world.level.block.Block block, int delay) {
		if (!clientSide)
			scheduledTicks.putIfAbsent(pos.immutable(), Map.entry(block, gameTime + delay));
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public boolean addFreshEntity(Entity entity) {
		entity.setLevel(this);
		if (!entities.contains(entity))
			entities.add(entity);
		return true;
	}

	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(except, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, sound, source, volume, pitch);
	}

	public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		soundsPlayed.add(sound.getLocation() + " " + source.name().toLowerCase() + " at " + fmt(x) + " " + fmt(y) + " " + fmt(z));
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		playSound(null, x, y, z, sound, source, volume, pitch);
	}

	@Override
	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
		// Recorded on both sides here, while in the game only the client's level shows a particle
		// and the server's does nothing.
		particlesAdded.add(particle.getType() + " at " + fmt(x) + " " + fmt(y) + " " + fmt(z));
	}

	protected static String fmt(double v) {
		return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
	}

	@Override
	public String toString() {
		return dimension.location().toString();
	}
}
