// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;
import java.util.function.Supplier;
public interface RegistryObject<T> extends Supplier<T> {}
