/*
 * Reads an id from a bound service that expects the caller's package name and a signature digest.
 * bindId hands the binder to readIdWithSignature. That method digests the first signature of
 * packageName once, caches the result in signatureDigest, and passes both with the key to
 * queryService. key is protected so subclasses can swap it and keep this flow.
 */
package cn.peldevo.commons.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.IBinder;
import android.text.TextUtils;

import cn.peldevo.FlySDK;
import cn.peldevo.commons.KeyNames;
import cn.peldevo.tools.SignatureUtils;
import cn.peldevo.tools.utils.DH;

import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SignatureDigestIdSource extends IdProvider {

    /**
     * Lowercase hex digest; while it is null or empty it is recomputed on every bind.
     */
    private String signatureDigest;
    protected String key = KeyNames.decode("");

    public SignatureDigestIdSource(Context context) {
        super(context);
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(KeyNames.decode(""), KeyNames.decode("")));
        intent.setAction(KeyNames.decode(""));
        return intent;
    }

    @Override
    public IdResult bindId(IBinder iBinder) {
        IdResult result = new IdResult();
        result.id = readIdWithSignature(iBinder, KeyNames.decode(""));
        return result;
    }

    private final String readIdWithSignature(IBinder binder, String action) {
        if (TextUtils.isEmpty(signatureDigest)) {
            try {
                final LinkedBlockingQueue queue = new LinkedBlockingQueue<>();
                // The responder offers the result, or false when there is none, to a queue, so
                // this thread can wait for the asynchronous answer.
                DH.requester(FlySDK.getContext()).getMpfo(packageName, 64).request(new DH.DHResponder() {
                    @Override
                    public void onResponse(DH.DHResponse response) {
                        if (response.getMpfo() != null) {
                            queue.offer(response.getMpfo());
                        } else {
                            queue.offer(false);
                        }
                    }
                });
                // Waits at most 300 ms; on timeout o is null, which is not a Boolean, so it is
                // still passed to getSignatures.
                Object o = queue.poll(300, TimeUnit.MILLISECONDS);
                Signature[] signatures = null;
                if (!(o instanceof Boolean)) {
                    signatures = SignatureUtils.getSignatures(o, packageName);
                }
                if (signatures != null) {
                    if (signatures.length > 0) {
                        byte[] signature = signatures[0].toByteArray();
                        MessageDigest md = MessageDigest.getInstance(KeyNames.decode(""));
                        if (md != null) {
                            byte[] digest = md.digest(signature);
                            StringBuilder sb = new StringBuilder();
                            for (byte b : digest) {
                                // OR-ing 0x100 forces three hex digits, so substring(1, 3) keeps
                                // two with any leading zero: 0x0A gives 10a, then 0a; -1 gives
                                // 1ff, then ff.
                                sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
                            }
                            signatureDigest = sb.toString();
                        }
                    }
                }
            } catch (Throwable throwable) {
            }
        }
        // Runs even when the digest could not be computed, in which case signatureDigest is still
        // null or empty.
        return queryService(action, binder, key, 1, packageName, signatureDigest, action);
    }

}
