/*
 * Runtime-retained scope annotation; a binding marked with it yields one instance per component
 * carrying it.
 */
package com.torvorix.aier.app.doctor;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
