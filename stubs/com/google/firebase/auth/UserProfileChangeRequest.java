// Stand-in for Firebase Auth (a sign-in service): a plain in-memory replacement of the members this app
// calls, so that the code runs here. Accounts live in memory; tokens are checked with standin.StandInTokens.
package com.google.firebase.auth;

public class UserProfileChangeRequest {
    final String displayName;

    private UserProfileChangeRequest(String displayName) {
        this.displayName = displayName;
    }

    public static class Builder {
        private String displayName;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(displayName);
        }
    }
}
