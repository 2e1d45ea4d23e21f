package com.heytap.msp.sdk.account;

/**
 * Stand-in for the account module settings of the maker's service platform (MSP) SDK, not to be had
 * here: debug switch, the app's extension and the server environment.
 */
public class AccountConfig {
    public final boolean debug;
    public final AccountExtension extension;
    public final int env;

    private AccountConfig(Builder builder) {
        debug = builder.debug;
        extension = builder.extension;
        env = builder.env;
    }

    public static class Builder {
        private boolean debug;
        private AccountExtension extension;
        private int env;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder extension(AccountExtension extension) {
            this.extension = extension;
            return this;
        }

        public Builder env(int env) {
            this.env = env;
            return this;
        }

        public AccountConfig build() {
            return new AccountConfig(this);
        }
    }
}
