/*
 * Accepts every string, so any url passes where it is the filter.
 */
package app.helper

object NonBlankTruePredicate:(String)->Boolean{
    override fun invoke(it: String): Boolean {
        return true
    }
}
