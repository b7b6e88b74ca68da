// Stand-in for DataFixerUpper's Type: a data-fixer type; only named by BlockEntityType.Builder.build (passed null).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
