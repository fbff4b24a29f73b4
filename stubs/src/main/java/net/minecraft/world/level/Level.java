// Stand-in for the host's Level: client or server side, its blocks and block entities, and the
// sounds and particles sent to the game, kept in order.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockGetter {
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();

    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** A new block drops the old block entity; an EntityBlock gets its own, as the game does. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        pos = pos.immutable();
        BlockEntity entity = blockEntities.get(pos);
        if (entity != null && entity.getBlockState().getBlock() != state.getBlock()) {
            blockEntities.remove(pos);
            entity = null;
        }
        blocks.put(pos, state);
        if (entity == null && state.getBlock() instanceof EntityBlock block) {
            BlockEntity created = block.newBlockEntity(pos, state);
            if (created != null) {
                created.setLevel(this);
                blockEntities.put(pos, created);
            }
        }
        return true;
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source,
                               float volume, float pitch, boolean distanceDelay) {
        // Records the sound on either side, where the game's local sounds and particles do nothing
        // on the server.
        sounds.add(sound);
    }

    public void addParticle(ParticleOptions type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new Particle(type, x, y, z));
    }

    public void blockEvent(BlockPos pos, net.minecraft.world.level.block.Block block, int id, int param) {
        // Runs the event at once, where the game's server queues it to run later in the tick.
        BlockState state = getBlockState(pos);
        if (state.getBlock() == block) state.triggerEvent(this, pos, id, param);
    }

    /** One game tick: each block entity's ticker, as its block hands it out. */
    public void tick() {
        for (BlockEntity entity : List.copyOf(blockEntities.values())) {
            tick(entity);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tick(T entity) {
        BlockState state = getBlockState(entity.getBlockPos());
        if (state.getBlock() instanceof EntityBlock block) {
            BlockEntityTicker<T> ticker = block.getTicker(this, state, (BlockEntityType<T>) entity.getType());
            if (ticker != null) ticker.tick(this, entity.getBlockPos(), state, entity);
        }
    }

    public record Particle(ParticleOptions type, double x, double y, double z) {
    }
}
