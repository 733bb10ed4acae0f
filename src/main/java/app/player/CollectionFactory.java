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
     * collection in construct(), other values pick o6.p_2.
     */
    public int kind;

    // Case-insensitive lookup; falls back to LANDSCAPE when nothing matches.
    public static Orientation parseOrientation(String chars) {

        Orientation found;
        // Scans in enum declaration order, so when two entries share a value the earlier one wins.
        Iterator iterator = Orientation.entries.iterator();
        for (; ; ) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            Orientation orientation = (Orientation) iterator.next();
            if (StringsKt.equals(orientation.value, chars, true)) {
                found = orientation;
                break;
            }
        }
        Orientation result = found;
        if (found == null) {
            // Unmatched input never yields null.
            result = Orientation.LANDSCAPE;
        }
        return result;
    }

    public final Object createProvidedInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // A null provider takes the first installed provider supporting the algorithm; a given
        // provider must support it or getInstance throws.
        switch (kind) {
            case 10:
                Cipher instance;
                if (provider == null) {
                    instance = Cipher.getInstance(algorithm);
                } else {
                    instance = Cipher.getInstance(algorithm, provider);
                }
                return instance;
            case 11:
                KeyAgreement instance2;
                if (provider == null) {
                    instance2 = KeyAgreement.getInstance(algorithm);
                } else {
                    instance2 = KeyAgreement.getInstance(algorithm, provider);
                }
                return instance2;
            case 12:
                KeyFactory instance3;
                if (provider == null) {
                    instance3 = KeyFactory.getInstance(algorithm);
                } else {
                    instance3 = KeyFactory.getInstance(algorithm, provider);
                }
                return instance3;
            case 13:
                KeyPairGenerator instance4;
                if (provider == null) {
                    instance4 = KeyPairGenerator.getInstance(algorithm);
                } else {
                    instance4 = KeyPairGenerator.getInstance(algorithm, provider);
                }
                return instance4;
            case 14:
                Mac instance5;
                if (provider == null) {
                    instance5 = Mac.getInstance(algorithm);
                } else {
                    instance5 = Mac.getInstance(algorithm, provider);
                }
                return instance5;
            case 15:
                MessageDigest instance6;
                if (provider == null) {
                    instance6 = MessageDigest.getInstance(algorithm);
                } else {
                    instance6 = MessageDigest.getInstance(algorithm, provider);
                }
                return instance6;
            // Any kind outside 10–15, including 0, 16 or 26, falls through to Signature.
            default:
                Signature instance7;
                if (provider == null) {
                    instance7 = Signature.getInstance(algorithm);
                } else {
                    instance7 = Signature.getInstance(algorithm, provider);
                }
                return instance7;
        }
    }

    @Override
    public Object construct() {
        // Every call returns a fresh, empty instance; nothing is shared between calls.
        switch (kind) {
            case 17:
                TreeSet treeSet = new TreeSet();
                return treeSet;
            case 18:
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                return linkedHashSet;
            case 19:
                ArrayDeque arrayDeque = new ArrayDeque();
                return arrayDeque;
            case 20:
                ArrayList arrayList = new ArrayList();
                return arrayList;
            case 21:
                // Sorted sets and maps use natural ordering, so their keys must be Comparable.
                ConcurrentSkipListMap concurrentSkipListMap = new ConcurrentSkipListMap();
                return concurrentSkipListMap;
            case 22:
                ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
                return concurrentHashMap;
            case 23:
                TreeMap treeMap = new TreeMap();
                return treeMap;
            case 24:
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                return linkedHashMap;
            default:
                com.google.gson.internal.LinkedTreeMap treeMapDefault = new com.google.gson.internal.LinkedTreeMap(true);
                return treeMapDefault;
        }
    }

    public CollectionFactory(int input) {
        kind = input;
    }

    // The second argument only distinguishes this constructor; unsupported kinds become 0.
    public CollectionFactory(int input, int variant) {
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
                // Only 1, 2, 3 and 27–29 survive; e.g. input 10 becomes 0, which
                // createProvidedInstance treats as Signature.
                kind = 0;
                break;
        }
    }

    public CollectionFactory(Object fmt) {
        // The argument is ignored; only the kind is fixed to 5.
        kind = 5;
    }

    public CollectionFactory() {
        // Kind 26 reaches the default branch in both factory methods.
        this(26);
    }
}
