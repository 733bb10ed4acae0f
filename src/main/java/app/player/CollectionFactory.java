/*
 * Builds objects chosen by the int kind. construct() returns a new empty JDK or Gson collection
 * for Gson's ObjectConstructor, createProvidedInstance returns a JCA engine for an algorithm, and
 * parseOrientation maps a string to an Orientation. The constructors set kind and both switches
 * read it; any kind a switch does not list falls to its default branch, Signature or
 * LinkedTreeMap.
 */
package app.player;

import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

import app.model.Orientation;

import com.google.gson.internal.ObjectConstructor;

import kotlin.text.StringsKt;

/**
 * Creates a different kind of object depending on {@link #kind}.
 */
public final class CollectionFactory implements ObjectConstructor<Object> {
    public static CollectionFactory instance;
    /**
     * 10–15 pick a JCA engine in createProvidedInstance, other values pick Signature; 17–24 pick a
     * collection in construct(), other values pick LinkedTreeMap.
     */
    public int kind;

    // Case-insensitive lookup; falls back to LANDSCAPE when nothing matches.
    public static Orientation parseOrientation(String chars) {

        Orientation found;
        // Walks Orientation.entries in declaration order and stops at the first entry whose value
        // matches ignoring case, so an earlier entry wins over a later one with the same value.
        Iterator<Orientation> iterator = Orientation.entries.iterator();
        for (; ; ) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            Orientation orientation = iterator.next();
            if (StringsKt.equals(orientation.value, chars, true)) {
                found = orientation;
                break;
            }
        }
        Orientation result = found;
        if (found == null) {
            result = Orientation.LANDSCAPE;
        }
        return result;
    }

    /**
     * Throws NoSuchAlgorithmException when no provider supports the algorithm;
     * NoSuchPaddingException can come only from the Cipher branch.
     */
    public final Object createProvidedInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        switch (kind) {
            case 10:
                Cipher cipher;
                // A null provider lets JCA pick the most preferred installed provider that
                // supports the algorithm; otherwise only the given provider is asked. The same
                // split repeats for every engine below.
                if (provider == null) {
                    cipher = Cipher.getInstance(algorithm);
                } else {
                    cipher = Cipher.getInstance(algorithm, provider);
                }
                return cipher;
            case 11:
                KeyAgreement keyAgreement;
                if (provider == null) {
                    keyAgreement = KeyAgreement.getInstance(algorithm);
                } else {
                    keyAgreement = KeyAgreement.getInstance(algorithm, provider);
                }
                return keyAgreement;
            case 12:
                KeyFactory keyFactory;
                if (provider == null) {
                    keyFactory = KeyFactory.getInstance(algorithm);
                } else {
                    keyFactory = KeyFactory.getInstance(algorithm, provider);
                }
                return keyFactory;
            case 13:
                KeyPairGenerator keyPairGenerator;
                if (provider == null) {
                    keyPairGenerator = KeyPairGenerator.getInstance(algorithm);
                } else {
                    keyPairGenerator = KeyPairGenerator.getInstance(algorithm, provider);
                }
                return keyPairGenerator;
            case 14:
                Mac mac;
                if (provider == null) {
                    mac = Mac.getInstance(algorithm);
                } else {
                    mac = Mac.getInstance(algorithm, provider);
                }
                return mac;
            case 15:
                MessageDigest digest;
                if (provider == null) {
                    digest = MessageDigest.getInstance(algorithm);
                } else {
                    digest = MessageDigest.getInstance(algorithm, provider);
                }
                return digest;
            default:
                Signature signature;
                if (provider == null) {
                    signature = Signature.getInstance(algorithm);
                } else {
                    signature = Signature.getInstance(algorithm, provider);
                }
                return signature;
        }
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 17:
                return new TreeSet();
            case 18:
                return new LinkedHashSet();
            case 19:
                return new ArrayDeque();
            case 20:
                return new ArrayList();
            case 21:
                return new ConcurrentSkipListMap();
            case 22:
                return new ConcurrentHashMap();
            case 23:
                return new TreeMap();
            case 24:
                return new LinkedHashMap();
            default:
                // Reached by kinds 0, 5 and 26 from the other constructors, as well as by any
                // unlisted int passed to the one-argument constructor.
                return new com.google.gson.internal.LinkedTreeMap(true);
        }
    }

    public CollectionFactory(int input) {
        // Stores the value without checking it, unlike the two-argument constructor, so any int
        // reaches the switches.
        kind = input;
    }

    // The second argument only distinguishes this constructor; unsupported kinds become 0.
    public CollectionFactory(int input, int variant) {
        // Example: new CollectionFactory(28, 0) keeps kind 28, while new CollectionFactory(17, 0)
        // gets kind 0. Neither 0 nor 28 is listed in either switch, so both instances build a
        // LinkedTreeMap and a Signature.
        switch (input) {
            case 1:
            case 2:
            case 3:
            case 27:
            case 28:
            case 29:
                kind = input;
                break;
            default:
                kind = 0;
                break;
        }
    }

    public CollectionFactory(Object fmt) {
        // The argument is ignored. Kind 5 matches no case, so this instance takes the default
        // branch of both switches.
        kind = 5;
    }

    public CollectionFactory() {
        // Delegates with kind 26, which also falls to the default branches: construct() returns a
        // LinkedTreeMap and createProvidedInstance returns a Signature.
        this(26);
    }
}
