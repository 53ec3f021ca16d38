package com.melvora.mariner.domain.interactor

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.repository.ShotRepository
import javax.inject.Inject

/**
 * Shot lists of the Dribbble template; only the DI graph creates it.
 */
@PerActivity
class ShotListInteractor
@Inject
constructor(private val shotRepository: ShotRepository)
