/*
 * Runtime-retained Dagger scope annotation applied to the detail and login components.
 */
package com.nornerel.well.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ActivityScope {
}
