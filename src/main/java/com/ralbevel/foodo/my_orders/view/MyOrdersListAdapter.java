/*
 * Binds placed orders into RecyclerView rows. Each holder caches its six TextViews once. Binding
 * reads the order at that position and fills the text, using string resources with format
 * arguments for the id, the bill and the item count.
 */
package com.ralbevel.foodo.my_orders.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.my_orders.model.data.MyOrderDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders one row per placed order.
 */
public class MyOrdersListAdapter extends RecyclerView.Adapter<MyOrdersListAdapter.OrderViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Starts empty, so getItemCount is 0 before any data arrives.
     */
    private List<MyOrderDetails> orderList = new ArrayList<>();

    public MyOrdersListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOrderList(List<MyOrderDetails> orderList) {
        // The list is kept by reference, not copied, and notifyDataSetChanged rebinds every row.
        // The presenter only passes non-empty lists.
        this.orderList = orderList;
        notifyDataSetChanged();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new OrderViewHolder(layoutInflater.inflate(R.layout.my_order_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        MyOrderDetails myOrderDetails = orderList.get(position);
        holder.restaurant_name.setText(myOrderDetails.getRestaurant_name());
        // getString with arguments formats the resource, so its placeholders must match the
        // argument types: a String id, a float bill and an int count.
        holder.order_id.setText(context.getString(R.string.my_order_id, myOrderDetails.getOrder_id()));
        holder.total_bill.setText(context.getString(R.string.my_order_total_bill, myOrderDetails.getTotal_bill()));
        holder.status.setText(myOrderDetails.getStatus());
        holder.created_at.setText(myOrderDetails.getCreated_at());
        holder.items_count.setText(context.getString(R.string.my_order_items_count, myOrderDetails.getItems_count()));
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding a recycled row does no more findViewById calls.
         */
        TextView restaurant_name, order_id, total_bill, status, created_at, items_count;

        OrderViewHolder(View itemView) {
            super(itemView);
            restaurant_name = itemView.findViewById(R.id.restaurant_name);
            order_id = itemView.findViewById(R.id.order_id);
            total_bill = itemView.findViewById(R.id.total_bill);
            status = itemView.findViewById(R.id.status);
            created_at = itemView.findViewById(R.id.created_at);
            items_count = itemView.findViewById(R.id.items_count);
        }
    }
}
