// Stand-in for the Alipay SDK's PayTask (a billing service that cannot pay here). There is no Alipay: payV2 answers
// at once with resultStatus 6001 (the user cancelled); only a test's own call may set another (nextResultStatus).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayTask {
    /** Signed order strings paid so far. */
    public static final List<String> sent = new ArrayList<>();
    /** The resultStatus of the next answer; set back to cancelled once used. */
    public static String nextResultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        sent.add(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", nextResultStatus);
        result.put("result", "");
        result.put("memo", "");
        nextResultStatus = "6001";
        return result;
    }
}
