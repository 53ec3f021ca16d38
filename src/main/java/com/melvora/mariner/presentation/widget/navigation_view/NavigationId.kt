package com.melvora.mariner.presentation.widget.navigation_view

/**
 * Screen ids; fragments return the name as their title.
 */
enum class NavigationId {
    MAIN, BUILDING
}
