// Stand-in for Firebase Auth (a sign-in service): a plain in-memory replacement of the members this app
// calls, so that the code runs here. Accounts live in memory; tokens are checked with standin.StandInTokens.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.StandInTokens;

/**
 * Keeps all accounts in one map keyed by uid and the signed-in user in a field. Each public method
 * runs under the instance lock and returns a Task that is already complete. In Firebase Auth these
 * calls instead finish later, after a server round trip.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> accounts = new LinkedHashMap<>(); // by uid
    private final List<String> passwordResetEmails = new ArrayList<>();
    /**
     * Lives only as long as the process, unlike Firebase Auth, which keeps the signed-in user
     * across app restarts.
     */
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /**
     * Accepts any password, even an empty one, and any email text, whereas Firebase Auth rejects
     * passwords under six characters and malformed addresses.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (accountByEmail(email) != null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                    "An account already uses this email address."));
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", "").substring(0, 28));
        user.email = email;
        user.password = password;
        accounts.put(user.getUid(), user);
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = accountByEmail(email);
        if (user == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                    "No account has this email address."));
        }
        if (user.password == null || !user.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is wrong."));
        }
        return signedIn(user);
    }

    /** Accepts the custom tokens of the stand-in server: claims uid (required), name, email, phone. */
    public synchronized Task<AuthResult> signInWithCustomToken(String token) {
        Map<String, String> claims = StandInTokens.verify(token);
        if (claims == null || claims.get("uid") == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN",
                    "The custom token is not valid."));
        }
        FirebaseUser user = account(claims.get("uid"));
        if (claims.get("name") != null) {
            user.displayName = claims.get("name");
        }
        if (claims.get("email") != null) {
            user.email = claims.get("email");
        }
        if (claims.get("phone") != null) {
            user.phoneNumber = claims.get("phone");
        }
        return signedIn(user);
    }

    /**
     * Google and Facebook credentials carry a token made by their sign-in stand-ins (claims
     * provider, email, name); the account's uid is derived from provider and email, so the same
     * picked account always signs in to the same user. Phone credentials need the code that was
     * sent for their verification id; the account is the one with that number, or a new one.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            String number = PhoneAuthProvider.verifiedNumber((PhoneAuthCredential) credential);
            if (number == null) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                        "The verification code is wrong."));
            }
            FirebaseUser user = null;
            for (FirebaseUser account : accounts.values()) {
                if (number.equals(account.phoneNumber)) {
                    user = account;
                }
            }
            if (user == null) {
                user = account(derivedUid("phone:" + number));
                user.phoneNumber = number;
            }
            return signedIn(user);
        }
        Map<String, String> claims = StandInTokens.verify(credential.token);
        if (claims == null || !credential.provider.equals(claims.get("provider")) || claims.get("email") == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "The " + credential.provider + " credential is not valid."));
        }
        FirebaseUser user = account(derivedUid(credential.provider + ":" + claims.get("email").toLowerCase()));
        user.email = claims.get("email");
        if (claims.get("name") != null) {
            user.displayName = claims.get("name");
        }
        return signedIn(user);
    }

    public synchronized Task<Void> updateCurrentUser(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(null);
    }

    /**
     * Only records the address for getPasswordResetEmails; Firebase Auth sends the mail itself.
     */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (accountByEmail(email) == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                    "No account has this email address."));
        }
        passwordResetEmails.add(email);
        return Tasks.forResult(null);
    }

    /** Stand-in only: the addresses a password-reset mail was sent to, oldest first. */
    public synchronized List<String> getPasswordResetEmails() {
        return new ArrayList<>(passwordResetEmails);
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    private FirebaseUser account(String uid) {
        FirebaseUser user = accounts.get(uid);
        if (user == null) {
            user = new FirebaseUser(uid);
            accounts.put(uid, user);
        }
        return user;
    }

    private FirebaseUser accountByEmail(String email) {
        for (FirebaseUser user : accounts.values()) {
            if (user.password != null && user.email != null && user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    private static String derivedUid(String seed) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.substring(0, 28);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
