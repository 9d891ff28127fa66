/*
 * Computes a short hash for each signing certificate of the app's own package, looking the package
 * up through the wrapped context. For each signature, computeHash digests the package name and the
 * certificate's hex string with SHA-256 and keeps an 11-character Base64 prefix. The results are
 * collected in signature order.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

public class SignatureHashProvider extends ContextWrapper {
    public static final String TAG = "bsn";

    /** Create a ContextWrapper around the provided base context. */
    public SignatureHashProvider(Context base) {
        super(base);
    }

    /**
     * Returns an empty list if the package can't be found. The String.format call with %s adds
     * each hash unchanged.
     */
    public ArrayList<String> getAppSignatureHashes() {
        ArrayList<String> appCodes = new ArrayList<String>();

        try {
            // Get all package signatures for the current package
            String packageName = getPackageName();
            PackageManager packageManager = getPackageManager();
            Signature[] signatures = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES).signatures;

            // For each signature create a compatible hash
            for (Signature signature : signatures) {
                String hash = computeHash(packageName, signature.toCharsString());
                if (hash != null) {
                    appCodes.add(String.format("%s", hash));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Unable to find package to obtain hash.", e);
        }
        return appCodes;
    }

    private static String computeHash(String packageName, String signature) {
        // A single space separates the package name from the signature's hex string in the
        // digested input.
        String appInfo = packageName + " " + signature;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = messageDigest.digest();

            // truncate to the first 9 bytes
            hashSignature = Arrays.copyOfRange(hashSignature, 0, 9);
            // encode into Base64
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING
                    | Base64.NO_WRAP);
            // Nine bytes encode to exactly 12 Base64 characters without padding (9 / 3 × 4), so
            // this keeps the first 11. The standard alphabet can produce + and /.
            base64Hash = base64Hash.substring(0, 11);

            // Logs the package name and its hash at debug level once per signature.
            Log.d(TAG, String.format("pkg: %s -- hash: %s", packageName, base64Hash));
            return base64Hash;
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "hash:NoSuchAlgorithm", e);
        }
        // Reached only when SHA-256 is unavailable; the caller skips null results.
        return null;
    }

}
