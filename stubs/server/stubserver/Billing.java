// Stand-in for the payment service (WeChat Pay / Alipay): there is none here, so every order it is
// asked about is unpaid. Only a test may mark an order paid (markPaid), as the payment service
// would after the user paid.
package stubserver;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Billing {

    private static final Set<String> PAID = ConcurrentHashMap.newKeySet();

    private Billing() {
    }

    /** Whether the payment service has the order paid. */
    static boolean isPaid(String orderSn) {
        return PAID.contains(orderSn);
    }

    /** Test-only: the payment service reports the order paid. */
    public static void markPaid(String orderSn) {
        PAID.add(orderSn);
    }
}
