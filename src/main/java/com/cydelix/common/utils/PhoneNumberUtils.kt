/*
 * Strips an international prefix from a phone number with the same three patterns and steps as
 * MeetingUtil.removeCountryCode, then logs the result. The leading character picks the pattern,
 * the last match is removed once, and the remainder is trimmed.
 */
package com.cydelix.common.utils

import com.tang.meetingsdk.utils.TangLogUtil
import java.util.regex.Pattern

object PhoneNumberUtils {
    private val patternCountryCode1 = Pattern.compile("\\([^\\)]+\\)")
    private val patternCountryCode2 = Pattern.compile("(\\+213|\\+54|\\+971|\\+20|\\+353|\\+43|\\+61|\\+853|\\+595|\\+973|\\+55|\\+375|\\+359|\\+32|\\+387|\\+48|\\+850|\\+45|\\+49|\\+7|\\+33|\\+63|\\+358|\\+57|\\+506|\\+53|\\+509|\\+82|\\+31|\\+504|\\+1|\\+420|\\+974|\\+965|\\+385|\\+371|\\+218|\\+4175|\\+352|\\+40|\\+60|\\+1|\\+51|\\+212|\\+52|\\+27|\\+381|\\+47|\\+351|\\+81|\\+46|\\+41|\\+966|\\+42|\\+386|\\+249|\\+886|\\+66|\\+216|\\+58|\\+380|\\+598|\\+34|\\+30|\\+852|\\+65|\\+64|\\+36|\\+1876|\\+355|\\+964|\\+98|\\+972|\\+39|\\+91|\\+62|\\+44|\\+84|\\+56|\\+86)")
    private val patternCountryCode3 = Pattern.compile("^(00213|0054|00971|0020|00353|0043|0061|00853|00595|00973|0055|00375|00359|0032|00387|0048|00850|0045|0049|007|0033|0063|00358|0057|00506|0053|00509|0082|0031|00504|001|00420|00974|00965|00385|00371|00218|004175|00352|0040|0060|001|0051|00212|0052|0027|00381|0047|00351|0081|0046|0041|00966|0042|00386|00249|00886|0066|00216|0058|00380|00598|0034|0030|00852|0065|0064|0036|001876|00355|00964|0098|00972|0039|0091|0062|0044|0084|0056|0086)")

    /**
     * "+44 1234" matches "+44" and returns "1234". A number without "(", "+" or "00" at the start
     * is logged and returned as given.
     */
    fun removeCountryCode(phoneNumber: String?): String? {
        var mNumber = phoneNumber
        var pattern: Pattern? = null
        if (StringUtils.startsWith(mNumber, "(")) {
            pattern = patternCountryCode1
        } else if (StringUtils.startsWith(mNumber, "+")) {
            pattern = patternCountryCode2
        } else if (StringUtils.startsWith(mNumber, "00")) {
            pattern = patternCountryCode3
        }

        if (pattern != null) {
            val matcher = pattern.matcher(mNumber)
            // If no match is found, this literal stays and is stripped only if the number contains
            // it.
            var result = "(86)"
            while (matcher.find()) {
                result = matcher.group()
            }

            if (StringUtils.contains(mNumber, result)) {
                mNumber = mNumber?.replaceFirst(result, "")?.trim()
            }
        }
        // Logs the whole resulting number at debug level.
        TangLogUtil.d("mobile number is $mNumber")
        return mNumber
    }
}
