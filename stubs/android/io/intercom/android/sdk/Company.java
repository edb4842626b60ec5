package io.intercom.android.sdk;

/** Stand-in for Intercom's Company (see {@link Intercom}). */
public class Company {
    private final String companyId;

    private Company(String companyId) {
        this.companyId = companyId;
    }

    @Override
    public String toString() {
        return "Company " + companyId;
    }

    public static class Builder {
        private String companyId;

        public Builder withCompanyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Company build() {
            return new Company(companyId);
        }
    }
}
