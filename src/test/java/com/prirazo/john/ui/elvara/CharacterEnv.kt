/*
 * What the character tests do before the app's first screen: a guest signs in (Jobs.signInAsGuest,
 * which also leaves Room's multi-instance service unbound; StandInEnvironment gives the volume a size).
 */
package com.prirazo.john.ui.elvara

import com.prirazo.john.Jobs

object CharacterEnv {
    fun guest() = Jobs.signInAsGuest()
}
