/* Stand-in for the game SDK's native core libvigame.so, which does not exist here: CoreManager.init
 * loads it by name, and the Java stand-ins of com.brilavan.core.kinetic.jni do the core's work.
 * The build compiles this empty unit into libvigame.so. */
