/*
 * Keeps one lazily created instance per subclass in a shared map keyed by Class, built by
 * reflection through the subclass's no-argument constructor and handed out under a class-wide
 * lock.
 */
package com.brilavan.core.common.singleton;

import java.util.HashMap;
import java.util.Map;

/**
 * 单例基类
 */
public abstract class SingletonBase {

	static synchronized public <E extends SingletonBase> SingletonBase getInstance(final Class<E> clazz) {
		if (InstanceHolder.instances.containsKey(clazz)) {
			return InstanceHolder.instances.get(clazz);
		}

		SingletonBase instance = null;
		try {
			// On failure the error is printed and null returned without caching, so the next call
			// tries again.
			instance = clazz.newInstance();
			InstanceHolder.instances.put(clazz, instance);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
		return instance;
	}

	private static final class InstanceHolder {
		private static Map<Class<? extends SingletonBase>, SingletonBase> instances = new HashMap<Class<? extends SingletonBase>, SingletonBase>();
	}
}
