package com.prirazo.john.ui.mine

object BracketLinkFormatter : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence {
        val raw = match.value
        val url = if (raw.length >= "[".length + "]".length
            && raw.startsWith("[")
            && raw.endsWith("]")
        ) {
            raw.substring(
                "[".length,
                raw.length - "]".length
            )
        } else raw

        return """<a href="$url" style="color:#B452FF;">$url</a>"""
    }
}
