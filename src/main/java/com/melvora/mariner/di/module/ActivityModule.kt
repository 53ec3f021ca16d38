/*
 * Each binding is @PerActivity, so one activity component creates it once. FragmentManager and
 * LayoutInflater come from the activity given to the constructor. The repositories are built from
 * the injected API services, Preferences, MemoryCache and Mapper.
 */
package com.melvora.mariner.di.module

import android.support.v4.app.FragmentManager
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import com.melvora.mariner.data.cache.MemoryCache
import com.melvora.mariner.data.mapper.Mapper
import com.melvora.mariner.data.network.AuthApiService
import com.melvora.mariner.data.network.ShotApiService
import com.melvora.mariner.data.network.UserApiService
import com.melvora.mariner.data.pref.Preferences
import com.melvora.mariner.data.repository.ShotDataRepository
import com.melvora.mariner.data.repository.UserDataRepository
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.repository.ShotRepository
import com.melvora.mariner.domain.repository.UserRepository
import dagger.Module
import dagger.Provides

/**
 * Bindings of one activity: the activity itself, what derives from it, and the repositories.
 */
@Module
class ActivityModule(private val activity: AppCompatActivity) {

    @Provides
    @PerActivity
    fun providesActivity(): AppCompatActivity = activity

    /**
     * This is the support-library manager, which matches the android.support.v4 FragmentManager
     * type requested here.
     */
    @Provides
    @PerActivity
    fun providesFragmentManager(activity: AppCompatActivity): FragmentManager = activity.supportFragmentManager

    /**
     * The inflater comes from this activity, so views it inflates use the activity's theme.
     */
    @Provides
    @PerActivity
    fun providesLayoutInflater(activity: AppCompatActivity): LayoutInflater = activity.layoutInflater

    /**
     * It is returned as the UserRepository interface, so injection sites ask for the interface
     * rather than UserDataRepository.
     */
    @Provides
    @PerActivity
    fun provideUserRepository(authApiService: AuthApiService, userApiService: UserApiService,
                              preferences: Preferences, memoryCache: MemoryCache, mapper: Mapper): UserRepository =
            UserDataRepository(authApiService, userApiService, preferences, memoryCache, mapper)

    /**
     * ShotDataRepository keeps its comment cache in the MemoryCache passed here.
     */
    @Provides
    @PerActivity
    fun provideShotRepository(shotApiService: ShotApiService, memoryCache: MemoryCache, mapper: Mapper): ShotRepository =
            ShotDataRepository(shotApiService, memoryCache, mapper)
}
