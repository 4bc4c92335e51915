package com.sellelor.interaction.api

/**
 * Handlers the questionnaire page registers, called by name from the app.
 */
enum class JSApi {
    onBackPressed,
    onCustomMessageReceive
}
