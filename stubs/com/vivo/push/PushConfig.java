// Stand-in for vivo push SDK's PushConfig.
package com.vivo.push;

/**
 * Records only whether the privacy statement was agreed.
 */
public class PushConfig {
    final boolean agreePrivacyStatement;

    PushConfig(boolean agree) {
        agreePrivacyStatement = agree;
    }

    public static class Builder {
        private boolean agree;

        public Builder agreePrivacyStatement(boolean agree) {
            this.agree = agree;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(agree);
        }
    }
}
