/*
 * The places where the app offers a rewarded ad. Each one's ad unit id comes from the server's
 * AdConfig in AppPrefs; a blank id means that place shows no ad. The screens name the same
 * places AdType, AdsPlacement or AdPosition.
 */
package ads

import app.helper.AppPrefs

enum class AdPlacement {
    BUY_PAGE,
    CHAT,
    NORMAL,
    SIGN_IN;

    val id: String
        get() = AppPrefs.adConfig.let {
            when (this) {
                BUY_PAGE -> it.buyPage
                CHAT -> it.chat
                NORMAL -> it.normal
                SIGN_IN -> it.signIn
            }
        }
}

typealias AdType = AdPlacement

typealias AdsPlacement = AdPlacement

typealias AdPosition = AdPlacement
