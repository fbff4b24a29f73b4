/*
 * Holds a bell's swing animation state and starts rings on the server. A ring plays the bell sound
 * and fires a block event carrying the swing direction. Handling that event stores the direction
 * and restarts the age counter on every side that receives it. The ticker then counts the age up
 * to the swing length, and that count drives both isRinging and the cooldown check for the next
 * ring.
 */
package com.fenlevel;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

public class DecoBellBlockEntity extends BlockEntity {
    public static final int SWING_DURATION_TICKS = 50;

    private static final int RING_EVENT_ID = 1;
    private static final int RING_COOLDOWN_TICKS = 5;

    private Direction ringDirection = Direction.NORTH;
    /**
     * Starts at the full duration, so a new bell is idle and can ring at once without waiting out
     * the cooldown.
     */
    private int ringAge = SWING_DURATION_TICKS;

    public DecoBellBlockEntity(BlockPos pos, BlockState state) {
        super(ModExtraBlocks.BELL_DECO_ENTITY_TYPE, pos, state);
    }

    public void ring(Direction direction) {
        if (level == null || level.isClientSide()) return;
        // Ignores a ring within 5 ticks of the last one, e.g. a second ring at age 3 does nothing
        // while one at age 5 goes through.
        if (ringAge < RING_COOLDOWN_TICKS) return;

        level.playSound(null, worldPosition, SoundEvents.BELL_BLOCK, SoundSource.BLOCKS, 2.0F, 1.0F);
        // The direction travels as its 3D data value, 0 to 5, in the event parameter and is turned
        // back into a Direction in triggerEvent.
        level.blockEvent(worldPosition, getBlockState().getBlock(), RING_EVENT_ID, direction.get3DDataValue());
    }

    @Override
    public boolean triggerEvent(int id, int type) {
        if (id == RING_EVENT_ID) {
            ringDirection = Direction.from3DDataValue(type);
            ringAge = 0;
            // Returning true tells the level the event was handled, which is what lets a server
            // block event reach clients.
            return true;
        }
        return super.triggerEvent(id, type);
    }

    public Direction getRingDirection() {
        return ringDirection;
    }

    public int getRingAge() {
        return ringAge;
    }

    public boolean isRinging() {
        return ringAge < SWING_DURATION_TICKS;
    }

    private void tickAnimation() {
        // Stops at 50 so the age never grows without bound, and isRinging turns false from that
        // tick on.
        if (ringAge < SWING_DURATION_TICKS) {
            ringAge++;
        }
    }

    /**
     * The ticker only advances the animation counter; it plays no sound and changes no block
     * state.
     */
    public static BlockEntityTicker<DecoBellBlockEntity> ticker() {
        return (level, pos, state, entity) -> entity.tickAnimation();
    }
}
