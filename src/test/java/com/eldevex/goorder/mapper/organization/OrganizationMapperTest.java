/*
 * Checks the organization mapper on venues that Gson parses from a JSON array. The first venue's
 * id, unique id and name must reach the mapped info, transformAll must drop the null element, and
 * transform must return null for null input.
 */
package com.eldevex.goorder.mapper.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.eldevex.goorder.account.data.OrganizationInfo;
import com.eldevex.provider.goorder.domain.model.organization.Organization;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class OrganizationMapperTest {

    @Test
    public void mapsTheVenuesThatTheServerSends() {
        // The trailing null in the JSON array becomes a null array element, so the size check can
        // show that transformAll skips it.
        Organization[] venues = new Gson().fromJson(
                "[{\"id\": 7, \"uid\": \"u-7\", \"name\": \"Bistro\", \"alias\": \"bistro\", \"active\": true}, null]",
                Organization[].class);

        List<OrganizationInfo> mapped = new OrganizationMapper().transformAll(Arrays.asList(venues));

        assertEquals(Long.valueOf(7), mapped.get(0).getOrganizationId());
        assertEquals("u-7", mapped.get(0).getUniqueId());
        assertEquals("Bistro", mapped.get(0).getName());
        assertEquals("null venues are skipped", 1, mapped.size());
        assertNull(new OrganizationMapper().transform(null));
    }
}
