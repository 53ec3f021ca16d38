package com.melvora.mariner.di.component

import com.melvora.mariner.di.module.ActivityModule
import com.melvora.mariner.di.module.ApiModule
import com.melvora.mariner.di.module.ApplicationModule
import dagger.Component
import javax.inject.Singleton

/**
 * 负责管理全局的生命周期，相当于管家，管理ActivityComponent
 */
@Singleton
@Component(modules = arrayOf(ApplicationModule::class,ApiModule::class))
interface ApplicationComponent {

    /**
     * 加入到ActivityComponent中去管理
     * @param activityModule 相当于绑定关系
     */
    operator fun plus(activityModule: ActivityModule): ActivityComponent
}
