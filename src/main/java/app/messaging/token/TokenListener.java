/*
 * Receives new-token callbacks and holds the FirebaseMessaging instance it was built with; the
 * callback does not use the token.
 */
package app.messaging.token;

import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenListener implements FirebaseInstanceIdInternal.NewTokenListener {
    public final FirebaseMessaging messaging;

    public TokenListener(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    @Override
    public void onNewToken(String token) {
    }
}
