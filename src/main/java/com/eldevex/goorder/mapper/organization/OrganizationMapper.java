/*
 * Converts provider Organization objects into OrganizationInfo and passes null through as null.
 * The id, unique id, alias, name and active flag are copied, and the second, seventh and eighth
 * OrganizationInfo arguments are always null.
 */
package com.eldevex.goorder.mapper.organization;

import com.eldevex.common.data.ListTransformer;
import com.eldevex.goorder.account.data.OrganizationInfo;
import com.eldevex.provider.goorder.domain.model.organization.Organization;

public class OrganizationMapper extends ListTransformer<OrganizationInfo, Organization> {
    @Override
    public OrganizationInfo transform(final Organization organization) {
        return organization == null ? null :
                new OrganizationInfo(organization.getOrganizationId(),
                        null,
                        organization.getUniqueId(),
                        organization.getAlias(),
                        organization.getName(),
                        organization.isActive(),
                        null,
                        null
                );
    }
}
