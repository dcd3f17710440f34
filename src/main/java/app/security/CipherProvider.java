/*
 * Lazily creates one random AES-128 key and 16-byte IV per provider and hands out
 * AES/CBC/PKCS5Padding ciphers built from them. The first getParams call with create set starts
 * generation on the AsyncTask thread pool through startKeyTask and blocks until it finishes. The
 * result is then cached under the lock, and listeners are notified through a posted runnable.
 * Every cipher from one provider uses the same key and IV, so an encrypting cipher and a
 * decrypting cipher from the same provider match.
 */
package app.security;

import android.os.AsyncTask;


import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;

import app.util.RefCountedList;

import app.util2.HandlerUtils;

public class CipherProvider {
    /**
     * Created at most once, inside the lock, and never reset, so every later wait gets the result
     * of that one run, even a null one.
     */
    public FutureTask<KeyParams> keyTask;
    public KeyParams cachedParams;
    public final Object lock = new Object();
    public RandomBytes randomSource = new RandomBytes();
    public final RefCountedList listeners = new RefCountedList();

    public CipherProvider() {
    }

    public CipherProvider(SecurityBase base) {
        this();
    }

    public static class KeyParams {
        public final Key key;
        public final byte[] iv;

        public KeyParams(Key key, byte[] iv) {
            this.key = key;
            this.iv = iv;
        }
    }

    public abstract static class Holder {
        public static CipherProvider instance = new CipherProvider(null);

        public static CipherProvider getInstance() {
            return instance;
        }
    }

    public static CipherProvider getInstance() {
        return Holder.getInstance();
    }

    /**
     * Takes the IV from /dev/urandom, seeds a SHA1PRNG from /dev/urandom as well, and uses it to
     * initialise a 128-bit AES key generator. An I/O or security failure makes the task return
     * null instead of throwing.
     */
    public final Callable<KeyParams> createKeyTask() {
        return new Callable<KeyParams>() {
            @Override
            public KeyParams call() {
                KeyParams keyParams = null;
                try {
                    byte[] iv = randomSource.randomBytes(16);
                    SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
                    RandomSeeder.seedRandom(secureRandom);
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                    keyGenerator.init(128, secureRandom);
                    keyParams = new KeyParams(keyGenerator.generateKey(), iv);
                } catch (IOException e) {
                } catch (GeneralSecurityException e) {
                }
                return keyParams;
            }
        };
    }

    /**
     * The argument is a Cipher mode constant such as Cipher.ENCRYPT_MODE. Null is returned when no
     * key parameters exist or the cipher setup throws.
     */
    public Cipher createCipher(int i) {
        KeyParams params = getParams(true);
        if (params != null) {
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(i, params.key, new IvParameterSpec(params.iv));
                return cipher;
            } catch (GeneralSecurityException e) {
            }
        }
        return null;
    }

    /**
     * With create false this only returns the cached value, possibly null, without starting work.
     * The recheck inside the lock stops concurrent waiters from caching or notifying twice.
     * Interruption or task failure is rethrown as an unchecked exception.
     */
    public KeyParams getParams(boolean create) {
        if (cachedParams == null && create) {
            startKeyTask();
            try {
                KeyParams keyParams = keyTask.get();
                synchronized (lock) {
                    if (cachedParams == null) {
                        this.cachedParams = keyParams;
                        HandlerUtils.post2(new Runnable() {
                            @Override
                            public void run() {
                                dispatchListeners();
                            }
                        });
                    }
                }
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            } catch (ExecutionException e) {
                throw new RuntimeException(e);
            }
        }
        return this.cachedParams;
    }

    public final void dispatchListeners() {
        Iterator it = this.listeners.iterator();
        // Any registered listener ends in a NullPointerException.
        if (it.hasNext()) {
            it.next();
            throw null;
        }
    }

    public void startKeyTask() {
        // The unlocked check is a fast path once parameters are cached. The locked check on
        // keyTask ensures only one generation task is ever submitted.
        if (cachedParams == null) {
            synchronized (lock) {
                if (keyTask == null) {
                    keyTask = new FutureTask<>(createKeyTask());
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(keyTask);
                }
            }
        }
    }
}
