// Stand-in for Alibaba real-person verification (com.alibaba.security.rp.RPSDK), not served. No face check can
// run here: start answers AUDIT_NOT (not verified) at once, so no verification ever passes through it
// unless a test sets the answer through answerWith.
package com.alibaba.security.rp;

import android.content.Context;

public class RPSDK {
    public enum AUDIT {
        AUDIT_PASS, AUDIT_FAIL, AUDIT_IN_AUDIT, AUDIT_NOT, AUDIT_EXCEPTION
    }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code);
    }

    private static Context context;
    private static AUDIT answer = AUDIT.AUDIT_NOT;

    /** For tests: the result that the next start reports. */
    public static void answerWith(AUDIT audit) {
        answer = audit;
    }

    public static void initialize(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static void start(String verifyToken, Context ctx, RPCompletedListener listener) {
        if (listener != null) {
            listener.onAuditResult(answer, "-1");
        }
    }
}
