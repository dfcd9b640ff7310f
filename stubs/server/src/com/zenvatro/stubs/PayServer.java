package com.zenvatro.stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Plain stand-in for the payment service (billing, not rebuilt), on this machine. It takes orders
 * for the merchant app id it was given and answers every order unpaid; only a test's own call to
 * {@link #setPaid} marks one paid, which, like the real service's notice, makes the buyer a VIP on
 * the app server.
 */
public class PayServer extends HttpStub {

    public static final int PORT = 18081;

    private final String mAppId;
    private final AppServer mAppServer;
    private final Map<String, Map<String, Object>> mOrders = new LinkedHashMap<>();

    public PayServer(int port, String appId, AppServer appServer) throws IOException {
        super(port);
        mAppId = appId;
        mAppServer = appServer;
    }

    public synchronized void reset() {
        mOrders.clear();
    }

    public synchronized List<String> orderIds() {
        return new ArrayList<>(mOrders.keySet());
    }

    public synchronized void setPaid(String orderId) {
        Map<String, Object> order = mOrders.get(orderId);
        order.put("paid", true);
        mAppServer.grantVip((String) order.get("uid"));
    }

    @Override
    synchronized Map<String, Object> handle(String path, Map<String, Object> fields) {
        if (!mAppId.equals(fields.get("appId"))) {
            return answer(1, "商户appId无效", null);
        }
        switch (path) {
            case "/pay/createOrder":
                if (fields.get("uid") == null) {
                    return answer(1, "缺少用户信息", null);
                }
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("orderId", UUID.randomUUID().toString().replace("-", ""));
                order.put("uid", fields.get("uid"));
                order.put("goodsId", fields.get("goodsId"));
                order.put("amount", Double.parseDouble(String.valueOf(fields.get("amount"))));
                order.put("payType", fields.get("payType"));
                order.put("paid", false);
                mOrders.put((String) order.get("orderId"), order);
                return answer(0, "success", order);
            case "/pay/queryOrder":
                Map<String, Object> found = mOrders.get(fields.get("orderId"));
                return found == null ? answer(1, "订单不存在", null) : answer(0, "success", found);
            default:
                return null;
        }
    }
}
