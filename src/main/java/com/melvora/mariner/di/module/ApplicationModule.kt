/*
 * Supplies Dagger with the constructor-given Application and one Mapper.
 */
package com.melvora.mariner.di.module

import android.app.Application

import com.melvora.mariner.data.mapper.Mapper

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ApplicationModule(private val application: Application) {
    @Provides
    @Singleton
    fun provideApplication(): Application {
        return application
    }

    @Provides
    @Singleton
    fun provideMapper(): Mapper {
        return Mapper()
    }

}
