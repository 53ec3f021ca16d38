package com.melvora.mariner.di.module

import com.melvora.mariner.data.network.ApiConstants
import com.melvora.mariner.data.network.AuthApiService
import com.melvora.mariner.data.network.ShotApiService
import com.melvora.mariner.data.network.TokenInterceptor
import com.melvora.mariner.data.network.UserApiService
import com.melvora.mariner.data.pref.Preferences
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Named
import javax.inject.Singleton

/**
 * Network bindings. AuthApiService uses the user Retrofit; UserApiService and ShotApiService use
 * the shot Retrofit, which adds the TokenInterceptor. The one Retrofit.Builder and the one
 * OkHttpClient.Builder are shared by both Retrofits: each Retrofit sets its own base URL and
 * client on the builder before building, and the OkHttp builder itself is never changed (the shot
 * client is a copy with the interceptor).
 */
@Module
class ApiModule {

    @Provides
    @Singleton
    fun provideRetrofitBuilder(): Retrofit.Builder = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())

    @Provides
    @Singleton
    fun provideOkHttpBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()

    @Provides
    @Singleton
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    @Provides
    @Singleton
    @Named("authEndpoint")
    fun authEndpoint(): String = ApiConstants.AUTH_ENDPOINT

    @Provides
    @Singleton
    @Named("shotEndpoint")
    fun shotEndpoint(): String = ApiConstants.SHOT_ENDPOINT

    @Provides
    @Singleton
    fun interceptor(preferences: Preferences): TokenInterceptor = TokenInterceptor(preferences)

    @Provides
    @Singleton
    @Named("userRetrofit")
    fun provideUserRetrofit(retrofitBuilder: Retrofit.Builder, okHttpClientBuilder: OkHttpClient.Builder,
                            @Named("authEndpoint") baseUrl: String): Retrofit =
            retrofitBuilder.baseUrl(baseUrl).client(okHttpClientBuilder.build()).build()

    @Provides
    @Singleton
    @Named("shotRetrofit")
    fun provideShotRetrofit(retrofitBuilder: Retrofit.Builder, okHttpClientBuilder: OkHttpClient.Builder,
                            interceptor: TokenInterceptor, @Named("shotEndpoint") baseUrl: String): Retrofit =
            retrofitBuilder.baseUrl(baseUrl)
                    .client(okHttpClientBuilder.build().newBuilder().addInterceptor(interceptor).build())
                    .build()

    @Provides
    @Singleton
    fun provideAuthApiService(@Named("userRetrofit") retrofit: Retrofit): AuthApiService = retrofit.create(AuthApiService::class.java)

    @Provides
    @Singleton
    fun provideUserApiService(@Named("shotRetrofit") retrofit: Retrofit): UserApiService = retrofit.create(UserApiService::class.java)

    @Provides
    @Singleton
    fun provideShotApiService(@Named("shotRetrofit") retrofit: Retrofit): ShotApiService = retrofit.create(ShotApiService::class.java)
}
