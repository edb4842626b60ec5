package com.eldevex.goorder.core.presentation.navigation.module;

/**
 * The module of the account component (AppComponent.createUiComponent): what one session of a
 * logged-in user with a venue provides.
 */
public class NavigationActivityModule {
}
