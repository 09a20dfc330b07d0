/*
 * Gives Gson the JSON name for a field: a ConfigKey on the field whose value ConfigKeyResolver
 * resolves to non-null wins, otherwise the Java field name is used. Gson asks this only for fields
 * without @SerializedName.
 */
package com.tz.gg.appproxy.config2;

import com.google.gson.FieldNamingStrategy;

import com.tz.gg.appproxy.config.ConfigKeyResolver;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

import kotlin.collections.ArraysKt;

public final class AnnotatedFieldNamingStrategy implements FieldNamingStrategy {
    @Override
    public String translateName(Field f) {
        for (Annotation annotation : ArraysKt.filterNotNull(f.getDeclaredAnnotations())) {
            if (annotation instanceof ConfigKey) {
                String resolve = ConfigKeyResolver.INSTANCE.resolve(((ConfigKey) annotation).value());
                // A null resolution falls through to the field name. ConfigKey is not repeatable,
                // so at most one is found.
                if (resolve != null) {
                    return resolve;
                }
            }
        }
        String name = f.getName();
        return name;
    }
}
