/*
 * Custom Dagger scope: annotated bindings are cached once per scoped component.
 */
package com.melvora.mariner.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
