/*
 * Holds order-tracking display styles loaded once from application resources, plus two formatters
 * for addresses and contacts. The companion's init block reads colors and drawables through
 * GoOrderApplication.instance when the companion is first used, so that instance must already be
 * set by then. The status helpers map each TrackingStatus to a background drawable, a text color
 * and a Polish label, with fallbacks for statuses not listed. The formatters join nullable domain
 * fields into one display string, or return null when there is nothing to show.
 */
package com.eldevex.goorder.ui.di

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.eldevex.common.utils.StringUtils
import com.eldevex.goorder.GoOrderApplication
import com.eldevex.goorder.R
import com.eldevex.provider.goorder.domain.model.contact.Address
import com.eldevex.provider.goorder.domain.model.contact.Contact
import com.eldevex.provider.goorder.domain.model.order.TrackingStatus

class OrderStatusStyles {

    companion object {

        private var textWhiteDk: Int
        private var textRed: Int
        private var textPureRed: Int
        private var textGreen: Int
        private var textBlue: Int
        private var textYellow: Int
        private var textDarkLight: Int
        private var statusRedBackground: Drawable?
        private var statusBlueBackground: Drawable?
        private var statusGreenBackground: Drawable?
        private var statusYellowBackground: Drawable?

        init {
            textWhiteDk = ContextCompat.getColor(GoOrderApplication.instance, R.color.text_white_dk)
            textRed = ContextCompat.getColor(GoOrderApplication.instance, R.color.text_red)
            textPureRed = ContextCompat.getColor(GoOrderApplication.instance, R.color.text_red)
            textGreen = ContextCompat.getColor(GoOrderApplication.instance, R.color.text_green_light)
            textBlue = ContextCompat.getColor(GoOrderApplication.instance, R.color.text_blue)
            textYellow = ContextCompat.getColor(GoOrderApplication.instance, R.color.common_yellow)
            textDarkLight = ContextCompat.getColor(GoOrderApplication.instance, R.color.text_grey_lt)
            // The getters hand out these stored Drawable objects, so every caller gets the same
            // instance rather than a fresh one per view.
            statusRedBackground = GoOrderApplication.instance.getDrawable(R.drawable.order_status_red_background)
            statusBlueBackground = GoOrderApplication.instance.getDrawable(R.drawable.order_status_blue_background)
            statusGreenBackground = GoOrderApplication.instance.getDrawable(R.drawable.order_status_green_background)
            statusYellowBackground = GoOrderApplication.instance.getDrawable(R.drawable.order_status_yellow_background)
        }

        /**
         * Returns null when address is null or its street is empty. Otherwise it starts from
         * street, adds buildNr after a space, adds flatNr after a slash only when buildNr is
         * present, then adds city after a comma. Example: street "Long", buildNr "5", flatNr "2",
         * city "Town" gives "Long 5/2, Town"; with buildNr empty the flat number is dropped and
         * the result is "Long, Town".
         */
        fun formatAddress(address: Address?): String? {
            var addressText: String? = null
            if (address != null) {
                if (StringUtils.isEmpty(address.street)) {
                    return addressText
                }
                addressText = address.street
                if (StringUtils.isNotEmpty(address.buildNr)) {
                    addressText += " " + address.buildNr
                    if (StringUtils.isNotEmpty(address.flatNr)) {
                        addressText += "/" + address.flatNr
                    }
                }
                if (StringUtils.isNotEmpty(address.city)) {
                    addressText += ", " + address.city
                }
            }
            return addressText
        }

        /**
         * Returns null when there is no contact and no tax id. Otherwise it joins name and others
         * with ", " and appends the tax id on a new line after "NIP: ". Example: name "Ann",
         * others "tel 1", taxIdNo "123" gives "Ann, tel 1\nNIP: 123".
         */
        fun formatContact(contact: Contact?, taxIdNo: String?): String? {
            var contactText: String? = null
            if (contact == null && StringUtils.isEmpty(taxIdNo)) {
                return contactText
            }
            contactText = ""
            if (contact != null && StringUtils.isNotEmpty(contact.name)) {
                contactText += contact.name
            }
            if (contact != null && StringUtils.isNotEmpty(contact.others)) {
                // The separator is added only when a name was written first, so a contact with
                // only others yields no leading comma.
                if (contactText.isNotEmpty()) {
                    contactText += ", "
                }
                contactText += contact.others
            }
            if (StringUtils.isNotEmpty(taxIdNo)) {
                contactText += "\nNIP: $taxIdNo"
            }
            // A non-null contact with empty name and others and no tax id still builds an empty
            // string, which is turned into null here.
            return if (contactText.isNotEmpty()) contactText else null
        }

        fun blueStatusBackground(): Drawable? {
            return statusBlueBackground
        }

        fun greenStatusBackground(): Drawable? {
            return statusGreenBackground
        }

        fun redStatusBackground(): Drawable? {
            return statusRedBackground
        }

        fun yellowStatusBackground(): Drawable? {
            return statusYellowBackground
        }

        fun blueText(): Int {
            return textBlue
        }

        fun darkLightText(): Int {
            return textDarkLight
        }

        fun greenText(): Int {
            return textGreen
        }

        fun pureRedText(): Int {
            return textPureRed
        }

        fun whiteDkText(): Int {
            return textWhiteDk
        }

        fun yellowText(): Int {
            return textYellow
        }

        /**
         * Only NEW, PREPARATION, DELIVERY and READY get a background. Every other status, RECEIVED
         * included, gets null, so callers must handle having no background.
         */
        fun statusBackground(trackingStatus: TrackingStatus): Drawable? {
            return when (trackingStatus) {
                TrackingStatus.NEW -> redStatusBackground()
                TrackingStatus.PREPARATION -> greenStatusBackground()
                TrackingStatus.DELIVERY -> blueStatusBackground()
                TrackingStatus.READY -> yellowStatusBackground()
                else -> null
            }
        }

        /**
         * Unlike the background, RECEIVED has its own color here. Any remaining status falls back
         * to the white-dk color.
         */
        fun statusTextColor(trackingStatus: TrackingStatus): Int {
            return when (trackingStatus) {
                TrackingStatus.NEW -> pureRedText()
                TrackingStatus.PREPARATION -> greenText()
                TrackingStatus.DELIVERY -> blueText()
                TrackingStatus.READY -> yellowText()
                TrackingStatus.RECEIVED -> darkLightText()
                else -> whiteDkText()
            }
        }

        /**
         * Labels are fixed strings, not string resources. An unlisted status shows its enum
         * constant name unchanged.
         */
        fun statusLabel(trackingStatus: TrackingStatus): String {
            return when (trackingStatus) {
                TrackingStatus.NEW -> "Nowe"
                TrackingStatus.PREPARATION -> "W przygotowaniu"
                TrackingStatus.READY -> "Gotowe"
                TrackingStatus.DELIVERY -> "W dostawie"
                TrackingStatus.RECEIVED -> "Dostarczono"
                else -> trackingStatus.name
            }
        }
    }

}
