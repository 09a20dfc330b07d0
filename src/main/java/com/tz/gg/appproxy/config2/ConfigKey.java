/*
 * Marks a field or method with a config key that AnnotatedFieldNamingStrategy turns into a JSON
 * name.
 */
package com.tz.gg.appproxy.config2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets getDeclaredAnnotations find the key while Gson names fields.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ConfigKey {

    public abstract String value();
}
