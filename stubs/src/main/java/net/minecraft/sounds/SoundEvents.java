// Stand-in for the host's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent BELL_BLOCK = sound("block.bell.use");
    public static final SoundEvent BLASTFURNACE_FIRE_CRACKLE = sound("block.blastfurnace.fire_crackle");
    public static final SoundEvent BOOK_PUT = sound("item.book.put");
    public static final SoundEvent BOTTLE_FILL = sound("item.bottle.fill");
    public static final SoundEvent BUCKET_EMPTY = sound("item.bucket.empty");
    public static final SoundEvent BUCKET_EMPTY_LAVA = sound("item.bucket.empty_lava");
    public static final SoundEvent BUCKET_EMPTY_POWDER_SNOW = sound("item.bucket.empty_powder_snow");
    public static final SoundEvent BUCKET_FILL_POWDER_SNOW = sound("item.bucket.fill_powder_snow");
    public static final SoundEvent COMPOSTER_FILL = sound("block.composter.fill");
    public static final SoundEvent SMOKER_SMOKE = sound("block.smoker.smoke");

    private SoundEvents() {
    }

    /**
     * Only builds the event, where the game's also registers each sound in the sound registry.
     */
    private static SoundEvent sound(String path) {
        return new SoundEvent(Identifier.withDefaultNamespace(path));
    }
}
