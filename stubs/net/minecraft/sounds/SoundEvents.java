// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;
public class SoundEvents {
    public static final Object f_11772_ = null, f_12494_ = null;
}
