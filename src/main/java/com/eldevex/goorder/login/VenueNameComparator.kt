package com.eldevex.goorder.login

import com.eldevex.goorder.account.data.OrganizationInfo

/**
 * Porównuje dwa obiekty punktu usługowego po nazwie
 */
internal class VenueNameComparator : Comparator<OrganizationInfo> {
//region Implementation of Comparator<OrganizationInfo>

    override fun compare(o1: OrganizationInfo, o2: OrganizationInfo): Int {
        // Plain String ordering, so the comparison is case-sensitive.
        return compareValues(o1.name, o2.name)
    }

//endregion
}
