// Stand-in for DataFixerUpper's MapCodec: a plain type the blocks' codec() returns.
package com.mojang.serialization;

public class MapCodec<A> {
}
