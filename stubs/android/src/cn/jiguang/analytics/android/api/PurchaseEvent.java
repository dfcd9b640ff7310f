package cn.jiguang.analytics.android.api;

/**
 * Stand-in for JAnalytics (not served): a purchase, with what was bought and whether it was paid.
 */
public class PurchaseEvent extends Event {
    public PurchaseEvent(String goodsId, String goodsName, double price, boolean success,
                         Currency currency, String goodsType, int goodsCount) {
        super("purchase");
        values.put("goodsId", goodsId);
        values.put("goodsName", goodsName);
        values.put("price", price);
        values.put("success", success);
        values.put("currency", currency);
        values.put("goodsType", goodsType);
        values.put("goodsCount", goodsCount);
    }
}
