/*
 * Conference record holding identifiers, name and host ID. Every field has a default, so it can be
 * built with no arguments.
 */
package com.sellelor.interaction.model

data class RealConfInfo(val tempConfId: String = "",
                        val conferenceId: String = "",
                        val customerCode: String = "",
                        val confName: String = "",
                        val hostId: Long = 0) {
    /**
     * Wraps each string field in quotes, unlike the generated data-class form.
     */
    override fun toString(): String {
        return "RealConfInfo(tempConfId='$tempConfId', conferenceId='$conferenceId', customerCode='$customerCode', " +
                "confName='$confName', hostId=$hostId)"
    }
}
