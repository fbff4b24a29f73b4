// Stand-in for Mixin's @Mixin annotation; the stand-in applies no mixin.
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?>[] value();

    int priority() default 1000;
}
