package com.melvora.mariner.domain.interactor

import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.repository.ShotRepository
import javax.inject.Inject

/**
 * Shot likes of the Dribbble template; only the DI graph creates it.
 */
@PerActivity
class ShotLikeInteractor
@Inject
constructor(private val shotRepository: ShotRepository)
