package app.crypto

object ApiConfig {
    val paddedHostPrefix: String = buildPaddedApiLabel()

    // Five characters of the API address, padded with NUL characters to 16 characters
    private fun buildPaddedApiLabel(): String {
        val coreSlice = "https://api.vendorhost.example/honey/".substringAfter(
            "://",
            "https://api.vendorhost.example/honey/"
        ).substring(3, 8)
        return "\u0000\u0000\u0000" + coreSlice + "\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000"
    }
}
