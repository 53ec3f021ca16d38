package com.melvora.mariner.presentation.navigation

/**
 * What Navigator.goTo does with the fragments it hides: KEEP leaves them (and their state) in the
 * fragment manager, DESTROY removes them.
 */
enum class BackStrategy {
    KEEP, DESTROY
}
