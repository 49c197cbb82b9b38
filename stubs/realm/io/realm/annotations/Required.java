/*
 * Stand-in for Realm's annotation of the same name (see stubs/realm/io/realm/Realm.java): the
 * in-memory store reads it through reflection, so it is kept at run time.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Required
{
}
