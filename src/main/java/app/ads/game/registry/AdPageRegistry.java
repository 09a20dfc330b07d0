package app.ads.game.registry;

import app.lock.core.ui.style.ads.AdFragmentFactory;
import app.lock.core.ui.style.ads.params.AdParams;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

/**
 * Hands out the lock-screen ad pages by name: the start registers each page's provider, and the
 * lock screen asks for one with the params of its flow.
 */
public final class AdPageRegistry {
    private static final Map<String, Function1<AdParams, AdFragmentFactory>> providers = new ConcurrentHashMap<>();

    private AdPageRegistry() {
    }

    public static void register(String name, Function1<AdParams, AdFragmentFactory> provider) {
        providers.put(name, provider);
    }

    /**
     * The provider of the named page made with the params, or null when no page has that name.
     */
    public static AdFragmentFactory create(String name, AdParams params) {
        Function1<AdParams, AdFragmentFactory> provider = providers.get(name);
        return provider == null ? null : provider.invoke(params);
    }
}
