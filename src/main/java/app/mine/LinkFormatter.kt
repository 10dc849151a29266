/*
 * Serves as a Regex.replace transform; the pattern needs a capture group, otherwise groupValues[1]
 * throws.
 */
package app.mine

// Wraps the first captured group of a match into an HTML anchor, used as both href and text
object LinkFormatter : (MatchResult) -> String{
    override fun invoke(match: MatchResult): String {
       return "<a href=\"${match.groupValues[1]}\">${match.groupValues[1]}</a>"
    }
}
