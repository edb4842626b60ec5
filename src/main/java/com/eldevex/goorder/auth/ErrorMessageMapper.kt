/*
 * Turns any throwable into a user-facing message string. Known domain exceptions map to fixed
 * texts or string resources. Provider errors are looked up first by the backend message code and
 * then by their numeric code. Anything else falls back to the exception's own message. The Context
 * is used only to read string resources.
 */
package com.eldevex.goorder.auth

import android.content.Context
import com.eldevex.common.exception.BadUserCodeException
import com.eldevex.common.exception.InvalidUrlException
import com.eldevex.common.exception.ProviderErrorInfo
import com.eldevex.common.exception.ProviderException
import com.eldevex.common.utils.StringUtils
import com.eldevex.goorder.R
import com.eldevex.goorder.domain.exception.CurrentLocationNotFoundException
import com.eldevex.goorder.domain.exception.FulfillAllFieldsException
import com.eldevex.goorder.domain.exception.PermissionException
import com.eldevex.goorder.domain.exception.PhotoNotFoundException
import com.eldevex.goorder.domain.exception.VenueListEmptyException
import com.eldevex.goorder.domain.interfaces.services.ErrorMessageResolver
import com.eldevex.provider.goorder.domain.model.ProviderCode

/**
 * Implements ErrorMessageResolver, so callers only need the interface. Keep the Context long-lived
 * enough for every getString call made through it.
 */
class ErrorMessageMapper(private val context: Context) : ErrorMessageResolver {

    /**
     * The when picks the first matching type branch, so branch order decides the result when a
     * throwable fits several types.
     */
    override fun getMessage(throwable: Throwable): String {
        return when (throwable) {
            is CurrentLocationNotFoundException -> "Nie można uzyskać obecnej lokalizacji, spróbuj ponownie za moment"
            is PermissionException -> "Brak uprawnien"
            is FulfillAllFieldsException -> getResourceString(R.string.fulfill_all_field)
            is BadUserCodeException -> getResourceString(R.string.bad_user_code)
            is VenueListEmptyException -> getResourceString(R.string.no_venues)
            is InvalidUrlException -> getResourceString(R.string.invalid_url)
            is PhotoNotFoundException -> "Nie znaleziono zdjęcia pod podanym adresem"
            is ProviderErrorInfo -> {
                //check std got from backend
                (throwable as? ProviderException)?.messages?.let {
                    // The emptiness check guards the it[0] read below. An empty message list skips
                    // straight to the numeric code lookup.
                    if(!it.isEmpty()){
                        // Only the first backend message is examined. An unknown code gives null
                        // here and falls through to the code switch.
                        ProviderCode.getProviderCode(it[0])?.let {
                            when (it) {
                                // let is inline, so this return leaves getMessage itself and skips
                                // the numeric code mapping entirely.
                                ProviderCode.ORDER_CLOSED -> return "Zamówienie jest zamknięte"
                            }
                        }
                    }
                }

                //check std got based on http code
                when (throwable.code) {
                    -1 -> throwable.errorMessage?.let {
                            // The elvis applies to the whole let, and getString never yields null,
                            // so the plain string is used only when errorMessage is null.
                            context.getString(R.string.BaseConncetionException_with_message,it)
                        } ?: context.getString(R.string.BaseConncetionException)
                    7115 -> context.getString(R.string.BaseConnectionException_takeover)
                    1 -> context.getString(R.string.BaseConnectionException_1)
                    400 -> context.getString(R.string.BaseConnectionException_400)
                    401 -> context.getString(R.string.BaseConnectionException_401)
                    403 -> context.getString(R.string.BaseConnectionException_403)
                    404 -> context.getString(R.string.BaseConnectionException_404)
                    // Only the 500/501 and 502–504 groups and the default branch get request
                    // details appended; the other codes return the bare resource text.
                    500,
                    501 -> appendRequestInfo(throwable, context
                        .getString(R.string.BaseConnectionException_500))
                    502,
                    503,
                    504 -> appendRequestInfo(throwable, context
                        .getString(R.string.BaseConnectionException_502))
                    901 -> context.getString(R.string.BaseConnectionException_901)
                    902 -> context.getString(R.string.BaseConnectionException_902)
                    903 -> context.getString(R.string.BaseConnectionException_903)
                    100991 -> context.getString(R.string.BaseConnectionException_handshake_failed)
                    100992 -> context.getString(R.string.BaseConnectionException_bad_user_credentails)
                    100993 -> context.getString(R.string.BaseConnectionException_eaddrln)
                    else -> {
                        // Example: code 418 with errorMessage "x" gives the default text formatted
                        // with "418", then "\nx", then any request details.
                        var displayMsg = context.getString(R.string.BaseConnectionException_default, throwable.code.toString())
                        if (StringUtils.isNotEmpty(throwable.errorMessage)) {
                            displayMsg += "\n" + throwable.errorMessage
                        }
                        appendRequestInfo(throwable, displayMsg)
                    }
                }
            }
            else -> throwable.message?:throwable.javaClass.simpleName
        }
    }

    /**
     * Example: base "Server error" with details "GET /orders" returns "Server error\nRequest: GET
     * /orders". Null details leave the string unchanged.
     */
    private fun appendRequestInfo(errorInfo: ProviderErrorInfo, s: String): String {
        var message = s
        errorInfo.details?.also {
            message += "\n" + "Request: " + it
        }
        return message
    }

    private fun getResourceString(
        resId: Int
    ): String {
        return context.getString(resId)
    }
}
