/*
 * Declares the Koin singletons: one SharedPrefs and one FirebaseEventsManager, each built from a
 * dependency Koin resolves through get().
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager

import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.firebase.FirebaseEventsManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs
import org.koin.dsl.module

val prefsModule = module {
    single { SharedPrefs(get()) }
    single { FirebaseEventsManager(get()) }
}
