// Stand-in for the data SDK's JWOrderInfo (the data SDK is not here): keeps the values that are set.
package com.datasdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class JWOrderInfo {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setOrder_id(String order_id) { values.put("order_id", order_id); }

    public void setGoods_id(String goods_id) { values.put("goods_id", goods_id); }

    public void setGoods_name(String goods_name) { values.put("goods_name", goods_name); }

    public void setAmount(float amount) { values.put("amount", amount); }

    public void setCount(int count) { values.put("count", count); }

    public void setPrice(float price) { values.put("price", price); }

    @Override
    public String toString() { return values.toString(); }
}
