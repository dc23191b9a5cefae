package com.ralbetec.jalnoren.pc.account.bean

/**
 * The parent centre's member-equity config (matrix_PC_Equity_Info_Config): the texts of the
 * SVIP card and the equity banner's image and link.
 */
data class EquityIntroBean(
    val equityIntroTextConfig: EquityIntroTextConfig? = null,
    val equityIntroBannerConfig: EquityIntroBannerConfig? = null,
) {
    data class EquityIntroTextConfig(
        val text1: String? = null,
        val text2: String? = null,
        val text1Color: String? = null,
    )

    /**
     * image carries its size as the query values w and h; direction 1 opens the link in landscape.
     */
    data class EquityIntroBannerConfig(
        val image: String? = null,
        val link: String? = null,
        val direction: Int = 0,
    )
}
