/* Stand-in for Mars xlog's native libraries (libc++_shared, libmarsxlog), which do not exist on
 * the JVM: XlogInitializer only needs them to load, since the Java stand-in of com.tencent.mars.xlog
 * does the logging. The build compiles this empty unit into both. */
