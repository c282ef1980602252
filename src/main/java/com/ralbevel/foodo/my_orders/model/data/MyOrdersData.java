package com.ralbevel.foodo.my_orders.model.data;

import java.util.List;

/**
 * My-orders reply: the user's placed orders when success is true, else the server's message.
 */
public class MyOrdersData {
    private boolean success;
    private String message;
    private List<MyOrderDetails> order_list;

    public MyOrdersData(boolean success, String message, List<MyOrderDetails> order_list) {
        this.success = success;
        this.message = message;
        this.order_list = order_list;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<MyOrderDetails> getOrder_list() {
        return order_list;
    }
}
